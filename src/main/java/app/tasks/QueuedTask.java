/*
 * Immutable wrapper around one Runnable; the action reference cannot change after construction.
 */
package app.tasks;

public final class QueuedTask {
    public final Runnable action;

    public QueuedTask(Runnable action) {
        this.action = action;
    }
}
