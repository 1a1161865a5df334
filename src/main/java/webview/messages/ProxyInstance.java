/*
 * Carries only the constant type id 0; the private constructor forbids instances.
 */
package webview.messages;

/** A web-view proxy type; TYPE_ID identifies it. */
public final class ProxyInstance {
    public static final int TYPE_ID = 0;

    private ProxyInstance() {
    }
}
