/*
 * A single public, mutable field that is set at construction and has no synchronization.
 */
package app.runtime;

/**
 * Holds a runnable until it has run; TaskRunner kind 1 runs it and then clears the field.
 */
public final class RunnableHolder {
    public Runnable runnable;

    public RunnableHolder(Runnable runnable) {
        this.runnable = runnable;
    }
}
