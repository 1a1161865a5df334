/*
 * Holds one result that is fixed by the first set or setException call; later calls return false
 * and change nothing. Completion first stores the value with a compare-and-set, then drains the
 * waiter stack to unpark blocked get() callers, then drains the listener stack and hands each task
 * to its executor. Waiters and listeners are both pushed at the head with compare-and-set, so
 * concurrent adders retry until their push wins or they find the list closed.
 */
package app.registry;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

// A future completed once by set or setException; listeners run and waiters wake on completion.
public final class ResolvableFuture implements a0.ListenableFuture {
    /**
     * One set of field updaters is shared by all instances; the named fields must stay volatile
     * and keep these exact names, or newUpdater throws when the class loads.
     */
    static final FutureAtomics ATOMIC = new AtomicUpdaterSynchronizer(
            AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "thread"),
            AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "next"),
            AtomicReferenceFieldUpdater.newUpdater(ResolvableFuture.class, Waiter.class, "waiters"),
            AtomicReferenceFieldUpdater.newUpdater(ResolvableFuture.class, ListenerNode.class, "listeners"),
            AtomicReferenceFieldUpdater.newUpdater(ResolvableFuture.class, Object.class, "value"));
    // Stands for a null result, since a null value means not done.
    static final Object NULL = new Object();

    // A failed result.
    static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    public volatile Object value;
    public volatile ListenerNode listeners;
    public volatile Waiter waiters;

    public boolean set(Object result) {
        return complete(result == null ? NULL : result);
    }

    public boolean setException(Throwable thrown) {
        return complete(new Failure(thrown));
    }

    // Only the first completion counts; it wakes the waiters and runs the listeners in the order added.
    private boolean complete(Object result) {
        // Losing this race means another completion already stored its value, so this call wakes
        // no one and runs no listener.
        if (!ATOMIC.casValue(this, null, result)) {
            return false;
        }
        for (Waiter waiter = ATOMIC.swapWaiters(this); waiter != null; waiter = waiter.next) {
            LockSupport.unpark(waiter.thread);
        }
        ListenerNode reversed = null;
        // The stack is newest first, so adding A then B gives B then A; reversing it makes them
        // run as A then B.
        for (ListenerNode node = ATOMIC.swapListeners(this); node != null; ) {
            ListenerNode next = node.next;
            node.next = reversed;
            reversed = node;
            node = next;
        }
        for (; reversed != null; reversed = reversed.next) {
            reversed.executor.execute(reversed.task);
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        ListenerNode node = new ListenerNode(listener, executor);
        // The loop ends without pushing only when listeners is EMPTY; in that case the listener
        // runs at once below.
        for (ListenerNode old = listeners; old != ListenerNode.EMPTY; old = listeners) {
            node.next = old;
            if (ATOMIC.casListeners(this, old, node)) {
                return;
            }
        }
        // Already done: run it now.
        executor.execute(listener);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        if (value == null) {
            Waiter waiter = new Waiter();
            ATOMIC.putThread(waiter, Thread.currentThread());
            // Stops without pushing once waiters is TOMBSTONE, and value is then read directly.
            for (Waiter old = waiters; old != Waiter.TOMBSTONE; old = waiters) {
                ATOMIC.putNext(waiter, old);
                if (ATOMIC.casWaiters(this, old, waiter)) {
                    // Value is checked again after each park, because park can return early,
                    // including for spurious wakeups.
                    while (value == null) {
                        LockSupport.park(this);
                        // Thread.interrupted clears the interrupt flag, so the
                        // InterruptedException carries the only sign of the interrupt.
                        if (Thread.interrupted()) {
                            throw new InterruptedException();
                        }
                    }
                    break;
                }
            }
        }
        Object result = value;
        if (result instanceof Failure) {
            throw new ExecutionException(((Failure) result).cause);
        }
        // The NULL marker turns back into the null that set received.
        return result == NULL ? null : result;
    }
}
