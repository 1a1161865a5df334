package L;

import android.os.Process;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Runs tasks one at a time, in order, on one thread of its own at the given Android thread priority.
public final class g_2 implements Executor {
    public static volatile g_2 Z;
    public final ExecutorService thread;

    public g_2(int priority) {
        this.thread = Executors.newSingleThreadExecutor(runnable -> new Thread(() -> {
            Process.setThreadPriority(priority);
            runnable.run();
        }));
    }

    @Override
    public void execute(Runnable task) {
        thread.execute(task);
    }
}
