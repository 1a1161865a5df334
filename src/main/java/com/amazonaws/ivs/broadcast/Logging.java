/*
 * Static helpers that log info and warnings under the tag "Broadcast"; there is no instance state.
 */
package com.amazonaws.ivs.broadcast;

import android.util.Log;

/**
 * Writes the broadcast library's messages to the Android log.
 */
public final class Logging
{
    private static final String TAG = "Broadcast";

    public static void i(String message)
    {
        Log.i(TAG, message);
    }

    public static void w(String message)
    {
        Log.w(TAG, message);
    }
}
