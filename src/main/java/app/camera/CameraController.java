/*
 * Wraps a CameraSession and reads the device it holds to tell whether a reopen has a device to
 * close first.
 */
package app.camera;

public final class CameraController {
    public final CameraSession session;

    public CameraController(CameraSession session) {
        this.session = session;
    }

    // A reopen must first close the device the session still holds.
    public boolean hasPendingReopen() {
        // True only between onOpened and the next error, disconnect or reopen, which are the only
        // places device is set or cleared.
        return session.device != null;
    }
}
