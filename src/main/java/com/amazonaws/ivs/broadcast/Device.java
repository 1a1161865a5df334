/*
 * Describes broadcast inputs and lists the ones the system reports. listAvailableDevices asks
 * CameraManager for every camera id, then asks AudioManager for every input audio device, and
 * returns one Descriptor for each, cameras first, in the order the system reports them. A camera
 * access failure stops the whole listing with a BroadcastException.
 */
package com.amazonaws.ivs.broadcast;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A source of audio or images in a broadcast.
 */
public interface Device
{
    Descriptor getDescriptor();

    /**
     * The cameras, with the way each one faces, then the input audio devices; the first one
     * listed is the default microphone.
     */
    static Descriptor[] listAvailableDevices(Context context)
    {
        List<Descriptor> list = new ArrayList<>();
        CameraManager cameras = context.getSystemService(CameraManager.class);
        try
        {
            for(String id : cameras.getCameraIdList())
            {
                // LENS_FACING maps to FRONT or BACK; any other value, such as an external camera,
                // gives UNKNOWN.
                int facing = cameras.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                Descriptor.Position position = facing == CameraCharacteristics.LENS_FACING_FRONT ? Descriptor.Position.FRONT
                        : facing == CameraCharacteristics.LENS_FACING_BACK ? Descriptor.Position.BACK : Descriptor.Position.UNKNOWN;
                // For camera id "0" this gives the urn "camera:0" and the name "Camera 0"; cameras
                // are never marked default.
                list.add(new Descriptor(id, "camera:" + id, Descriptor.StreamType.IMAGE, position, "Camera " + id, Descriptor.DeviceType.CAMERA, false));
            }
        }
        catch(CameraAccessException e)
        {
            // The exception's reason becomes the code, and the failure is marked not fatal.
            throw new BroadcastException("Device", ErrorType.ERROR, e.getReason(), e.getMessage(), false);
        }
        AudioManager audio = context.getSystemService(AudioManager.class);
        AudioDeviceInfo[] inputs = audio.getDevices(AudioManager.GET_DEVICES_INPUTS);
        for(int i = 0; i < inputs.length; i++)
        {
            // Audio ids are the AudioDeviceInfo integer ids as text, so id 7 gives "7" and the urn
            // "microphone:7".
            String id = Integer.toString(inputs[i].getId());
            // String.valueOf turns a null product name into "null"; only index 0 is marked
            // default.
            list.add(new Descriptor(id, "microphone:" + id, Descriptor.StreamType.AUDIO, Descriptor.Position.UNKNOWN,
                    String.valueOf(inputs[i].getProductName()), Descriptor.DeviceType.MICROPHONE, i == 0));
        }
        // Returns an empty array when the system reports no cameras and no inputs.
        return list.toArray(new Descriptor[0]);
    }

    /** What a device is and where it sits. */
    final class Descriptor
    {
        public String deviceId;
        public String urn;
        public StreamType[] streams;
        public Position position;
        public String friendlyName;
        public DeviceType type;
        public boolean isDefault;

        /**
         * Leaves every field null, and isDefault false.
         */
        public Descriptor()
        {
        }

        Descriptor(String deviceId, String urn, StreamType stream, Position position, String friendlyName, DeviceType type, boolean isDefault)
        {
            this.deviceId = deviceId;
            this.urn = urn;
            // Each listed device has one stream, wrapped in a one-element array.
            this.streams = new StreamType[] {stream};
            this.position = position;
            this.friendlyName = friendlyName;
            this.type = type;
            this.isDefault = isDefault;
        }

        public enum StreamType {IMAGE, AUDIO}

        public enum Position {UNKNOWN, FRONT, BACK}

        /**
         * listAvailableDevices produces only CAMERA and MICROPHONE.
         */
        public enum DeviceType {CAMERA, MICROPHONE, SCREEN, SYSTEM_AUDIO, USER_IMAGE}
    }
}
