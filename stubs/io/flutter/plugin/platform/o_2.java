// Stand-in for a Flutter engine part that TaskRunner kind 6 switches with f(boolean); it keeps the value.
package io.flutter.plugin.platform;

public final class o_2 {
    public boolean enabled = true;

    public void f(boolean enabled) {
        this.enabled = enabled;
    }
}
