package app.registry;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterSynchronizer extends h8 {
    public final AtomicReferenceFieldUpdater threadField;
    public final AtomicReferenceFieldUpdater nextWaiterField;
    public final AtomicReferenceFieldUpdater waitersField;
    public final AtomicReferenceFieldUpdater listenersField;
    public final AtomicReferenceFieldUpdater valueField;

    public AtomicUpdaterSynchronizer(AtomicReferenceFieldUpdater threadField, AtomicReferenceFieldUpdater nextWaiterField, AtomicReferenceFieldUpdater waitersField, AtomicReferenceFieldUpdater listenersField, AtomicReferenceFieldUpdater valueField) {
        this.threadField = threadField;
        this.nextWaiterField = nextWaiterField;
        this.waitersField = waitersField;
        this.listenersField = listenersField;
        this.valueField = valueField;
    }

    @Override
    public final W_2 b(X_2 future) {
        // Swaps in W_2.c and returns the previous waiter list, so waiters added before the swap
        // are handed back.
        W_2 waiter = W_2.c;
        return (W_2) this.waitersField.getAndSet(future, waiter);
    }

    @Override
    public final ListenerNode a(X_2 future) {
        // The same swap for listeners leaves EMPTY in the field and returns the old chain.
        ListenerNode listenerNode = ListenerNode.EMPTY;
        return (ListenerNode) this.listenersField.getAndSet(future, listenerNode);
    }

    @Override
    public final void c(W_2 waiter, W_2 next) {
        // lazySet is an ordered write without a full fence; it becomes visible along with a later
        // volatile write or compare-and-set.
        this.nextWaiterField.lazySet(waiter, next);
    }

    @Override
    public final void d(W_2 waiter, Thread thread) {
        this.threadField.lazySet(waiter, thread);
    }

    @Override
    public final boolean g(X_2 future, W_2 expect, W_2 update) {
        // Compare-and-set on the waiters field, done through i8.a.
        return i8.a(this.waitersField, future, expect, update);
    }

    @Override
    public final boolean e(X_2 future, ListenerNode expect, ListenerNode update) {
        return i8.a(this.listenersField, future, expect, update);
    }

    @Override
    public final boolean f(X_2 future, Object expect, Object update) {
        return i8.a(this.valueField, future, expect, update);
    }
}
