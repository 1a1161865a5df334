/*
 * An Executor backed by a single-thread ExecutorService whose thread factory sets the Android
 * priority on its thread.
 */
package L;

import android.os.Process;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Runs tasks one at a time, in order, on one thread of its own at the given Android thread priority.
public final class SerialExecutor implements Executor {
    public static volatile SerialExecutor instance;
    public final ExecutorService singleThread;

    public SerialExecutor(int priority) {
        // The factory wraps the pool's worker runnable, so the priority is set on the new thread
        // before it takes any task. A worker thread that dies is replaced through the same factory
        // and gets the same priority.
        this.singleThread = Executors.newSingleThreadExecutor(runnable -> new Thread(() -> {
            Process.setThreadPriority(priority);
            runnable.run();
        }));
    }

    @Override
    public void execute(Runnable task) {
        singleThread.execute(task);
    }
}
