/*
 * The implicit public constructor lets Factories make fresh instances besides EMPTY.
 */
package results;

/** An empty result value; EMPTY is the shared one. */
public final class DefaultValues {
    public static final DefaultValues EMPTY = new DefaultValues();
}
