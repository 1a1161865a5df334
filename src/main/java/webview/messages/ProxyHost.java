/*
 * Carries only the constant type id 4; the private constructor forbids instances.
 */
package webview.messages;

/** A web-view proxy type; TYPE_ID identifies it. */
public final class ProxyHost {
    public static final int TYPE_ID = 4;

    private ProxyHost() {
    }
}
