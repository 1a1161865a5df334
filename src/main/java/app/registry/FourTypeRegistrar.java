/*
 * When the class is first used, its class initializer registers four Protobuf field properties
 * with w.FieldProperties, numbered 1 to 4 with IntEncoding.DEFAULT. encode never encodes and
 * always throws what D.EncoderSupport.noEncoderFor returns.
 */
package app.registry;

public final class FourTypeRegistrar implements o4.ObjectEncoder {
    public static final FourTypeRegistrar INSTANCE = new FourTypeRegistrar();

    static {
        w.FieldProperties.register(w.FieldProperties.of(Protobuf.class, new ProtobufProperty(1, IntEncoding.DEFAULT)));
        w.FieldProperties.register(w.FieldProperties.of(Protobuf.class, new ProtobufProperty(2, IntEncoding.DEFAULT)));
        w.FieldProperties.register(w.FieldProperties.of(Protobuf.class, new ProtobufProperty(3, IntEncoding.DEFAULT)));
        w.FieldProperties.register(w.FieldProperties.of(Protobuf.class, new ProtobufProperty(4, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object context) {
        throw D.EncoderSupport.noEncoderFor(object);
    }
}
