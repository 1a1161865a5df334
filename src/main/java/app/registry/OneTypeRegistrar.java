/*
 * Class initialization registers a single Protobuf field property, number 1 with
 * IntEncoding.DEFAULT; encode never encodes and throws the result of
 * D.EncoderSupport.noEncoderFor.
 */
package app.registry;

public final class OneTypeRegistrar implements o4.ObjectEncoder {
    public static final OneTypeRegistrar INSTANCE = new OneTypeRegistrar();

    static {
        w.FieldProperties.register(w.FieldProperties.of(Protobuf.class, new ProtobufProperty(1, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object context) {
        throw D.EncoderSupport.noEncoderFor(object);
    }
}
