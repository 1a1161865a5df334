/*
 * Links a Kotlin Deferred to a ResolvableFuture by registering a completion handler that copies
 * the Deferred's value or failure into the future.
 */
package B4;

import app.registry.ResolvableFuture;

import kotlinx.coroutines.Deferred;

public final class Resolver {
    // Kind 27 is the only kind: source is the Deferred the future follows, tag what
    // attachCompleter returns.
    public final int kind;
    public final Object source;
    public final Object tag;

    public Resolver(int kind, Object source, Object tag) {
        this.kind = kind;
        this.source = source;
        this.tag = tag;
    }

    // Completes the future with the Deferred's value or exception once it is done; returns the tag.
    public Object attachCompleter(ResolvableFuture future) {
        // source must be a Deferred; any other object fails this cast.
        Deferred deferred = (Deferred) source;
        // invokeOnCompletion also runs the handler at once if the Deferred has already finished,
        // so the future is completed in either case.
        deferred.invokeOnCompletion(cause -> {
            // A null cause means normal completion, so getCompleted returns the value without
            // throwing.
            if (cause == null) {
                future.set(deferred.getCompleted());
            } else {
                future.setException((Throwable) cause);
            }
            return kotlin.Unit.INSTANCE;
        });
        return tag;
    }
}
