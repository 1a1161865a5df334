/*
 * Runs TaskRunner with various kind numbers on matching targets and checks each effect: one-shot
 * runnables, queue draining, flag and counter changes, and the camera reopen sequence. The fields
 * are rebuilt for each test, so camera state set in one method never reaches the other.
 */
package app.broadcast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import app.camera.*;
import app.counter.Counter;
import app.engine.EngineHolder;
import app.flush.Flusher;
import app.probe.Probe;
import app.progress.ProgressTracker;
import app.requests.RequestQueue;
import app.runtime.ActionRunner;
import app.runtime.RunnableHolder;
import app.shell.EngineWrapper;
import app.tasks.QueuedTask;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.o_2;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TaskKindsTest {
    final List<Object> got = new ArrayList<>();
    final Context c = RuntimeEnvironment.getApplication();
    final CameraSession s = new CameraSession(c, "0");
    final ReopenTask t = new ReopenTask(new CameraController(s));

    static void run(int kind, Object target) {
        new TaskRunner(kind, target).run();
    }

    @Test
    public void kindsRunOnTheirTargets() throws Exception {
        RunnableHolder h = new RunnableHolder(() -> got.add(1));
        run(1, h);
        // The second kind 1 run adds nothing, since the holder's runnable is expected to be null
        // after the first run.
        run(1, h);
        run(2, new ActionRunner(() -> got.add(2)));
        run(3, new Probe());
        run(4, new Flusher(() -> got.add(4)));
        RequestQueue q = new RequestQueue();
        q.pending.add(new QueuedTask(() -> got.add(5)));
        q.pending.add(new QueuedTask(() -> got.add(55)));
        // With no active request, kind 5 drains both pending tasks in insertion order, 5 then 55.
        run(5, q);
        o_2 o = new o_2();
        run(6, o);
        ProgressTracker p = new ProgressTracker();
        p.active = true;
        run(7, p);
        Counter n = new Counter();
        run(8, n);
        FlutterJNI jni = new FlutterJNI();
        run(9, new EngineHolder(new EngineWrapper(jni)));
        PendingQueue pq = new PendingQueue(got::add);
        pq.items.addAll(List.of(12, 120));
        run(12, pq);
        Subscriber sub = new Subscriber(got::add);
        run(13, new LinkedHashSet<>(List.of(sub)));
        // Kinds 3 and 6 to 9 add nothing to got; their effects are checked on the targets below.
        assertEquals(Arrays.asList(1, 2, 4, 5, 55, 12, 120, sub), got);
        // A fresh Counter ends at -1, and kind 9 sets fontManagerPrefetched on the wrapped
        // FlutterJNI.
        assertTrue(h.runnable == null && q.pending.isEmpty() && pq.items.isEmpty() && !o.enabled && !p.active
                && n.count == -1 && jni.fontManagerPrefetched);

        shadowOf((CameraManager) c.getSystemService(Context.CAMERA_SERVICE))
                .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        s.state = CameraState.REOPENING;
        // Kind 11 moves REOPENING to OPENING at once; the device opens only when the main looper
        // runs.
        run(11, t);
        assertEquals(CameraState.OPENING, s.state);
        ShadowLooper.idleMainLooper();
        CameraDevice d = s.device;
        s.state = CameraState.REOPENING_QUIRK;
        run(11, t);
        ShadowLooper.idleMainLooper();
        // The quirk path ends in OPENED with a CameraDevice other than the one opened before.
        assertEquals(CameraState.OPENED, s.state);
        assertNotSame(d, s.device);
        run(10, s.device);
        // After kind 10 runs on the current device, both it and the replaced device throw on
        // createCaptureRequest.
        for (CameraDevice x : new CameraDevice[] {d, s.device}) {
            assertThrows(IllegalStateException.class, () -> x.createCaptureRequest(1));
        }
    }

    @Test
    public void errorPaths() {
        RunnableHolder h = new RunnableHolder(() -> { throw new RuntimeException(); });
        assertThrows(RuntimeException.class, () -> run(1, h));
        // A throwing runnable propagates and stays in the holder, so it does not count as done.
        assertNotNull(h.runnable);
        RequestQueue q = new RequestQueue();
        q.active = "request";
        q.pending.add(new QueuedTask(() -> got.add(5)));
        run(5, q);
        // An active request blocks kind 5 entirely: nothing runs and the task stays queued.
        assertTrue(got.isEmpty() && q.pending.size() == 1);
        // The session state was never set to a reopening value here, so kind 11 throws.
        assertThrows(IllegalStateException.class, () -> run(11, t));
        t.cancelled = true;
        s.state = CameraState.REOPENING;
        run(11, t);
        // Once cancelled, the task leaves REOPENING untouched.
        assertEquals(CameraState.REOPENING, s.state);
    }
}
