package com.amazonaws.ivs.broadcast;

import android.content.Context;

import java.util.ArrayList;

/**
 * Holds only static presets in nested classes and is never instantiated here.
 */
public abstract class Presets
{
    /** Generic set of audio/video devices for reuse. */
    public static final class Devices
    {
        /**
         * First front-facing camera and the default microphone.
         *
         * @param context Android {@link Context}
         * @return front facing camera and microphone.
         */
        public static Device.Descriptor[] FRONT_CAMERA(Context context)
        {
            // Keeps at most one camera and one microphone, so the result has zero, one or two
            // entries and is empty if nothing matches.
            ArrayList<Device.Descriptor> list = new ArrayList<>();
            boolean hasCamera = false;
            boolean hasMic = false;
            // Devices are taken in listing order, so the first match wins, and the microphone may
            // come before the camera in the result.
            for(Device.Descriptor descriptor : Device.listAvailableDevices(context))
            {
                // Only position is tested, so the first descriptor reporting FRONT is taken,
                // whatever its type.
                if(descriptor.position == Device.Descriptor.Position.FRONT && !hasCamera)
                {
                    list.add(descriptor);
                    hasCamera = true;
                }
                // Only a microphone flagged as default qualifies; other microphones are skipped
                // even if none is default.
                if(descriptor.type ==Device.Descriptor.DeviceType.MICROPHONE && descriptor.isDefault && !hasMic)
                {
                    list.add(descriptor);
                    hasMic = true;
                }
            }
            // An empty array rather than null is returned when no device matches.
            return list.toArray(new Device.Descriptor[0]);
        }

        /**
         * First back-facing camera and the default microphone.
         *
         * @param context Android {@link Context}
         * @return Camera with back facing position and microphone.
         */
        public static Device.Descriptor[] BACK_CAMERA(Context context)
        {
            ArrayList<Device.Descriptor> list = new ArrayList<>();
            boolean hasCamera = false;
            boolean hasMic = false;
            // Same selection as FRONT_CAMERA, but keyed on BACK position.
            for(Device.Descriptor descriptor : Device.listAvailableDevices(context))
            {
                if(descriptor.position == Device.Descriptor.Position.BACK && !hasCamera)
                {
                    list.add(descriptor);
                    hasCamera = true;
                }
                if(descriptor.type ==Device.Descriptor.DeviceType.MICROPHONE && descriptor.isDefault && !hasMic)
                {
                    list.add(descriptor);
                    hasMic = true;
                }
            }
            return list.toArray(new Device.Descriptor[0]);
        }

        /**
         * Default microphone.
         *
         * @param context Android {@link Context}
         * @return default microphone.
         */
        public static Device.Descriptor[] MICROPHONE(Context context)
        {
            // Stops at the first default microphone; returns an empty array, never null, when
            // there is none.
            for(Device.Descriptor descriptor : Device.listAvailableDevices(context))
            {
                if(descriptor.type == Device.Descriptor.DeviceType.MICROPHONE && descriptor.isDefault)
                {
                    return new Device.Descriptor[]{descriptor};
                }
            }
            return new Device.Descriptor[0];
        }
    }

    /** {@link BroadcastConfiguration} operations. */
    public static final class Configuration
    {
        /**
         * The standard portrait configuration with width and height swapped.
         */
        public static final BroadcastConfiguration STANDARD_LANDSCAPE;

        /**
         * Default broadcast configuration.
         */
        public static final BroadcastConfiguration STANDARD_PORTRAIT;

        /** Basic 480p landscape settings. */
        public static final BroadcastConfiguration BASIC_LANDSCAPE;

        /** Basic 480p portrait settings. */
        public static final BroadcastConfiguration BASIC_PORTRAIT;

        /** General gaming settings for landscape mode. Additional slot configured for landscape camera feed. */
        public static final BroadcastConfiguration GAMING_LANDSCAPE;

        /** General gaming settings for portrait mode. Additional slot configured for portrait camera feed. */
        public static final BroadcastConfiguration GAMING_PORTRAIT;

        /**
         * STANDARD_PORTRAIT must be assigned before STANDARD_LANDSCAPE, which is built from it by
         * swapping width and height.
         */
        static
        {
            STANDARD_PORTRAIT = new BroadcastConfiguration();
            STANDARD_LANDSCAPE = STANDARD_PORTRAIT.changing(Presets.Configuration::swapVideoOrientation);
            // Each preset starts from a fresh configuration passed to its apply method, which
            // edits it in place and returns it.
            BASIC_LANDSCAPE = BroadcastConfiguration.with(Presets.Configuration::applyBasicLandscapeSettings);
            BASIC_PORTRAIT = BroadcastConfiguration.with(Presets.Configuration::applyBasicPortraitSettings);
            GAMING_LANDSCAPE = BroadcastConfiguration.with(Presets.Configuration::applyGamingLandscapeSettings);
            GAMING_PORTRAIT = BroadcastConfiguration.with(Presets.Configuration::applyGamingPortraitSettings);
        }

        /**
         * Basic settings for a landscape stream dropping the video size to 854x480.
         *
         * @param base the configuration to apply the preset settings to
         * @return the same configuration as passed in w/ preset settings applied
         */
        private static BroadcastConfiguration applyBasicLandscapeSettings(BroadcastConfiguration base)
        {
            // 1.2 Mbps initial and 1.5 Mbps max; the minimum bitrate is left as the base has it.
            base.video.setInitialBitrate(1200000);
            base.video.setMaxBitrate(1500000);
            base.video.setUseBFrames(false);

            // Adjust the size 16:9 size to 480p
            BroadcastConfiguration.Vec2 newSize = new BroadcastConfiguration.Vec2(854, 480);
            // 854x480 is the nearest whole-pixel 16:9 at 480 lines (854 / 480 ≈ 1.78).
            base.video.setSize(newSize);
            return base;
        }

        /**
         * Basic settings for a portrait stream dropping the video size to 480x854.
         *
         * @param base the configuration to apply the preset settings to
         * @return the same configuration as passed in w/ preset settings applied
         */
        private static BroadcastConfiguration applyBasicPortraitSettings(BroadcastConfiguration base)
        {
            // Same bitrates as the landscape basic preset, with width and height swapped.
            base.video.setInitialBitrate(1200000);
            base.video.setMaxBitrate(1500000);
            base.video.setUseBFrames(false);

            // Adjust the size 16:9 size to 480p
            BroadcastConfiguration.Vec2 newSize = new BroadcastConfiguration.Vec2(480, 854);
            base.video.setSize(newSize);
            return base;
        }

        /**
         * Gaming configuration for a landscape stream setting the video size to 1280x720 and upping the framerate and bandwidth.
         * Additionally this configuration adds a full-canvas game slot and a 200x150 camera slot near the bottom right.
         * @param base the configuration to apply the preset settings to
         * @return the same configuration as passed in w/ preset settings applied
         */
        private static BroadcastConfiguration applyGamingLandscapeSettings(BroadcastConfiguration base)
        {
            // Bitrate may range from 0.9 to 6 Mbps, starting at 2.1 Mbps.
            base.video.setInitialBitrate(2100000);
            base.video.setMaxBitrate(6000000);
            base.video.setMinBitrate(900000);

            // Adjust the size 16:9 size to 720p
            BroadcastConfiguration.Vec2 newSize = new BroadcastConfiguration.Vec2(1280, 720);
            // The size must be set before the slots are built, because both slot builders read the
            // canvas size from base.
            base.video.setSize(newSize);

            // Adjust the frame rate to 30FPS
            base.video.setTargetFramerate(30);

            // Adjust the audio bitrate to 128 kbps
            base.audio.setBitrate(128000);
            
            // Replaces any slots already on base with exactly two: the game slot, then the camera
            // slot.
            base.mixer.slots = new BroadcastConfiguration.Mixer.Slot[] { 
                BroadcastConfiguration.Mixer.Slot.with(slot -> configureGameSlot(base, slot)),
                BroadcastConfiguration.Mixer.Slot.with(slot -> configureCameraSlot(base, slot))
            };
            
            return base;
        }

        /**
         * Gaming configuration for a portrait stream setting the video size to 720x1280 and upping the framerate and bandwidth.
         * Additionally this configuration adds a full-canvas game slot and a 200x150 camera slot near the bottom right.
         * @param base the configuration to apply the preset settings to
         * @return the same configuration as passed in w/ preset settings applied
         */
        private static BroadcastConfiguration applyGamingPortraitSettings(BroadcastConfiguration base)
        {
            // Same values as the landscape gaming preset except for the swapped size.
            base.video.setInitialBitrate(2100000);
            base.video.setMaxBitrate(6000000);
            base.video.setMinBitrate(900000);

            // Adjust the size 9:16 size to 720p
            BroadcastConfiguration.Vec2 newSize = new BroadcastConfiguration.Vec2(720, 1280);
            base.video.setSize(newSize);

            // Adjust the frame rate to 30FPS
            base.video.setTargetFramerate(30);

            // Adjust the audio bitrate to 128 kbps
            base.audio.setBitrate(128000);

            // The slot builders read the 720x1280 size set above.
            base.mixer.slots = new BroadcastConfiguration.Mixer.Slot[] {
                    BroadcastConfiguration.Mixer.Slot.with(slot -> configureGameSlot(base, slot)),
                    BroadcastConfiguration.Mixer.Slot.with(slot -> configureCameraSlot(base, slot))
            };

            return base;
        }

        private static BroadcastConfiguration swapVideoOrientation(BroadcastConfiguration base)
        {
            // Reads the float size and truncates to int; for example, 1280x720 becomes 720x1280.
            base.video.setSize((int)base.video.getSize().y, (int)base.video.getSize().x);
            return base;
        }

        /**
         * Default slot for a screen source w/ system audio.
         *
         * @param base that we're building this slot for to reference the canvas size
         * @param screen slot to configure
         * @return the modified slot
         */
        private static BroadcastConfiguration.Mixer.Slot configureGameSlot(BroadcastConfiguration base, BroadcastConfiguration.Mixer.Slot screen)
        {
            // The game slot covers the whole canvas, so it takes the size set on base.video.
            screen.setSize(base.video.getSize());
            screen.setAspect(BroadcastConfiguration.AspectMode.FILL);
            screen.setName("game");
            screen.setPreferredAudioInput(Device.Descriptor.DeviceType.SYSTEM_AUDIO);
            screen.setPreferredVideoInput(Device.Descriptor.DeviceType.SCREEN);
            return screen;
        }

        /**
         * Default slot for a camera source w/ mic, positioned on the bottom right of the canvas as a facecam.
         *
         * @param base that we're building this slot for to reference the canvas size
         * @param camera slot to configure
         * @return the modified slot
         */
        private static BroadcastConfiguration.Mixer.Slot configureCameraSlot(BroadcastConfiguration base, BroadcastConfiguration.Mixer.Slot camera)
        {
            // Fixed 200x150 whatever the canvas size.
            camera.setSize(new BroadcastConfiguration.Vec2(200,150));
            // Offset from the bottom-right corner; on 1280x720 the slot spans 980,520 to 1180,670,
            // leaving 100 px on the right and 50 px at the bottom.
            camera.setPosition(new BroadcastConfiguration.Vec2(base.video.getSize().x - 300,base.video.getSize().y - 200));
            camera.setAspect(BroadcastConfiguration.AspectMode.FILL);
            camera.setPreferredAudioInput(Device.Descriptor.DeviceType.MICROPHONE);
            camera.setPreferredVideoInput(Device.Descriptor.DeviceType.CAMERA);
            // The game slot sets no zIndex, so this gives the camera slot the higher value of the
            // two.
            camera.setzIndex(10);
            camera.setName("camera");
            return camera;
        }
    }
}
