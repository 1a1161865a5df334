/*
 * A single flag with no synchronization, false until something sets it.
 */
package app.progress;

public final class ProgressTracker {
    public boolean active;
}
