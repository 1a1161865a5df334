/*
 * context is untyped, and an encoder may throw IOException while writing fields.
 */
package o4;

import java.io.IOException;

// Encodes an object's fields into an encoder context.
public interface ObjectEncoder {
    void encode(Object object, Object context) throws IOException;
}
