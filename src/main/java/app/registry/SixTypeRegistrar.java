/*
 * Registers six Protobuf field properties with w.FieldProperties when the class initializes, and
 * exposes a stateless INSTANCE whose encode rejects every object.
 */
package app.registry;

public final class SixTypeRegistrar implements o4.ObjectEncoder {
    public static final SixTypeRegistrar INSTANCE = new SixTypeRegistrar();

    static {
        // Numbers 1 through 6 are registered in ascending order, each paired with
        // IntEncoding.DEFAULT, and this class never removes them.
        w.FieldProperties.register(w.FieldProperties.of(Protobuf.class, new ProtobufProperty(1, IntEncoding.DEFAULT)));
        w.FieldProperties.register(w.FieldProperties.of(Protobuf.class, new ProtobufProperty(2, IntEncoding.DEFAULT)));
        w.FieldProperties.register(w.FieldProperties.of(Protobuf.class, new ProtobufProperty(3, IntEncoding.DEFAULT)));
        w.FieldProperties.register(w.FieldProperties.of(Protobuf.class, new ProtobufProperty(4, IntEncoding.DEFAULT)));
        w.FieldProperties.register(w.FieldProperties.of(Protobuf.class, new ProtobufProperty(5, IntEncoding.DEFAULT)));
        w.FieldProperties.register(w.FieldProperties.of(Protobuf.class, new ProtobufProperty(6, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object context) {
        // Always throws what D.EncoderSupport.noEncoderFor returns; context is unused.
        throw D.EncoderSupport.noEncoderFor(object);
    }
}
