/*
 * Carries out FutureAtomics operations on a ResolvableFuture and its Waiter nodes through five
 * AtomicReferenceFieldUpdater objects supplied by the caller. The swap methods use getAndSet to
 * install a sentinel, Waiter.TOMBSTONE or ListenerNode.EMPTY, and return whatever list was there
 * before. The cas methods make conditional updates through FieldUpdaters.compareAndSet, and
 * putNext and putThread write Waiter fields with lazySet. No state is held beyond the five
 * updaters.
 */
package app.registry;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterSynchronizer extends FutureAtomics {
    public final AtomicReferenceFieldUpdater threadField;
    public final AtomicReferenceFieldUpdater nextWaiterField;
    public final AtomicReferenceFieldUpdater waitersField;
    public final AtomicReferenceFieldUpdater listenersField;
    public final AtomicReferenceFieldUpdater valueField;

    /**
     * Each updater must be built for the class and field that its methods pass in. The raw types
     * leave this unchecked until a call, where a wrong target type fails with ClassCastException.
     */
    public AtomicUpdaterSynchronizer(AtomicReferenceFieldUpdater threadField, AtomicReferenceFieldUpdater nextWaiterField, AtomicReferenceFieldUpdater waitersField, AtomicReferenceFieldUpdater listenersField, AtomicReferenceFieldUpdater valueField) {
        this.threadField = threadField;
        this.nextWaiterField = nextWaiterField;
        this.waitersField = waitersField;
        this.listenersField = listenersField;
        this.valueField = valueField;
    }

    @Override
    public final Waiter swapWaiters(ResolvableFuture future) {
        // Swaps in Waiter.TOMBSTONE and returns the previous waiter list, so waiters added before
        // the swap are handed back.
        return (Waiter) this.waitersField.getAndSet(future, Waiter.TOMBSTONE);
    }

    @Override
    public final ListenerNode swapListeners(ResolvableFuture future) {
        return (ListenerNode) this.listenersField.getAndSet(future, ListenerNode.EMPTY);
    }

    @Override
    public final void putNext(Waiter waiter, Waiter next) {
        // lazySet is an ordered write without a full fence, so other threads are only sure to see
        // the link after a later volatile write or CAS.
        this.nextWaiterField.lazySet(waiter, next);
    }

    @Override
    public final void putThread(Waiter waiter, Thread thread) {
        this.threadField.lazySet(waiter, thread);
    }

    @Override
    public final boolean casWaiters(ResolvableFuture future, Waiter expect, Waiter update) {
        // Compare-and-set on the waiters field, done through FieldUpdaters.compareAndSet.
        return FieldUpdaters.compareAndSet(this.waitersField, future, expect, update);
    }

    @Override
    public final boolean casListeners(ResolvableFuture future, ListenerNode expect, ListenerNode update) {
        return FieldUpdaters.compareAndSet(this.listenersField, future, expect, update);
    }

    @Override
    public final boolean casValue(ResolvableFuture future, Object expect, Object update) {
        return FieldUpdaters.compareAndSet(this.valueField, future, expect, update);
    }
}
