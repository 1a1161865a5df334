/*
 * Node of the stack of blocked threads; get() fills in thread and next through the shared updaters
 * before it publishes the node.
 */
package app.registry;

// A thread waiting in get(); waiters form a list through next.
public final class Waiter {
    // Marks a waiter list as closed once the future is done.
    public static final Waiter TOMBSTONE = new Waiter();
    public volatile Thread thread;
    public volatile Waiter next;
}
