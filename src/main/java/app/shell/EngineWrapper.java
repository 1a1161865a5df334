/*
 * Keeps one FlutterJNI instance, fixed at construction, in a public final field.
 */
package app.shell;

import io.flutter.embedding.engine.FlutterJNI;

public final class EngineWrapper {
    public final FlutterJNI jni;

    public EngineWrapper(FlutterJNI jni) {
        this.jni = jni;
    }
}
