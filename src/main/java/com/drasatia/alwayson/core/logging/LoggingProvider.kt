/*
 * Contract shared by the fan-out logger and every concrete logging backend.
 */
package com.drasatia.alwayson.core.logging

interface LoggingProvider {
    fun logEvent(tag: String, message: String)
    fun logError(tag: String, error: String?)
}
