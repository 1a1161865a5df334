/*
 * Holds the settings of a broadcast in three mutable parts, built either from defaults through
 * with or from a copy of an existing configuration through changing. Both hand the new
 * configuration to a caller's function, which edits it with the setters and returns the result.
 * Copies go through Part.copy, a clone of each part, and Mixer also clones every slot, so a copy
 * shares no mutable state with its source.
 */
package com.amazonaws.ivs.broadcast;

import java.util.Arrays;
import java.util.function.Function;

/**
 * Video, audio and mixer settings of a broadcast; a new one is a portrait 720x1280 video with no
 * mixer slots.
 */
public class BroadcastConfiguration
{
    public final Video video;
    public final Audio audio;
    public final Mixer mixer;

    public BroadcastConfiguration()
    {
        this(new Video(), new Audio(), new Mixer());
    }

    private BroadcastConfiguration(Video video, Audio audio, Mixer mixer)
    {
        this.video = video;
        this.audio = audio;
        this.mixer = mixer;
    }

    /** Applies the function to a fresh configuration and returns its result. */
    public static BroadcastConfiguration with(Function<BroadcastConfiguration, BroadcastConfiguration> apply)
    {
        return apply.apply(new BroadcastConfiguration());
    }

    /** Applies the function to a copy, so this configuration stays as it is. */
    public BroadcastConfiguration changing(Function<BroadcastConfiguration, BroadcastConfiguration> apply)
    {
        return apply.apply(new BroadcastConfiguration(video.copy(), audio.copy(), mixer.copy()));
    }

    /** A shallow copy; the parts hold only primitives, enums, strings and immutable Vec2s. */
    static class Part<T> implements Cloneable
    {
        @SuppressWarnings("unchecked")
        T copy()
        {
            try
            {
                // Part implements Cloneable, so clone does not throw here; the catch exists only
                // to handle the checked exception.
                return (T) clone();
            }
            catch(CloneNotSupportedException e)
            {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Immutable, so parts can share instances after a shallow copy.
     */
    public static final class Vec2
    {
        public final float x;
        public final float y;

        public Vec2(float x, float y)
        {
            this.x = x;
            this.y = y;
        }
    }

    public enum AspectMode
    {
        /**
         * FILL is the first constant, so its value is 0; inserting a constant before it would
         * change the numbers native code receives.
         */
        FILL;

        /** The number handed to the native renderer. */
        public final int value = ordinal();
    }

    public static final class Video extends Part<Video>
    {
        /**
         * Portrait by default; the int settings start at 0 and useBFrames starts true.
         */
        Vec2 size = new Vec2(720, 1280);
        int initialBitrate;
        int maxBitrate;
        int minBitrate;
        boolean useBFrames = true;
        int targetFramerate;

        public Vec2 getSize() {return size;}
        public void setSize(Vec2 size) {this.size = size;}
        /**
         * Builds a new Vec2 because Vec2 is immutable; the int values widen to float.
         */
        public void setSize(int width, int height) {this.size = new Vec2(width, height);}
        public void setInitialBitrate(int bitrate) {this.initialBitrate = bitrate;}
        public void setMaxBitrate(int bitrate) {this.maxBitrate = bitrate;}
        public void setMinBitrate(int bitrate) {this.minBitrate = bitrate;}
        public void setUseBFrames(boolean useBFrames) {this.useBFrames = useBFrames;}
        public void setTargetFramerate(int framerate) {this.targetFramerate = framerate;}
    }

    public static final class Audio extends Part<Audio>
    {
        int bitrate;

        public void setBitrate(int bitrate) {this.bitrate = bitrate;}
    }

    public static final class Mixer extends Part<Mixer>
    {
        /**
         * Public and empty by default; callers may replace the whole array.
         */
        public Slot[] slots = new Slot[0];

        @Override
        Mixer copy()
        {
            Mixer mixer = super.copy();
            // super.copy shares the slots array, so replacing it with cloned slots keeps edits to
            // the copy's slots out of the original.
            mixer.slots = Arrays.stream(slots).map(Slot::copy).toArray(Slot[]::new);
            return mixer;
        }

        /** A place on the canvas and the inputs it prefers. */
        public static final class Slot extends Part<Slot>
        {
            /**
             * A new slot has a null size, aspect, name and input preferences, a position of (0, 0)
             * and a zIndex of 0.
             */
            Vec2 size;
            Vec2 position = new Vec2(0, 0);
            AspectMode aspect;
            String name;
            Device.Descriptor.DeviceType preferredAudioInput;
            Device.Descriptor.DeviceType preferredVideoInput;
            int zIndex;

            /** Applies the function to a fresh slot and returns its result. */
            public static Slot with(Function<Slot, Slot> apply) {return apply.apply(new Slot());}

            public void setSize(Vec2 size) {this.size = size;}
            public void setPosition(Vec2 position) {this.position = position;}
            public void setAspect(AspectMode aspect) {this.aspect = aspect;}
            public void setName(String name) {this.name = name;}
            public void setPreferredAudioInput(Device.Descriptor.DeviceType type) {this.preferredAudioInput = type;}
            public void setPreferredVideoInput(Device.Descriptor.DeviceType type) {this.preferredVideoInput = type;}
            public void setzIndex(int zIndex) {this.zIndex = zIndex;}
        }
    }
}
