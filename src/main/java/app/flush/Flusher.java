/*
 * Adapts a Flushable for callers that can't throw checked exceptions: flush wraps an IOException
 * in UncheckedIOException, with the original as its cause.
 */
package app.flush;

import java.io.Flushable;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class Flusher {
    public final Flushable flushable;

    public Flusher(Flushable flushable) {
        this.flushable = flushable;
    }

    // Flushes the held Flushable; an IOException is rethrown unchecked.
    public void flush() {
        try {
            flushable.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
