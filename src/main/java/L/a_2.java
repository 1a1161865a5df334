package L;

import android.os.Process;

import java.util.concurrent.Executor;

// Runs each task on a new thread of its own, at the given Android thread priority.
public final class a_2 implements Executor {
    public static volatile a_2 Y;
    public final int priority;

    public a_2(int priority) {
        this.priority = priority;
    }

    @Override
    public void execute(Runnable task) {
        new Thread(() -> {
            Process.setThreadPriority(priority);
            task.run();
        }).start();
    }
}
