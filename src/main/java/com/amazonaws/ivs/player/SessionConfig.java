/*
 * Holds one JSONObject by reference; get returns that same object, so edits made through it change
 * this config.
 */
package com.amazonaws.ivs.player;

import org.json.JSONObject;

/**
 * The settings a playback session sends, as JSON grouped like Configuration.
 */
public class SessionConfig {
    private final JSONObject json;

    public SessionConfig(JSONObject json) {
        this.json = json;
    }

    public JSONObject get() {
        return json;
    }
}
