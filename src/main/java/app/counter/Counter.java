/*
 * A mutable int holder that starts at zero and has no synchronization.
 */
package app.counter;

public final class Counter {
    public int count;
}
