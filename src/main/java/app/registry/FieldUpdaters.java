/*
 * One static helper built on AtomicReferenceFieldUpdater.
 */
package app.registry;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class FieldUpdaters {
    // Compare-and-set that retries while the field still holds expect.
    public static boolean compareAndSet(AtomicReferenceFieldUpdater updater, Object object, Object expect, Object update) {
        // Exits true on success. After a failure it re-reads the field and returns false only when
        // the field holds something other than expect, compared by reference.
        while (!updater.compareAndSet(object, expect, update)) {
            if (updater.get(object) != expect) {
                return false;
            }
        }
        return true;
    }
}
