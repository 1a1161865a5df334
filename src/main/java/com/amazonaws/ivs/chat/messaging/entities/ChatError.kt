package com.amazonaws.ivs.chat.messaging.entities

/**
 * Chat error.
 *
 * @constructor
 *
 * @param id String The ID
 * @param errorCode Int The error code
 * @param errorMessage String The error message
 * @param requestId String? The originator request identifier
 */
data class ChatError(val id: String, val errorCode: Int, val errorMessage: String, val requestId: String?)
