/*
 * Contract each log sink implements: a tag plus event or error text.
 */
package com.drasatia.alwayson.logging

interface LoggingProvider {
    fun logEvent(tag: String, message: String)
    fun logError(tag: String, error: String)
}
