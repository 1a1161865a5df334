/*
 * An Executor that starts a fresh Thread for every task.
 */
package L;

import android.os.Process;

import java.util.concurrent.Executor;

// Runs each task on a new thread of its own, at the given Android thread priority.
public final class ThreadPerTaskExecutor implements Executor {
    public static volatile ThreadPerTaskExecutor instance;
    public final int priority;

    public ThreadPerTaskExecutor(int priority) {
        this.priority = priority;
    }

    @Override
    public void execute(Runnable task) {
        // Threads are never reused or capped, so many tasks mean as many concurrent threads. The
        // priority is set inside the new thread because setThreadPriority applies to the calling
        // thread.
        new Thread(() -> {
            Process.setThreadPriority(priority);
            task.run();
        }).start();
    }
}
