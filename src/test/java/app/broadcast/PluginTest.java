/*
 * Attaches BroadcastPlugin to a LocalMessenger and a PlatformViewRegistry, then drives both
 * platform views through their factories and message channels. Replies are encoded with Codecs,
 * answered on the main looper and decoded back. Effects that return nothing are checked in
 * Robolectric's captured log lines.
 */
package app.broadcast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;

import app.broadcastapi.BroadcastChannel;
import app.messaging.Codecs;
import app.playerapi.PlayerChannel;
import app.solrenex.IvsPlayerView;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import messaging.LocalMessenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LocalMessenger messenger = new LocalMessenger();
    private final PlatformViewRegistry registry = new PlatformViewRegistry();

    {
        // JUnit makes a new instance per test method, so this initializer gives each test its own
        // plugin, messenger and registry.
        new BroadcastPlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context, messenger, registry));
    }

    private Object send(String channel, Object message) {
        // A one-slot array lets the reply lambda store its result; it stays null if no reply
        // arrives.
        Object[] reply = new Object[1];
        messenger.send(channel, Codecs.INSTANCE.encodeMessage(message), bytes -> reply[0] = Codecs.INSTANCE.decodeMessage(bytes));
        // Replies come from the main looper, so it must be drained before the slot is read.
        ShadowLooper.idleMainLooper();
        return reply[0];
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void startRegistersBothViews() {
        // Kind 0 marks the broadcast factory and kind 1 the player factory.
        assertEquals(0, ((BroadcastViewFactory) registry.getFactory(BroadcastPlugin.BROADCAST_VIEW_TYPE)).kind);
        assertEquals(1, ((BroadcastViewFactory) registry.getFactory(BroadcastPlugin.PLAYER_VIEW_TYPE)).kind);
    }

    @Test
    public void broadcastViewPreviewsTheFrontCameraAndFollowsTheHost() {
        // LENS_FACING_BACK is 1 and LENS_FACING_FRONT is 0, so the cameras get the ids "c1" and
        // "c0".
        for (int facing : new int[] {CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT}) {
            CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(camera).set(CameraCharacteristics.LENS_FACING, facing);
            shadowOf(context.getSystemService(CameraManager.class)).addCamera("c" + facing, camera);
        }
        BroadcastView view = (BroadcastView) registry.getFactory(BroadcastPlugin.BROADCAST_VIEW_TYPE).create(context, 1, null);
        // The preview is attached through a main-looper post, so the container stays empty until
        // the looper runs.
        assertEquals(0, view.container.getChildCount());
        ShadowLooper.idleMainLooper();
        assertEquals(1, view.container.getChildCount());
        // The cast keeps null as a single vararg element, giving [null], the decoded reply of a
        // call that succeeds without a result.
        List<Object> done = Arrays.asList((Object) null);
        assertEquals(done, send(BroadcastChannel.CHANNEL, Arrays.asList("start", "rtmps://localhost/app/", "key")));
        assertTrue(logged("IVSBroadcastView", "Broadcast state changed: CONNECTED"));
        // A null endpoint gets no reply check; only the logged error is asserted.
        send(BroadcastChannel.CHANNEL, Arrays.asList("start", null, "key"));
        assertTrue(logged("IVSBroadcastView", "Broadcast error: Missing endpoint or stream key"));
        assertEquals(done, send(BroadcastChannel.CHANNEL, Collections.singletonList("stop")));
        assertTrue(logged("IVSBroadcastView", "Broadcast state changed: DISCONNECTED"));
        // An unknown method name yields a two-element list, unlike the one-element success reply.
        assertEquals(2, ((List<?>) send(BroadcastChannel.CHANNEL, Collections.singletonList("go"))).size());
        view.dispose();
        // Disposing the view is expected to detach every device from the broadcast session.
        assertTrue(view.broadcastSession.listAttachedDevices().isEmpty());
    }

    @Test
    public void broadcastViewWithoutASessionFailsCreate() {
        Context noCameras = new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                // Returning null for the camera service makes create fail with an
                // IllegalStateException that wraps a NullPointerException.
                return Context.CAMERA_SERVICE.equals(name) ? null : super.getSystemService(name);
            }
        };
        PlatformViewFactory factory = registry.getFactory(BroadcastPlugin.BROADCAST_VIEW_TYPE);
        Exception e = assertThrows(IllegalStateException.class, () -> factory.create(noCameras, 1, null));
        assertTrue(e.getMessage().startsWith("IVS Broadcast init error") && e.getCause() instanceof NullPointerException);
    }

    @Test
    public void playerViewPlaysAndFitsTheVideo() {
        IvsPlayerView view = (IvsPlayerView) registry.getFactory(BroadcastPlugin.PLAYER_VIEW_TYPE)
                .create(context, 2, Collections.singletonMap("url", "https://localhost/live.m3u8"));
        ShadowLooper.idleMainLooper();
        assertTrue(logged("IVSPlayerView", "IVS Player is playing"));
        // The player channel takes a bare string rather than a list.
        send(PlayerChannel.CHANNEL, "pause");
        assertTrue(logged("IVSPlayerView", "IVS Player is idle"));
        view.listener.onVideoSizeChanged(1920, 1080);
        // The expected 562 is 1000 × 1080 / 1920 = 562.5 truncated, so the later zero-width size
        // leaves the 1920x1080 ratio in force.
        view.listener.onVideoSizeChanged(0, 500);
        int area = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        view.surfaceView.measure(area, area);
        assertEquals(Arrays.asList(1000, 562), Arrays.asList(view.surfaceView.getMeasuredWidth(), view.surfaceView.getMeasuredHeight()));
        view.dispose();
        // After dispose, "play" must not log playing again, so the count stays at the single entry
        // from creation.
        send(PlayerChannel.CHANNEL, "play");
        assertEquals(1, ShadowLog.getLogsForTag("IVSPlayerView").stream().filter(log -> log.msg.equals("IVS Player is playing")).count());
    }

    @Test
    public void playerViewRejectsBadArgs() {
        PlatformViewFactory factory = registry.getFactory(BroadcastPlugin.PLAYER_VIEW_TYPE);
        for (Object args : new Object[] {"https://localhost/live.m3u8", Collections.emptyMap(), Collections.singletonMap("url", 5)}) {
            // A bare String fails the creation-params check itself, while an empty map or a
            // non-String url fails the URL check.
            String expected = args instanceof String ? "Creation params must be provided" : "URL must be provided";
            assertEquals(expected, assertThrows(IllegalArgumentException.class, () -> factory.create(context, 3, args)).getMessage());
        }
    }
}
