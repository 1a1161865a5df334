/*
 * Encodes a DetectionBox as five named fields through an o4.ObjectEncoderContext. Each static
 * descriptor, built once at class load, pairs a field name with Protobuf properties that give a
 * field number and IntEncoding.DEFAULT. encode hands each DetectionBox value to the context under
 * its descriptor. INSTANCE keeps no state, so one object can serve every call.
 */
package app.registry;

import java.io.IOException;

public final class DetectionBoxCodec implements o4.ObjectEncoder {
    public static final DetectionBoxCodec INSTANCE = new DetectionBoxCodec();
    /**
     * Field numbers 1 to 5 follow declaration order, the same order in which encode writes them.
     */
    public static final o4.FieldDescriptor xMinField = new o4.FieldDescriptor("xMin", D.EncoderSupport.copyOf(w.FieldProperties.of(Protobuf.class, new ProtobufProperty(1, IntEncoding.DEFAULT))));
    public static final o4.FieldDescriptor yMinField = new o4.FieldDescriptor("yMin", D.EncoderSupport.copyOf(w.FieldProperties.of(Protobuf.class, new ProtobufProperty(2, IntEncoding.DEFAULT))));
    public static final o4.FieldDescriptor xMaxField = new o4.FieldDescriptor("xMax", D.EncoderSupport.copyOf(w.FieldProperties.of(Protobuf.class, new ProtobufProperty(3, IntEncoding.DEFAULT))));
    public static final o4.FieldDescriptor yMaxField = new o4.FieldDescriptor("yMax", D.EncoderSupport.copyOf(w.FieldProperties.of(Protobuf.class, new ProtobufProperty(4, IntEncoding.DEFAULT))));
    /**
     * confidenceScore uses the same IntEncoding.DEFAULT as the four coordinates.
     */
    public static final o4.FieldDescriptor confidenceScoreField = new o4.FieldDescriptor("confidenceScore", D.EncoderSupport.copyOf(w.FieldProperties.of(Protobuf.class, new ProtobufProperty(5, IntEncoding.DEFAULT))));

    @Override
    public final void encode(Object object, Object context) throws IOException {
        // Throws ClassCastException unless object is a DetectionBox and context is an
        // o4.ObjectEncoderContext.
        DetectionBox detectionBox = (DetectionBox) object;
        o4.ObjectEncoderContext encoderContext = (o4.ObjectEncoderContext) context;
        // These add calls are the only output; the context decides how each value is stored, and a
        // failure there surfaces as the declared IOException.
        encoderContext.add(xMinField, detectionBox.xMin);
        encoderContext.add(yMinField, detectionBox.yMin);
        encoderContext.add(xMaxField, detectionBox.xMax);
        encoderContext.add(yMaxField, detectionBox.yMax);
        encoderContext.add(confidenceScoreField, detectionBox.confidenceScore);
    }
}
