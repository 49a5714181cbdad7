package com.drasatia.alwayson.engagementmessaging

import android.app.Application
import android.content.Context
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.drasatia.alwayson.core.preferences.wrappers.EngagementMessagingVendorPreferences
import com.drasatia.alwayson.engagementmessaging.config.EngagementMessagingVendorConfigurationHolder
import com.drasatia.alwayson.engagementmessaging.config.data.EngagementMessagingEnvironment
import com.drasatia.alwayson.pushnotifications.FCMListener
import com.drasatia.alwayson.restapi.URLProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object EngagementMessagingUtils {

    /**
     * Resolves the environment whose proxyUrl matches the current proxy URL. It is null when no
     * entry matches or when more than one does, because singleOrNull is used.
     */
    val currentEnvironment: EngagementMessagingEnvironment?
        get() = EngagementMessagingEnvironment.entries.singleOrNull {
            it.proxyUrl == URLProvider.getProxyURL()
        }

    /**
     * Prefix to add to the externalId being used as Actor Id for Braze. This is needed in order to create a different
     * unique Id.
     */
    private const val EXTERNAL_ID_PREFIX_FOR_ACTOR_ID = "A"

    /**
     * Runs disable on Dispatchers.IO in a scope that is not kept, so the caller returns before the
     * work finishes and cannot cancel it.
     */
    fun disableAsync(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            disable(context)
        }
    }

    /**
     * The SDK is stopped, its stored data wiped, and its configuration reset to null. The local
     * identifiers are cleared after that so the preferences match the SDK state.
     */
    fun disable(context: Context) {
        Braze.disableSdk(context.applicationContext)
        Braze.wipeData(context.applicationContext)
        Braze.configure(context.applicationContext, null)
        //remove identifiers
        EngagementMessagingVendorPreferences.externalId = ""
        EngagementMessagingVendorPreferences.isConfigured = false
    }

    /**
     * For example, shortCode "X" and actorId 42 give "AX42". The result is null when no
     * environment resolves or its shortCode is null.
     */
    private fun buildExternalId(
        actorId: Int,
        engagementMessagingEnvironment: EngagementMessagingEnvironment? = currentEnvironment
    ): String? = engagementMessagingEnvironment?.shortCode?.let {
        "$EXTERNAL_ID_PREFIX_FOR_ACTOR_ID$it$actorId"
    }

    /**
     * Set up the External ID for braze, if Braze is not enabled it will be enabled and externalId will be set,
     * if Braze is already enabled the external id will be changed, only if it does not match the newly
     * provided one.
     * In case an external id cannot be constructed then the Braze SDK will be disabled and all data
     * will be purged
     * @param actorId the actorId for which to build the external id (braze key)
     * @return true if the external id for Braze has changed
     */
    fun changeUser(context: Context, actorId: Int): Boolean {
        var isExternalIdChanged = false
        val externalId = buildExternalId(actorId)
        // Without a usable id, the SDK is disabled in the background and the call reports no
        // change.
        if (externalId.isNullOrBlank()) {
            disableAsync(context)
            return false
        }
        if (configureAndEnable(context)) {
            val brazeInstance = Braze.getInstance(context.applicationContext)
            EngagementMessagingVendorPreferences.externalId = externalId
            // The comparison runs before changeUser, so it reflects whether Braze's current user
            // differs. A null current user counts as changed.
            isExternalIdChanged = externalId != brazeInstance.currentUser?.userId
            brazeInstance.changeUser(externalId)
        } else {
            // This branch is reached when no API key exists for the environment.
            disableAsync(context)
        }
        return isExternalIdChanged
    }

    private fun configureAndEnable(context: Context): Boolean {
        // A null key leaves the SDK untouched here and only clears the configured flag.
        val apiKey = EngagementMessagingVendorConfigurationHolder.getVENDOR_API_KEY()
        if (apiKey == null) {
            EngagementMessagingVendorPreferences.isConfigured = false
            return false
        }
        val firebaseSenderId = EngagementMessagingVendorConfigurationHolder.getFIREBASE_SENDER_ID()
        val brazeConfig = BrazeConfig.Builder()
            .setApiKey(apiKey)
            .setCustomEndpoint(EngagementMessagingVendorConfigurationHolder.VENDOR_CUSTOM_ENDPOINT)
            .setHandlePushDeepLinksAutomatically(false)
            .setIsFirebaseCloudMessagingRegistrationEnabled(true)
            .setFirebaseCloudMessagingSenderIdKey(firebaseSenderId.toString())
            //Set this to true for devices which are not fully integrated with google services eg: huawei
            .setFallbackFirebaseMessagingServiceEnabled(true)
            //Mandatory if setFallbackFirebaseMessagingServiceEnabled is set to true
            .setFallbackFirebaseMessagingServiceClasspath(FCMListener::class.java.name)
            .build()
        // The configuration is applied before the SDK is enabled, and configured is set only after
        // both calls return.
        Braze.configure(context.applicationContext, brazeConfig)
        Braze.enableSdk(context.applicationContext)
        EngagementMessagingVendorPreferences.isConfigured = true
        return true
    }

    fun configureOnApplicationCreate(application: Application) {
        // Call this once from Application.onCreate, because each call registers another listener.
        application.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
    }
}
