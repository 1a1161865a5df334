/*
 * Checks the hex text of Bytes, the copy it takes of its input, and its length-bounded equality.
 */
package app.bytes;

import static org.junit.Assert.*;

import org.junit.Test;

public class BytesTest {
    @Test
    public void hexText() {
        // -95 and -1 are the unsigned values 161 and 255, printed as a1 and ff.
        assertEquals("Bytes(00a1ff)", Bytes.of(new byte[] {0, -95, -1}).toString());
    }

    @Test
    public void copiesAndComparesByContent() {
        byte[] in = {1, 2};
        Bytes b = Bytes.of(in);
        in[0] = 9;
        assertEquals(1, b.data[0]);
        // Only the first 2 bytes count, so {1, 2, 3} with length 2 equals b.
        assertEquals(b, new Bytes(2, new byte[] {1, 2, 3}));
        assertEquals(b.hashCode(), Bytes.of(new byte[] {1, 2}).hashCode());
        assertNotEquals(b, Bytes.of(in));
    }
}
