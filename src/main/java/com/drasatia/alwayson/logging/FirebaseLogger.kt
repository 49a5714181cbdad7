/*
 * Sends both events and errors to Crashlytics as plain log lines formed as "tag message", so the
 * two kinds look alike there.
 */
package com.drasatia.alwayson.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

object FirebaseLogger : LoggingProvider {

    override fun logEvent(tag: String, message: String) {
        FirebaseCrashlytics.getInstance().log("$tag $message")
    }

    override fun logError(tag: String, error: String) {
        FirebaseCrashlytics.getInstance().log("$tag $error")
    }

}
