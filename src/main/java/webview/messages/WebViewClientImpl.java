/*
 * onScaleChanged does no work itself: it packs this client, the view and both scales into a
 * ScaleChangeTask and returns before any message is sent.
 */
package webview.messages;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A WebViewClient that tells the host of scale changes through its api. */
public final class WebViewClientImpl extends WebViewClient {
    public static final int TYPE_ID = 3;

    public final WebViewClientApi api;

    public WebViewClientImpl(WebViewClientApi api) {
        this.api = api;
    }

    /** The message is sent from the main looper. */
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        // ScaleChangeTask takes newScale before oldScale, the reverse of this method's parameters,
        // and a fresh Handler is built on every call.
        new Handler(Looper.getMainLooper()).post(new ScaleChangeTask(this, view, newScale, oldScale));
    }
}
