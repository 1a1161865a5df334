/*
 * Wires a WebViewClientImpl and a WebView into a ProxyApiRegistrar backed by a LocalMessenger, so
 * an onScaleChanged call can be read back on the host's channel. Also checks how ReplyHandler
 * turns raw replies into Outcome values.
 */
package webview.messages;

import static org.junit.Assert.*;

import android.webkit.WebView;
import base.Outcome;
import base.VoidResult;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import messaging.LocalMessenger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import pigeon.ProxyApiRegistrar;

@RunWith(RobolectricTestRunner.class)
public class WebViewClientImplTest {
    @Test
    public void scaleChangeReachesHost() {
        LocalMessenger host = new LocalMessenger();
        ProxyApiRegistrar r = new ProxyApiRegistrar(host);
        WebViewClientImpl client = new WebViewClientImpl(new WebViewClientApi(r));
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        r.addInstance(client);
        r.addInstance(view);
        List<Object> got = new ArrayList<>();
        host.setMessageHandler("dev.flutter.pigeon.webview_flutter_android.WebViewClient.onScaleChanged", (b, reply) -> {
            got.add(r.getCodec().decodeMessage(b));
            // A reply that is a one-element list holding null counts as a successful void reply.
            reply.reply(r.getCodec().encodeMessage(Arrays.asList((Object) null)));
        });
        client.onScaleChanged(view, 1.0f, 1.5f);
        // The message goes out through the main looper, so nothing arrives before the looper is
        // idled.
        assertTrue(got.isEmpty());
        ShadowLooper.idleMainLooper();
        // Arguments arrive as client, view, then the new and the old scale as doubles: 1.5 comes
        // before 1.0, though onScaleChanged was given 1.0 first.
        assertEquals(Arrays.asList(client, view, 1.5, 1.0), got.get(0));
    }

    @Test
    public void replyBecomesOutcome() {
        List<Outcome> got = new ArrayList<>();
        ReplyHandler h = new ReplyHandler(22, (functions.UnaryFunction) o -> got.add((Outcome) o));
        // A one-element list gives success; a three-element list gives a ReplyError holding code,
        // message and details; null gives a ReplyError with code "channel-error".
        h.reply(Arrays.asList((Object) null));
        h.reply(Arrays.asList("code", "bad", 7));
        h.reply(null);
        assertSame(VoidResult.INSTANCE, got.get(0).value);
        ReplyHandler.ReplyError e = (ReplyHandler.ReplyError) got.get(1).failure;
        assertEquals(Arrays.asList("code", "bad", 7), Arrays.asList(e.code, e.getMessage(), e.details));
        assertEquals("channel-error", ((ReplyHandler.ReplyError) got.get(2).failure).code);
    }
}
