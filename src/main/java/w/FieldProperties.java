/*
 * Keeps one process-wide list of property maps keyed by annotation type: of builds a one-entry
 * map, and register appends each map's D.EncoderSupport.copyOf result in call order.
 */
package w;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class FieldProperties {
    // The property maps of the fields registered so far, in order.
    public static final List<Map> registered = new ArrayList<>();

    // A property map holding one property under its annotation type.
    public static Map of(Class type, Object property) {
        Map properties = new HashMap();
        properties.put(type, property);
        return properties;
    }

    // Registers a field's property map.
    public static void register(Object properties) {
        registered.add(D.EncoderSupport.copyOf(properties));
    }
}
