package B4;

import app.registry.X_2;

import kotlinx.coroutines.Deferred;

public final class h_2 {
    // Kind 27 is the only kind: a is a Deferred the future follows, b the tag.
    public final int kind;
    public final Object a;
    public final Object b;

    public h_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    // Completes the future with the Deferred's value or exception once it is done; returns the tag.
    public Object a(X_2 future) {
        Deferred deferred = (Deferred) a;
        deferred.invokeOnCompletion(cause -> {
            if (cause == null) {
                future.set(deferred.getCompleted());
            } else {
                future.setException((Throwable) cause);
            }
            return kotlin.Unit.INSTANCE;
        });
        return b;
    }
}
