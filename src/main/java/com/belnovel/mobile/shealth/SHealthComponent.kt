/*
 * Internal holder of shared dependencies; it declares only read-only properties, leaving creation
 * and lifetime of each object to implementers.
 */
package com.belnovel.mobile.shealth

import android.content.Context
import android.os.Handler
import kotlinx.coroutines.CoroutineScope

internal interface SHealthComponent {

    val appContext: Context
    val dataStore: SHealthDataStore
    val sHealthHandler: Handler
    val sHealthScope: CoroutineScope
    val sharedPrefsManager: SHealthSharedPrefsManager
}
