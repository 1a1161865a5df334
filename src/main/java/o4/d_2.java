package o4;

import java.io.IOException;

// Encodes an object's fields into an encoder context.
public interface d_2 {
    void a(Object object, Object context) throws IOException;
}
