/*
 * Receives callbacks from an IVS broadcast session and writes each error or state change to the
 * debug log under the "IVSBroadcastView" tag. The held view is only dereferenced; none of its
 * state is read or changed.
 */
package app.broadcast;

import app.text.StringUtils;

import android.util.Log;

import app.common.NullChecks;

import com.amazonaws.ivs.broadcast.BroadcastException;
import com.amazonaws.ivs.broadcast.BroadcastSession;

public final class BroadcastListener extends BroadcastSession.Listener {
    public final BroadcastView view;

    public BroadcastListener(BroadcastView broadcastView) {
        this.view = broadcastView;
    }

    @Override // com.amazonaws.ivs.broadcast.BroadcastSession.Listener
    public void onError(BroadcastException exception) {
        NullChecks.checkNotNullParameter("exception", exception);
        String message = StringUtils.concat("Broadcast error: ", exception.getMessage());
        BroadcastView broadcastView = this.view;
        // Calling getClass on the view acts as a null check: a null view throws
        // NullPointerException before anything is logged.
        broadcastView.getClass();
        NullChecks.checkNotNullParameter("message", message);
        Log.d("IVSBroadcastView", message);
    }

    @Override // com.amazonaws.ivs.broadcast.BroadcastSession.Listener
    public void onStateChanged(BroadcastSession.State state) {
        NullChecks.checkNotNullParameter("state", state);
        BroadcastView broadcastView = this.view;
        String message = "Broadcast state changed: " + state;
        // As in onError, only a null check on the view; the state's string form goes straight into
        // the message.
        broadcastView.getClass();
        NullChecks.checkNotNullParameter("message", message);
        Log.d("IVSBroadcastView", message);
    }
}
