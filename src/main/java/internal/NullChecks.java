/*
 * Forwards each check to app.common.NullChecks, passing name and value unchanged; parameter checks
 * and expression checks go to separate methods.
 */
package internal;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameterNotNull(String name, Object value) {
        app.common.NullChecks.checkNotNullParameter(name, value);
    }

    public static void checkExpressionNotNull(String name, Object value) {
        app.common.NullChecks.checkNotNullExpressionValue(name, value);
    }
}
