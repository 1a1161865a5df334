/*
 * Holds a copy of a byte array, with equality and hashing by content and a hex form for printing.
 */
package app.bytes;

import java.util.HexFormat;

import java.util.Arrays;

public final class Bytes {
    public final byte[] data;

    public Bytes(int length, byte[] bytes) {
        this.data = new byte[length];
        // Copies the first length bytes; a source shorter than length makes arraycopy throw
        // IndexOutOfBoundsException.
        System.arraycopy(bytes, 0, this.data, 0, length);
    }

    public static final Bytes of(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data must be non-null");
        }
        return new Bytes(data.length, data);
    }

    public boolean equals(Object other) {
        if (!(other instanceof Bytes)) {
            return false;
        }
        // Compares element by element, so two empty arrays are equal.
        return Arrays.equals(data, ((Bytes) other).data);
    }

    public int hashCode() {
        return Arrays.hashCode(data);
    }

    public String toString() {
        return "Bytes(" + HexFormat.of().formatHex(data) + ")";
    }
}
