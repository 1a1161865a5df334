package D;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class h0_2 {
    // A descriptor's own read-only copy of the properties.
    public static Map s(Object properties) {
        return Collections.unmodifiableMap(new HashMap((Map) properties));
    }

    // What is thrown for an object no encoder handles.
    public static IllegalArgumentException f(Object object) {
        return new IllegalArgumentException("No encoder for " + object.getClass().getName());
    }
}
