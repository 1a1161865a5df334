package com.amazonaws.ivs.chat.messaging

import java.util.Date

/**
 * Chat room access token.
 *
 * @constructor
 *
 * @param token String The access token
 * @param sessionExpirationTime Date? The session expiration time
 * @param tokenExpirationTime Date? The token expiration time
 */
data class ChatToken(val token: String, val sessionExpirationTime: Date?, val tokenExpirationTime: Date?)
