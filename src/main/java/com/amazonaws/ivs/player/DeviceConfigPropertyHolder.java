/*
 * Read-only lookup over a map kept by reference; a missing name gives null, which IVSFeature
 * treats as no override.
 */
package com.amazonaws.ivs.player;

import java.util.Map;

/**
 * The device's config properties: a JSON text per feature key.
 */
public class DeviceConfigPropertyHolder {
    private final Map<String, String> properties;

    public DeviceConfigPropertyHolder(Map<String, String> properties) {
        this.properties = properties;
    }

    public String getProperty(String name) {
        return properties.get(name);
    }
}
