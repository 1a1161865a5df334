package com.amazonaws.ivs.chat.messaging.entities

import java.util.Date

/**
 * Chat room message.
 *
 * @constructor
 *
 * @param id String The ID
 * @param sender ChatUser The Sender
 * @param content String The Content
 * @param sendTime Date The Send time
 * @param requestId String? The Originator request identifier
 * @param attributes Map<String, String>? The Attributes
 */
data class ChatMessage(
    val id: String,
    val sender: ChatUser,
    val content: String,
    val sendTime: Date,
    val requestId: String? = null,
    val attributes: Map<String, String>? = null
)
