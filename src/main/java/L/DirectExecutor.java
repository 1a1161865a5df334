/*
 * An Executor that runs each task synchronously, plus a shared instance slot.
 */
package L;

import java.util.concurrent.Executor;

// Runs each task directly on the calling thread.
public final class DirectExecutor implements Executor {
    /**
     * Volatile, so an assignment on one thread is seen by readers on others.
     */
    public static volatile DirectExecutor instance;

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
