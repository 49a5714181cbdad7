/*
 * Keeps one process-wide component that adds a Gson serializer, the inform API and resource
 * storage on top of the app component.
 */
package com.belnovel.mobile

import android.content.Context
import com.google.gson.Gson
import com.belnovel.mobile.inform.apis.InformMobileApi
import com.belnovel.mobile.inform.storage.InformResourceStorage

interface MobileInformComponent : AppComponent {

    companion object {
        @Volatile private var instance: MobileInformComponent? = null

        /**
         * The volatile field is read without a lock, and only a miss takes the lock and rechecks
         * before building the module.
         */
        fun getInstance(context: Context): MobileInformComponent = instance ?: synchronized(this) {
            val moduleInstance = instance ?: BelnovelInformModule(BelnovelMobile.getInstance(context).appComponent)
            if (instance == null) instance = moduleInstance
            moduleInstance
        }
    }

    val v2Serializer: Gson
    val v2Service: InformMobileApi
    val resourceStorage: InformResourceStorage
}
