/*
 * Holds the app context, which SHealthInitializer.create sets, and a preferences file name.
 */
package com.belnovel.mobile.shealth

import android.content.Context

const val READ_TIMES_PREFS = "readTimes.prefs"

internal lateinit var appContext: Context
