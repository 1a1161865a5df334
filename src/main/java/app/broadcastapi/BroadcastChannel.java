/*
 * Sets a handler on the session channel that treats each decoded message as a list and dispatches
 * on its first element to the BroadcastSession. Every call is answered through answer, which
 * PlayerChannel also uses, so both channels share one reply shape.
 */
package app.broadcastapi;

import app.messaging.Codecs;
import app.messaging.Messenger;

import com.amazonaws.ivs.broadcast.BroadcastSession;

import java.util.Arrays;
import java.util.List;

import pigeon.ReplyChannel;

/**
 * Drives a broadcast session from the host: ["start", endpoint, streamKey] and ["stop"].
 */
public final class BroadcastChannel {
    public static final String CHANNEL = "app.broadcast/session";
    public final BroadcastSession session;

    public BroadcastChannel(BroadcastSession session, Messenger messenger) {
        this.session = session;
        // The handler is set in the constructor, so the channel answers as soon as the object
        // exists. The cast to List happens inside the Runnable, so a non-list message throws
        // ClassCastException and comes back as an error reply.
        new ReplyChannel(messenger, CHANNEL, Codecs.INSTANCE, null).setMessageHandler(
                (message, reply) -> answer(reply, () -> call((List<?>) message)));
    }

    private void call(List<?> call) {
        // An empty list throws IndexOutOfBoundsException, a non-String first element throws
        // ClassCastException, and a null one throws NullPointerException; answer turns each into
        // an error reply.
        switch ((String) call.get(0)) {
            case "start":
                // ["start", endpoint] without a key throws at call.get(2) before start is reached;
                // elements beyond the third are ignored.
                session.start((String) call.get(1), (String) call.get(2));
                return;
            case "stop":
                session.stop();
                return;
            default:
                throw new IllegalArgumentException("Unknown method " + call.get(0));
        }
    }

    /**
     * Runs the call and replies [null], or [error, message] when it throws.
     */
    public static void answer(ReplyChannel.Reply reply, Runnable call) {
        // Only RuntimeException is caught; an Error propagates and no reply is sent. Example:
        // ["stop"] replies [null], while ["seek"] replies ["IllegalArgumentException", "Unknown
        // method seek"].
        try {
            call.run();
            reply.reply(Arrays.asList((Object) null));
        } catch (RuntimeException e) {
            reply.reply(Arrays.asList(e.getClass().getSimpleName(), e.getMessage()));
        }
    }
}
