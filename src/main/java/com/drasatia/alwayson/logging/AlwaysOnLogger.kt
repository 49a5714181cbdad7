/*
 * Fans every event and error out to each registered provider; before initLoggers runs the list is
 * empty and calls are dropped.
 */
package com.drasatia.alwayson.logging

object AlwaysOnLogger: LoggingProvider {

    private var loggers = listOf<LoggingProvider>()

    fun initLoggers() {
        // Replaces the list rather than adding to it, so repeated calls still leave one
        // FirebaseLogger.
        loggers = mutableListOf(FirebaseLogger)
    }

    override fun logEvent(tag: String, message: String) {
        loggers.forEach { logger -> logger.logEvent(tag, message) }
    }

    override fun logError(tag: String, error: String) {
        loggers.forEach { logger -> logger.logError(tag, error) }
    }

}
