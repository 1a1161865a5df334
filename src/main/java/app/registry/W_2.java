package app.registry;

// A thread waiting in get(); waiters form a list through next.
public final class W_2 {
    // Marks a waiter list as closed once the future is done.
    public static final W_2 c = new W_2();
    public volatile Thread thread;
    public volatile W_2 next;
}
