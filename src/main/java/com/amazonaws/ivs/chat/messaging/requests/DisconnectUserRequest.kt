package com.amazonaws.ivs.chat.messaging.requests

/**
 * Request to disconnect a user from the chat room.
 *
 * @param userId String The ID of the user to disconnect
 * @param reason String? The reason for disconnecting
 */
data class DisconnectUserRequest(val userId: String, val reason: String? = null)
