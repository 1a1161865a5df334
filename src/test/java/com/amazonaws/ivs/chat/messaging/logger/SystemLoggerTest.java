/*
 * Checks through Robolectric's ShadowLog that SystemLogger writes debug, info and error at the
 * matching Android log levels under its tag, and that it passes the throwable along.
 */
package com.amazonaws.ivs.chat.messaging.logger;

import static org.junit.Assert.*;

import android.util.Log;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class SystemLoggerTest {
    @Test
    public void levels() {
        Throwable t = new Exception();
        SystemLogger l = new SystemLogger("t");
        l.debug("d");
        l.info("i");
        l.error("e", t);
        List<LogItem> g = ShadowLog.getLogsForTag("t");
        assertEquals(Log.DEBUG, g.get(0).type);
        // Debug text is written after a fixed prefix and a space.
        assertEquals("\uD83D\uDFE4 d", g.get(0).msg);
        assertEquals(Log.INFO, g.get(1).type);
        assertEquals(Log.ERROR, g.get(2).type);
        assertSame(t, g.get(2).throwable);
    }

    @Test
    public void defaultTag() {
        new SystemLogger().info("a");
        // With 1 as the second argument the given tag is dropped and "IVSChat" is used; with 0,
        // the tag "y" is kept.
        new SystemLogger("x", 1, null).info("b");
        new SystemLogger("y", 0, null).info("c");
        assertEquals(2, ShadowLog.getLogsForTag("IVSChat").size());
        assertEquals(1, ShadowLog.getLogsForTag("y").size());
    }
}
