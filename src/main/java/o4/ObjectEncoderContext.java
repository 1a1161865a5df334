/*
 * Each call carries one field and its value, and add may throw IOException.
 */
package o4;

import java.io.IOException;

// Receives an object's fields, one call per field.
public interface ObjectEncoderContext {
    void add(FieldDescriptor field, Object value) throws IOException;
}
