// Stand-in for the host's message codec: encodes a message to a ByteBuffer and decodes it back.
package messaging;

import java.nio.ByteBuffer;

public interface PayloadCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
