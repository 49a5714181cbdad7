/*
 * Plugs BelnovelMobile into AndroidX App Startup, which calls create with a context at launch and
 * returns the instance that BelnovelMobile.getInstance provides.
 */
package com.belnovel.mobile

import android.content.Context
import androidx.startup.Initializer
import com.belnovel.mobile.auth.BelnovelAuthInitializer

class BelnovelInitializer : Initializer<BelnovelMobile> {

    override fun create(context: Context): BelnovelMobile {
        return BelnovelMobile.getInstance(context)
    }

    /**
     * App Startup runs BelnovelAuthInitializer before create() builds the BelnovelMobile instance.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(BelnovelAuthInitializer::class.java)
    }
}
