package o4;

import java.io.IOException;

// Receives an object's fields, one call per field.
public interface e_2 {
    void a(c_2 field, Object value) throws IOException;
}
