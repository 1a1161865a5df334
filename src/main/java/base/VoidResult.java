/*
 * Singleton; the private constructor keeps INSTANCE the only instance.
 */
package base;

/** The value of a call that returns nothing. */
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }
}
