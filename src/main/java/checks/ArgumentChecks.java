/*
 * Forwards to app.common.NullChecks.checkNotNullParameter with the same name and value.
 */
package checks;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void requireNonNull(String name, Object value) {
        app.common.NullChecks.checkNotNullParameter(name, value);
    }
}
