/*
 * Runs SurfaceSource under Robolectric with its native methods replaced by the Natives shadow,
 * which records each call in a shared list. Each test gets a new source whose texture hands its
 * frame listener to the frames field, so the tests can raise frames by hand. Frame callbacks
 * travel through the main looper, so the tests idle it before checking. The tests cover descriptor
 * numbering, the first-frame flag and repeats, frame callbacks on the main thread, and frames
 * dropped after invalidate or after the texture is replaced.
 */
package com.amazonaws.ivs.broadcast;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import webview.messages.ScaleChangeTask;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SurfaceSourceTest.Natives.class)
public class SurfaceSourceTest {
    @Implements(SurfaceSource.class)
    public static class Natives {
        /**
         * Static, so every instance shares it; the instance initializer clears it before each
         * test.
         */
        static final List<Object> calls = new ArrayList<>();
        @Implementation protected void surfaceUpdated(long handle, boolean firstFrame) { calls.add(firstFrame); }
        @Implementation protected void surfaceRepeated(long handle) { calls.add("repeat"); }
        @Implementation protected void setBufferSize(long handle, int w, int h) { calls.add(w + "x" + h); }
    }

    SurfaceTexture.OnFrameAvailableListener frames;
    SurfaceTexture capturingTexture() {
        // Keeps the listener the source registers instead of installing it, so a test can call
        // onFrameAvailable directly.
        return new SurfaceTexture(0) {
            @Override public void setOnFrameAvailableListener(OnFrameAvailableListener l, Handler h) { frames = l; }
        };
    }
    final SurfaceTexture texture = capturingTexture();
    final SurfaceSource source = new SurfaceSource(RuntimeEnvironment.getApplication(), null, texture,
            new Handler(Looper.getMainLooper()), "tag", 7, true);
    final List<ImageDeviceFrame> got = new ArrayList<>();
    { Natives.calls.clear(); source.setOnFrameCallback(got::add); }

    @Test
    public void feedsFramesRepeatsAndCallsBackOnMainThread() throws Exception {
        // Ids come from a counter: the next source built gets this id plus one, and its urn is
        // "surface:" followed by that id.
        int id = Integer.parseInt(source.getDescriptor().deviceId);
        SurfaceSource next = new SurfaceSource(RuntimeEnvironment.getApplication(), null, null, null, "n", 8, false);
        assertEquals("surface:" + (id + 1), next.getDescriptor().urn);
        frames.onFrameAvailable(texture);
        frames.onFrameAvailable(texture);
        // The two frames give surfaceUpdated with true and then false; idling the main looper for
        // 200 ms then yields exactly two surfaceRepeated calls, ahead of the setBufferSize entry.
        shadowMainLooper().idleFor(Duration.ofMillis(200));
        source.setSize(4, 3);
        assertEquals("[true, false, repeat, repeat, 4x3]", Natives.calls.toString());
        // onFrame is not public, so the test reaches it by reflection.
        Method onFrame = SurfaceSource.class.getDeclaredMethod("onFrame", float.class, float.class, ImageFrameMessage[].class);
        onFrame.setAccessible(true);
        ImageFrameMessage m = new ImageFrameMessage();
        onFrame.invoke(source, 2f, 3f, new ImageFrameMessage[] {m});
        // The frame callback is posted to the main looper, so nothing arrives until the looper is
        // idled.
        assertTrue(got.isEmpty());
        shadowMainLooper().idle();
        assertEquals(List.of(m), got.get(0).messages);
        assertEquals(3f, got.get(0).height, 0);
        source.rotateOnConfigurationChanges(true);
        assertTrue(source.willRotateOnConfigurationChanges() && source.isValid());
    }

    @Test
    public void framesAfterInvalidateAreDropped() {
        source.invalidate();
        frames.onFrameAvailable(texture);
        // A ScaleChangeTask run on an invalidated source delivers no frame either.
        new ScaleChangeTask(source, 1, 1, new ImageFrameMessage[0]).run();
        shadowMainLooper().idleFor(Duration.ofSeconds(1));
        assertTrue(Natives.calls.isEmpty() && got.isEmpty() && !source.isValid());
    }

    @Test
    public void framesFromAReplacedTextureAreDropped() {
        SurfaceTexture.OnFrameAvailableListener stale = frames;
        SurfaceTexture next = capturingTexture();
        source.setInputSurface(null, next);
        stale.onFrameAvailable(texture);
        frames.onFrameAvailable(next);
        // Only the frame from the new texture is counted; the frame through the old listener is
        // ignored.
        assertEquals("[true]", Natives.calls.toString());
    }

    @Test
    public void previewGettersThrowWithoutNativeView() {
        for (Runnable r : new Runnable[] {source::getPreviewView, () -> source.getPreviewSurfaceView(BroadcastConfiguration.AspectMode.FILL),
                () -> source.getPreviewSurfaceTarget(BroadcastConfiguration.AspectMode.FILL)}) {
            // All three preview getters fail with the same message when the source has no native
            // view.
            assertEquals("Failed to get preview view", assertThrows(BroadcastException.class, r::run).getMessage());
        }
    }
}
