package app.registry;

public final class ListenerNode {
    /**
     * Task and executor are null; AtomicUpdaterSynchronizer.swapListeners swaps this node into a
     * future's listener field.
     */
    public static final ListenerNode EMPTY = new ListenerNode();
    public final Runnable task;
    public final java.util.concurrent.Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable runnable, java.util.concurrent.Executor executor) {
        this.task = runnable;
        this.executor = executor;
    }

    public ListenerNode() {
        this.task = null;
        this.executor = null;
    }
}
