package app.registry;

// The protobuf property of a field: its field number and how ints are written.
public interface n0_2 {
    int tag();

    m0_2 intEncoding();
}
