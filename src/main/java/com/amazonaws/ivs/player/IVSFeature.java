/*
 * Base of player features: a fixed key and settings object, plus an isEnabled flag that subclasses
 * set in overrideWith. overrideWithPayload merges a device property's JSON into the settings and
 * returns them serialized.
 */
package com.amazonaws.ivs.player;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A player feature with its settings under its own configuration key. T is the settings type, whose
 * Json fields ConfigurationParser reads and writes. Features start disabled.
 */
public abstract class IVSFeature<T> {
    public final String key;
    public final T settings;
    public boolean isEnabled;

    protected IVSFeature(String key, T settings) {
        this.key = key;
        this.settings = settings;
    }

    /**
     * Updates the settings from the device property named key, if there is one, and returns them as
     * JSON.
     */
    public JSONObject overrideWithPayload(DeviceConfigPropertyHolder holder) throws JSONException {
        String payload = holder.getProperty(key);
        if (payload != null) {
            // The settings change in place, so the override lasts for later calls; malformed
            // payload text throws JSONException from new JSONObject.
            ConfigurationParser.updateConfigurationFromJson(new JSONObject(payload), settings);
        }
        return ConfigurationParser.createJsonFromConfiguration(settings);
    }

    /**
     * Turns the feature on or off from the experiments' assignments.
     */
    public abstract void overrideWith(Experiments experiments) throws JSONException;
}
