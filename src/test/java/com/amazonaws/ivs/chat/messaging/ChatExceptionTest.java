/*
 * Checks that ChatException takes its message, code, id and request id from a ChatError. Also
 * calls the request holders, the default callback methods and AssertKt from plain Java, where a
 * rejected null shows up as NullPointerException.
 */
package com.amazonaws.ivs.chat.messaging;

import static org.junit.Assert.*;

import com.amazonaws.ivs.chat.messaging.entities.ChatError;
import com.amazonaws.ivs.chat.messaging.requests.*;
import com.amazonaws.ivs.chat.messaging.utils.AssertKt;
import org.junit.Test;

public class ChatExceptionTest {
    @Test
    public void copiesError() {
        ChatException e = new ChatException(new ChatError("i", 7, "m", "r"));
        assertEquals("m", e.getMessage());
        assertEquals(7, e.getCode());
        assertEquals("i", e.getId());
        assertEquals("r", e.getRequestId());
    }

    @Test
    public void holdersCallbacksAsserts() {
        // A null request together with a null callback is rejected by each holder; the
        // DisconnectUser holder built below shows that a null callback on its own is accepted.
        assertThrows(NullPointerException.class, () -> new RequestHolder.SendMessage(null, null));
        assertThrows(NullPointerException.class, () -> new RequestHolder.DeleteMessage(null, null));
        assertThrows(NullPointerException.class, () -> new RequestHolder.DisconnectUser(null, null));
        DisconnectUserRequest r = new DisconnectUserRequest("u", null);
        RequestHolder.DisconnectUser h = new RequestHolder.DisconnectUser(r, null);
        assertSame(r, h.getRequest());
        assertNull(h.getCallback());
        // onConfirmed accepts these nulls, but onRejected called with the same nulls throws.
        RequestCallback.DefaultImpls.onConfirmed(null, r, null);
        assertThrows(NullPointerException.class, () -> RequestCallback.DefaultImpls.onRejected(null, r, null));
        // Passes for any non-null object, even one whose lock this thread does not hold; only null
        // throws.
        AssertKt.assertThreadHoldsLock(r);
        assertThrows(NullPointerException.class, () -> AssertKt.assertThreadHoldsLock(null));
    }
}
