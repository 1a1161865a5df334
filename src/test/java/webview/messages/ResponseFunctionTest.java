/*
 * Checks ResponseFunction for the constructor numbers 0, 5, 7 and 8, and that WebViewApi.CODEC
 * gives one shared PayloadCodec.
 */
package webview.messages;

import static org.junit.Assert.*;

import base.Outcome;
import base.VoidResult;
import contexts.ContextElement;
import jobs.JobElement;
import messaging.PayloadCodec;
import org.junit.Test;
import results.DefaultValues;

public class ResponseFunctionTest {
    @Test
    public void cases() {
        // With 0, an Outcome becomes VoidResult.INSTANCE, and any other input fails a cast.
        assertSame(VoidResult.INSTANCE, new ResponseFunction(0).invoke(Outcome.success(1)));
        assertThrows(ClassCastException.class, () -> new ResponseFunction(0).invoke("x"));
        // With 5, null gives DefaultValues.EMPTY.
        assertSame(DefaultValues.EMPTY, new ResponseFunction(5).invoke(null));
        ResponseFunction f7 = new ResponseFunction(7);
        assertThrows(NullPointerException.class, () -> f7.invoke(null));
        // With 7, null throws and each call returns a new object.
        assertNotSame(f7.invoke(1), f7.invoke(1));
        ResponseFunction f8 = new ResponseFunction(8);
        JobElement job = new JobElement() { };
        // With 8, a JobElement is passed through and any other input, null included, gives null.
        assertSame(job, f8.invoke(job));
        assertNull(f8.invoke(new ContextElement() { }));
        assertNull(f8.invoke(null));
    }

    @Test
    public void webViewApi() {
        assertTrue(WebViewApi.CODEC.get() instanceof PayloadCodec);
        assertSame(WebViewApi.CODEC.get(), WebViewApi.CODEC.get());
        assertThrows(NullPointerException.class, () -> new WebViewApi(null));
    }
}
