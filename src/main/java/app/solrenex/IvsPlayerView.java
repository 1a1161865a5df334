/*
 * Hosts an IVS Player stream inside a Flutter platform view. The constructor creates a black
 * FrameLayout with a centered AspectRatioSurfaceView, then creates the player, attaches a
 * PlayerEventListener, loads the stream URL and sends video to the surface. From then on the
 * listener starts playback and resizes the surface. dispose detaches the listener and releases the
 * player.
 */
package app.solrenex;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.amazonaws.ivs.player.Player;

import io.flutter.plugin.platform.PlatformView;

public final class IvsPlayerView implements PlatformView {

    public final FrameLayout container;
    public final AspectRatioSurfaceView surfaceView;
    public final Player player;
    public final PlayerEventListener listener;

    public IvsPlayerView(Context context,
                         String streamUrl
    ) {
        this.container = new FrameLayout(context);
        this.surfaceView = new AspectRatioSurfaceView(context, null, 0);
        this.player = Player.Factory.create(context);
        this.listener = new PlayerEventListener(this);

        player.addListener(listener);
        player.load(Uri.parse(streamUrl));
        player.setSurface(surfaceView.getHolder().getSurface());

        // WRAP_CONTENT with CENTER lets the surface view's onMeasure shrink one side to the video
        // aspect, so the container's black background fills the bars around it.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        container.addView(surfaceView, layoutParams);
        container.setBackgroundColor(Color.BLACK);
    }

    /**
     * Writes the message to logcat at debug level under the tag IVSPlayerView.
     */
    public static final void log(IvsPlayerView ivsPlayerView, String message) {
        Log.d("IVSPlayerView", message);
    }

    @Override
    public final void dispose() {
        // The listener is removed before release, so this view's listener handles no further
        // player events.
        player.removeListener(listener);
        player.release();
    }

    @Override
    public final View getView() {
        return container;
    }
}
