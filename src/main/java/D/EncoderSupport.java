/*
 * Two static helpers: one for a descriptor's property map and one for the error thrown by
 * encoders.
 */
package D;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class EncoderSupport {
    // A descriptor's own read-only copy of the properties.
    public static Map copyOf(Object properties) {
        // Copying first keeps later changes to the caller's map out of the descriptor; an argument
        // that isn't a Map fails the cast.
        return Collections.unmodifiableMap(new HashMap((Map) properties));
    }

    // What is thrown for an object no encoder handles.
    public static IllegalArgumentException noEncoderFor(Object object) {
        return new IllegalArgumentException("No encoder for " + object.getClass().getName());
    }
}
