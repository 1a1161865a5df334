/*
 * Receives IVS Player callbacks for one IvsPlayerView and logs each one through IvsPlayerView.log.
 * Two events also act on the view. On READY it starts playback, so the load in the view's
 * constructor plays with no other call. On a positive video size it stores that size on the
 * surface view and requests a layout, so the surface's onMeasure fits itself to the new aspect.
 * All other events are only logged.
 */
package app.solrenex;

import com.amazonaws.ivs.player.Cue;
import com.amazonaws.ivs.player.Player;
import com.amazonaws.ivs.player.PlayerException;
import com.amazonaws.ivs.player.Quality;

public final class PlayerEventListener extends Player.Listener {

    /**
     * Kept so callbacks can reach the view's player and surface view.
     */
    public final IvsPlayerView playerView;

    public PlayerEventListener(IvsPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onCue(Cue cue) {
        IvsPlayerView.log(playerView, "IVS Player cue: " + cue);
    }

    @Override
    public final void onDurationChanged(long duration) {
        IvsPlayerView.log(playerView, "IVS Player duration changed: " + duration);
    }

    @Override
    public final void onError(PlayerException playerException) {
        IvsPlayerView.log(playerView, "IVS Player error: " + playerException.getMessage());
    }

    @Override
    public final void onQualityChanged(Quality quality) {
        IvsPlayerView.log(playerView, "IVS Player quality changed: " + quality);
    }

    @Override
    public final void onRebuffering() {
        IvsPlayerView.log(playerView, "IVS Player is rebuffering");
    }

    @Override
    public final void onSeekCompleted(long position) {
        IvsPlayerView.log(playerView, "IVS Player seek completed");
    }

    @Override
    public final void onStateChanged(Player.State state) {
        IvsPlayerView.log(playerView, "IVS Player state changed: " + state);
        // Each known state logs a second, more specific line after the generic one. The break in
        // ENDED and default has the same effect as return, since nothing follows the switch.
        switch (state) {
            case IDLE:
                // If the player just finished initializing but hasn't loaded a stream yet.
                IvsPlayerView.log(playerView, "IVS Player is idle");
                return;
            case READY:
                // If the player is ready to begin playback after loading a stream
                IvsPlayerView.log(playerView, "IVS Player is ready");
                playerView.player.play();
                return;
            case BUFFERING:
                // If the player is buffering more data to continue playback
                IvsPlayerView.log(playerView, "IVS Player is buffering");
                return;
            case PLAYING:
                // If the player is playing a stream
                IvsPlayerView.log(playerView, "IVS Player is playing");
                return;
            case ENDED:
                // If the player has consumed all of the stream
                IvsPlayerView.log(playerView, "IVS Player has ended");
                break;
            default:
                IvsPlayerView.log(playerView, "IVS Player state: " + state);
                break;
        }
    }

    @Override
    public final void onVideoSizeChanged(int width, int height) {
        IvsPlayerView.log(playerView, "IVS Player video size changed: " + width + " x " + height);
        AspectRatioSurfaceView surfaceView = playerView.surfaceView;
        // A zero or negative size is ignored, so the surface keeps its last fitted aspect.
        if (width > 0 && height > 0) {
            surfaceView.videoWidth = width;
            surfaceView.videoHeight = height;
            // For example, 1280 x 720 in a 1080 x 1920 slot gives an aspect of about 1.778. Width
            // 1080 is less than 1920 * 1.778, so the height becomes (int)(1080 / 1.778) = 607.
            surfaceView.requestLayout();
        }
    }

}
