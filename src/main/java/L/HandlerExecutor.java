/*
 * An Executor that queues each task on a Handler instead of running it.
 */
package L;

import android.os.Handler;

import java.util.concurrent.Executor;

// Runs tasks on the Handler's looper.
public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        // post only queues the task, so execute returns before the task runs, and tasks run in
        // posting order on the looper's thread.
        handler.post(task);
    }
}
