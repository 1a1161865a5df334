/*
 * Checks makeWebSocketUrl: a region name becomes the regional wss chat endpoint, ws and wss URLs
 * pass through unchanged, and other strings such as "US_west" or "a.b/" throw
 * IllegalArgumentException.
 */
package com.amazonaws.ivs.chat.messaging.utils;

import static com.amazonaws.ivs.chat.messaging.utils.UrlKt.makeWebSocketUrl;
import static org.junit.Assert.*;

import org.junit.Test;

public class UrlKtTest {
    @Test
    public void regionToUrl() {
        assertEquals("wss://edge.ivschat.us-west-2.amazonaws.com", makeWebSocketUrl("us-west-2"));
    }

    @Test
    public void keptOrRejected() {
        assertEquals("ws://h:1", makeWebSocketUrl("ws://h:1"));
        assertEquals("wss://h/x", makeWebSocketUrl("wss://h/x"));
        assertThrows(IllegalArgumentException.class, () -> makeWebSocketUrl("US_west"));
        assertThrows(IllegalArgumentException.class, () -> makeWebSocketUrl("a.b/"));
    }
}
