/*
 * String helper that has no instances.
 */
package app.text;

public final class StringUtils {
    private StringUtils() {
    }

    // Plain concatenation; a null value becomes "null".
    public static String concat(String prefix, Object value) {
        // A null prefix also becomes "null", by Java string concatenation.
        return prefix + value;
    }
}
