/*
 * Checks the SingletonProviders executors, SpanUtils.setUniqueSpan and the two lookupByPredecessor
 * tables, including their fallback results.
 */
package app.registry;

import static org.junit.Assert.*;

import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    @Test
    public void executorsSpansLookups() throws Exception {
        // The latch counts from 3, one per executor, so await returns only after all three tasks
        // have run, on whatever thread.
        CountDownLatch done = new CountDownLatch(3);
        for (Executor e : new Executor[] {SingletonProviders.getThreadPerTaskExecutor(),
                SingletonProviders.getDirectExecutor(), SingletonProviders.getSerialExecutor()}) {
            e.execute(done::countDown);
        }
        done.await();
        // The serial executor is one shared instance across calls.
        assertSame(SingletonProviders.getSerialExecutor(), SingletonProviders.getSerialExecutor());
        SpannableStringBuilder s = new SpannableStringBuilder("abcdef");
        SpanUtils.setUniqueSpan(s, new StyleSpan(1), 1, 3);
        assertEquals(1, s.getSpans(0, 6, StyleSpan.class).length);
        assertEquals("3 6", SmallTableLookup.lookupByPredecessor(2) + " " + SixTableLookup.lookupByPredecessor(5));
    }

    @Test
    public void rules() {
        boolean[] onMain = {false};
        SingletonProviders.getMainLooperExecutor().execute(() -> onMain[0] = Looper.myLooper() == Looper.getMainLooper());
        // The main-looper executor posts rather than running inline, so the flag stays false until
        // the looper is drained.
        assertFalse(onMain[0]);
        ShadowLooper.idleMainLooper();
        assertTrue(onMain[0]);
        SpannableStringBuilder s = new SpannableStringBuilder("abcdef");
        StyleSpan a = new StyleSpan(1), b = new StyleSpan(1), c = new StyleSpan(1);
        SpanUtils.setUniqueSpan(s, a, 1, 3);
        SpanUtils.setUniqueSpan(s, b, 2, 4);
        // Setting c on the same 1..3 range replaces a, while b on 2..4 only overlaps and stays,
        // leaving b then c.
        SpanUtils.setUniqueSpan(s, c, 1, 3);
        assertArrayEquals(new Object[] {b, c}, s.getSpans(0, 6, StyleSpan.class));
        // Inputs outside each table give 1: 3 or -1 for the small table, and 6 or -1 for the six
        // table.
        assertEquals("1 1 1 1", SmallTableLookup.lookupByPredecessor(3) + " " + SmallTableLookup.lookupByPredecessor(-1)
                + " " + SixTableLookup.lookupByPredecessor(6) + " " + SixTableLookup.lookupByPredecessor(-1));
    }
}
