/*
 * Writes chat log lines to Android's Log at debug, info or error level under one tag. Each level
 * puts its own fixed prefix and a space before the message, so lines of different levels are easy
 * to tell apart.
 */
package com.amazonaws.ivs.chat.messaging.logger;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import internal.NullChecks;

public final class SystemLogger implements ChatLogger {

    private final String tag;

    @Override
    public void debug(final String message) {
        NullChecks.checkParameterNotNull("message", message);

        final StringBuilder sb = new StringBuilder();
        sb.append("\uD83D\uDFE4 ");
        sb.append(message);
        Log.d(tag, sb.toString());
    }

    @Override
    public void error(final String message, final Throwable tr) {
        NullChecks.checkParameterNotNull("message", message);

        final StringBuilder sb = new StringBuilder();
        sb.append("\uD83D\uDD34 ");
        sb.append(message);
        // The throwable is passed to Log.e unchanged, so its stack trace is logged together with
        // the prefixed message.
        Log.e(tag, sb.toString(), tr);
    }

    @Override
    public void info(final String message) {
        NullChecks.checkParameterNotNull("message", message);

        final StringBuilder sb = new StringBuilder();
        sb.append("\uD83D\uDFE2 ");
        sb.append(message);
        Log.i(tag, sb.toString());
    }

    public SystemLogger(String tag) {
        NullChecks.checkParameterNotNull("tag", tag);
        this.tag = tag;
    }

    /**
     * When bit 0 of mask is set, the tag argument is ignored and "IVSChat" is used. The
     * no-argument constructor passes mask 1 to get this default.
     */
    public /* synthetic */ SystemLogger(String tag, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "IVSChat" : tag);
    }

    public SystemLogger() {
        this(null, 1, null);
    }
}
