/*
 * Keeps one Bluetooth SCO audio link for the whole process in static state. startBluetoothSco sets
 * a user flag, and establishScoConnection does nothing until it is set; it then tears down any
 * earlier device, registers a receiver for SCO state broadcasts and asks AudioManager to start
 * SCO. The receiver copies each broadcast state into the shared state field and notifies the
 * single registered callback. On an SCO error it posts a DelayedTeardownRunnable on the
 * main-looper handler, which rechecks the state with growing delays and tears down once retries
 * run out. teardownScoConnection cancels pending checks, unregisters the receiver and stops SCO.
 */
package com.amazonaws.ivs.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Bluetooth {
    /**
     * Written by the receiver through setState and by establishScoConnection and
     * teardownScoConnection; read by the retry check and the duplicate-connection guard.
     */
    static private State state = State.DISCONNECTED;
    static private BroadcastReceiver receiver;
    /**
     * Only startBluetoothSco sets this to true, and only stopBluetoothSco clears it.
     */
    static private boolean userRequestedScoOn = false;
    /**
     * While non-null, teardownScoConnection still has a receiver or an SCO session to release.
     */
    static private String currentDeviceId = null;
    private static BluetoothScoConnectedCallback mCallback;

    private static final long STATE_CHECK_RETRY_TIME = 500;
    private static final int MAX_RETRY_COUNT = 3;
    /**
     * Bound to the main looper, so delayed state checks run on the main thread whichever thread
     * posted them.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Only one pending check is tracked; each new SCO error replaces it.
     */
    @Nullable private static DelayedTeardownRunnable mDelayedTeardownRunnable = null;
    private static int mRetryCount = 0;

    public interface BluetoothScoConnectedCallback {
        public void onBluetoothScoConnected();
        public void onBluetoothScoDisconnected();
    }

    public static BluetoothScoConnectedCallback getCallback() {
        return mCallback;
    }

    @Nullable public static DelayedTeardownRunnable getDelayedTeardownRunnable() { return mDelayedTeardownRunnable; }
    public static Handler getHandler() { return mHandler; }
    public static void setDelayedTeardownRunnable(@Nullable DelayedTeardownRunnable runnable) { mDelayedTeardownRunnable = runnable; }

    public static void deregisterBluetoothScoConnectedCallback() {
        Logging.i("Bluetooth: deregisterBluetoothScoConnectedCallback");
        mCallback = null;
    }
    /**
     * A second registration is silently ignored, so a caller must deregister first to install a
     * different callback.
     */
    public static void registerBluetoothScoConnectedCallback(@NonNull BluetoothScoConnectedCallback callback) {
        if (mCallback != null) {
            // Only one callback is supported
            return;
        }
        Logging.i("Bluetooth: registerBluetoothScoConnectedCallback");
        mCallback = callback;
    }
    public enum State {
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }

    static public void setState(State new_state) {
        state = new_state;
    }

    /**
     * Worked timing: the receiver posts the first check after 500 ms. If the state is still not
     * CONNECTED, the count goes to 1, 2 and 3, and the same runnable is reposted after 1000, 1500
     * and 2000 ms. The next check finds the count at 3 and tears down, about 5 seconds after the
     * error.
     */
    private static void errorRetryCheck(@NonNull Context context, DelayedTeardownRunnable delayedTeardownRunnable) {
        if (state == State.CONNECTED) {
            // Successful retry
            mRetryCount = 0;
            // Also cancels any other posting of the stored runnable and clears it, so a later
            // error starts a fresh check.
            mHandler.removeCallbacks(mDelayedTeardownRunnable);
            mDelayedTeardownRunnable = null;
        }
        else if (mRetryCount < MAX_RETRY_COUNT) {
            ++mRetryCount;
            Logging.w("Bluetooth: still not CONNECTED after SCO error, retry attempt: " + mRetryCount);
            // Incremental backoff
            mHandler.postDelayed(delayedTeardownRunnable, STATE_CHECK_RETRY_TIME * (mRetryCount + 1));
        }
        else {
            // Retries exhausted
            Logging.w("Bluetooth: Exhausted retries after error. Tearing down SCO connection");
            teardownScoConnection(context);
        }
    }

    /**
     * Once the user wants the bluetooth on and we are not already connected or connecting to that device,
     * attempt to establish a bluetooth link.
     *
     * @param context The context to use the AudioManager from
     * @param deviceId The device id of the device to connect to
     */
    static public void establishScoConnection(@NonNull Context context, @NonNull String deviceId) {
        if (!userRequestedScoOn) {
            return;
        }

        // Returning here for the same device avoids registering a second receiver while one is
        // active.
        if (deviceId.equals(currentDeviceId) && (state == State.CONNECTED || state == State.CONNECTING)) {
            return;
        }

        // Switching devices unregisters the old receiver and stops the old SCO session before the
        // new attempt.
        if (null != currentDeviceId) {
            teardownScoConnection(context);
        }

        currentDeviceId = deviceId;
        state = State.CONNECTING;

        try {

            final BroadcastReceiver scoReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A missing extra yields -1, which matches no case and is ignored.
                    int scoState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                    Logging.i("Bluetooth: Bluetooth audio SCO changed to " + scoState);
                    switch(scoState) {
                        case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                            Bluetooth.setState(State.CONNECTED);
                            if (Bluetooth.getCallback() != null) {
                                Logging.i("Bluetooth: connected state, so calling callback.");
                                Bluetooth.getCallback().onBluetoothScoConnected();
                            }
                            break;
                        case AudioManager.SCO_AUDIO_STATE_CONNECTING:
                            Bluetooth.setState(State.CONNECTING);
                            break;
                        case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                            Bluetooth.setState(State.DISCONNECTED);
                            if (Bluetooth.getCallback() != null) {
                                Logging.i("Bluetooth: disconnected state, so calling callback.");
                                Bluetooth.getCallback().onBluetoothScoDisconnected();
                            }
                            break;
                        case AudioManager.SCO_AUDIO_STATE_ERROR:
                            // Uses the context handed to onReceive, not the outer method's
                            // parameter.
                            if (context != null) {
                                // Check the state again later and retry before tearing down;
                                // a check still pending from an earlier error is replaced.
                                Bluetooth.getHandler().removeCallbacks(Bluetooth.getDelayedTeardownRunnable());
                                Bluetooth.setDelayedTeardownRunnable(new DelayedTeardownRunnable(context));
                                Bluetooth.getHandler().postDelayed(Bluetooth.getDelayedTeardownRunnable(), STATE_CHECK_RETRY_TIME);
                            }
                            break;
                    }
                }
            };

            final AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Registered before SCO is started, so the first state update is not missed.
            context.registerReceiver(scoReceiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED));
            receiver = scoReceiver;
            Logging.w("Bluetooth: Attempting to establish bluetooth connection with " + deviceId);
            // The call returns before the link is up; the outcome arrives later as a broadcast
            // handled above.
            am.startBluetoothSco();
        } catch (Exception e) {
            Logging.w("Bluetooth: Could not establish bluetooth connection with " + deviceId + ": " + e.toString());
            // currentDeviceId stays set, so a later teardown still stops SCO; receiver is set only
            // once registered, so a receiver that failed to register is not unregistered.
            state = State.DISCONNECTED;
        }
    }

    public static class DelayedTeardownRunnable implements Runnable {
        Context mContext;
        public DelayedTeardownRunnable(@NonNull Context context) {
            // Keeps the application context, so a runnable waiting on the handler holds no
            // shorter-lived context.
            mContext = context.getApplicationContext();
        }
        @Override
        public void run() {
            Bluetooth.onScoError(mContext, this);
        }
    }

    static public void onScoError(@NonNull Context context, DelayedTeardownRunnable delayedTeardownRunnable) {
        Bluetooth.errorRetryCheck(context, delayedTeardownRunnable);
    }

    static public void onBluetoothDeviceActivated(@NonNull Context context, @NonNull Device device) {
        Bluetooth.establishScoConnection(context, device.getDescriptor().deviceId);
    }

    /**
     * Events for any device other than the current one are ignored. The callback is called
     * directly because teardown has already unregistered the receiver that would otherwise report
     * the disconnect.
     */
    static public void onBluetoothDeviceDisconnected(@NonNull Context context, Device.Descriptor descriptor) {
        if (descriptor.deviceId.equals(currentDeviceId)) {
            Bluetooth.teardownScoConnection(context);

            if (Bluetooth.mCallback != null) {
                Logging.i("Bluetooth: device disconnected, so calling callback.");
                Bluetooth.mCallback.onBluetoothScoDisconnected();
            }
        }
    }

    static public void onNewBluetoothDeviceDiscovered(@NonNull Context context, Device.Descriptor descriptor) {
        Bluetooth.establishScoConnection(context, descriptor.deviceId);
    }

    /**
     * Sets the flag that gates establishScoConnection but opens no link; a later device activation
     * or discovery does that.
     */
    static public void startBluetoothSco(@NonNull Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.setBluetoothScoOn(true);
        userRequestedScoOn = true;
    }

    static public void stopBluetoothSco(@NonNull Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Teardown runs before SCO routing is switched off, while the flag still reads true.
        Bluetooth.teardownScoConnection(context);

        am.setBluetoothScoOn(false);
        userRequestedScoOn = false;
    }

    static public void teardownScoConnection(@NonNull Context context) {
        // Resetting the count makes the next error get its full set of retries.
        mRetryCount = 0;
        mHandler.removeCallbacks(mDelayedTeardownRunnable);
        mDelayedTeardownRunnable = null;

        if (null != currentDeviceId) {
            // The copy is kept only for the log line after the field is cleared.
            final String currentDeviceIdTemp = currentDeviceId;
            // Cleared before the receiver and SCO are released, so a repeated teardown skips this
            // block.
            currentDeviceId = null;
            state = State.DISCONNECTED;

            if (receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }

            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            Logging.w("Bluetooth: Tearing down bluetooth connection with " + currentDeviceIdTemp);
            am.stopBluetoothSco();
        }
    }

}
