/*
 * Carries a chat failure as a checked exception holding a message, a numeric code, an id and a
 * request id, taken either from arguments or from the matching getters of a ChatError. getMessage
 * returns the stored message field.
 */
package com.amazonaws.ivs.chat.messaging;

import internal.NullChecks;

import com.amazonaws.ivs.chat.messaging.entities.ChatError;

public final class ChatException extends Exception {

    private final String message;
    private final int code;

    private final String id;

    private final String requestId;

    /**
     * The message and id must be non-null. The requestId is not checked, so it may be null and is
     * stored as given.
     */
    public ChatException(String message, int code, String id, String requestId) {
        super(message);
        NullChecks.checkParameterNotNull("message", message);
        NullChecks.checkParameterNotNull("id", id);

        this.message = message;
        this.code = code;
        this.id = id;
        this.requestId = requestId;
    }

    public ChatException(final ChatError error) {
        this(error.getErrorMessage(), error.getErrorCode(), error.getId(), error.getRequestId());
        NullChecks.checkParameterNotNull("error", error);
    }

    @Override
    public String getMessage() {
        return message;
    }

    public final int getCode() {
        return code;
    }

    public final String getId() {
        return id;
    }

    public final String getRequestId() {
        return requestId;
    }
}
