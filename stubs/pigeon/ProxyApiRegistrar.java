// Stand-in for the host's proxy registrar: holds the messenger and the instances known to the host by identifier.
package pigeon;

import app.messaging.Codecs;
import app.messaging.Messenger;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import messaging.PayloadCodec;

public final class ProxyApiRegistrar {
    private static final byte INSTANCE_TYPE = (byte) 128;

    public final Messenger binaryMessenger;
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    private final Map<Long, Object> instances = new HashMap<>();

    /** The standard codec, writing each registered instance as its identifier. */
    private final Codecs codec = new Codecs() {
        @Override
        protected void writeValue(DataOutputStream out, Object value) throws IOException {
            Long identifier = identifiers.get(value);
            if (identifier == null) {
                super.writeValue(out, value);
            } else {
                out.writeByte(INSTANCE_TYPE);
                out.writeLong(identifier);
            }
        }

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            return type == INSTANCE_TYPE ? instances.get(buffer.getLong()) : super.readValueOfType(type, buffer);
        }
    };

    public ProxyApiRegistrar(Messenger binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
    }

    /** Registers the instance (once) and returns its identifier. */
    public long addInstance(Object instance) {
        Long identifier = identifiers.get(instance);
        if (identifier == null) {
            // Identifiers count up from zero and are never released, unlike Pigeon's instance
            // manager, which starts the identifiers it creates at 65536.
            identifier = (long) instances.size();
            identifiers.put(instance, identifier);
            instances.put(identifier, instance);
        }
        return identifier;
    }

    public PayloadCodec getCodec() {
        return codec;
    }
}
