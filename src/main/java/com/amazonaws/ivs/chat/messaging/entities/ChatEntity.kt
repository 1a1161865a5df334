package com.amazonaws.ivs.chat.messaging.entities

/**
 * Tags an entity as message, event or error; holds no payload itself.
 */
data class ChatEntity(val type: Type) {
    /** The chat entity type  */
    enum class Type {
        /** Chat message  */
        MESSAGE,

        /** Chat event  */
        EVENT,

        /** Chat error  */
        ERROR
    }
}
