/*
 * Sends each event and error to the Crashlytics breadcrumb log as a single string, with the tag
 * and text joined by one space.
 */
package com.drasatia.alwayson.core.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

object FirebaseLogger : LoggingProvider {
    override fun logEvent(tag: String, message: String) {
        FirebaseCrashlytics.getInstance().log("$tag $message")
    }

    override fun logError(tag: String, error: String?) {
        FirebaseCrashlytics.getInstance().log("$tag $error")
    }
}
