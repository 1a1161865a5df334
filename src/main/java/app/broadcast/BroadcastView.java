/*
 * Hosts an IVS broadcast session as a Flutter platform view. The constructor builds a FrameLayout
 * and creates a session with the standard portrait configuration and the front camera. It
 * registers a kind-0 TaskRunner that runs once the attached devices change and adds each camera
 * preview into the container. getView hands that container to Flutter, and dispose releases the
 * session.
 */
package app.broadcast;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import app.common.NullChecks;

import com.amazonaws.ivs.broadcast.BroadcastSession;
import com.amazonaws.ivs.broadcast.Presets;

import io.flutter.plugin.platform.PlatformView;

public final class BroadcastView implements PlatformView {
    public final FrameLayout container;
    /**
     * The constructor either sets this field or throws, so a constructed view starts with a
     * session; the factory and TaskRunner read it directly.
     */
    public BroadcastSession broadcastSession;

    /**
     * Init failures are logged and then thrown again with their cause, so creating the view fails
     * with the real reason.
     */
    public BroadcastView(Context context) {
        NullChecks.checkNotNullParameter("context", context);
        this.container = new FrameLayout(context);
        try {
            BroadcastListener broadcastListener = new BroadcastListener(this);
            BroadcastSession broadcastSession = new BroadcastSession(context, broadcastListener, Presets.Configuration.STANDARD_PORTRAIT, Presets.Devices.FRONT_CAMERA(context));
            // The field must be set before awaitDeviceChanges, because the registered task reads
            // the session from this field rather than from a local.
            this.broadcastSession = broadcastSession;
            broadcastSession.awaitDeviceChanges(new TaskRunner(0, this));
        } catch (Exception exception) {
            String message = "IVS Broadcast init error: " + exception.getMessage();
            NullChecks.checkNotNullParameter("message", message);
            Log.d("IVSBroadcastView", message);
            throw new IllegalStateException(message, exception);
        }
    }

    @Override // io.flutter.plugin.platform.PlatformView
    public View getView() {
        return this.container;
    }

    @Override // io.flutter.plugin.platform.PlatformView
    public void dispose() {
        BroadcastSession broadcastSession = this.broadcastSession;
        if (broadcastSession != null) {
            // Only the session is released; the preview views already added stay in the container.
            broadcastSession.release();
        } else {
            // The constructor always sets the field or throws, so this branch is reached only if
            // the public field was later set to null.
            NullChecks.throwUninitialized("broadcastSession");
            throw null;
        }
    }
}
