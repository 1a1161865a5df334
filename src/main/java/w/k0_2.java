package w;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class k0_2 {
    // The property maps of the fields registered so far, in order.
    public static final List<Map> registered = new ArrayList<>();

    // A property map holding one property under its annotation type.
    public static Map a(Class type, Object property) {
        Map properties = new HashMap();
        properties.put(type, property);
        return properties;
    }

    // Registers a field's property map.
    public static void e(Object properties) {
        registered.add(D.h0_2.s(properties));
    }
}
