/*
 * Guard helper: a false expression throws IllegalStateException, and a null message gives an
 * exception with no message.
 */
package app.registry;

public abstract class StateChecks {
    // Throws IllegalStateException with the message's text when expression is false.
    public static void checkState(Object message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message == null ? null : String.valueOf(message));
        }
    }
}
