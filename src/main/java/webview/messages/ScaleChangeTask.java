/*
 * Deferred work with two modes: it reports a WebView scale change over a pigeon message channel,
 * or it forwards image frames to a surface source for dispatch. Each constructor fixes the mode
 * and packs its arguments into shared generic fields. run casts those fields back according to the
 * mode, so what each field means depends on which constructor built the task.
 */
package webview.messages;

import android.webkit.WebView;

import com.amazonaws.ivs.broadcast.ImageFrameMessage;
import com.amazonaws.ivs.broadcast.SurfaceSource;

import java.util.Arrays;
import java.util.Objects;

import checks.ArgumentChecks;
import messaging.MessageTransport;
import messaging.PayloadCodec;
import pigeon.ProxyApiRegistrar;
import pigeon.ReplyChannel;

/**
 * Runnable with two modes: mode 0 sends a WebView scale change over the
 * onScaleChanged channel, mode 1 hands image frames to a {@link SurfaceSource}.
 */
public final class ScaleChangeTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object payload;
    /**
     * In mode 0 these two fields hold the new and old scale; in mode 1 they hold the output
     * surface width and height.
     */
    public final float scaleX;
    public final float scaleY;

    public ScaleChangeTask(WebViewClientImpl target, WebView webView, float newScale, float oldScale) {
        this.mode = 0;
        this.target = target;
        this.payload = webView;
        this.scaleX = newScale;
        this.scaleY = oldScale;
    }

    public ScaleChangeTask(SurfaceSource target, float outputSurfaceWidth, float outputSurfaceHeight, ImageFrameMessage[] frames) {
        this.mode = 1;
        this.target = target;
        this.scaleX = outputSurfaceWidth;
        this.scaleY = outputSurfaceHeight;
        this.payload = frames;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Case 3 returns null for any input, and this callback is handed to the reply
                // handler.
                ResponseFunction response = new ResponseFunction(3);
                WebViewClientImpl target = (WebViewClientImpl) this.target;
                WebViewClientApi api = target.api;
                WebView webView = (WebView) payload;
                // The float scales widen to double before they go into the message list, so 1.5f
                // is sent as 1.5.
                double newScale = this.scaleX;
                double oldScale = this.scaleY;
                api.getClass();
                ArgumentChecks.requireNonNull("viewArg", webView);
                ProxyApiRegistrar registrar = api.registrar;
                // Throws NullPointerException when the API has no registrar, before the codec or
                // messenger is read.
                Objects.requireNonNull(registrar);
                PayloadCodec codec = registrar.getCodec();
                MessageTransport messenger = registrar.binaryMessenger;
                String name = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onScaleChanged";
                // The arguments are sent in a fixed order: client, view, new scale, old scale. The
                // receiving side must read them in that order.
                new ReplyChannel(messenger, name, codec, null).send(
                        Arrays.asList(new Object[] {target, webView, newScale, oldScale}),
                        new ReplyHandler(22, response));
                break;
            }
            // Any mode other than 0 is treated as frame dispatch, with the width and height taken
            // from the two scale fields.
            default:
                ((SurfaceSource) this.target).dispatchFrameImpl(this.scaleX, this.scaleY, (ImageFrameMessage[]) this.payload);
                break;
        }
    }
}
