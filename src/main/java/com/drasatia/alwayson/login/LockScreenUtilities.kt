/*
 * Runs the steps between PIN entry and the next screen. Shared atomic flags record whether the PIN
 * is valid and which backend lookups have finished: terms of service, eligibility, welcome
 * experience, attribute settings, wellness companion and dashboard tiles. Each network callback
 * sets its flag and re-enters the chain, mostly through proceedToDashboard. That method starts
 * whatever is still pending and, once every gate passes, hands off to navigateToActivities, which
 * picks the next activity, audits the PIN entry and finishes the lock screen. Most calls disable
 * PIN entry while a request is pending, and their callbacks re-enable it; resetState returns every
 * flag to its default.
 */
package com.drasatia.alwayson.login

import android.content.Intent
import android.content.SharedPreferences
import com.google.gson.Gson
import com.drasatia.alwayson.HealthAssessment.HealthAssessmentWebActivity
import com.drasatia.alwayson.R
import com.drasatia.alwayson.apiservices.LoginController
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.asynchronoustasks.LogoutTask
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.common.HandleSharedPreferenceData
import com.drasatia.alwayson.core.auth.models.TokenResponse
import com.drasatia.alwayson.core.auth.utils.AuthManager
import com.drasatia.alwayson.core.preferences.PreferencesManager
import com.drasatia.alwayson.core.preferences.common.PreferenceType
import com.drasatia.alwayson.engagement_stream.BaseActivity
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.activities.GetNotifiedActivity
import com.drasatia.alwayson.engagement_stream.models.ActorEligibilityValidation
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility
import com.drasatia.alwayson.engagement_stream.utility.NotificationUtils
import com.drasatia.alwayson.engagement_stream.welcome.WelcomeExperienceActivity
import com.drasatia.alwayson.engagement_stream.welcome.data.WelcomeExperienceAttributes
import com.drasatia.alwayson.features.chatbot.data.remote.mappers.mapCompanionAttributesModelToEntity
import com.drasatia.alwayson.features.chatbot.data.remote.models.WellnessCompanionAttributes
import com.drasatia.alwayson.homescreen.HomeScreenItems
import com.drasatia.alwayson.logging.AlwaysOnLogger.logError
import com.drasatia.alwayson.logging.AlwaysOnLogger.logEvent
import com.drasatia.alwayson.pushnotifications.PushNotificationHandler
import com.drasatia.alwayson.restapi.URLProvider
import com.drasatia.alwayson.services.SecurePreferencesHelper
import com.drasatia.alwayson.services.ServicesModel.LoggedInUser
import com.drasatia.alwayson.termsofservice.ActivityTermsOfService
import java.io.PrintWriter
import java.io.StringWriter
import java.net.HttpURLConnection
import java.text.ParseException
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A singleton, so the flags outlive any one LockScreen instance. Atomic types make each read and
 * write visible to whichever thread runs a callback.
 */
object LockScreenUtilities {

    private val TAG = LockScreenUtilities::class.java.simpleName
    /**
     * Set only in navigateToHA, from the focused activity's "source_name" extra, and cleared by
     * resetState.
     */
    val extAppSourceName = AtomicReference<String?>(null)
    /**
     * Only reset in this object. verifyEligibilityAndTOSAcceptance, verifyWelcomeExperience and
     * the TOS branch of proceedToDashboard do nothing further until it is true.
     */
    val isPINValid = AtomicBoolean(false)
    val isTOSAccepted = AtomicBoolean(false)
    /**
     * The eligibility pair is set true together when no check is needed, or when the response is
     * extracted. It stays false after a 401, which logs the user out instead.
     */
    val isEligibilityCallComplete = AtomicBoolean(false)
    val isEligible = AtomicBoolean(false)
    val isTOSCallComplete = AtomicBoolean(false)
    val isWelcomeCallComplete = AtomicBoolean(false)
    val isAttributeCallComplete = AtomicBoolean(false)
    val isCompanionCallComplete = AtomicBoolean(false)
    val isDashboardTilesCallComplete = AtomicBoolean(false)
    /**
     * Three states: -1 means not fetched yet, 0 means the welcome experience is not completed, and
     * 1 means it is. For example, a body of "true" gives 1, while "false" or any other text gives
     * 0.
     */
    val isWelcomeCompleted = AtomicInteger(-1)

    /**
     * These defaults are the values resetState and checkForTOSAcceptanceOfUser write back before a
     * fresh attempt.
     */
    private const val IS_PIN_VALID_DEFAULT = false
    private const val IS_TOS_ACCEPTED_DEFAULT = false
    private const val IS_ELIGIBILITY_CALL_COMPLETE_DEFAULT = false
    private const val IS_ELIGIBLE_DEFAULT = false
    private const val IS_TOS_CALL_COMPLETE_DEFAULT = false
    private const val IS_WELCOME_CALL_COMPLETE_DEFAULT = false
    private const val IS_ATTRIBUTE_CALL_COMPLETE_DEFAULT = false
    private const val IS_COMPANION_CALL_COMPLETE_DEFAULT = false
    private const val IS_DASHBOARD_TILES_CALL_COMPLETE_DEFAULT = false

    private const val IS_WELCOME_COMPLETE_DEFAULT = -1

    /**
     * The helpers are created on first use and then shared by every call into this object.
     */
    val extractionUtility by lazy { ExtractionUtility() }
    val alwaysOnUtilities by lazy { AlwaysOnUtilities() }
    val alwaysOnDates by lazy { AlwaysOnDates() }
    val loginUtility by lazy { LoginUtility() }

    /**
     * Preference keys whose values are yyyy-MM-dd strings. They limit the TOS and journey-rebuild
     * calls to once per calendar day.
     */
    private const val KEY_TOS_API_INVOKE_TIME = "TOS_API_DATE"
    private const val KEY_JOURNEY_REBUILD_API_INVOKE_TIME = "JOURNEY_API_DATE"

    /**
     * The memberStatus codes checked in onEligibilityResponse. Any other status is treated as
     * eligible.
     */
    private const val USER_ELIGIBLE = 1
    private const val USER_NOT_ELIGIBLE = 2

    /**
     * Fetches the login details only when the encrypted store is missing or has no
     * "isColoredLogoAvailable" flag. A success stores the co-brand logo URL and sets the flag, so
     * later calls skip the request.
     */
    fun fetchNewLogoIfNotAvailable(lockScreen: LockScreen) {

        val secureHelper = SecurePreferencesHelper(lockScreen.applicationContext)
        val alwaysOnPreferences = PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
        val editor = alwaysOnPreferences?.edit()
        if(alwaysOnPreferences == null || !alwaysOnPreferences.getBoolean("isColoredLogoAvailable", false)){
            // The dialog is dismissed at the end of this method, not in either callback.
            AlwaysOnUtilities.showProgressDialog(lockScreen,"","")

            // The second lambda handles failure. It re-enables PIN entry and refreshes the logo
            // with whatever is already stored.
            LoginController(lockScreen.applicationContext).fetchLoginDetails(secureHelper.getUsername(), { resultCode: Int, result: String? ->
                lockScreen.resetPinEntryFields()
                if (resultCode == 200) {
                    try {
                        val gson = Gson()
                        val loggedInUser = gson.fromJson(result, LoggedInUser::class.java)
                        // With no preference store the editor is null, so nothing is persisted,
                        // but updateClientLogo still runs.
                        editor?.putString(LoginUtility.CLIENT_LOGO_URL_TOKEN, loggedInUser.co_brand_data_url)
                        editor?.putBoolean("isColoredLogoAvailable", true)
                        // commit writes synchronously, so the flag and URL are saved before the
                        // logo is redrawn from them.
                        editor?.commit()
                        lockScreen.updateClientLogo()
                    } catch (e: Exception) {
                        logError(TAG, "Exception while storing client logo")
                    }
                }
            }) { _ ->
                lockScreen.resetPinEntryFields()
                lockScreen.updateClientLogo()
            }
            // Disabled after the request is issued; each callback turns entry back on through
            // resetPinEntryFields.
            lockScreen.disablePinEntryFields()

            // White-label builds refresh the logo at once, without waiting for the response.
            if (ESUtility.isWhiteLabelApp()){
                lockScreen.updateClientLogo()
            }

            AlwaysOnUtilities.dismissProgressDialog(lockScreen)
        }
    }

    /**
     * Gate reached after the TOS state is known. It continues only when the PIN is valid and the
     * TOS lookup has finished. When offline it just re-enables PIN entry so the user can try
     * again.
     */
    fun verifyEligibilityAndTOSAcceptance(lockScreen: LockScreen, intentTitle: String, pinFlagAccess: Boolean){
        if (alwaysOnUtilities.isNetworkAvailable(lockScreen.applicationContext)) {
            if(isPINValid.get() && isTOSCallComplete.get())
                termsOfServiceCheck(lockScreen, intentTitle,pinFlagAccess)
        }else {
            lockScreen.resetPinEntryFields()
        }
    }

    /**
     * Runs at most once per calendar day. The date is stored only on a 200, so a failed call is
     * retried on the next unlock.
     */
    fun invokeJourneyRebuildAPI(lockScreen: LockScreen){
        if (isDayCompletedSinceLastCall(KEY_JOURNEY_REBUILD_API_INVOKE_TIME)){
            ServiceController(lockScreen.applicationContext, null) { resultCode: Int, _ ->
                lockScreen.resetPinEntryFields()
                if (resultCode == 200) {
                    storeAPIInvokeDateForKey(KEY_JOURNEY_REBUILD_API_INVOKE_TIME)
                }else if (resultCode != 0)
                    recordError(lockScreen, "/v1.0/member/buildprocessstatemerge")
            }.journeyRebuild()
            lockScreen.disablePinEntryFields()
        }
    }

    /**
     * Decides TOS acceptance, using the cached answer when possible, then continues through
     * verifyEligibilityAndTOSAcceptance.
     */
    fun checkForTOSAcceptanceOfUser(lockScreen: LockScreen, intentTitle: String, pinFlagAccess: Boolean) {

        // Clearing both flags first stops a result from an earlier attempt from satisfying the
        // gates in proceedToDashboard.
        isTOSAccepted.set(IS_TOS_ACCEPTED_DEFAULT)
        isTOSCallComplete.set(IS_TOS_CALL_COMPLETE_DEFAULT)

        try{
            val alwaysOnPreferences = PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
            // A stored acceptance is trusted only for the day it was recorded. On a later day the
            // server is asked again.
            if (alwaysOnPreferences != null && alwaysOnPreferences.getBoolean("TOSAccepted", false)) {
                if (!isDayCompletedSinceLastCall(KEY_TOS_API_INVOKE_TIME)) {
                    isTOSCallComplete.set(true)
                    isTOSAccepted.set(true)
                    verifyEligibilityAndTOSAcceptance(lockScreen, intentTitle,pinFlagAccess)
                    return
                }
            }

            ServiceController(lockScreen.applicationContext, null) { resultCode: Int, result: String? ->
                lockScreen.resetPinEntryFields()
                // The body must be a 200 that is non-null, not the literal text "null", and not
                // blank after trimming spaces and control characters. Anything else goes to the
                // error dialogs.
                if (resultCode == 200 && result != null && !result.equals("null", ignoreCase = true) && result.trim { it <= ' ' }.isNotEmpty()) {
                    extractTOSDetails(result)
                    isTOSCallComplete.set(true)
                    verifyEligibilityAndTOSAcceptance(lockScreen, intentTitle,pinFlagAccess)
                }else {
                    // Only a 500 also records the full TOS URL through recordError. A 401 shows a
                    // dialog and logs out.
                    handleErrorMessages(lockScreen, resultCode, URLProvider.getServiceUrl() + "/api/tos?tosType=mobile")
                }
            }.getTermsOfService("mobile")
            lockScreen.disablePinEntryFields()
        }catch (e: Exception){
            logError(TAG, "Exception while getting TOS details")
        }
    }

    /**
     * Resolves whether the welcome experience is completed. It uses isWelcomeCompleted when
     * already known and the server otherwise, then branches: 0 goes to checkWelcomeAttributes, and
     * anything else goes to verifyWelcomeExperience.
     */
    fun checkWelcomeExperience(lockScreen: LockScreen, intentTitle: String, pinFlagAccess: Boolean) {

        try{
            if (isWelcomeCompleted.get() != IS_WELCOME_COMPLETE_DEFAULT) {
                isWelcomeCallComplete.set(true)
                if(isWelcomeCompleted.get()==0)
                    checkWelcomeAttributes(lockScreen, intentTitle,pinFlagAccess)
                else
                    verifyWelcomeExperience(lockScreen, intentTitle, pinFlagAccess)
                return
            }

            ServiceController(lockScreen.applicationContext, null) { resultCode: Int, result: String? ->
                lockScreen.resetPinEntryFields()
                // On failure isWelcomeCompleted stays -1, yet the call is still marked complete.
                // Because -1 is not 0, the flow then continues as if the welcome were completed.
                if (resultCode == 200 && result != null) {
                    isWelcomeCompleted.set(if (java.lang.Boolean.parseBoolean(result)) 1 else 0)
                }

                isWelcomeCallComplete.set(true)
                if(isWelcomeCompleted.get()==0)
                    checkWelcomeAttributes(lockScreen, intentTitle, pinFlagAccess)
                else
                    verifyWelcomeExperience(lockScreen, intentTitle, pinFlagAccess)

            }.getWelcomeExperience()
            lockScreen.disablePinEntryFields()

        } catch (e: Exception){
            logError(TAG, "Exception while getting welcome experience details")

        }
    }

    /**
     * Needed only when the welcome is not completed. It loads the step attributes into
     * AlwaysOnConstants.welcomeAttributeData, then moves on to checkDashboardTiles.
     */
    private fun checkWelcomeAttributes(lockScreen: LockScreen, intentTitle: String, pinFlagAccess: Boolean){

        try{
            if (AlwaysOnConstants.welcomeAttributeData != null) {
                isAttributeCallComplete.set(true)
                checkDashboardTiles(lockScreen, intentTitle, pinFlagAccess)
                return
            }

            ServiceController(lockScreen.applicationContext, createSettingsAttributes()) { resultCode: Int, result: String? ->
                lockScreen.resetPinEntryFields()
                if (resultCode == 200 && result != null) {
                    AlwaysOnConstants.welcomeAttributeData = extractAttributeData(result)
                }

                // Marked complete even on failure, so the chain never stalls here.
                // welcomeAttributeData stays null, so a later pass fetches it again.
                isAttributeCallComplete.set(true)
                checkDashboardTiles(lockScreen, intentTitle, pinFlagAccess)

            }.getAttributeSettings()
            lockScreen.disablePinEntryFields()

        } catch (e: Exception){
            logError(TAG, "Exception while getting welcome experience details")

        }
    }

    /**
     * Loads the companion settings once into AlwaysOnConstants.wellnessCompanionEntity. Unlike the
     * other lookups, it neither touches PIN entry nor continues the chain, and proceedToDashboard
     * starts it but does not wait for it.
     */
    fun checkWellnessCompanion(lockScreen: LockScreen){

        try{
            if (AlwaysOnConstants.wellnessCompanionEntity != null) {
                isCompanionCallComplete.set(true)
                return
            }
            ServiceController(lockScreen.applicationContext, createCompanionAttributes()) { resultCode: Int, result: String? ->
                if (resultCode == 200 && result != null) {
                    // extractCompanionData yields null when the body cannot be parsed, and that
                    // null is what reaches the mapper.
                    AlwaysOnConstants.wellnessCompanionEntity = mapCompanionAttributesModelToEntity(extractCompanionData(result))
                }
                isCompanionCallComplete.set(true)
            }.getAttributeSettings()

        } catch (e: Exception){
            logError(TAG, "Exception while getting welcome experience details")

        }
    }

    /**
     * Copies the stored auth and refresh tokens into AuthManager before any call. After a
     * successful token refresh these are the new tokens, because onRefreshTokenDetailsReceived
     * stores them before calling this.
     */
    fun checkForEligibility(lockScreen: LockScreen, intentTitle: String, pinFlagAccess: Boolean) {

        val secureHelper = SecurePreferencesHelper(lockScreen.applicationContext)
        val authToken = secureHelper.getAuthToken()
        val refreshToken = secureHelper.getRefreshToken()
        AuthManager.saveToken(TokenResponse(authToken, refreshToken, "",""))

        // When no check is due, both flags are set true with no request, and the flow relies on
        // the TOS path to reach proceedToDashboard.
        if (HandleSharedPreferenceData.isEligibilityCheckRequired(lockScreen)) {
            isEligible.set(IS_ELIGIBLE_DEFAULT)
            isEligibilityCallComplete.set(IS_ELIGIBILITY_CALL_COMPLETE_DEFAULT)
            fetchEligibility(lockScreen, intentTitle, pinFlagAccess)
        } else {
            isEligible.set(true)
            isEligibilityCallComplete.set(true)
        }
    }

    private fun fetchEligibility(lockScreen: LockScreen, intentTitle: String, pinFlagAccess: Boolean) {
        ServiceController(lockScreen.applicationContext, null) { resultCode: Int, result: String? ->
            lockScreen.resetPinEntryFields()
            onEligibilityResponse(lockScreen, resultCode, result, intentTitle, pinFlagAccess)
        }.getMemberEligibility()
        lockScreen.disablePinEntryFields()
    }

    /**
     * A 401 logs out with code 3, and the eligibility flags stay false. Any other code goes on to
     * parse the body.
     */
    private fun onEligibilityResponse(lockScreen: LockScreen, code: Int, result: String?, intentTitle: String, pinFlagAccess: Boolean) {
        if (code == 401)
            LogoutTask(lockScreen, 3, "").execute()
        else
            try {
                // Set before parsing, so a thrown exception still counts as a finished call in the
                // catch fallback below.
                isEligibilityCallComplete.set(true)
                val validateActorData = extractionUtility.extractActorEligibilityDetails(result)
                if (USER_ELIGIBLE == validateActorData.memberStatus) {
                    // Status 1 records the current time as the last eligibility check, so
                    // HandleSharedPreferenceData can decide when the next check is due.
                    HandleSharedPreferenceData.setEligibilityCheckHour(lockScreen, Calendar.getInstance().timeInMillis)
                    isEligible.set(true)
                    proceedToDashboard(lockScreen, intentTitle, pinFlagAccess)

                }else if (USER_NOT_ELIGIBLE == validateActorData.memberStatus) {
                    // Status 2 logs out with code 2, passing the server's exception message, or an
                    // empty text if none can be read.
                    LogoutTask(lockScreen, 2, getEligibilityErrorMessage(validateActorData)).execute()
                }
                else {
                    // Any other status, like a parse failure in the catch block, stores 0L as the
                    // check time and lets the user through as eligible.
                    HandleSharedPreferenceData.setEligibilityCheckHour(lockScreen, 0L)
                    isEligible.set(true)
                    proceedToDashboard(lockScreen, intentTitle, pinFlagAccess)
                }
            } catch (e: Exception) {
                HandleSharedPreferenceData.setEligibilityCheckHour(lockScreen, 0L)
                isEligible.set(true)
                proceedToDashboard(lockScreen, intentTitle, pinFlagAccess)
                logError(TAG, "Exception while extracting Eligibility details")
            }
    }

    /**
     * Returns the server's exception message, or an empty string when reading it throws.
     */
    private fun getEligibilityErrorMessage(validateActor: ActorEligibilityValidation): String {
        var message = ""
        try{
            message = validateActor.errorObject.exceptionMessage
        } catch (e: Exception){
            logError(TAG, "Error extracting error message of eligibility")
        }
        return message
    }

    /**
     * Loads whether the health assessment is completed into
     * AlwaysOnConstants.healthAssessmentCompleted, then continues with verifyWelcomeExperience. A
     * cached non-null value skips the request.
     */
    private fun checkDashboardTiles(lockScreen: LockScreen, intentTitle: String, pinFlagAccess: Boolean){

        try{
            if (AlwaysOnConstants.healthAssessmentCompleted != null) {
                isDashboardTilesCallComplete.set(true)
                verifyWelcomeExperience(lockScreen, intentTitle, pinFlagAccess)
                return
            }

            val requestObject = AlwaysOnUtilities.getJSONObjectDashboardTile()
            ServiceController(lockScreen.applicationContext, requestObject) { resultCode: Int, result: String? ->
                lockScreen.resetPinEntryFields()
                if (resultCode == 200 && result != null) {

                    try {
                        val gson = Gson()
                        val homeScreenItems = gson.fromJson(result, HomeScreenItems::class.java)
                        AlwaysOnConstants.healthAssessmentCompleted = homeScreenItems.isHAComplete
                    } catch (e: Exception) {
                        logError(TAG, "Exception while mapping dashboard tiles (haComplete): ${e.localizedMessage}")
                    }
                }

                // Marked complete on any outcome. If mapping failed, healthAssessmentCompleted
                // stays null, so a later pass requests it again.
                isDashboardTilesCallComplete.set(true)
                verifyWelcomeExperience(lockScreen, intentTitle, pinFlagAccess)

            }.getUserIncentivePoints()
            lockScreen.disablePinEntryFields()

        } catch (e: Exception){
            logError(TAG, "Exception while fetching dashboard tiles (haComplete): ${e.localizedMessage}")

        }
    }

    /**
     * Starts the token refresh that heads the unlock flow. The dialog shown here is dismissed in
     * onRefreshTokenDetailsReceived on its non-401 branch.
     */
    fun fetchRefreshToken(lockScreen: LockScreen, intentTitle: String, pinFlagAccess: Boolean) {

        AlwaysOnUtilities.showProgressDialog(lockScreen,"","")

        ServiceController(lockScreen.applicationContext, null) { resultCode: Int, result: String? ->
            lockScreen.resetPinEntryFields()
            onRefreshTokenDetailsReceived(lockScreen, resultCode, result, intentTitle, pinFlagAccess)
        }.fetchRefreshToken()
        lockScreen.disablePinEntryFields()
    }

    /**
     * A 401 logs out. Otherwise a valid refresh updates the in-memory user, secure storage,
     * refresh date and expiry window, and an invalid one is only logged.
     */
    private fun onRefreshTokenDetailsReceived(lockScreen: LockScreen, resultCode: Int, result: String?, intentTitle: String, pinFlagAccess: Boolean) {
        if (resultCode == 401)
            LogoutTask(lockScreen, 3, "").execute()
        else {
            val refreshTokenData = extractionUtility.extractRefreshTokenDetails(result)
            if (refreshTokenData.isRefreshTokenValid) {
                AlwaysOnConstants.loggedInUser.access_Token = refreshTokenData.newToken.access_Token
                AlwaysOnConstants.loggedInUser.refresh_Token = refreshTokenData.newToken.refresh_Token

                val secureHelper = SecurePreferencesHelper(lockScreen.applicationContext)
                secureHelper.storeAuthToken(refreshTokenData.newToken.access_Token)
                secureHelper.storeRefreshToken(refreshTokenData.newToken.refresh_Token)

                HandleSharedPreferenceData.setTokenRefreshDate(lockScreen.applicationContext, Calendar.getInstance().timeInMillis)
                HandleSharedPreferenceData.setTokenRefreshWindow(lockScreen.applicationContext, refreshTokenData.newToken.expiresInLong)

                logEvent(TAG, "Refresh Token Extraction successful")

            }
            else
                logError(TAG, "Refresh Token Extraction unsuccessful")
            AlwaysOnUtilities.dismissProgressDialog(lockScreen)

            // Eligibility runs before the TOS check whether or not the refresh succeeded, so
            // AuthManager gets the tokens just stored before either request is made.
            checkForEligibility(lockScreen, intentTitle,pinFlagAccess)
            checkForTOSAcceptanceOfUser(lockScreen, intentTitle,pinFlagAccess)


        }
    }

    /**
     * Builds {"Attributes": [...]} naming the eight welcome-step settings to fetch. If put throws
     * JSONException, the partly built object is still returned.
     */
    private fun createSettingsAttributes(): JSONObject {
        var attributeObject = JSONObject()
        try {
            val attributeArray = JSONArray()
            attributeArray.put("HAWelcomeScreenStepSortOrder")
            attributeArray.put("HAWelcomeScreenStepKey")
            attributeArray.put("HAWelcomeScreenStepEnabled")
            attributeArray.put("HAWelcomeScreenStepTitle_1033")
            attributeArray.put("HAWelcomeScreenStepTitle_2058")
            attributeArray.put("HAWelcomeScreenStepDescription_1033")
            attributeArray.put("HAWelcomeScreenStepDescription_2058")
            attributeArray.put("CompleteWelcomeExperience")

            attributeObject.put("Attributes", attributeArray)
        } catch (e: JSONException) {
            logError(TAG, "Attribute Object Creation Failed.!")
        }

        return attributeObject
    }

    /**
     * Same request shape as createSettingsAttributes, naming the seven companion settings.
     */
    private fun createCompanionAttributes(): JSONObject {
        var attributeObject = JSONObject()
        try {
            val attributeArray = JSONArray()
            attributeArray.put("EnableWellnessCompanion")
            attributeArray.put("GroupName")
            attributeArray.put("ProgramExternalName")
            attributeArray.put("GroupURL")
            attributeArray.put("GroupPhoneNo")
            attributeArray.put("PSCallInPhoneNo")
            attributeArray.put("SpeakToANursePhone")

            attributeObject.put("Attributes", attributeArray)
        } catch (e: JSONException) {
            logError(TAG, "Attribute Object Creation Failed.!")
        }

        return attributeObject
    }

    /**
     * Parses the attribute settings body with Gson and returns null when parsing throws.
     */
    private fun extractAttributeData(attributeSettingsResponse: String): WelcomeExperienceAttributes? {
        return try {
            val gson = Gson()
            gson.fromJson(attributeSettingsResponse, WelcomeExperienceAttributes::class.java)
        } catch (e: Exception) {
            logError(TAG, " Exception at extracting the Terms of Service details")
            null
        }
    }

    private fun extractCompanionData(attributeSettingsResponse: String): WellnessCompanionAttributes? {
        return try {
            val gson = Gson()
            gson.fromJson(attributeSettingsResponse, WellnessCompanionAttributes::class.java)
        } catch (e: Exception) {
            logError(TAG, " Exception at extracting the Terms of Service details")
            null
        }
    }

    /**
     * Gate after the welcome steps: it continues only when the PIN is valid and the welcome lookup
     * has finished. Offline it does nothing, and PIN entry is left as the last callback set it.
     */
    private fun verifyWelcomeExperience(lockScreen: LockScreen, intentTitle: String, pinFlagAccess: Boolean) {
        if (alwaysOnUtilities.isNetworkAvailable(lockScreen.applicationContext)) {
            if(isPINValid.get() && isWelcomeCallComplete.get())
                proceedToDashboard(lockScreen, intentTitle, pinFlagAccess)
        }
    }

    /**
     * Hub of the flow, checked in order: start the companion lookup if pending; then the welcome
     * lookup; then the attribute and tile lookups for uncompleted welcomes; then TOS; then
     * eligibility. Each unmet step starts a request or returns, and the callback later re-enters.
     * Example: with the PIN valid and nothing fetched, the first call starts the companion and
     * welcome requests and returns. A welcome body of "true" re-enters through
     * verifyWelcomeExperience, skips the attributes, and navigates once TOS is accepted and
     * eligibility passed.
     */
    fun proceedToDashboard(lockScreen: LockScreen, intentTitle: String, pinFlagAccess: Boolean){
        if(!isCompanionCallComplete.get())
            checkWellnessCompanion(lockScreen)
        if(!isWelcomeCallComplete.get())
            checkWelcomeExperience(lockScreen, intentTitle, pinFlagAccess)
        else if (isWelcomeCompleted.get() == 0 && (!isAttributeCallComplete.get() || !isDashboardTilesCallComplete.get()))
            checkWelcomeAttributes(lockScreen, intentTitle,pinFlagAccess)
        else if(isPINValid.get() && isTOSCallComplete.get()) {
            if (isTOSAccepted.get()) {
                // If eligibility is still pending, nothing happens here. onEligibilityResponse
                // calls proceedToDashboard once the answer arrives.
                if (isEligibilityCallComplete.get() && isEligible.get()) {
                    val alwaysonPref = PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
                    navigateToActivities(lockScreen, alwaysonPref, intentTitle, pinFlagAccess)
                }
            } else
                termsOfServiceCheck(lockScreen, intentTitle, pinFlagAccess)
        }
    }

    /**
     * Accepted terms go back to the hub. Otherwise the terms screen opens through the lock
     * screen's launcher, with tos type "mobile".
     */
    private fun termsOfServiceCheck(lockScreen: LockScreen, intentTitle: String, pinFlagAccess: Boolean){
        if (isTOSAccepted.get()) {
            proceedToDashboard(lockScreen, intentTitle, pinFlagAccess)
        } else {
            lockScreen.termsOfServiceActivityLauncher.launch(Intent(lockScreen, ActivityTermsOfService::class.java).putExtra("extraTosType", "mobile"))
        }
    }

    /**
     * Reads "content" and "is_accepted" from the TOS response. The date is stored only on
     * acceptance, so unaccepted terms are fetched again next time. A missing key throws, is
     * logged, and leaves isTOSAccepted false as set earlier.
     */
    private fun extractTOSDetails(result: String){
        try {
            val mainObject = JSONObject(result)
            AlwaysOnConstants.TERMS_OF_SERVICE = mainObject.getString("content")
            val isTOSAcceptedLocal = mainObject.getBoolean("is_accepted")

            isTOSAccepted.set(isTOSAcceptedLocal)
            if(isTOSAcceptedLocal){
                storeTOSAPIInvokeDate()
            }

            val alwaysonPref = PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
            val editor = alwaysonPref?.edit()
            // Saves the acceptance for checkForTOSAcceptanceOfUser, which trusts it for the rest
            // of the day.
            editor?.putBoolean("TOSAccepted", isTOSAcceptedLocal)
            editor?.apply()
        } catch (e: Exception) {
            logError(TAG, "TOS Extraction Failed!!!")
        }
    }

    /**
     * Chooses the next screen. A confirm or create PIN title, matched case-insensitively, goes to
     * handleDashboardNavigation. Otherwise pinFlagAccess decides between the push-aware dashboard
     * path and navigateToHA. Every branch then audits the PIN entry and finishes the lock screen.
     */
    private fun navigateToActivities(lockScreen: LockScreen, alwaysonPref: SharedPreferences?, pinTitle: String, pinFlagAccess: Boolean){

        val utils = NotificationUtils()

        if (pinTitle.equals(lockScreen.getString(R.string.confirm_your_device_pin), ignoreCase = true)
            || pinTitle.equals(lockScreen.getString(R.string.create_your_device_pin), ignoreCase = true)) {
            handleDashboardNavigation(lockScreen, alwaysonPref)

        } else {
            if(pinFlagAccess) {
                if(utils.shouldDisplayAndroid13Popups()){
                    // With fewer than two denials the GetNotified screen is shown. Example: a
                    // count of 1 shows it, and a count of 2 goes straight to the dashboard.
                    if(utils.getDeniedPermissionCount()<2){
                        navigateToGetNotified(lockScreen, setPushDataPreferences(lockScreen, alwaysonPref))
                    } else {
                        if(utils.shouldDisplayNotificationDialog()){
                            // apply updates the in-memory preferences at once, so
                            // navigateToDashboardWithPushData can read this marker back
                            // immediately.
                            alwaysonPref?.edit()?.putString("Android_13_skip", "Get")?.apply()
                        }
                        navigateToDashboardWithPushData(lockScreen, setPushDataPreferences(lockScreen, alwaysonPref))
                    }
                } else {
                    navigateToDashboardWithPushData(lockScreen, setPushDataPreferences(lockScreen, alwaysonPref))
                }
            } else {
                // Even when navigateToHA starts nothing, the lock screen is still finished below.
                navigateToHA(lockScreen, alwaysonPref)
            }
        }
        callAuditPinApi(lockScreen)
        lockScreen.finish()
    }

    /**
     * Marks app_state as 1. If the focused activity is a health assessment page opened with a
     * "source_name" extra, it is replaced by a fresh one on a cleared task, and the source name is
     * kept in extAppSourceName.
     */
    private fun navigateToHA(lockScreen: LockScreen, alwaysonPref: SharedPreferences?){

        val editor = alwaysonPref?.edit()
        editor?.putInt("app_state", 1)
        editor?.apply()

        val activityInFocus = AlwaysOnConstants.activityInFocus()
        if(activityInFocus!=null){
         if(activityInFocus is HealthAssessmentWebActivity && activityInFocus.intent.extras?.containsKey("source_name") == true){
             val destinationIntent = Intent(lockScreen, HealthAssessmentWebActivity::class.java)
                 .putExtra("intendedItem", "Health Assessment")
                 .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                 .putExtra("isInvokedInternally", false)
             extAppSourceName.set(activityInFocus.intent.extras?.getString("source_name"))
             // The old activity is finished before the new one starts, because the new intent
             // clears the task anyway.
             activityInFocus.finish()
             lockScreen.startActivity(destinationIntent)
         }
        }
    }

    /**
     * Records the PIN entry on the server; the result is only logged.
     */
    private fun callAuditPinApi(lockScreen: LockScreen) {
        try{
            ServiceController(lockScreen.applicationContext, null) { resultCode: Int, _ ->
                lockScreen.resetPinEntryFields()
                if (resultCode == 200) {
                    logEvent(TAG, "Audit pin successful")
                }
                else
                    logError(TAG, "Audit pin is unsuccessful")

            }.recordPinEntry()
            lockScreen.disablePinEntryFields()
        } catch (e: Exception){
            logError(TAG, "Exception while calling award points and auditing pin")
        }
    }

    /**
     * Used after creating or confirming a PIN. Example: on a device showing the Android 13 popups
     * with one denial, shouldDisplay is true. An uncompleted welcome then opens the welcome
     * experience and passes that flag along; otherwise the GetNotified screen opens.
     */
    private fun handleDashboardNavigation(lockScreen: LockScreen, alwaysonPref: SharedPreferences?){

        val utils = NotificationUtils()
        val isAndroid13 = utils.shouldDisplayAndroid13Popups()
        val shouldDisplay = isAndroid13 && utils.getDeniedPermissionCount()<2
        val shouldHandleAndroid13Skip = isAndroid13 && utils.shouldDisplayNotificationDialog()

        if(isWelcomeCompleted.get()==0)
            openWelcomeExperience(lockScreen, shouldHandleAndroid13Skip,shouldDisplay)
        else if(shouldDisplay)
            navigateToGetNotified(lockScreen, alwaysonPref)
        else
            navigateToDashboard(lockScreen, shouldHandleAndroid13Skip)
    }

    /**
     * Copies push-notification extras from the lock screen intent into the preferences and sets
     * app_state to 1. It returns the same preferences, or null when there are none.
     */
    private fun setPushDataPreferences(lockScreen: LockScreen, alwaysonPref: SharedPreferences?): SharedPreferences? {

        if(alwaysonPref==null)
            return null

        val editor = alwaysonPref.edit()
        editor.putInt("app_state", 1)

        val intent = lockScreen.intent.extras

        if(intent!=null) {

            editor.putString("Push Message Category", intent.getString("Push Message Category"))
            editor.putString("Push Message Goal", intent.getString("Push Message Goal"))
            editor.putString("Push Message Category", intent.getString("Push Message Category"))
            editor.putString("Push Message Goal", intent.getString("Push Message Goal"))

            if (intent.containsKey("Custom Type")) {
                val customType = intent.getString("Custom Type")
                // Empty or missing values are skipped, and the custom type is also stored as the
                // connected deep link.
                if (customType != null && customType.isNotEmpty()){
                    editor.putString("Custom Type", customType)
                    editor.putString("Connected Deep Link", customType)
                }
            }

            // Zero counts as absent, so only a real actor id is written.
            if (intent.containsKey("Connected Actor Id")
                && intent.getInt("Connected Actor Id", 0) != 0
            ) {
                editor.putInt("Connected Actor Id", intent.getInt("Connected Actor Id", 0))
            }

            if (intent.containsKey("componentGUIDKey")) {
                val componentGuid = intent.getString("componentGUIDKey")
                if (componentGuid != null && componentGuid.isNotEmpty()){
                    editor.putString("componentGUIDKey", intent.getString("componentGUIDKey"))
                }
            }

            if (intent.containsKey("push_notification_id")) {
                editor.putString("Push Notification Id", intent.getString("push_notification_id"))
            }

        }

        editor.apply()
        return alwaysonPref
    }

    /**
     * Opens the dashboard on a cleared task. putExtras runs after the skip marker, so a lock
     * screen extra with the same key overrides it.
     */
    private fun navigateToDashboard(lockScreen: LockScreen, isApi13: Boolean){

        val intent = Intent(lockScreen, BaseActivity::class.java).apply {
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            if(isApi13) {
                putExtra("Android_13_skip", "Get")
            }
            putExtras(lockScreen.intent)
        }

        lockScreen.startActivity(intent)
    }

    /**
     * The skip marker comes from preferences rather than a parameter. A stored push category flags
     * the launch as coming from a push notification.
     */
    private fun navigateToDashboardWithPushData(lockScreen: LockScreen, alwaysonPref: SharedPreferences?){

        val intent = Intent(lockScreen, BaseActivity::class.java)

        val skipValue = alwaysonPref?.getString("Android_13_skip", null)
        if(!skipValue.isNullOrBlank())
            intent.putExtra("Android_13_skip", skipValue)

        if(alwaysonPref!=null && alwaysonPref.getString("Push Message Category", null)!=null)
            PushNotificationHandler.isInvokedFromPushNotification = true

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtras(lockScreen.intent)

        lockScreen.startActivity(intent)
    }

    /**
     * Adds "from_push_notification" when a push category was stored, then forwards all lock screen
     * extras.
     */
    private fun navigateToGetNotified(lockScreen: LockScreen, alwaysonPref: SharedPreferences?){

        val intent = Intent(lockScreen, GetNotifiedActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if(alwaysonPref?.getString("Push Message Category", null)!=null)
            intent.putExtra("from_push_notification", true)
        intent.putExtras(lockScreen.intent)
        lockScreen.startActivity(intent)
    }

    /**
     * The flag tells the welcome experience whether to continue to the GetNotified screen when it
     * ends.
     */
    private fun openWelcomeExperience(lockScreen: LockScreen, isApi13: Boolean, shouldNavigateToGetNotifiedAfterwards: Boolean) {
        val intent = Intent(lockScreen, WelcomeExperienceActivity::class.java).apply {
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            if(isApi13){
                putExtra("Android_13_skip", "Get")
            }
            putExtra("shouldNavigateToGetNotifiedAfterwards", shouldNavigateToGetNotifiedAfterwards)
            putExtras(lockScreen.intent)
        }
        lockScreen.startActivity(intent)
    }

    /**
     * A 401 shows a dialog and logs out. A 500 shows a server-error dialog and, when an endpoint
     * is given, records it. Any other code, including 0, shows the connection-failed dialog.
     */
    private fun handleErrorMessages(lockScreen: LockScreen, error: Int, endPoint: String) {
        when (error) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> loginUtility.displayCustomErrorDialogAndLogout(lockScreen, lockScreen.getString(R.string.txt_sorry), lockScreen.getString(R.string.authentication_failed_relogin_message))
            HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                loginUtility.displayCustomErrorDialog(lockScreen, lockScreen.getString(R.string.thats_weird), lockScreen.getString(R.string.txt_internal_server_error))

                if (endPoint.isNotEmpty()) {
                    recordError(lockScreen, endPoint)
                }
            }
            else -> loginUtility.displayCustomErrorDialog(lockScreen, lockScreen.getString(R.string.thats_weird), lockScreen.getString(R.string.connection_failed_message))
        }
    }

    // True when no date is stored for the key or the stored date is before today.
    private fun isDayCompletedSinceLastCall(key: String): Boolean {
        val alwaysonPref = PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
        val apiInvokeTime = alwaysonPref?.getString(key, "") ?: ""

        return try {
            val apiInvokeDate = alwaysOnDates.convertStringToDate(apiInvokeTime, "yyyy-MM-dd")
            val currentDate = alwaysOnDates.getCurrentDateInDateFormat()

            // A date stored today is not before today, so the result is false and the call is
            // skipped until tomorrow.
            apiInvokeDate < currentDate
        } catch (e: ParseException) {
            logError(TAG,"Exception while checking TOS API invoke date")
            true
        }
    }

    /**
     * Uses the same yyyy-MM-dd pattern that isDayCompletedSinceLastCall parses.
     */
    private fun storeAPIInvokeDateForKey(key: String) {

        val alwaysonPref = PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
        val editor = alwaysonPref?.edit()
        editor?.putString(key, AlwaysOnDates.getDateOfToday("yyyy-MM-dd"))
        editor?.apply()
    }

    /**
     * Captures the current call stack through a new Throwable and sends it with the request URL to
     * the error API; the response is only logged.
     */
    private fun recordError(lockScreen: LockScreen, requestUrl: String) {

        val sw = StringWriter()
        Throwable("").printStackTrace(PrintWriter(sw))
        val stackTrace = sw.toString()

        ServiceController(lockScreen.applicationContext, null) { resultCode, result: String ->
            lockScreen.resetPinEntryFields()
            logEvent(TAG, "$resultCode: $result")
        }.callErrorApi(requestUrl, "", stackTrace)
        lockScreen.disablePinEntryFields()
    }

    /**
     * Public so other code can mark TOS acceptance as recorded today.
     */
    fun storeTOSAPIInvokeDate() {
        storeAPIInvokeDateForKey(KEY_TOS_API_INVOKE_TIME)
    }

    /**
     * Returns every flag and the source name to their defaults, so the next unlock fetches and
     * checks everything again.
     */
    fun resetState(){
        extAppSourceName.set(null)
        isPINValid.set(IS_PIN_VALID_DEFAULT)
        isTOSAccepted.set(IS_TOS_ACCEPTED_DEFAULT)
        isEligibilityCallComplete.set(IS_ELIGIBILITY_CALL_COMPLETE_DEFAULT)
        isEligible.set(IS_ELIGIBLE_DEFAULT)
        isTOSCallComplete.set(IS_TOS_CALL_COMPLETE_DEFAULT)
        isWelcomeCallComplete.set(IS_WELCOME_CALL_COMPLETE_DEFAULT)
        isAttributeCallComplete.set(IS_ATTRIBUTE_CALL_COMPLETE_DEFAULT)
        isCompanionCallComplete.set(IS_COMPANION_CALL_COMPLETE_DEFAULT)
        isDashboardTilesCallComplete.set(IS_DASHBOARD_TILES_CALL_COMPLETE_DEFAULT)
        isWelcomeCompleted.set(IS_WELCOME_COMPLETE_DEFAULT)
    }
}
