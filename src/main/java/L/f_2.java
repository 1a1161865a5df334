package L;

import java.util.concurrent.Executor;

// Runs each task directly on the calling thread.
public final class f_2 implements Executor {
    public static volatile f_2 Z;

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
