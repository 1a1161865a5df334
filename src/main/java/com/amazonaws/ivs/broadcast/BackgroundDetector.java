/*
 * Counts the activities between onActivityStarted and onActivityStopped and runs onBackground each
 * time the count falls from one to zero. start and stop only register and unregister the detector
 * with the application; stop leaves the count as it is. Example: A starts (1), B starts (2), A
 * stops (1), B stops (0), and onBackground runs.
 */
package com.amazonaws.ivs.broadcast;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the app's activities and runs onBackground when the last started one stops.
 */
public final class BackgroundDetector implements Application.ActivityLifecycleCallbacks
{
    public final Application application;
    public final Runnable onBackground;
    /**
     * Activities started and not yet stopped since the detector was registered.
     */
    private int started;

    public BackgroundDetector(Application application, Runnable onBackground)
    {
        this.application = application;
        this.onBackground = onBackground;
    }

    public static void start(BackgroundDetector detector)
    {
        detector.application.registerActivityLifecycleCallbacks(detector);
    }

    public static void stop(BackgroundDetector detector)
    {
        detector.application.unregisterActivityLifecycleCallbacks(detector);
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        // Lifecycle callbacks arrive on the main thread, which is where started is read and
        // written.
        started++;
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        // Activities started before watching began are not counted, so the count stays at least 0.
        if(started > 0 && --started == 0)
        {
            onBackground.run();
        }
    }

    // The other lifecycle steps don't change whether the app is in the background.
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
