package com.amazonaws.ivs.chat.messaging.entities

import java.util.Date

/**
 * Chat room event.
 *
 * @constructor
 *
 * @param id String The ID
 * @param eventName String The Event name
 * @param sendTime Date The Send time
 * @param requestId String? The originator request identifier
 * @param attributes Map<String, String>? The Attributes
 */
data class ChatEvent(
    val id: String,
    val eventName: String,
    val sendTime: Date,
    val requestId: String? = null,
    val attributes: Map<String, String>? = null
) {
    /**
     * Get if the current event is a system event
     *
     * @return Boolean True if the event name starts with "aws:", ignoring case
     */
    fun isSystemEvent(): Boolean {
        // Compares only the first four characters, ignoring case; a name shorter than four, such
        // as "aws", returns false instead of throwing, while "AWS:x" returns true.
        return eventName.regionMatches(0, "aws:", 0, 4, ignoreCase = true)
    }
}
