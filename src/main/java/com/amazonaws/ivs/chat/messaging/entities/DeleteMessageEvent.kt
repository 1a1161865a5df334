package com.amazonaws.ivs.chat.messaging.entities

import java.util.Date

/**
 * Chat room event telling that a message was deleted.
 *
 * @param id String The ID
 * @param messageId String The ID of the deleted message
 * @param reason String? The reason for deleting
 * @param sendTime Date The Send time
 * @param requestId String? The originator request identifier
 */
data class DeleteMessageEvent(
    val id: String,
    val messageId: String,
    val reason: String?,
    val sendTime: Date,
    val requestId: String? = null
)
