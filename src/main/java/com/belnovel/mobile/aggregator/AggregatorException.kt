package com.belnovel.mobile.aggregator

import android.app.Activity
import android.content.IntentSender

/**
 * Base type for all exceptions that occur in a MobileAggregator.
 *
 * @property hasResolution true if the error can be resolved by the user.
 */
open class AggregatorException @JvmOverloads constructor(
    message: String? = null,
    cause: Throwable? = null,
    val hasResolution: Boolean = false
) : Exception(message, cause) {
    /**
     * Attempts to resolve this error.
     *
     * @param activity The Activity which will handle the results of this intent
     * @param requestCode The request code to use
     *
     * @return whether this error has a resolution
     */
    @Throws(IntentSender.SendIntentException::class)
    open fun handleResolution(activity: Activity, requestCode: Int): Boolean {
        // The base class starts nothing and only reports hasResolution, so a subclass that can
        // resolve the error has to override this to launch it.
        return hasResolution
    }
}
