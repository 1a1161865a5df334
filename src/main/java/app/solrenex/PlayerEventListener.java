package app.solrenex;

import com.amazonaws.ivs.player.Cue;
import com.amazonaws.ivs.player.Player;
import com.amazonaws.ivs.player.PlayerException;
import com.amazonaws.ivs.player.Quality;

/**
 * Logs every player event, starts playback on READY and passes the video size to the surface so it
 * keeps the video's aspect ratio.
 */
public final class PlayerEventListener extends Player.Listener {

    public final IvsPlayerView playerView;

    public PlayerEventListener(IvsPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onCue(Cue cue) {
        IvsPlayerView ivsPlayerView = playerView;
        String str = "IVS Player cue: " + cue;
        IvsPlayerView.log(ivsPlayerView, str);
    }

    @Override
    public final void onDurationChanged(long j) {
        IvsPlayerView ivsPlayerView = playerView;
        String str = "IVS Player duration changed: " + j;
        IvsPlayerView.log(ivsPlayerView, str);
    }

    @Override
    public final void onError(PlayerException playerException) {
        IvsPlayerView ivsPlayerView = playerView;
        String str = "IVS Player error: " + playerException.getMessage();
        IvsPlayerView.log(ivsPlayerView, str);
    }

    @Override
    public final void onQualityChanged(Quality quality) {
        IvsPlayerView ivsPlayerView = playerView;
        String str = "IVS Player quality changed: " + quality;
        IvsPlayerView.log(ivsPlayerView, str);
    }

    @Override
    public final void onRebuffering() {
        IvsPlayerView.log(playerView, "IVS Player is rebuffering");
    }

    @Override
    public final void onSeekCompleted(long j) {
        IvsPlayerView.log(playerView, "IVS Player seek completed");
    }

    @Override
    public final void onStateChanged(Player.State state) {
        IvsPlayerView ivsPlayerView = playerView;
        String str = "IVS Player state changed: " + state;
        IvsPlayerView.log(ivsPlayerView, str);
        IvsPlayerView ivsPlayerView2;
        switch (state) {
            case IDLE:
                // If the player just finished initializing but hasn't loaded a stream yet.
                ivsPlayerView2 = playerView;
                str = "IVS Player is idle";
                IvsPlayerView.log(ivsPlayerView2, str);
                return;
            case READY:
                // If the player is ready to begin playback after loading a stream
                ivsPlayerView2 = playerView;
                IvsPlayerView.log(ivsPlayerView2, "IVS Player is ready");
                // Playback starts as soon as a stream is loaded. Without this call the stream
                // would load but never play.
                playerView.player.play();
                return;
            case BUFFERING:
                // If the player is buffering more data to continue playback
                ivsPlayerView2 = playerView;
                str = "IVS Player is buffering";
                IvsPlayerView.log(ivsPlayerView2, str);
                return;
            case PLAYING:
                // If the player is playing a stream
                ivsPlayerView2 = playerView;
                str = "IVS Player is playing";
                IvsPlayerView.log(ivsPlayerView2, str);
                return;
            // An ended stream is only logged and is not restarted.
            case ENDED:
                // If the player has consumed all of the stream
                ivsPlayerView2 = playerView;
                str = "IVS Player has ended";
                IvsPlayerView.log(ivsPlayerView2, str);
                break;
            default:
                ivsPlayerView2 = playerView;
                str = "IVS Player state: " + state;
                IvsPlayerView.log(ivsPlayerView2, str);
                break;
        }
    }

    @Override
    public final void onVideoSizeChanged(int i, int i2) {
        IvsPlayerView ivsPlayerView = playerView;
        String str = "IVS Player video size changed: " + i + " x " + i2;
        IvsPlayerView.log(ivsPlayerView, str);
        AspectRatioSurfaceView surfaceView = playerView.surfaceView;
        // Zero or negative sizes are ignored, so the surface keeps its last aspect ratio.
        if (i > 0 && i2 > 0) {
            surfaceView.videoWidth = i;
            surfaceView.videoHeight = i2;
            // A new layout pass is needed so that onMeasure runs again with the new aspect ratio.
            surfaceView.requestLayout();
        }
    }

}
