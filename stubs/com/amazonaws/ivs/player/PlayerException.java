// Stand-in for the player's error.
package com.amazonaws.ivs.player;

public class PlayerException extends Exception {
    public PlayerException(String message) {
        super(message);
    }
}
