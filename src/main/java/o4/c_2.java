package o4;

import java.util.Map;

// A field descriptor: the field's name and its properties by annotation type.
public final class c_2 {
    public final String name;
    public final Map properties;

    public c_2(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
