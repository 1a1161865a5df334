/*
 * Checks the protobuf bytes written for a DetectionBox, and that loading registrar classes appends
 * their maps to w.FieldProperties.registered.
 */
package app.registry;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

public class EncodersTest {
    @Test
    public void writesFieldsOneToFive() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DetectionBoxCodec.INSTANCE.encode(new DetectionBox(1, 2, 3, 4, 0.5f), new ProtobufWriter(out));
        ByteBuffer want = ByteBuffer.allocate(25).order(ByteOrder.LITTLE_ENDIAN);
        float[] v = {1, 2, 3, 4, 0.5f};
        // Each field is a key byte, the field number shifted left 3 OR wire type 5 (32-bit),
        // followed by a little-endian float. Field 1 gives 13, and five 5-byte fields make 25.
        for (int i = 0; i < 5; i++) want.put((byte) ((i + 1) << 3 | 5)).putFloat(v[i]);
        assertArrayEquals(want.array(), out.toByteArray());
    }

    @Test
    public void registrarsRegisterAndRefuse() {
        int n = w.FieldProperties.registered.size();
        // Reading INSTANCE initializes the class, which is expected to register six maps, the last
        // one tagged 6.
        Object r = SixTypeRegistrar.INSTANCE;
        assertEquals(n + 6, w.FieldProperties.registered.size());
        assertEquals(6, ((Protobuf) w.FieldProperties.registered.get(n + 5).get(Protobuf.class)).tag());
        assertThrows(IllegalArgumentException.class, () -> ThreeTypeRegistrar.INSTANCE.encode("x", null));
    }
}
