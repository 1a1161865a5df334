/*
 * Checks that DeferredFutures.asListenableFuture mirrors a CompletableDeferred: its value, its
 * failure, listeners run in the order added, and a blocked get woken by completion.
 */
package app.registry;

import static org.junit.Assert.*;

import a0.ListenableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import org.junit.Test;

public class DeferredFuturesTest {
    final List<Object> got = new ArrayList<>();
    /**
     * A null parent leaves the deferred without a parent job; each test completes it directly.
     */
    final CompletableDeferred<Object> d = CompletableDeferredKt.CompletableDeferred(null);
    final ListenableFuture f = DeferredFutures.asListenableFuture(d);

    @Test
    public void completesWithValue() throws Exception {
        f.addListener(() -> got.add(1), Runnable::run);
        f.addListener(() -> got.add(2), Runnable::run);
        Object[] r = new Object[1];
        Thread t = new Thread(() -> { try { r[0] = f.get(); } catch (Exception e) { r[0] = e; } });
        t.start();
        while (((ResolvableFuture) f).waiters == null) Thread.sleep(1);
        // Completion comes only after waiters is set, so get is already parked and must be woken
        // rather than return at once.
        d.complete("v");
        t.join();
        assertEquals(List.of(1, 2), got);
        assertEquals("v", r[0]);
    }

    @Test
    public void failureAndLateListener() throws Exception {
        Exception boom = new Exception("boom");
        d.completeExceptionally(boom);
        // Added after completion, the listener runs at once on the direct executor.
        f.addListener(() -> got.add(3), Runnable::run);
        assertEquals(List.of(3), got);
        ExecutionException e = assertThrows(ExecutionException.class, f::get);
        // The cause is the very exception object passed to completeExceptionally.
        assertSame(boom, e.getCause());
    }
}
