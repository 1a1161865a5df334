package com.amazonaws.ivs.chat.messaging.requests

/**
 * Request to delete a message.
 *
 * @param id String The ID of the message to delete
 * @param reason String? The reason for deleting
 */
data class DeleteMessageRequest(val id: String, val reason: String? = null)
