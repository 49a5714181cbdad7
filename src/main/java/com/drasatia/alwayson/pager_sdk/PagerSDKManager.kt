/*
 * Connects the app to the Pager chat SDK and opens its chat screens. fetchPagerSDKDetails asks the
 * server for settings. On a 200 response with a body, it stores the enabled flag and theme colour
 * in encrypted preferences and posts the contextualization flag. When chat is enabled, it saves
 * the API key, configures Pager and fetches a token, which is then used with the device token to
 * authenticate. The encounter and history launchers act only when Pager.getCurrentSession()
 * returns a valid session, so they do nothing until authentication has produced one. The API key,
 * auth code and the single session listener live in the companion object.
 */
package com.drasatia.alwayson.pager_sdk

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.drasatia.alwayson.R
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.core.preferences.PreferencesManager
import com.drasatia.alwayson.core.preferences.common.PreferenceType
import com.drasatia.alwayson.engagement_stream.utility.ActionDropController
import com.drasatia.alwayson.logging.AlwaysOnLogger.logError
import com.drasatia.alwayson.logging.AlwaysOnLogger.logEvent
import com.drasatia.alwayson.pager_sdk.contextualization.PagerChatContextualizationActionTaken
import com.drasatia.alwayson.pager_sdk.contextualization.PagerChatContextualizationResponse
import com.pelsarix.sdk.AuthenticationCallback
import com.pelsarix.sdk.AuthenticationConfig
import com.pelsarix.sdk.Encounter
import com.pelsarix.sdk.EncounterConfig
import com.pelsarix.sdk.EncounterReason
import com.pelsarix.sdk.EncounterReasonsCallback
import com.pelsarix.sdk.Language
import com.pelsarix.sdk.Pager
import com.pelsarix.sdk.PagerConfig
import com.pelsarix.sdk.PagerException
import com.pelsarix.sdk.PagerSession
import com.pelsarix.sdk.PagerUITheme
import com.pelsarix.sdk.SessionListener

/**
 * Holds no instance state: every member sits in the companion object and is reached through the
 * class name.
 */
class PagerSDKManager {
    companion object {
        const val TAG: String = "PAGER_SDK"
        /**
         * Request code that startEncounter passes to startActivityForResult for the encounter
         * screen.
         */
        const val ENCOUNTER_RESULT_CODE: Int = 123
        /**
         * Preference keys written by saveInfoToSharedPreferences and read back by
         * isPagerChatEnabled and getPagerTheme.
         */
        private const val IS_PAGER_SDK_ENABLED_KEY = "isPagerSDKEnabled"
        private const val PAGER_THEME_COLOR = "pagerThemeColor"

        /**
         * Reason code used when the contextualization LiveData has no value or its reasonCode is
         * null.
         */
        private const val ENCOUNTER_REASON_DEFAULT: String =
            "nurse_care"
        private const val ENCOUNTER_NOTES: String = "Onlife Android App"
        var RETRY: Boolean = false
        /**
         * Assigned only inside startEncounter, so every other use first checks isInitialized.
         */
        private lateinit var sessionListener: SessionListener
        @JvmStatic
        var PAGER_API_KEY = ""
        /**
         * Holds the fetched token with its quotes stripped; authenticate does nothing while this
         * is blank.
         */
        var PAGER_AUTH_CODE = ""

        /**
         * Given to PagerConfig in setUpPager; both callbacks only log.
         */
        private val errorListener = object : Pager.ErrorListener {
            override fun onAuthenticationFailed() {
                logError(TAG, "Authentication Failed. Login Again")
            }

            override fun onError(throwable: Throwable) {
                logError(TAG, "Authentication Error ${throwable.message}")
            }
        }

        /**
         * Only logs; the reasons list passed to onSuccess is not kept.
         */
        var encounterCallback: EncounterReasonsCallback = object : EncounterReasonsCallback {
            override fun onError(exception: PagerException) {
                logError(TAG, "Error on encounter reasons callback")
            }

            override fun onSuccess(list: MutableList<EncounterReason>) {
                logEvent(TAG, "Reasons success call back")
            }
        }

        /**
         * Reads whatever value the contextualization LiveData currently holds, so the reason
         * reflects the latest server response.
         */
        private fun getCurrentEncounterReason(): String {
            return PagerChatContextualizationResponse.currentValueLiveData.value?.reasonCode
                ?: ENCOUNTER_REASON_DEFAULT
        }

        private fun setUpPager(
            context: Context,
        ) {
            logEvent(TAG, "Setting up pager ${getLanguage()}")
            // fetchPagerSDKDetails calls this before fetchPagerToken, so the SDK has its key,
            // language, theme and error listener before authentication starts.
            Pager.setupWith(
                PagerConfig.Builder(context, PAGER_API_KEY, getLanguage())
                    .addUITheme(
                        PagerUITheme.Builder(context).build()
                    )
                    .errorListener(errorListener).enableSecureBackground(true).build()
            )
        }

        fun updateLanguage() {
            // Any exception is logged and swallowed, so a language change never throws to the
            // caller.
            try {
                logEvent(TAG, "Updating sdk language ${getLanguage()}")
                Pager.updateLanguage(getLanguage())
            } catch (e: Exception) {
                logError(TAG, "Exception while updating language")
            }
        }

        // Language code 2058 is Spanish; everything else falls back to English
        private fun getLanguage(): Language {
            // A new AlwaysOnUtilities is built on each call, and its languageCode is compared as
            // text, so an empty or unknown code gives EN_US.
            return if (AlwaysOnUtilities().languageCode == "2058") Language.ES_CO else Language.EN_US
        }

        fun authenticate(deviceToken: String, callback: AuthenticationCallback) {
            logEvent(
                TAG,
                "Session Not available or invalid and initiating authentication"
            )
            // With no auth code yet, nothing is sent and the callback is never invoked.
            if (PAGER_AUTH_CODE.isNotBlank())
                Pager.authenticate(
                    AuthenticationConfig.createWithAuthCode(PAGER_AUTH_CODE, deviceToken),
                    callback
                )
        }

        fun fetchPagerSDKDetails(context: Context) {
            logEvent(TAG, "Fetchinhg Pager SDK detais")
            val serviceController = ServiceController(context, null) { status, response ->
                logEvent(TAG, "status $status")
                // Any non-200 status or blank body goes to the else branch, which records chat as
                // disabled with an empty theme colour.
                if (status == 200 && response!!.isNotBlank()) {
                    val result = extractPagerSDKDetails(response)
                    val isPagerEnabled = result.isPagerChatEnabled
                    // A null colour is stored as empty, which makes getPagerTheme fall back to the
                    // resource colour.
                    val pagerThemeValue = result.pagerChatThemeColor.orEmpty()
                    saveInfoToSharedPreferences(isPagerEnabled, pagerThemeValue)
                    // postValue is used because it may be called from a background thread, unlike
                    // setValue.
                    PagerSDKInfo.isChatContextualizationEnabledLiveData().postValue(result.isChatContextualizationEnabled)
                    if (result.isPagerChatEnabled) {
                        logError(TAG, "Pager chat is enabled. So fetch the token")
                        // The key must be stored before setUpPager runs, because that method reads
                        // PAGER_API_KEY.
                        PAGER_API_KEY = result.pagerSDKAndroidAPIKey!!
                        setUpPager(context)
                        fetchPagerToken(context)
                    } else {
                        logEvent(TAG, "Pager chat is Not enabled.")
                    }
                } else {
                    saveInfoToSharedPreferences(false)
                }
            }
            serviceController.fetchPagerSdkDetails()
        }

        private fun extractPagerSDKDetails(response: String): PagerSDKInfo {
            try {
                val gson = Gson()
                // If the JSON cannot be mapped, the error is logged and a default PagerSDKInfo is
                // returned, so the caller continues with its default fields.
                return gson.fromJson(response, PagerSDKInfo::class.java)
            } catch (e: Exception) {
                logError(TAG, "Exception while mapping Rewards history")
            }
            return PagerSDKInfo()
        }

        // endpoint to fetch pager token
        private fun fetchPagerToken(context: Context) {
            logEvent(
                TAG,
                "Fetching the token ${AlwaysOnConstants.loggedInUser.actor_Id}")
            val serviceController = ServiceController(context, null) { status, response ->
                logEvent(TAG, "token status $status")
                if (status == 200 && response!!.isNotBlank()) {
                    logEvent(TAG, "Token result received")
                    // The body arrives as a quoted string; for example, "abc" with quotes becomes
                    // abc.
                    PAGER_AUTH_CODE = response.replace("\"", "")
                    // Authentication is chained here, so it only runs after a token has been
                    // received.
                    authenticatePager()
                }
            }
            serviceController.fetchPagerToken()
        }

        private fun authenticatePager() {
            val preferences = PreferencesManager.getPreference(
                PreferenceType.ALWAYS_ON_ENCRYPTED,
            )
            // A missing token or an unavailable preference store results in an empty device token
            // being passed on.
            val deviceToken = preferences?.getString("deviceGcmToken", "")
            // Both outcomes are only logged; later code obtains the session through
            // Pager.getCurrentSession().
            authenticate(deviceToken.orEmpty(), object : AuthenticationCallback {
                override fun onFailed(exception: PagerException?) {
                    logEvent(TAG, "Authentication Failed ")
                }

                override fun onSuccess(session: PagerSession) {
                    logEvent(TAG, "Authentication successful")
                }
            })
        }

        fun startEncounter(activity: Activity) {
            // The reason comes from contextualization or the default; the notes text is fixed.
            val config =
                EncounterConfig.Builder(getCurrentEncounterReason()).setNotes(ENCOUNTER_NOTES)
                    .build()
            val pagerSession = Pager.getCurrentSession()
            // Without a valid session, no listener is registered, nothing is reported and no
            // screen opens.
            if (pagerSession != null && pagerSession.isValid) {
                // The listener is kept in the companion so removeListener can detach it. Any earlier
                // listener is detached before the stored reference is replaced.
                if (::sessionListener.isInitialized) {
                    pagerSession.removeListener(sessionListener)
                }
                sessionListener = object : SessionListener {
                    override fun onSessionInvalid(session: PagerSession) {
                        logError(TAG, "Session listener session invalid")
                    }

                    override fun onCreateEncounter(session: PagerSession, encounter: Encounter) {
                        logEvent(TAG, "Session listener createEncounter $encounter.")
                        // Each encounter created in this session records the chatNurseInitiated
                        // action.
                        ActionDropController.dropAction(
                            activity.applicationContext,
                            null,
                            "chatNurseInitiated",
                            null,
                            null
                        )
                    }

                    override fun onUpdateEncounter(session: PagerSession, encounter: Encounter) {
                        logEvent(TAG, "Session listener onUpdateEncounter $encounter.")
                    }
                }
                pagerSession.addListener(sessionListener)
                // Reported on every launch with a valid session, before the chat screen opens and
                // whether or not an encounter is then created.
                markContextualizationRuleAsCompleted(activity.applicationContext)
                activity.startActivityForResult(
                    pagerSession.createEncounterIntent(activity, config),
                    ENCOUNTER_RESULT_CODE
                );
            }
        }

        /**
         * Like encounterHistory, this silently does nothing when there is no valid session.
         */
        fun appointmentHistory(context: Context) {
            val pagerSession = Pager.getCurrentSession()
            if (pagerSession != null && pagerSession.isValid) {
                context.startActivity(pagerSession.createAppointmentHistoryIntent(context))
            }
        }

        fun encounterHistory(context: Context) {
            val pagerSession = Pager.getCurrentSession()
            if (pagerSession != null && pagerSession.isValid) {
                context.startActivity(
                    pagerSession.createEncounterHistoryIntent(context)
                )
            }
        }

        /**
         * Detaches the listener added by startEncounter; it does nothing if none was ever set or
         * there is no valid session. The reference stays stored, so a later startEncounter removes
         * it again before replacing it.
         */
        fun removeListener() {
            val pagerSession = Pager.getCurrentSession()
            if (pagerSession != null && pagerSession.isValid
            ) {
                if (::sessionListener.isInitialized) {
                    logEvent(TAG, "Removed session listener")
                    pagerSession.removeListener(sessionListener)
                }
            }
        }

        /**
         * The empty default serves the failure path. If the preference store is unavailable the
         * editor is null and nothing is written; apply commits asynchronously.
         */
        private fun saveInfoToSharedPreferences(isPagerEnabled: Boolean, pagerThemeValue: String = "") {
            val preferences = PreferencesManager.getPreference(
                PreferenceType.ALWAYS_ON_ENCRYPTED,
            )
            val editor = preferences?.edit()
            editor?.putBoolean(IS_PAGER_SDK_ENABLED_KEY, isPagerEnabled)
            editor?.putString(PAGER_THEME_COLOR, pagerThemeValue)
            editor?.apply()
        }

        fun isPagerChatEnabled(): Boolean {
            val preferences = PreferencesManager.getPreference(
                PreferenceType.ALWAYS_ON_ENCRYPTED,
            )
            // Returns false when the key was never saved or the store is unavailable.
            return preferences?.getBoolean(IS_PAGER_SDK_ENABLED_KEY, false) ?: false
        }

        fun canShowPagerButton(): Boolean {
            // Needs both the saved server flag and a live valid session.
            return isPagerChatEnabled() && isPagerSessionAvailable()
        }

        fun getPagerTheme(context: Context): String {
            val preferences = PreferencesManager.getPreference(
                PreferenceType.ALWAYS_ON_ENCRYPTED,
            )
            val pagerTheme = preferences?.getString(PAGER_THEME_COLOR, "")
            if (pagerTheme.isNullOrBlank()) {
                // Falls back to the resource colour as ARGB hex; for example, the int 0xFF1565C0
                // becomes "#ff1565c0". toHexString drops leading zeros, so an alpha below 0x10
                // gives fewer than eight digits.
                return "#" + Integer.toHexString(
                    ContextCompat.getColor(context, R.color.ui2022_secondary_blue_600)
                )
            }
            return pagerTheme
        }

        /** Tells the server that the member acted on the contextualization rule: a chat opened. */
        private fun markContextualizationRuleAsCompleted(context: Context) {
            // Fire-and-forget: the response status is only logged.
            ServiceController(context, null) { status, _ ->
                logEvent(TAG, "Contextualization rule completed, status $status")
            }.updatePagerChatContextualizationActionTakenStatus(PagerChatContextualizationActionTaken.COMPLETED)
        }

        private fun isPagerSessionAvailable(): Boolean {
            val pagerSession = Pager.getCurrentSession()
            if (pagerSession != null && pagerSession.isValid)
                return true
            return false
        }

    }
}
