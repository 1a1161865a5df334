/*
 * Both factories share the engine's messenger and differ only in their kind argument. Registration
 * happens in onAttachedToEngine, so no view can be created before the host attaches the plug-in.
 */
package app.broadcast;

import app.messaging.Messenger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.platform.PlatformViewRegistry;

/**
 * The plug-in's start: the host attaches it, and it registers the broadcast view (kind 0) and the
 * player view (kind 1) under their view types.
 */
public final class BroadcastPlugin implements FlutterPlugin {
    /**
     * The host passes these strings to getFactory to reach each factory, so they must stay
     * distinct.
     */
    public static final String BROADCAST_VIEW_TYPE = "broadcast-view";
    public static final String PLAYER_VIEW_TYPE = "player-view";

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        Messenger messenger = binding.getBinaryMessenger();
        PlatformViewRegistry registry = binding.getPlatformViewRegistry();
        // Each factory holds the messenger, which the views need to set up their channels.
        registry.registerViewFactory(BROADCAST_VIEW_TYPE, new BroadcastViewFactory(messenger, 0));
        registry.registerViewFactory(PLAYER_VIEW_TYPE, new BroadcastViewFactory(messenger, 1));
    }
}
