// Stand-in for the Flutter engine's plug-in contract and the binding the host attaches it with.
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import app.messaging.Messenger;

import io.flutter.plugin.platform.PlatformViewRegistry;

/**
 * Unlike Flutter's FlutterPlugin, this stub declares no onDetachedFromEngine, so a plug-in here is
 * never told when it is detached.
 */
public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    final class FlutterPluginBinding {
        private final Context applicationContext;
        private final Messenger binaryMessenger;
        private final PlatformViewRegistry platformViewRegistry;

        public FlutterPluginBinding(Context applicationContext, Messenger binaryMessenger, PlatformViewRegistry platformViewRegistry) {
            this.applicationContext = applicationContext;
            this.binaryMessenger = binaryMessenger;
            this.platformViewRegistry = platformViewRegistry;
        }

        public Context getApplicationContext() {
            return applicationContext;
        }

        public Messenger getBinaryMessenger() {
            return binaryMessenger;
        }

        public PlatformViewRegistry getPlatformViewRegistry() {
            return platformViewRegistry;
        }
    }
}
