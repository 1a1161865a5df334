/*
 * Keeps one EngineWrapper in a final field set at construction.
 */
package app.engine;

import app.shell.EngineWrapper;

public final class EngineHolder {
    public final EngineWrapper wrapper;

    public EngineHolder(EngineWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
