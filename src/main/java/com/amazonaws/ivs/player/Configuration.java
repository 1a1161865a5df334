/*
 * Keeps the player's settings in one JSONObject split into four named groups, seeded with defaults
 * on construction. Session and device settings are then deep-merged into this tree. Experiments
 * are stored and applied to each feature as it registers, and that feature's experiment details
 * are recorded under the experiments group. Readers query one key inside one group.
 */
package com.amazonaws.ivs.player;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Configuration {
    private final JSONObject configuration = new JSONObject();
    static final String KEY_CODEC = "codecConfigs";
    static final String KEY_SURFACE_SIZE_FILTER_ENABLED = "surfaceSizeFilterEnabled";
    static final String KEY_RESOLUTION_FILTER_MODE = "resolutionFilterMode";
    static final String VALUE_ASPECT_RATIO = "aspectRatio";
    /**
     * This stays null until overrideWith(Experiments) is called, and registerFeature skips all
     * experiment handling while it is null. Experiments must therefore be set before features are
     * registered to affect them.
     */
    private Experiments experiments;
    private final ArrayList<IVSFeature<?>> features = new ArrayList<>();

    public enum Group {
        ADAPTIVE_BITRATE("adaptiveBitrate"),
        ANALYTICS("analytics"),
        EXPERIMENT("experiments"),
        MEDIA("media");

        final String key;

        Group(String key) {
            this.key = key;
        }
    }

    public
    Configuration() {
        loadDefaults();
    }

    public void overrideWith(SessionConfig config) {
        try {
            // A JSONException partway through only logs a warning, and keys merged before it stay
            // in place.
            merge(config.get(), configuration);
        } catch (JSONException e) {
            Logging.w("Failed to update configurations with session data", e);
        }
    }

    public void overrideWith(Experiments experiments) {
        this.experiments = experiments;
    }

    /**
     * Only features already registered are visited, and only enabled ones have their payload
     * merged. The payload goes into a sub-object named by the feature key, which is created if
     * absent.
     */
    public void overrideWith(DeviceConfigPropertyHolder configPropertyHolder) {
        try {
            JSONObject config;
            for (IVSFeature<?> feature : features) {
                config = feature.overrideWithPayload(configPropertyHolder);
                if (feature.isEnabled) {
                    if (!configuration.has(feature.key)) {
                        configuration.put(feature.key, new JSONObject());
                    }
                    merge(config, configuration.getJSONObject(feature.key));
                }
            }
        } catch (JSONException e) {
            Logging.w("Failed to update configurations from device config", e);
        }
    }

    private JSONObject fillExperimentData(Experiments.Experiment experiment) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("id", experiment.id);
        data.put("assignment", experiments.getAssignedGroup(experiment));
        data.put("version", experiments.getVersion(experiment));
        data.put("type", experiments.getType(experiment));
        return data;
    }

    /**
     * Deep-merges update into anchor. Keys missing from anchor are copied over, nested objects are
     * merged recursively, and any other value replaces the anchor's. For example, {a:{x:1}} merged
     * into {a:{y:2},b:3} gives {a:{y:2,x:1},b:3}. If update holds an object where anchor holds a
     * non-object, getJSONObject throws and the caller logs it.
     */
    private void merge(JSONObject update, JSONObject anchor) throws JSONException {
        Iterator<String> updateIterator = update.keys();
        while (updateIterator.hasNext()) {
            String key = updateIterator.next();
            Object value = update.get(key);
            if (!anchor.has(key)) {
                anchor.put(key, value);
                continue;
            }
            if (value instanceof JSONObject) {
                merge((JSONObject) value, anchor.getJSONObject(key));
            } else {
                anchor.put(key, value);
            }
        }
    }

    /**
     * Returns false when the group is absent. Inside the group, optBoolean supplies false for a
     * missing key.
     */
    public boolean getBoolean(Group group, String key) {
        if (configuration.has(group.key)) {
            return configuration.optJSONObject(group.key).optBoolean(key);
        }
        return false;
    }

    /**
     * Returns null for an absent group, or for an absent key through optString's null fallback.
     */
    public String getString(Group group, String key) {
        if (configuration.has(group.key)) {
            return configuration.optJSONObject(group.key).optString(key, null);
        }
        return null;
    }

    /**
     * Each group is put whole, so calling this again discards earlier overrides within these four
     * groups.
     */
    public void loadDefaults() {
        try {
            JSONObject group;
            // Adaptive Bitrate
            group = new JSONObject();
            group.put(KEY_SURFACE_SIZE_FILTER_ENABLED, false);
            configuration.put(Group.ADAPTIVE_BITRATE.key, group);

            // Analytics
            group = new JSONObject();
            configuration.put(Group.ANALYTICS.key, group);

            // Media Configuration
            group = new JSONObject();
            group.put(KEY_CODEC, new JSONArray());
            configuration.put(Group.MEDIA.key, group);

            // Experiments
            group = new JSONObject();
            configuration.put(Group.EXPERIMENT.key, group);

        } catch (JSONException e) {
            Logging.w("Failed to load default configurations", e);
        }
    }

    public void registerFeature(IVSFeature<?> feature) {
        // Experiment data is written only when experiments were set before this call. A feature
        // that is both Experimental and SuperResolution gets two entries.
        if (experiments != null) {
            try {
                feature.overrideWith(experiments);
                if (feature instanceof Experimental) {
                    Experiments.Experiment experiment = ((Experimental) feature).getDescription();
                    ((JSONObject) configuration.get(Group.EXPERIMENT.key)).put(experiment.name(), fillExperimentData(experiment));
                }
                if (feature instanceof SuperResolution) {
                    ((JSONObject) configuration.get(Group.EXPERIMENT.key)).put(
                        Experiments.Experiment.ANDROID_GPU.name(),
                        fillExperimentData(Experiments.Experiment.ANDROID_GPU));
                }
            } catch (JSONException e) {
                Logging.w("Failed to update feature with experiments", e);
            }
        }
        // The feature is added even if the experiment step failed, so later device overrides still
        // reach it.
        features.add(feature);
    }

    @Override
    public String toString() {
        return configuration.toString();
    }
}
