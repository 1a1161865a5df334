package app.registry;

import java.io.IOException;
import java.io.OutputStream;

// Writes fields in protobuf wire format; a field's number comes from its n0_2 property.
public final class ProtobufWriter implements o4.e_2 {
    public final OutputStream out;

    public ProtobufWriter(OutputStream out) {
        this.out = out;
    }

    // Floats are written as fixed32 (wire type 5), little-endian; other values have no encoding here.
    @Override
    public void a(o4.c_2 field, Object value) throws IOException {
        if (!(value instanceof Float)) {
            throw D.h0_2.f(value);
        }
        int key = ((n0_2) field.properties.get(n0_2.class)).tag() << 3 | 5;
        while ((key & ~0x7f) != 0) {
            out.write(key & 0x7f | 0x80);
            key >>>= 7;
        }
        out.write(key);
        int bits = Float.floatToIntBits((Float) value);
        for (int shift = 0; shift < 32; shift += 8) {
            out.write(bits >>> shift);
        }
    }
}
