/*
 * Mutable holder for a buffer and three int positions, as returned by
 * MetadataTableReader.readMetadataTable.
 */
package y0;

import java.nio.ByteBuffer;

// Emoji metadata table read from a font.
public final class MetadataTable {
    public ByteBuffer buffer;
    public int tableStart;
    public int vtableStart;
    public int vtableSize;
}
