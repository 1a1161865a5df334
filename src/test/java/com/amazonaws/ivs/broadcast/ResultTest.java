/*
 * Checks Result on both paths: map and flatMap change a value and pass an error through untouched;
 * fold, getOr and getValue read the result out; ifOk, ifError and run call only the side that
 * matches. Null values, null errors and null mapped results all throw NullPointerException.
 */
package com.amazonaws.ivs.broadcast;

import static org.junit.Assert.*;

import org.junit.Test;

public class ResultTest {
    @Test
    public void valueMapsFoldsAndRuns() {
        StringBuilder seen = new StringBuilder();
        // 2 becomes 6 through map, then 7 through flatMap.
        Result<String, Integer> r = Result.<String, Integer>value(2).map(v -> v * 3).flatMap(v -> Result.value(v + 1));
        assertEquals("7", r.fold(e -> "e", String::valueOf));
        assertEquals(7, (int) r.getOr(0));
        // Only ifOk and the value side of run fire, so "7" is appended twice.
        r.ifOk(seen::append).ifError(seen::append).run(e -> seen.append("e"), seen::append);
        assertEquals("77", seen.toString());
        assertEquals("VideoCodec{name='h264'}", new VideoCodec("h264").toString());
    }

    @Test
    public void errorShortCircuitsAndNullIsRejected() {
        StringBuilder seen = new StringBuilder();
        Result<String, Integer> r = Result.<String, Integer>error("bad").map(v -> v * 3).flatMap(v -> Result.value(1));
        assertEquals("bad", r.getError());
        assertEquals(5, (int) r.getOr(5));
        r.ifOk(seen::append).ifError(seen::append);
        assertEquals("bad", seen.toString());
        assertThrows(java.util.NoSuchElementException.class, r::getValue);
        assertThrows(NullPointerException.class, () -> Result.value(null));
        assertThrows(NullPointerException.class, () -> Result.error(null));
        assertThrows(NullPointerException.class, () -> Result.value(1).map(v -> null));
    }
}
