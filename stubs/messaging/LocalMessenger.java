// Stand-in for the host's side of the messenger: delivers each message in process to the handler set
// for its channel, and an empty reply when there is none.
package messaging;

import app.messaging.Messenger;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public final class LocalMessenger implements Messenger {
    private final Map<String, Handler> handlers = new HashMap<>();

    @Override
    public void send(String channel, ByteBuffer message, Reply callback) {
        Reply reply = callback != null ? callback : bytes -> { };
        Handler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            // The handler runs at once on the sending thread and on this same messenger, unlike
            // Flutter's messenger, which delivers to the Dart side.
            handler.onMessage(message, reply);
        }
    }

    @Override
    public void setMessageHandler(String channel, Handler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
