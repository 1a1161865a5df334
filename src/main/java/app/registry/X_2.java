package app.registry;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

// A future completed once by set or setException; listeners run and waiters wake on completion.
public final class X_2 implements a0.l_2 {
    static final h8 ATOMIC = new AtomicUpdaterSynchronizer(
            AtomicReferenceFieldUpdater.newUpdater(W_2.class, Thread.class, "thread"),
            AtomicReferenceFieldUpdater.newUpdater(W_2.class, W_2.class, "next"),
            AtomicReferenceFieldUpdater.newUpdater(X_2.class, W_2.class, "waiters"),
            AtomicReferenceFieldUpdater.newUpdater(X_2.class, ListenerNode.class, "listeners"),
            AtomicReferenceFieldUpdater.newUpdater(X_2.class, Object.class, "value"));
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
    public volatile W_2 waiters;

    public boolean set(Object result) {
        return complete(result == null ? NULL : result);
    }

    public boolean setException(Throwable thrown) {
        return complete(new Failure(thrown));
    }

    // Only the first completion counts; it wakes the waiters and runs the listeners in the order added.
    private boolean complete(Object result) {
        if (!ATOMIC.f(this, null, result)) {
            return false;
        }
        for (W_2 waiter = ATOMIC.b(this); waiter != null; waiter = waiter.next) {
            LockSupport.unpark(waiter.thread);
        }
        ListenerNode reversed = null;
        for (ListenerNode node = ATOMIC.a(this); node != null; ) {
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
        for (ListenerNode old = listeners; old != ListenerNode.EMPTY; old = listeners) {
            node.next = old;
            if (ATOMIC.e(this, old, node)) {
                return;
            }
        }
        // Already done: run it now.
        executor.execute(listener);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        if (value == null) {
            W_2 waiter = new W_2();
            ATOMIC.d(waiter, Thread.currentThread());
            for (W_2 old = waiters; old != W_2.c; old = waiters) {
                ATOMIC.c(waiter, old);
                if (ATOMIC.g(this, old, waiter)) {
                    while (value == null) {
                        LockSupport.park(this);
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
        return result == NULL ? null : result;
    }
}
