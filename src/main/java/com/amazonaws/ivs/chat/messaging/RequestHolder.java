/*
 * Pairs each chat request with the callback that should hear its outcome, in three subtypes:
 * sending a message, deleting a message and disconnecting a user. Each subtype fixes the response
 * type its callback receives. Code holding a RequestHolder can therefore check the subtype and
 * hand the reply to a callback of the matching type.
 */
package com.amazonaws.ivs.chat.messaging;

import kotlin.jvm.internal.DefaultConstructorMarker;
import internal.NullChecks;

import com.amazonaws.ivs.chat.messaging.entities.ChatMessage;
import com.amazonaws.ivs.chat.messaging.entities.DeleteMessageEvent;
import com.amazonaws.ivs.chat.messaging.entities.DisconnectUserEvent;
import com.amazonaws.ivs.chat.messaging.requests.DeleteMessageRequest;
import com.amazonaws.ivs.chat.messaging.requests.DisconnectUserRequest;
import com.amazonaws.ivs.chat.messaging.requests.SendMessageRequest;

public abstract class RequestHolder {
    private RequestHolder() {
    }

    /**
     * Subclasses call this overload with null. The marker argument is ignored, and the call
     * forwards to the private constructor.
     */
    public /* synthetic */ RequestHolder(final DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Holds a message to send. Only the request is null-checked, so the callback may be null, and
     * readers of getCallback must allow for that.
     */
    public static final class SendMessage extends RequestHolder {

        private final SendMessageRequest request;
        private final RequestCallback<SendMessageRequest, ChatMessage> callback;

        public SendMessage(final SendMessageRequest request, final RequestCallback< SendMessageRequest, ChatMessage> callback) {
            super(null);
            NullChecks.checkParameterNotNull("request", request);

            this.request = request;
            this.callback = callback;
        }

        public final RequestCallback<SendMessageRequest, ChatMessage> getCallback() {
            return callback;
        }

        public final SendMessageRequest getRequest() {
            return request;
        }
    }

    /**
     * Same shape as SendMessage, but confirmation delivers a DeleteMessageEvent to the callback.
     */
    public static final class DeleteMessage extends RequestHolder {
        private final DeleteMessageRequest request;

        private final RequestCallback<DeleteMessageRequest, DeleteMessageEvent> callback;

        public DeleteMessage(final DeleteMessageRequest request, final RequestCallback<DeleteMessageRequest, DeleteMessageEvent> callback) {

            super(null);
            NullChecks.checkParameterNotNull("request", request);

            this.request = request;
            this.callback = callback;
        }

        public final RequestCallback<DeleteMessageRequest, DeleteMessageEvent> getCallback() {
            return callback;
        }

        public final DeleteMessageRequest getRequest() {
            return request;
        }
    }

    /**
     * Same shape again, but confirmation delivers a DisconnectUserEvent.
     */
    public static final class DisconnectUser extends RequestHolder {
        private final DisconnectUserRequest request;

        private final RequestCallback<DisconnectUserRequest, DisconnectUserEvent> callback;

        public DisconnectUser(final DisconnectUserRequest request, final RequestCallback<DisconnectUserRequest, DisconnectUserEvent> callback) {

            super(null);
            NullChecks.checkParameterNotNull("request", request);

            this.request = request;
            this.callback = callback;
        }

        public final RequestCallback<DisconnectUserRequest, DisconnectUserEvent> getCallback() {
            return callback;
        }

        public final DisconnectUserRequest getRequest() {
            return request;
        }
    }
}
