/*
 * Sends every event and error to each registered provider and turns a null error into an empty
 * string. Until initLoggers runs, the list is empty and every call does nothing.
 */
package com.drasatia.alwayson.core.logging

object Logger : LoggingProvider {

    private var loggers = listOf<LoggingProvider>()

    fun initLoggers() {
        loggers = mutableListOf<LoggingProvider>(
            FirebaseLogger
        )
    }

    override fun logEvent(tag: String, message: String) {
        loggers.forEach { loggingProvider ->
            loggingProvider.logEvent(tag, message)
        }
    }

    override fun logError(tag: String, error: String?) {
        loggers.forEach { loggingProvider ->
            loggingProvider.logError(tag, error ?: "")
        }
    }
}
