// Stand-in for the host's binary messenger: sends a message on a channel with a reply, and sets a
// handler for a channel.
package messaging;

import java.nio.ByteBuffer;

public interface MessageTransport {
    interface Reply {
        void reply(ByteBuffer reply);
    }

    interface Handler {
        void onMessage(ByteBuffer message, Reply reply);
    }

    void send(String channel, ByteBuffer message, Reply callback);

    void setMessageHandler(String channel, Handler handler);
}
