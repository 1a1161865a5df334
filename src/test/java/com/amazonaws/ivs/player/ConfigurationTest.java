/*
 * Checks how Configuration combines overrides from SessionConfig JSON, Experiments assignments and
 * device properties with features added by registerFeature, and what its toString JSON then holds.
 * The output depends on the order of these calls and on the ANDROID_GPU group, as the two tests
 * show by changing both.
 */
package com.amazonaws.ivs.player;

import static com.amazonaws.ivs.player.Configuration.Group.*;
import static org.junit.Assert.*;

import com.amazonaws.ivs.player.json.Json;
import java.util.Collections;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest {
    public static class S { @Json public int n; }

    static final DeviceConfigPropertyHolder PROPS =
            new DeviceConfigPropertyHolder(Collections.singletonMap("superResolution", "{\"n\":4}"));

    static Experiments gpu(String group) {
        Experiments e = new Experiments();
        // Version 3 and type "gpu" reappear as fields of the experiment in the output.
        e.assign(Experiments.Experiment.ANDROID_GPU, group, 3, "gpu");
        return e;
    }

    /**
     * Configuration is inspected by parsing its toString back as JSON.
     */
    static JSONObject json(Object o) throws Exception { return new JSONObject(o.toString()); }

    @Test
    public void overridesAndFeatures() throws Exception {
        Configuration c = new Configuration();
        c.overrideWith(new SessionConfig(json("{adaptiveBitrate:{surfaceSizeFilterEnabled:true},media:{codec:hevc}}")));
        c.overrideWith(gpu("treatment"));
        c.registerFeature(new SuperResolution<>(new S()));
        c.overrideWith(PROPS);
        assertTrue(c.getBoolean(ADAPTIVE_BITRATE, Configuration.KEY_SURFACE_SIZE_FILTER_ENABLED));
        assertEquals("hevc", c.getString(MEDIA, "codec"));
        JSONObject j = json(c);
        // media is written with an empty codecConfigs list next to the overridden codec.
        assertEquals("{\"codecConfigs\":[],\"codec\":\"hevc\"}", j.get("media").toString());
        // Here treatment is assigned before the feature is registered and the properties come
        // last, so the feature's values are output.
        assertEquals("{\"n\":4}", j.get("superResolution").toString());
        assertEquals("{\"id\":\"android_gpu\",\"assignment\":\"treatment\",\"version\":3,\"type\":\"gpu\"}",
                j.getJSONObject("experiments").get("ANDROID_GPU").toString());
    }

    @Test
    public void rules() throws Exception {
        Configuration a = new Configuration(), b = new Configuration();
        S s = new S();
        a.registerFeature(new SuperResolution<>(s));
        a.overrideWith(gpu("treatment"));
        a.overrideWith(PROPS);
        b.overrideWith(gpu("control"));
        b.registerFeature(new SuperResolution<>(new S()));
        b.overrideWith(PROPS);
        JSONObject ja = json(a), jb = json(b);
        // Registered before the experiment, the feature object is still filled from the
        // properties, yet it is output by neither a nor b.
        assertEquals(4, s.n);
        assertFalse(ja.has("superResolution") || jb.has("superResolution"));
        // a's treatment assignment is missing from its experiments, while b's control assignment
        // is kept.
        assertEquals(0, ja.getJSONObject("experiments").length());
        assertEquals("control", jb.getJSONObject("experiments").getJSONObject("ANDROID_GPU").get("assignment"));
        a.overrideWith(new SessionConfig(json("{analytics:{x:{p:1}}}")));
        a.overrideWith(new SessionConfig(json("{analytics:{x:{q:2}}}")));
        // The second analytics override merges into x instead of replacing it.
        assertEquals("{\"x\":{\"p\":1,\"q\":2}}", json(a).get("analytics").toString());
        // A missing key gives false and null.
        assertFalse(a.getBoolean(ANALYTICS, "y"));
        assertNull(a.getString(ANALYTICS, "y"));
    }
}
