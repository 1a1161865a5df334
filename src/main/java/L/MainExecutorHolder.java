/*
 * A static, volatile slot for a HandlerExecutor; it is null until something assigns it.
 */
package L;

// Holds the main-looper executor.
public abstract class MainExecutorHolder {
    public static volatile HandlerExecutor instance;
}
