/*
 * Singleton factory; every invoke returns a new DefaultValues, never the shared EMPTY.
 */
package providers;

import results.DefaultValues;

/** Makes a new default value on each call. */
public final class Factories {
    public static final Factories DEFAULT = new Factories();

    private Factories() {
    }

    public Object invoke() {
        return new DefaultValues();
    }
}
