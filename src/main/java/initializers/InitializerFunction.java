/*
 * invoke ignores kind and makes a new Codecs on every call; LazyValue calls it once and keeps the
 * result.
 */
package initializers;

import app.messaging.Codecs;

/** Initializer of a lazy value, selected by kind; kind 2 (the only one used) makes the web-view message codec. */
public final class InitializerFunction {
    public final int kind;

    public InitializerFunction(int kind) {
        this.kind = kind;
    }

    public Object invoke() {
        return new Codecs();
    }
}
