/*
 * Creates Flutter platform views of two sorts, chosen by the kind value fixed at construction.
 * Kind 0 builds a BroadcastView and binds a BroadcastChannel to its session over the shared
 * messenger. Any other kind reads a "url" creation parameter, builds an IvsPlayerView for it and
 * binds a PlayerChannel to that view's player. Creation arguments are decoded with Codecs.INSTANCE
 * before they reach create.
 */
package app.broadcast;

import android.content.Context;

import app.broadcastapi.BroadcastChannel;

import app.playerapi.PlayerChannel;

import app.common.NullChecks;

import com.amazonaws.ivs.broadcast.BroadcastSession;
import com.amazonaws.ivs.player.Player;

import app.solrenex.IvsPlayerView;

import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

import app.messaging.Codecs;
import app.messaging.Messenger;

public final class BroadcastViewFactory extends PlatformViewFactory {
    /**
     * 0 selects the broadcast view; every other value, not just 1, selects the player view.
     */
    public final int kind;
    public final Messenger messenger;

    public BroadcastViewFactory(Messenger binaryMessenger, int kind) {
        super(Codecs.INSTANCE);
        this.kind = kind;
        NullChecks.checkNotNullParameter("binaryMessenger", binaryMessenger);
        this.messenger = binaryMessenger;
    }

    @Override // io.flutter.plugin.platform.PlatformViewFactory
    public final PlatformView create(Context context, int viewId, Object args) {
        switch (this.kind) {
            case 0:
                NullChecks.checkNotNullParameter("context", context);
                BroadcastView broadcastView = new BroadcastView(context);
                Messenger binaryMessenger = this.messenger;
                // The BroadcastView constructor throws on failure, so the session is normally set
                // by now.
                BroadcastSession broadcastSession = broadcastView.broadcastSession;
                if (broadcastSession == null) {
                    NullChecks.throwUninitialized("broadcastSession");
                    throw null;
                }
                // The channel object is created for its binding to the session and messenger; the
                // factory keeps no reference to it.
                new BroadcastChannel(broadcastSession, binaryMessenger);
                return broadcastView;
            default:
                NullChecks.checkNotNullParameter("context", context);
                // Arguments that are null or not a Map get the same error as missing params. For
                // example, a plain String argument yields "Creation params must be provided".
                Map map = args instanceof Map ? (Map) args : null;
                if (map == null) {
                    throw new IllegalArgumentException("Creation params must be provided");
                }
                Object urlValue = map.get("url");
                // A "url" entry that is absent or not a String, such as a number, fails with the
                // same message.
                String url = urlValue instanceof String ? (String) urlValue : null;
                if (url == null) {
                    throw new IllegalArgumentException("URL must be provided");
                }
                IvsPlayerView ivsPlayerView = new IvsPlayerView(context, url);
                Messenger playerMessenger = this.messenger;
                Player player = ivsPlayerView.player;
                new PlayerChannel(player, playerMessenger);
                return ivsPlayerView;
        }
    }
}
