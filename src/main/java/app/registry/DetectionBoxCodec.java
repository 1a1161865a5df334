package app.registry;

import java.io.IOException;

public final class DetectionBoxCodec implements o4.d_2 {
    public static final DetectionBoxCodec INSTANCE = new DetectionBoxCodec();
    /**
     * Field numbers 1 to 5 follow declaration order, the same order in which a writes them.
     */
    public static final o4.c_2 xMinField = new o4.c_2("xMin", D.h0_2.s(w.k0_2.a(n0_2.class, new k0_2(1, m0_2.DEFAULT))));
    public static final o4.c_2 yMinField = new o4.c_2("yMin", D.h0_2.s(w.k0_2.a(n0_2.class, new k0_2(2, m0_2.DEFAULT))));
    public static final o4.c_2 xMaxField = new o4.c_2("xMax", D.h0_2.s(w.k0_2.a(n0_2.class, new k0_2(3, m0_2.DEFAULT))));
    public static final o4.c_2 yMaxField = new o4.c_2("yMax", D.h0_2.s(w.k0_2.a(n0_2.class, new k0_2(4, m0_2.DEFAULT))));
    public static final o4.c_2 confidenceScoreField = new o4.c_2("confidenceScore", D.h0_2.s(w.k0_2.a(n0_2.class, new k0_2(5, m0_2.DEFAULT))));

    @Override
    public final void a(Object object, Object context) throws IOException {
        // Throws ClassCastException unless object is an I7 and context is an o4.e_2.
        I7 detectionBox = (I7) object;
        o4.e_2 encoderContext = (o4.e_2) context;
        // One call per descriptor, in the order the descriptors are declared.
        encoderContext.a(xMinField, detectionBox.a);
        encoderContext.a(yMinField, detectionBox.b);
        encoderContext.a(xMaxField, detectionBox.c);
        encoderContext.a(yMaxField, detectionBox.d);
        encoderContext.a(confidenceScoreField, detectionBox.e);
    }
}
