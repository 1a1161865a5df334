/*
 * Turns either a full WebSocket URL or an AWS region name into the URL that the chat connection
 * uses.
 */
package com.amazonaws.ivs.chat.messaging.utils;

import internal.NullChecks;

import kotlin.text.Regex;

public final class UrlKt {
    private static final Regex regionRegex;

    public static final String makeWebSocketUrl(String regionOrUrl) {
        NullChecks.checkParameterNotNull("regionOrUrl", regionOrUrl);

        final boolean isWebSocketUrl = regionOrUrl.startsWith("wss://") || regionOrUrl.startsWith("ws://");
        if (isWebSocketUrl) {
            return regionOrUrl;
        } else {
            // matches requires the whole string to fit the pattern. "us-west-2" is wrapped into
            // the regional edge host name. "" or "US-WEST-2" throws, because the pattern needs one
            // or more lowercase letters, digits or hyphens.
            if (regionRegex.toPattern().matcher(regionOrUrl).matches()) {
                final StringBuilder sb = new StringBuilder();
                sb.append("wss://edge.ivschat.");
                sb.append(regionOrUrl);
                sb.append(".amazonaws.com");
                return sb.toString();
            } else {
                throw (new IllegalArgumentException("Region contains invalid characters"));
            }
        }
    }

    public static final Regex getRegionRegex() {
        return regionRegex;
    }

    static {
        regionRegex = new Regex("[a-z0-9-]+");
    }
}
