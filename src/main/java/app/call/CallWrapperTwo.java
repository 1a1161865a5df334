/*
 * Couples a Call with a result listener; the listener is handed to the inherited main-thread
 * delivery base.
 */
package app.call;

import call.Call;

import listener.ResultListener;

public final class CallWrapperTwo extends MainThreadCallback {

    public final Call call;

    public CallWrapperTwo(Call call, ResultListener listener) {
        super(listener);
        app.common.NullChecks.checkNotNullParameter("call", call);
        this.call = call;
    }
}
