package com.amazonaws.ivs.chat.messaging.requests

/**
 * Request to send a message to the chat room.
 *
 * @param content String The message content
 * @param attributes Map<String, String>? The attributes
 */
data class SendMessageRequest(val content: String, val attributes: Map<String, String>? = null)
