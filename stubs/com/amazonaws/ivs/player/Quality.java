// Stand-in for the player's stream quality; the stand-in player sends none.
package com.amazonaws.ivs.player;

public class Quality {
}
