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
        DetectionBoxCodec.INSTANCE.a(new I7(1, 2, 3, 4, 0.5f), new ProtobufWriter(out));
        ByteBuffer want = ByteBuffer.allocate(25).order(ByteOrder.LITTLE_ENDIAN);
        float[] v = {1, 2, 3, 4, 0.5f};
        for (int i = 0; i < 5; i++) want.put((byte) ((i + 1) << 3 | 5)).putFloat(v[i]);
        assertArrayEquals(want.array(), out.toByteArray());
    }

    @Test
    public void registrarsRegisterAndRefuse() {
        int n = w.k0_2.registered.size();
        Object r = SixTypeRegistrar.INSTANCE;
        assertEquals(n + 6, w.k0_2.registered.size());
        assertEquals(6, ((n0_2) w.k0_2.registered.get(n + 5).get(n0_2.class)).tag());
        assertThrows(IllegalArgumentException.class, () -> ThreeTypeRegistrar.INSTANCE.a("x", null));
    }
}
