/*
 * Holds the binary messenger used for WebView messages, together with a codec that all instances
 * share through a static LazyValue.
 */
package webview.messages;

import base.LazyValue;
import checks.ArgumentChecks;
import initializers.InitializerFunction;
import messaging.MessageTransport;

public final class WebViewApi {
    public static final LazyValue CODEC = new LazyValue(new InitializerFunction(2));

    public final MessageTransport binaryMessenger;

    public WebViewApi(MessageTransport binaryMessenger) {
        // A null messenger is rejected here, so the field is never null after construction.
        ArgumentChecks.requireNonNull("binaryMessenger", binaryMessenger);
        this.binaryMessenger = binaryMessenger;
    }
}
