/*
 * Logging sink interface; only error receives a Throwable along with the message.
 */
package com.amazonaws.ivs.chat.messaging.logger;

/**
 * Receives the chat library's log messages at three levels.
 */
public interface ChatLogger {
    void debug(String message);

    void info(String message);

    void error(String message, Throwable tr);
}
