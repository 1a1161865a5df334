/*
 * Tracks the state and device of one camera id. open sets OPENING and hands a StateCallback to
 * CameraManager.openCamera, whose callbacks record the device or clear it later. reopen closes the
 * held device before opening again. The fields are neither volatile nor locked and are written by
 * callbacks on the opening thread's looper.
 */
package app.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

/**
 * One camera opened through the Android CameraManager; state follows the result of each open.
 */
public final class CameraSession {
    public final CameraManager cameraManager;
    public final String cameraId;
    public CameraState state = CameraState.CLOSED;
    public CameraDevice device;

    public CameraSession(Context context, String cameraId) {
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        this.cameraId = cameraId;
    }

    // State is OPENING until the camera answers on this thread's looper: OPENED with the device,
    // or after an error or disconnect REOPENING when retry is set, else CLOSED.
    public void open(final boolean retry) {
        // OPENING is set before the call, so a synchronous failure caught below still overwrites
        // it.
        state = CameraState.OPENING;
        try {
            // A null Handler means the callbacks come on the calling thread's Looper, and
            // openCamera rejects the call if that thread has none.
            cameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
                public void onOpened(CameraDevice camera) {
                    device = camera;
                    state = CameraState.OPENED;
                }

                public void onDisconnected(CameraDevice camera) {
                    // A disconnect is handled as an error with code 0, so it closes the device and
                    // chooses REOPENING or CLOSED by the same retry flag.
                    onError(camera, 0);
                }

                public void onError(CameraDevice camera, int error) {
                    // The failed device is closed and dropped here, so afterwards hasPendingReopen
                    // is false and a new open is needed instead of reopen.
                    camera.close();
                    device = null;
                    state = retry ? CameraState.REOPENING : CameraState.CLOSED;
                }
            }, null);
        } catch (CameraAccessException e) {
            // The same state rule as onError applies, and device is left as it was; any other
            // exception from openCamera propagates with state still OPENING.
            state = retry ? CameraState.REOPENING : CameraState.CLOSED;
        }
    }

    // Closes the device it holds, then opens the camera again.
    public void reopen(boolean retry) {
        // Precondition: a device is held. After an error, or before onOpened, device is null and
        // this throws NullPointerException; CameraController.hasPendingReopen tells which case
        // applies.
        device.close();
        device = null;
        open(retry);
    }
}
