/*
 * Pairs the controller to reopen with a cancelled flag.
 */
package app.camera;

/**
 * A scheduled reopen of the controller's camera (TaskRunner kind 11); once cancelled it does nothing.
 */
public final class ReopenTask {
    public final CameraController controller;
    /**
     * Not volatile, so a cancel written on another thread needs other synchronization before the
     * task is sure to see it.
     */
    public boolean cancelled;

    public ReopenTask(CameraController controller) {
        this.controller = controller;
    }
}
