/*
 * Mutable holder with no synchronization; callers manage the order of pending and the active task.
 */
package app.requests;

import java.util.ArrayList;

/**
 * Tasks waiting to run, head first; while active is non-null, TaskRunner kind 5 runs none of them.
 */
public final class RequestQueue {
    public final ArrayList<Object> pending = new ArrayList<>();
    public Object active;
}
