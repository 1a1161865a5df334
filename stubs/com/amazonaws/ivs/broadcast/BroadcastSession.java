// Stand-in for the native broadcast session: it attaches devices and reports state changes, but encodes and sends nothing.
package com.amazonaws.ivs.broadcast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BroadcastSession {
    private final Listener listener;
    private final List<Device> devices = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Attaches a camera device for each camera descriptor and a plain device for each other one. */
    public BroadcastSession(Context context, Listener listener, BroadcastConfiguration configuration, Device.Descriptor[] descriptors) {
        this.listener = listener;
        for (Device.Descriptor descriptor : descriptors) {
            devices.add(descriptor.type == Device.Descriptor.DeviceType.CAMERA ? new CameraSource(context, descriptor) : () -> descriptor);
        }
    }

    /** Runs the task on the main looper, after the devices are attached. */
    public void awaitDeviceChanges(Runnable task) {
        mainHandler.post(task);
    }

    public List<Device> listAttachedDevices() {
        return new ArrayList<>(devices);
    }

    /** A missing endpoint or key is reported as an error; otherwise the session goes to CONNECTED. */
    public void start(String endpoint, String streamKey) {
        if (endpoint == null || streamKey == null) {
            listener.onError(new BroadcastException("BroadcastSession", ErrorType.ERROR, 0, "Missing endpoint or stream key", false));
            return;
        }
        listener.onStateChanged(State.CONNECTING);
        listener.onStateChanged(State.CONNECTED);
    }

    public void stop() {
        listener.onStateChanged(State.DISCONNECTED);
    }

    /** Detaches the devices. */
    public void release() {
        devices.clear();
    }

    public abstract static class Listener {
        public abstract void onError(BroadcastException exception);

        public abstract void onStateChanged(State state);
    }

    /**
     * The real session's State also has INVALID and ERROR, which are never reported here.
     */
    public enum State {DISCONNECTED, CONNECTING, CONNECTED}
}
