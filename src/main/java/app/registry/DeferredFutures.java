package app.registry;

public abstract class DeferredFutures {
    public static a0.ListenableFuture asListenableFuture(kotlinx.coroutines.Deferred deferred) {
        // Passes the deferred and the string unchanged through B4.Resolver to FutureAdapter.getFuture.
        return FutureAdapter.getFuture(new B4.Resolver(27, deferred, "Deferred.asListenableFuture"));
    }
}
