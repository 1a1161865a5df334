/*
 * Calls two MainThreadCallback wrappers twice each from a worker thread. It expects only the first
 * result of each, delivered later on the main looper.
 */
package app.call;

import static org.junit.Assert.*;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainThreadCallbackTest {
    @Test
    public void deliversOnceOnMainThread() throws Exception {
        List<Object> got = new ArrayList<>();
        MainThreadCallback[] calls = {new CallWrapperOne(new call.Call() {}, r -> got.add(r)),
                new CallWrapperTwo(new call.Call() {}, r -> got.add(Looper.myLooper() == Looper.getMainLooper()))};
        Thread t = new Thread(() -> { for (MainThreadCallback c : calls) { c.deliverResult("a"); c.deliverResult("b"); } });
        t.start();
        t.join();
        // Nothing arrives before the main looper is drained, even though the worker has finished.
        assertTrue(got.isEmpty());
        ShadowLooper.idleMainLooper();
        // "b" never appears, and true shows that the second wrapper's callback ran on the main
        // thread.
        assertEquals(List.of("a", true), got);
    }
}
