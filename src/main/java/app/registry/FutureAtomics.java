/*
 * Each cas method succeeds only when the field held expect, compared by reference, and it then
 * holds update. The swap methods hand back the displaced list or chain for the caller to walk.
 */
package app.registry;

// The atomic operations a future's fields go through.
public abstract class FutureAtomics {
    // Swaps the tombstone into the waiter list and returns the old list.
    public abstract Waiter swapWaiters(ResolvableFuture future);

    // Swaps ListenerNode.EMPTY into the listener chain and returns the old chain.
    public abstract ListenerNode swapListeners(ResolvableFuture future);

    // Sets a waiter's next waiter.
    public abstract void putNext(Waiter waiter, Waiter next);

    // Sets a waiter's thread.
    public abstract void putThread(Waiter waiter, Thread thread);

    /**
     * True when the future's waiter list was expect and is now update.
     */
    public abstract boolean casWaiters(ResolvableFuture future, Waiter expect, Waiter update);

    /**
     * Follows the same rule for the listener chain.
     */
    public abstract boolean casListeners(ResolvableFuture future, ListenerNode expect, ListenerNode update);

    /**
     * Follows the same rule for the future's value.
     */
    public abstract boolean casValue(ResolvableFuture future, Object expect, Object update);
}
