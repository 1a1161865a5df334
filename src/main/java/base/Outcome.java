/*
 * Immutable result pair, built only through the two factories.
 */
package base;

/** What a call yields: a success value, or the Throwable it failed with. */
public final class Outcome {
    /**
     * This may be null even on success, so test failure to tell the two cases apart.
     */
    public final Object value;
    /** Null on success. */
    public final Throwable failure;

    private Outcome(Object value, Throwable failure) {
        this.value = value;
        this.failure = failure;
    }

    public static Outcome success(Object value) {
        return new Outcome(value, null);
    }

    public static Outcome failure(Throwable failure) {
        return new Outcome(null, failure);
    }
}
