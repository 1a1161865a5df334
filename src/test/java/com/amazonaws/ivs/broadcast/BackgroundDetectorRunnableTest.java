/*
 * Checks that BackgroundDetectorRunnable with argument 0 makes the detector watch for activity
 * stops, and with argument 1 stops it watching.
 */
package com.amazonaws.ivs.broadcast;

import static org.junit.Assert.*;

import android.app.Activity;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundDetectorRunnableTest {
    @Test
    public void startsAndStopsWatching() {
        AtomicInteger backgrounds = new AtomicInteger();
        BackgroundDetector d = new BackgroundDetector(RuntimeEnvironment.getApplication(), backgrounds::incrementAndGet);
        new BackgroundDetectorRunnable(d, 0).run();
        Robolectric.buildActivity(Activity.class).setup().stop();
        // Stopping a started activity counts one background while watching is on.
        assertEquals(1, backgrounds.get());
        new BackgroundDetectorRunnable(d, 1).run();
        Robolectric.buildActivity(Activity.class).setup().stop();
        // After argument 1, a second activity stop leaves the count at 1.
        assertEquals(1, backgrounds.get());
    }
}
