/*
 * Packages a start or stop of a BackgroundDetector as a Runnable whose choice is fixed at
 * construction and carried out when run is called.
 */
package com.amazonaws.ivs.broadcast;

public final class BackgroundDetectorRunnable implements Runnable {
    public final int action;
    public final BackgroundDetector detector;

    public BackgroundDetectorRunnable(BackgroundDetector detector, int action) {
        this.action = action;
        this.detector = detector;
    }

    @Override
    public final void run() {
        // Only action 0 starts the detector; every other value stops it.
        switch (this.action) {
            case 0:
                BackgroundDetector.start(this.detector);
                return;
            default:
                BackgroundDetector.stop(this.detector);
                return;
        }
    }
}
