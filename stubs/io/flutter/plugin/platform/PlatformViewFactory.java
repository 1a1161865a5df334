// Stand-in for the Flutter engine's platform-view factory: holds the codec of the creation args.
package io.flutter.plugin.platform;

import android.content.Context;

import messaging.PayloadCodec;

public abstract class PlatformViewFactory {
    private final PayloadCodec createArgsCodec;

    public PlatformViewFactory(PayloadCodec createArgsCodec) {
        this.createArgsCodec = createArgsCodec;
    }

    public final PayloadCodec getCreateArgsCodec() {
        return createArgsCodec;
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
