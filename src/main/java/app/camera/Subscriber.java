/*
 * Forwards each delivered value to a single consumer, one value per call.
 */
package app.camera;

import java.util.function.Consumer;

public final class Subscriber {
    public final Consumer<Object> consumer;

    public Subscriber(Consumer<Object> consumer) {
        this.consumer = consumer;
    }

    // Hands the value to the consumer.
    public void deliver(Object value) {
        // Runs on the caller's thread, and an exception from the consumer propagates out of
        // deliver.
        consumer.accept(value);
    }
}
