/*
 * Checks that a name counts as a system event only when it starts with "aws:" in any letter case,
 * so "aws", "" and "awsx:" do not.
 */
package com.amazonaws.ivs.chat.messaging.entities;

import static org.junit.Assert.*;

import java.util.Date;
import org.junit.Test;

public class ChatEventTest {
    private static boolean sys(String n) {
        return new ChatEvent("i", n, new Date(), null, null).isSystemEvent();
    }

    @Test
    public void systemEvent() {
        assertTrue(sys("aws:x"));
        assertTrue(sys("AWS:x"));
        assertTrue(sys("aWs:"));
        assertFalse(sys("aws"));
        assertFalse(sys(""));
        assertFalse(sys("awsx:"));
    }
}
