/*
 * Lets androidx.startup set up Samsung Health at app start. It stores the application context in
 * appContext, gets the SHealthManager instance, has it resume observing its current subscriptions,
 * and returns it.
 */
package com.belnovel.mobile.shealth

import android.content.Context
import androidx.startup.Initializer
import com.belnovel.mobile.BelnovelInitializer

class SHealthInitializer: Initializer<SHealthManager> {

    /**
     * androidx.startup runs BelnovelInitializer before create.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {

        return listOf(BelnovelInitializer::class.java)
    }

    override fun create(context: Context): SHealthManager {

        appContext = context.applicationContext

        val shealthManager = SHealthManager.getInstance(context)

        shealthManager.observeCurrentSubscriptions()

        return shealthManager
    }
}
