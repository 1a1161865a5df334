/*
 * Checks the device presets built from the cameras and input devices present, and the fixed values
 * of the configuration presets. picks writes "mic " for a default device and the urn otherwise.
 * size joins float coordinates, so 480 prints as 480.0.
 */
package com.amazonaws.ivs.broadcast;

import static android.hardware.camera2.CameraCharacteristics.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import com.amazonaws.ivs.broadcast.BroadcastConfiguration.Mixer.Slot;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class PresetsTest {
    static String picks(Device.Descriptor[] ds) {
        String s = "";
        for (Device.Descriptor d : ds) s += d.isDefault ? "mic " : d.urn + " ";
        return s;
    }

    static String size(BroadcastConfiguration.Vec2 v) {
        return v.x + "x" + v.y;
    }

    @Test
    public void devicePresetsTakeFirstCameraAndDefaultMic() {
        Context c = RuntimeEnvironment.getApplication();
        // With no cameras, FRONT_CAMERA returns an empty array, without even the microphone.
        assertEquals(0, Presets.Devices.FRONT_CAMERA(c).length);
        // Camera 0 faces back and cameras 1 and 2 face front. Only camera 1 is expected, so the
        // first match wins.
        int[] facing = {LENS_FACING_BACK, LENS_FACING_FRONT, LENS_FACING_FRONT};
        for (int i = 0; i < 3; i++) {
            CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(cc).set(LENS_FACING, facing[i]);
            shadowOf(c.getSystemService(CameraManager.class)).addCamera("" + i, cc);
        }
        // Two input devices exist, yet each preset yields a single default microphone entry.
        shadowOf(c.getSystemService(AudioManager.class)).setInputDevices(Arrays.asList(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_MIC).build(),
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_SCO).build()));
        assertEquals("camera:1 mic ", picks(Presets.Devices.FRONT_CAMERA(c)));
        assertEquals("camera:0 mic ", picks(Presets.Devices.BACK_CAMERA(c)));
        assertEquals("mic ", picks(Presets.Devices.MICROPHONE(c)));
    }

    @Test
    public void configurationPresets() {
        BroadcastConfiguration.Video v = Presets.Configuration.BASIC_PORTRAIT.video;
        assertEquals("480.0x854.0 1200000 1500000 false", size(v.getSize()) + " " + v.initialBitrate + " " + v.maxBitrate + " " + v.useBFrames);
        BroadcastConfiguration g = Presets.Configuration.GAMING_LANDSCAPE;
        assertEquals("1280.0x720.0 900000 6000000 30 128000", size(g.video.getSize()) + " " + g.video.minBitrate + " "
                + g.video.maxBitrate + " " + g.video.targetFramerate + " " + g.audio.bitrate);
        assertEquals("game camera", g.mixer.slots[0].name + " " + g.mixer.slots[1].name);
    }

    @Test
    public void landscapeIsSwappedPortraitAndSlotPositions() {
        // Landscape presets swap the portrait width and height: 720x1280 becomes 1280x720, and
        // 480x854 becomes 854x480.
        assertEquals("720.0x1280.0", size(Presets.Configuration.STANDARD_PORTRAIT.video.getSize()));
        assertEquals("1280.0x720.0", size(Presets.Configuration.STANDARD_LANDSCAPE.video.getSize()));
        assertEquals("854.0x480.0", size(Presets.Configuration.BASIC_LANDSCAPE.video.getSize()));
        Slot[] l = Presets.Configuration.GAMING_LANDSCAPE.mixer.slots, p = Presets.Configuration.GAMING_PORTRAIT.mixer.slots;
        // Slot 0 fills the 1280x720 frame from the origin. Slot 1, at 980,520 with size 200x150,
        // ends 100 from the right edge and 50 from the bottom.
        assertEquals("1280.0x720.0 0.0x0.0 980.0x520.0 200.0x150.0 10", size(l[0].size) + " " + size(l[0].position) + " "
                + size(l[1].position) + " " + size(l[1].size) + " " + l[1].zIndex);
        // In portrait, slot 0 likewise covers the full 720x1280 frame.
        assertEquals("720.0x1280.0 420.0x1080.0", size(p[0].size) + " " + size(p[1].position));
    }
}
