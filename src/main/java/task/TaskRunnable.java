/*
 * Runnable that hands a stored result to a stored listener when it runs; kind is stored, but run
 * never reads it.
 */
package task;

import listener.ResultListener;

import java.io.Serializable;

public final class TaskRunnable implements Runnable {
    // Kind 7 is the only kind: hand the result to the listener.
    public final int kind;
    public final Object listener;
    /**
     * run casts this to Serializable, so a value of another type throws ClassCastException, while
     * null passes.
     */
    public final Object result;

    public TaskRunnable(int kind, Object listener, Object result) {
        this.kind = kind;
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        // The wrappers accept a null listener; then there is no one to tell.
        if (listener != null) {
            ((ResultListener) listener).onResult((Serializable) result);
        }
    }
}
