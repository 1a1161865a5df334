package com.amazonaws.ivs.chat.messaging.entities

/**
 * The chat room message sender.
 */
data class ChatUser(val userId: String, val attributes: Map<String, String>? = null)
