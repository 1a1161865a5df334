// Stand-in for the Flutter engine's platform-view registry: hands a factory to the host by view type.
package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

public final class PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();

    public boolean registerViewFactory(String viewType, PlatformViewFactory factory) {
        return factories.putIfAbsent(viewType, factory) == null;
    }

    public PlatformViewFactory getFactory(String viewType) {
        return factories.get(viewType);
    }
}
