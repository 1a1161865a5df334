/*
 * Bridges a B4.Resolver to an a0.ListenableFuture.
 */
package app.registry;

public abstract class FutureAdapter {
    // Makes a future, lets the resolver attach its completion to it and returns the future.
    public static a0.ListenableFuture getFuture(B4.Resolver resolver) {
        ResolvableFuture future = new ResolvableFuture();
        // The tag returned by attachCompleter is dropped, and the future may already be complete
        // when it is returned.
        resolver.attachCompleter(future);
        return future;
    }
}
