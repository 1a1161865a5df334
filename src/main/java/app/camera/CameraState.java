/*
 * The states CameraSession moves through; it sets every one except REOPENING_QUIRK.
 */
package app.camera;

public enum CameraState {
    CLOSED,
    OPENING,
    OPENED,
    // The camera failed or disconnected and is to be opened again.
    REOPENING,
    // The camera is to be closed and opened again to work around a device quirk.
    REOPENING_QUIRK
}
