/*
 * Wraps one Runnable; the static execute runs it synchronously, so its exceptions reach the
 * caller.
 */
package app.runtime;

public final class ActionRunner {
    public final Runnable action;

    public ActionRunner(Runnable action) {
        this.action = action;
    }

    // Runs the runner's action on the calling thread.
    public static void execute(ActionRunner runner) {
        runner.action.run();
    }
}
