/*
 * The future type FutureAdapter returns: listeners run on an executor the caller chooses, and get
 * yields the value.
 */
package a0;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

// A future whose completion can be followed by listeners.
public interface ListenableFuture {
    /**
     * The executor decides which thread the listener runs on.
     */
    void addListener(Runnable listener, Executor executor);

    Object get() throws InterruptedException, ExecutionException;
}
