/*
 * Memory-maps a font file given by uri through the content resolver.
 */
package app.registry;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public abstract class FontFiles {
    // Maps the whole font file read-only; null when it can't be opened. File and content uris open
    // as FileInputStreams; the mapping stays valid after the stream is closed.
    public static MappedByteBuffer mmap(Context context, Uri uri) {
        // The cast assumes the resolver returns a FileInputStream, and any other stream throws an
        // uncaught ClassCastException. try-with-resources closes the stream once the mapping
        // exists.
        try (FileInputStream input = (FileInputStream) context.getContentResolver().openInputStream(uri)) {
            FileChannel channel = input.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            // Any IOException, a missing file included, becomes null, so callers must check the
            // result.
            return null;
        }
    }
}
