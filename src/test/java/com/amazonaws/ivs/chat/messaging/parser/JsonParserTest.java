/*
 * Checks that JsonParser writes ChatError with upper-camel keys, leaves out the null request id,
 * and reads the output back into an equal object.
 */
package com.amazonaws.ivs.chat.messaging.parser;

import static org.junit.Assert.*;

import com.amazonaws.ivs.chat.messaging.entities.ChatError;
import org.junit.Test;

public class JsonParserTest {
    private final JsonParser p = JsonParser.INSTANCE;

    @Test
    public void upperCamelBothWays() {
        ChatError e = new ChatError("i", 3, "m", null);
        String j = p.toJson(e);
        assertEquals("{\"Id\":\"i\",\"ErrorCode\":3,\"ErrorMessage\":\"m\"}", j);
        assertEquals(e, p.fromJson(j, ChatError.class));
    }

    @Test
    public void primitiveAndNull() {
        assertEquals(Integer.valueOf(5), p.fromJson("5", int.class));
        // JSON null gives null, not an empty ChatError.
        assertNull(p.fromJson("null", ChatError.class));
    }
}
