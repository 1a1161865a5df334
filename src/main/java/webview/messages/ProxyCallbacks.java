/*
 * Carries only the constant type id 2; the private constructor forbids instances.
 */
package webview.messages;

/** A web-view proxy type; TYPE_ID identifies it. */
public final class ProxyCallbacks {
    public static final int TYPE_ID = 2;

    private ProxyCallbacks() {
    }
}
