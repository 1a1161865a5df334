package app.registry;

// The atomic operations a future's fields go through.
public abstract class h8 {
    // Swaps the tombstone into the waiter list and returns the old list.
    public abstract W_2 b(X_2 future);

    // Swaps ListenerNode.EMPTY into the listener chain and returns the old chain.
    public abstract ListenerNode a(X_2 future);

    // Sets a waiter's next waiter.
    public abstract void c(W_2 waiter, W_2 next);

    // Sets a waiter's thread.
    public abstract void d(W_2 waiter, Thread thread);

    public abstract boolean g(X_2 future, W_2 expect, W_2 update);

    public abstract boolean e(X_2 future, ListenerNode expect, ListenerNode update);

    public abstract boolean f(X_2 future, Object expect, Object update);
}
