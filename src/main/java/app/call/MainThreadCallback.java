/*
 * Base for callbacks that pass a single result to a listener on the Android main thread, posted
 * through a shared main-looper Handler. A static eight-thread pool is created when the class
 * loads.
 */
package app.call;

import task.TaskRunnable;

import android.os.Handler;
import android.os.Looper;

import listener.ResultListener;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class MainThreadCallback {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService executor;
    public boolean delivered;
    public ResultListener callback;

    static {
        executor = Executors.newFixedThreadPool(8);
    }

    public MainThreadCallback(ResultListener listener) {
        this.callback = listener;
    }

    // Hands the result to the listener on the main thread, at most once.
    public final void deliverResult(Serializable serializable) {
        if (this.delivered) {
            return;
        }
        // The flag is set before posting, so any later call returns early.
        this.delivered = true;
        final ResultListener listener = this.callback;
        // Clearing the field drops this object's reference to the listener after the first
        // delivery.
        this.callback = null;
        // Posting queues the work on the main looper rather than calling the listener on the
        // current thread.
        mainHandler.post(new TaskRunnable(7, listener, serializable));
    }
}
