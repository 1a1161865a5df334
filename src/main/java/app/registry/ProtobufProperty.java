/*
 * A plain Protobuf implementation holding a tag and an encoding, for example new
 * ProtobufProperty(1, IntEncoding.DEFAULT); ProtobufWriter reads only the tag.
 */
package app.registry;

public final class ProtobufProperty implements Protobuf {
    public final int tag;
    public final IntEncoding intEncoding;

    public ProtobufProperty(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public IntEncoding intEncoding() {
        return intEncoding;
    }
}
