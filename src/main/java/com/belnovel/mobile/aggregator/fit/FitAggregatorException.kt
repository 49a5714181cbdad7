/*
 * Wraps a Google Play services Status as an AggregatorException, carrying over its message and
 * whether it offers a resolution.
 */
package com.belnovel.mobile.aggregator.fit

import android.app.Activity
import android.content.IntentSender

import com.google.android.gms.common.api.Status
import com.belnovel.mobile.aggregator.AggregatorException

class FitAggregatorException(val status: Status,
                             override val cause: Throwable? = null) : AggregatorException(status.statusMessage, hasResolution = status.hasResolution()) {

    @Throws(IntentSender.SendIntentException::class)
    override fun handleResolution(activity: Activity, requestCode: Int): Boolean {
        if (hasResolution) {
            // Starts the Status resolution, and the activity gets the outcome under requestCode.
            // The base result is still returned afterwards.
            status.startResolutionForResult(activity, requestCode)
        }

        return super.handleResolution(activity, requestCode)
    }
}
