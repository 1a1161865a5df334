package app.registry;

// A detection box: xMin, yMin, xMax, yMax and confidence score.
public final class I7 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final float e;

    public I7(float a, float b, float c, float d, float e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
