// Stand-in for the Flutter engine's platform view: the host embeds getView() and calls dispose().
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
