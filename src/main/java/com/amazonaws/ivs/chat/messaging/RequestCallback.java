/*
 * Defines the two outcomes a chat request can report: confirmation with a response, or rejection
 * with a ChatError. It also supplies static default bodies that an implementation can delegate to.
 */
package com.amazonaws.ivs.chat.messaging;

import internal.NullChecks;

import com.amazonaws.ivs.chat.messaging.entities.ChatError;

public interface RequestCallback<Request, Response> {

    void onConfirmed(final Request request, final Response response);

    void onRejected(Request request, ChatError chatError);

    /**
     * The default bodies take the callback as an explicit first argument. onConfirmed does
     * nothing, and onRejected only checks that the error is non-null.
     */
    final class DefaultImpls {
        public static <Request, Response> void onConfirmed(final RequestCallback<Request, Response> _this,
                                                           final Request request,
                                                           final Response response) {
        }

        public static <Request, Response> void onRejected(final RequestCallback<Request, Response> _this,
                                                          Request request,
                                                          ChatError error) {

            NullChecks.checkParameterNotNull("error", error);
        }
    }
}
