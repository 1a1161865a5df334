package L;

import android.os.Handler;

import java.util.concurrent.Executor;

// Runs tasks on the Handler's looper.
public final class d_2 implements Executor {
    public final Handler handler;

    public d_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
