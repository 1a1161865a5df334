package app.registry;

public abstract class W5_2 {
    // Makes a future, lets the resolver attach its completion to it and returns the future.
    public static a0.l_2 a(B4.h_2 resolver) {
        X_2 future = new X_2();
        resolver.a(future);
        return future;
    }
}
