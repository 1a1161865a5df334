/*
 * flushItems takes no lock and walks whatever list it is given. A copy taken under lock keeps
 * additions made during the walk out of it.
 */
package app.camera;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Items collected under lock; TaskRunner kind 12 flushes them to the consumer in a batch.
 */
public final class PendingQueue {
    /**
     * Guards items; the consumer is called outside it.
     */
    public final Object lock = new Object();
    public final ArrayList<Object> items = new ArrayList<>();
    public final Consumer<Object> consumer;

    public PendingQueue(Consumer<Object> consumer) {
        this.consumer = consumer;
    }

    // Hands each item to the consumer in order.
    public void flushItems(List<Object> list) {
        // An exception from the consumer stops the flush, leaving the later items undelivered.
        for (Object item : list) {
            consumer.accept(item);
        }
    }
}
