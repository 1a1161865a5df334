package com.amazonaws.ivs.chat.messaging.entities

import java.util.Date

/**
 * Chat room event telling that a user was disconnected.
 *
 * @param id String The ID
 * @param userId String The ID of the disconnected user
 * @param reason String? The reason for disconnecting
 * @param sendTime Date The Send time
 * @param requestId String? The originator request identifier
 */
data class DisconnectUserEvent(
    val id: String,
    val userId: String,
    val reason: String?,
    val sendTime: Date,
    val requestId: String? = null
)
