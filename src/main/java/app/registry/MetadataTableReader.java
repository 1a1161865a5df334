/*
 * Finds an embedded metadata payload in a memory-mapped file and returns a y0.MetadataTable that
 * points at its root table. The header and table directory are read big-endian and searched for
 * one table tag. That table's entry list is then searched for either of two entry tags, and the
 * matching payload is read little-endian.
 */
package app.registry;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

public abstract class MetadataTableReader {
    public static y0.MetadataTable readMetadataTable(MappedByteBuffer mappedByteBuffer) {
        try {
            ByteBuffer buffer = mappedByteBuffer.duplicate();
            buffer.order(ByteOrder.BIG_ENDIAN);
            ((Buffer) buffer).position(buffer.position() + 4);
            int tableCount = buffer.getShort() & 0xffff;
            if (tableCount > 100) {
                throw new IOException("Cannot read metadata.");
            }
            ((Buffer) buffer).position(buffer.position() + 6);
            int entryIndex = 0;
            int tableIndex = 0;
            long metadataOffset;
            // Walk the font's table directory looking for the metadata table.
            while (true) {
                if (tableIndex >= tableCount) {
                    metadataOffset = -1L;
                    break;
                }
                // Each 16-byte record holds the tag, an unused int, the table offset read as
                // unsigned, and another unused int.
                int tableTag = buffer.getInt();
                ((Buffer) buffer).position(buffer.position() + 4);
                metadataOffset = buffer.getInt() & 0xffffffffL;
                ((Buffer) buffer).position(buffer.position() + 4);
                if (1835365473 == tableTag) {
                    break;
                }
                tableIndex++;
            }
            if (metadataOffset != -1L) {
                // skip moves the position to metadataOffset itself. For a buffer starting at 0
                // with a match in the second record at offset 200, the position is 44, skip is
                // 156, and the next 12 bytes after 200 are passed over.
                int skip = (int) (metadataOffset - buffer.position());
                ((Buffer) buffer).position(buffer.position() + skip);
                ((Buffer) buffer).position(buffer.position() + 12);
                long entryCount = buffer.getInt() & 0xffffffffL;
                // Find the metadata entry that holds the flatbuffer payload.
                while (entryIndex < entryCount) {
                    // Entries are 12 bytes: a tag, an offset from the start of the found table,
                    // and a skipped int. Only a tag match leaves the loop, and it does so by
                    // returning.
                    int entryTag = buffer.getInt();
                    long dataOffset = buffer.getInt() & 0xffffffffL;
                    buffer.getInt();
                    if (1164798569 != entryTag && 1701669481 != entryTag) {
                        entryIndex++;
                        continue;
                    }
                    ((Buffer) buffer).position((int) (dataOffset + metadataOffset));
                    y0.MetadataTable metadata = new y0.MetadataTable();
                    // Payload integers are read little-endian; the stored buffer keeps this
                    // order.
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    // The int at the payload start gives the root table's distance from it. The
                    // int at tableStart is subtracted to reach the vtable, whose first short is
                    // stored as vtableSize.
                    int rootOffset = buffer.getInt(buffer.position());
                    int tableStart = buffer.position() + rootOffset;
                    metadata.buffer = buffer;
                    metadata.tableStart = tableStart;
                    int vtableStart = metadata.vtableStart = tableStart - buffer.getInt(tableStart);
                    metadata.vtableSize = metadata.buffer.getShort(vtableStart);
                    return metadata;
                }
            }
            throw new IOException("Cannot read metadata.");
        } catch (Throwable thrown) {
            // The IOException above and any buffer error leave here as the same Throwable, with no
            // checked declaration.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
