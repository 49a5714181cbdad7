/*
 * Keeps the subscribed data type names as one string set in a private preferences file. Adding and
 * removing read the current set, take its union or difference with the given names, and write the
 * result back.
 */
package com.belnovel.mobile.shealth

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Keeps the subscribed Samsung Health data types; SHealthDataStore watches the key.
 */
internal class SHealthSharedPrefsManager(context: Context) {

    val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("shealth.prefs", Context.MODE_PRIVATE)

    /**
     * toSet copies the stored set, so callers never hold the instance that the preferences
     * returned.
     */
    val sHealthSubscriptions: Set<String>
        get() = prefs.getStringSet(SUBSCRIPTIONS_KEY, emptySet())?.toSet() ?: emptySet()

    fun addSHealthSubscriptions(subscriptions: Set<String>) {
        prefs.edit { putStringSet(SUBSCRIPTIONS_KEY, sHealthSubscriptions + subscriptions) }
    }

    fun removeSHealthSubscriptions(subscriptions: Set<String>) {
        prefs.edit { putStringSet(SUBSCRIPTIONS_KEY, sHealthSubscriptions - subscriptions) }
    }

    companion object {
        private const val SUBSCRIPTIONS_KEY = "shealthSubscriptions"
    }
}
