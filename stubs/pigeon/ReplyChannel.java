// Stand-in for the host's message channel: sends codec-encoded messages on one named channel and
// hands decoded incoming messages to a handler.
package pigeon;

import messaging.MessageTransport;
import messaging.PayloadCodec;

public final class ReplyChannel {
    public interface Reply {
        void reply(Object reply);
    }

    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    private final MessageTransport transport;
    private final String name;
    private final PayloadCodec codec;
    public final Object taskQueue;

    public ReplyChannel(MessageTransport transport, String name, PayloadCodec codec, Object taskQueue) {
        this.transport = transport;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void send(Object message, Reply reply) {
        transport.send(name, codec.encodeMessage(message), reply == null ? null : bytes -> reply.reply(codec.decodeMessage(bytes)));
    }

    public void setMessageHandler(MessageHandler handler) {
        // The task queue is kept but never passed on, and handler exceptions propagate, unlike
        // Flutter's BasicMessageChannel, which uses the queue and replies null on an error.
        transport.setMessageHandler(name, handler == null ? null : (bytes, reply) ->
                handler.onMessage(codec.decodeMessage(bytes), value -> reply.reply(codec.encodeMessage(value))));
    }
}
