/*
 * ProtobufWriter reads this from a FieldDescriptor's properties map, where it is keyed by
 * Protobuf.class.
 */
package app.registry;

// The protobuf property of a field: its field number and how ints are written.
public interface Protobuf {
    int tag();

    IntEncoding intEncoding();
}
