/*
 * Only holds the registrar that WebViewClientImpl reaches through its api field; it sends nothing
 * itself.
 */
package webview.messages;

import pigeon.ProxyApiRegistrar;

/** The host side of WebViewClientImpl: its messages go through the registrar's codec and messenger. */
public final class WebViewClientApi {
    public final ProxyApiRegistrar registrar;

    public WebViewClientApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }
}
