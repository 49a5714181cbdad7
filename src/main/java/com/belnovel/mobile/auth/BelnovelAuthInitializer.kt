package com.belnovel.mobile.auth

import android.content.Context
import androidx.startup.Initializer
import com.belnovel.mobile.BelnovelMobile

/**
 * Starts the SDK's auth manager at app start, so a stored user's session is there before anything
 * else of the SDK runs.
 */
class BelnovelAuthInitializer : Initializer<AuthManager> {

    override fun create(context: Context): AuthManager {
        return BelnovelMobile.getInstance(context).appComponent.authManager
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
