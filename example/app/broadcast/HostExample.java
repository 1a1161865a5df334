/*
 * Registers a front-facing camera and a built-in microphone in Robolectric's shadows, then
 * attaches BroadcastPlugin through a binding built on a LocalMessenger and a PlatformViewRegistry.
 * It creates the broadcast view and the player view from the registered factories. Every host
 * message goes through send, which encodes it, delivers it over the messenger, prints the decoded
 * reply and drains the main looper. Both views are disposed only after they have been driven.
 */
package app.broadcast;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.view.View;

import app.broadcastapi.BroadcastChannel;
import app.messaging.Codecs;
import app.playerapi.PlayerChannel;
import app.solrenex.IvsPlayerView;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.Arrays;
import java.util.Collections;

import messaging.LocalMessenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A short host: Robolectric plays Android, and this class plays the Flutter engine. It attaches the
 * plug-in, creates both views, drives them over the messenger as the host would, and disposes them.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * One messenger is shared by the plug-in binding and send, so messages from send reach
     * whatever handlers the plug-in sets on it.
     */
    private final LocalMessenger messenger = new LocalMessenger();

    @Test
    public void run() {
        // Routes Robolectric's log output to standard out so the plug-in's log lines print
        // alongside the results.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        // The shadow CameraManager starts with no cameras, so a camera with id "1" and
        // LENS_FACING_FRONT is added for the broadcast view to find.
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("1", front);
        shadowOf(context.getSystemService(AudioManager.class)).setInputDevices(Collections.singletonList(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_MIC).build()));

        PlatformViewRegistry registry = new PlatformViewRegistry();
        // Attaching registers both view factories, and getFactory below relies on them already
        // being registered.
        new BroadcastPlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context, messenger, registry));

        // View id 1 gets no creation arguments; idling lets work posted during creation run before
        // the container's children are counted.
        PlatformView broadcast = registry.getFactory(BroadcastPlugin.BROADCAST_VIEW_TYPE).create(context, 1, null);
        ShadowLooper.idleMainLooper();
        System.out.println("Broadcast previews added: " + ((BroadcastView) broadcast).container.getChildCount());
        // start carries the endpoint and the stream key after the method name, in the order
        // BroadcastChannel reads them.
        send(BroadcastChannel.CHANNEL, Arrays.asList("start", "rtmps://localhost:443/app/", "stream-key"));
        send(BroadcastChannel.CHANNEL, Collections.singletonList("stop"));

        // The player gets view id 2, and the "url" entry of its argument map names the stream.
        PlatformView player = registry.getFactory(BroadcastPlugin.PLAYER_VIEW_TYPE)
                .create(context, 2, Collections.singletonMap("url", "https://localhost/live.m3u8"));
        ShadowLooper.idleMainLooper();
        // The player channel takes a bare method string, not a list.
        send(PlayerChannel.CHANNEL, "pause");
        send(PlayerChannel.CHANNEL, "play");
        IvsPlayerView playerView = (IvsPlayerView) player;
        // Reports a 1920x1080 video to the player's listener directly, so the measurement below
        // reflects that size.
        playerView.listener.onVideoSizeChanged(1920, 1080);
        // The same exact 1000-pixel spec is used for width and height, so the printed size shows
        // how the surface fits the video into a square.
        int exactly1000 = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        playerView.surfaceView.measure(exactly1000, exactly1000);
        System.out.println("Player surface in a 1000x1000 area: " + playerView.surfaceView.getMeasuredWidth()
                + "x" + playerView.surfaceView.getMeasuredHeight());

        broadcast.dispose();
        player.dispose();
        // Idling after both disposals lets any work they posted to the main looper finish before
        // the last line prints.
        ShadowLooper.idleMainLooper();
        System.out.println("Both views disposed");
    }

    /**
     * Replies arrive through the callback, and idling the main looper before returning lets
     * handlers and replies posted there run, so each reply prints before the next message is sent.
     */
    private void send(String channel, Object message) {
        messenger.send(channel, Codecs.INSTANCE.encodeMessage(message), reply ->
                System.out.println("Host sent " + message + ", reply " + Codecs.INSTANCE.decodeMessage(reply)));
        ShadowLooper.idleMainLooper();
    }
}
