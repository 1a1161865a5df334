package app.registry;

public abstract class DeferredFutures {
    public static a0.l_2 asListenableFuture(kotlinx.coroutines.Deferred deferred) {
        // Passes the deferred and the string unchanged through B4.h_2 to W5_2.a.
        return W5_2.a(new B4.h_2(27, deferred, "Deferred.asListenableFuture"));
    }
}
