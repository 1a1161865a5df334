/*
 * Memoizes one initializer result under the instance lock, so concurrent first calls run the
 * initializer only once.
 */
package base;

import initializers.InitializerFunction;

/** A value made by its initializer on the first get(), then kept. */
public final class LazyValue {
    private InitializerFunction initializer;
    private Object value;

    public LazyValue(InitializerFunction initializer) {
        this.initializer = initializer;
    }

    public synchronized Object get() {
        // Clearing initializer after a success makes later calls return value even when it is
        // null; if invoke throws, initializer stays set and the next get tries again.
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
