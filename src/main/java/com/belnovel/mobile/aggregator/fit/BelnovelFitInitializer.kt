/*
 * Builds the BelnovelFitManager singleton at app startup through androidx.startup, gives it a
 * delegate bound to the application context, and subscribes it again to what currentSubscriptions
 * returns.
 */
package com.belnovel.mobile.aggregator.fit

import android.content.Context

import androidx.startup.Initializer

import com.belnovel.mobile.BelnovelInitializer

class BelnovelFitInitializer : Initializer<BelnovelFitManager> {
    override fun create(context: Context): BelnovelFitManager {
        BelnovelFitManager.apply {
            delegate = FitAggregatorDelegate(context.applicationContext)
            // Passing a set collapses any duplicate entries.
            subscribe(currentSubscriptions().toSet())
        }
        // Return the BelnovelFitManager
        return BelnovelFitManager
    }

    /**
     * Makes this initializer run after BelnovelInitializer.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(BelnovelInitializer::class.java)
    }
}
