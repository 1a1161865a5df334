/*
 * An immutable box given by its minimum and maximum corners plus a confidence score; the
 * constructor doesn't check that each minimum is below its maximum.
 */
package app.registry;

public final class DetectionBox {
    public final float xMin;
    public final float yMin;
    public final float xMax;
    public final float yMax;
    public final float confidenceScore;

    public DetectionBox(float xMin, float yMin, float xMax, float yMax, float confidenceScore) {
        this.xMin = xMin;
        this.yMin = yMin;
        this.xMax = xMax;
        this.yMax = yMax;
        this.confidenceScore = confidenceScore;
    }
}
