// Stand-in for the stream player: moves through its states and tells its listeners; it decodes nothing.
package com.amazonaws.ivs.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public class Player {

    public static final class Factory {
        public static Player create(Context context) {
            return new Player();
        }
    }

    public enum State { IDLE, READY, BUFFERING, PLAYING, ENDED }

    public abstract static class Listener {
        public abstract void onCue(Cue cue);

        public abstract void onDurationChanged(long duration);

        public abstract void onError(PlayerException exception);

        public abstract void onQualityChanged(Quality quality);

        public abstract void onRebuffering();

        public abstract void onSeekCompleted(long position);

        public abstract void onStateChanged(State state);

        public abstract void onVideoSizeChanged(int width, int height);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    private State state = State.IDLE;
    private Uri uri;
    private Surface surface;
    private boolean released;

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Any Uri, null included, goes straight to READY without being fetched, while the real player
     * loads the source and may report an error instead.
     */
    public void load(Uri uri) {
        this.uri = uri;
        moveTo(State.READY);
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /** Plays only once a stream is loaded. */
    public void play() {
        if (uri != null) {
            moveTo(State.PLAYING);
        }
    }

    /** Pauses to IDLE, not READY: the view's listener plays again on READY. */
    public void pause() {
        if (state == State.PLAYING) {
            moveTo(State.IDLE);
        }
    }

    /** After release no call changes the state or reaches a listener. */
    public void release() {
        released = true;
        listeners.clear();
        surface = null;
        uri = null;
    }

    private void moveTo(State next) {
        if (released) {
            return;
        }
        state = next;
        mainHandler.post(() -> {
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onStateChanged(next);
            }
        });
    }
}
