/*
 * Drives ConfigurationParser's reflection over @Json-annotated public fields with two sample
 * classes: In, a nested object with one renamed key, and C, which has strings, booleans, arrays,
 * nested objects, boxed numbers and a field without @Json. The tests read JSON into a new C, write
 * it back out, update an existing C in place, and list inputs that must throw JSONException.
 */
package com.amazonaws.ivs.player;

import static com.amazonaws.ivs.player.ConfigurationParser.*;
import static org.junit.Assert.*;

import com.amazonaws.ivs.player.json.Json;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationParserTest {
    public static class In { @Json public int a; @Json("L") public long l; @Json public double d; }

    public static class C {
        @Json(required = true) public String name;
        @Json public boolean on;
        @Json public int[] ints;
        @Json public double[] ds;
        @Json public In in;
        @Json public In[] ins;
        @Json public Long opt;
        @Json public Double ratio;
        public int skip;
    }

    /**
     * The inputs use unquoted keys and values, which org.json's JSONObject accepts.
     */
    static C read(String s) throws JSONException { return createConfigurationFromJson(new JSONObject(s), C.class); }

    @Test
    public void readsAndWrites() throws Exception {
        C c = read("{name:x,on:true,ints:[1,2],ds:[1,2.5],in:{a:1,L:2,d:3},ins:[{a:4}],skip:5}");
        assertArrayEquals(new double[] {1, 2.5}, c.ds, 0);
        // skip has no @Json, so its input 5 is ignored and it is never written.
        assertEquals(0, c.skip);
        JSONObject j = createJsonFromConfiguration(c);
        assertFalse(j.has("opt") || j.has("skip"));
        // Primitive fields are always written, so ins[0] gets L and d as 0 even though only a was
        // read; the null opt is left out.
        assertEquals("x true [1,2] {\"a\":1,\"L\":2,\"d\":3} [{\"a\":4,\"L\":0,\"d\":0}]",
                j.get("name") + " " + j.get("on") + " " + j.get("ints") + " " + j.get("in") + " " + j.get("ins"));
    }

    @Test
    public void wholeNumbersFillBoxedFields() throws Exception {
        C c = read("{name:x,opt:1500,ratio:2}");
        assertEquals(Long.valueOf(1500), c.opt);
        assertEquals(Double.valueOf(2), c.ratio);
    }

    @Test
    public void rules() throws Exception {
        // An array with one element of the wrong type, or a scalar where an array belongs, comes
        // back empty instead of failing.
        C c = read("{name:x,ints:[1,\"2\"],ds:5,ins:[1]}");
        assertEquals(0, c.ints.length + c.ds.length + c.ins.length);
        In in = c.in = new In();
        in.a = 9;
        // Updating keeps the existing nested In and sets only the keys present, so a stays 9 and d
        // becomes 1.
        updateConfigurationFromJson(new JSONObject("{name:y,in:{d:1}}"), c);
        assertSame(in, c.in);
        assertEquals(9 + 1.0, in.a + in.d, 0);
        // Each input must throw: a missing or null required name, a number for a boolean, a
        // fraction for an int, or a string for a long.
        for (String bad : new String[] {"{}", "{name:null}", "{name:x,on:1}", "{name:x,in:{a:1.5}}", "{name:x,in:{L:\"1\"}}"}) {
            try { read(bad); fail(bad); } catch (JSONException expected) { }
        }
        c.name = null;
        try { createJsonFromConfiguration(c); fail(); } catch (JSONException expected) { }
    }
}
