/*
 * Turns a host call's raw reply into an Outcome for the stored callback, which must be a
 * UnaryFunction or the cast in reply throws. The choice rests on the reply's shape alone, and the
 * stored kind takes no part in it.
 */
package webview.messages;

import base.Outcome;
import base.VoidResult;
import functions.UnaryFunction;

import java.util.List;

import pigeon.ReplyChannel;

/**
 * Reply of a host call, selected by kind. Kind 22 (the only one used) answers a call that returns
 * nothing: [code, message, details] is an error, any other list a success, a non-list a lost
 * connection. The callback gets the Outcome.
 */
public final class ReplyHandler implements ReplyChannel.Reply {
    /** The error a reply carries. */
    public static final class ReplyError extends RuntimeException {
        public final String code;
        public final Object details;

        public ReplyError(String code, String message, Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    public final int kind;
    public final Object callback;

    public ReplyHandler(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void reply(Object reply) {
        Outcome outcome;
        // The failure uses the code channel-error and an empty string as details.
        if (!(reply instanceof List)) {
            outcome = Outcome.failure(new ReplyError("channel-error", "Unable to establish connection on channel.", ""));
        } else if (((List<?>) reply).size() > 1) {
            List<?> error = (List<?>) reply;
            outcome = Outcome.failure(new ReplyError((String) error.get(0), (String) error.get(1), error.size() > 2 ? error.get(2) : null));
        } else {
            // An empty or one-element list, such as [null], counts as success.
            outcome = Outcome.success(VoidResult.INSTANCE);
        }
        ((UnaryFunction) callback).invoke(outcome);
    }
}
