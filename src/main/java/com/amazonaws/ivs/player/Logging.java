/*
 * Package-private warning logger under the tag "IVSPlayer"; it passes the Throwable along.
 */
package com.amazonaws.ivs.player;

import android.util.Log;

/**
 * The player's log, written to the Android log.
 */
class Logging {
    private static final String TAG = "IVSPlayer";

    static void w(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
