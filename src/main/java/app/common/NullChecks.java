/*
 * Static checks that throw NullPointerException with Kotlin-style messages for a null parameter or
 * expression, and UninitializedPropertyAccessException for an unset lateinit property.
 */
package app.common;

import kotlin.UninitializedPropertyAccessException;

public final class NullChecks {
    /**
     * The private constructor leaves only the static methods usable.
     */
    private NullChecks() {
    }

    /**
     * Example: checkNotNullParameter("context", null) throws "Parameter specified as non-null is
     * null: context"; any non-null value passes silently.
     */
    public static void checkNotNullParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullExpressionValue(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    /**
     * Always throws and never returns normally.
     */
    public static void throwUninitialized(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
