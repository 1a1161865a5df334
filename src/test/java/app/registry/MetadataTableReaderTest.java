/*
 * Writes a synthetic 72-byte font to a temporary file, maps it read-only, and checks the positions
 * MetadataTableReader finds or the failure it raises.
 */
package app.registry;

import static org.junit.Assert.*;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import org.junit.Test;

public class MetadataTableReaderTest {
    static ByteBuffer font(int tables, int tag) {
        // tables << 16 stored as an int puts the count in the big-endian short at offset 4, so 1
        // becomes 65536 and reads back there as 1.
        ByteBuffer b = ByteBuffer.allocate(72).putInt(4, tables << 16).putInt(12, tag).putInt(20, 28)
                .putInt(40, 1).putInt(44, 1164798569).putInt(48, 32);
        b.order(ByteOrder.LITTLE_ENDIAN).putInt(60, 8).putShort(64, (short) 6).putInt(68, 4);
        return b;
    }

    static y0.MetadataTable read(ByteBuffer b) throws Exception {
        File f = File.createTempFile("font", null);
        f.deleteOnExit();
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            r.write(b.array());
            return MetadataTableReader.readMetadataTable(r.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, 72));
        }
    }

    @Test
    public void findsMetadata() throws Exception {
        y0.MetadataTable m = read(font(1, 1835365473));
        // 60 is the 28 at offset 20 plus the 32 at offset 48; 68 adds the 8 at 60, 64 subtracts
        // the 4 at 68, and 6 is the short at 64.
        assertEquals("68 64 6", m.tableStart + " " + m.vtableStart + " " + m.vtableSize);
    }

    @Test
    public void badFonts() {
        // A count of 101 tables and a tag of 1 both fail with the same message.
        for (ByteBuffer b : new ByteBuffer[] {font(101, 1835365473), font(1, 1)}) {
            assertEquals("Cannot read metadata.", assertThrows(Exception.class, () -> read(b)).getMessage());
        }
    }
}
