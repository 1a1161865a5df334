/*
 * Each add writes one float field straight to out, with no buffering and no length prefix.
 */
package app.registry;

import java.io.IOException;
import java.io.OutputStream;

// Writes fields in protobuf wire format; a field's number comes from its Protobuf property.
public final class ProtobufWriter implements o4.ObjectEncoderContext {
    public final OutputStream out;

    public ProtobufWriter(OutputStream out) {
        this.out = out;
    }

    // Floats are written as fixed32 (wire type 5), little-endian; other values have no encoding here.
    @Override
    public void add(o4.FieldDescriptor field, Object value) throws IOException {
        if (!(value instanceof Float)) {
            throw D.EncoderSupport.noEncoderFor(value);
        }
        // The key is the field number shifted left 3 with wire type 5. Example: tag 1 gives 0x0D,
        // while tag 16 gives 133, written as 0x85 0x01. A field without a Protobuf property throws
        // NullPointerException here.
        int key = ((Protobuf) field.properties.get(Protobuf.class)).tag() << 3 | 5;
        // Varint encoding uses seven bits per byte, lowest group first, with the high bit set on
        // every byte but the last.
        while ((key & ~0x7f) != 0) {
            out.write(key & 0x7f | 0x80);
            key >>>= 7;
        }
        out.write(key);
        int bits = Float.floatToIntBits((Float) value);
        // write keeps only the low eight bits of each int. Example: 1.0f is 0x3F800000 and is
        // written as 00 00 80 3F.
        for (int shift = 0; shift < 32; shift += 8) {
            out.write(bits >>> shift);
        }
    }
}
