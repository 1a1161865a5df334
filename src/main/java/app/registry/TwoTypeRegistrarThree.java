/*
 * When the class initializes, fields 1 and 2 are registered as Protobuf properties with
 * IntEncoding.DEFAULT; encode always throws whatever D.EncoderSupport.noEncoderFor returns.
 */
package app.registry;

public final class TwoTypeRegistrarThree implements o4.ObjectEncoder {
    public static final TwoTypeRegistrarThree INSTANCE = new TwoTypeRegistrarThree();

    static {
        w.FieldProperties.register(w.FieldProperties.of(Protobuf.class, new ProtobufProperty(1, IntEncoding.DEFAULT)));
        w.FieldProperties.register(w.FieldProperties.of(Protobuf.class, new ProtobufProperty(2, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object context) {
        throw D.EncoderSupport.noEncoderFor(object);
    }
}
