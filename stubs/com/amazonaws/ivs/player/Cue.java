// Stand-in for the player's timed-metadata cue; the stand-in player sends none.
package com.amazonaws.ivs.player;

public class Cue {
}
