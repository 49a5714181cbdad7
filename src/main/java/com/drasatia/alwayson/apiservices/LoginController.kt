/*
 * Wraps ServiceController calls behind callbacks for screens that sign in on their own.
 * initializeLogin chains two calls. The token reply sets the token refresh date and window. Then
 * the login details are parsed into the logged-in user, given the tokens, stored in secure and
 * encrypted preferences and reported as an analytics event, and the PIN screen opens. A failure at
 * either step is only logged, and the caller hears nothing.
 */
package com.drasatia.alwayson.apiservices

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.GoogleAnalyticConstants
import com.drasatia.alwayson.common.HandleSharedPreferenceData
import com.drasatia.alwayson.core.preferences.PreferencesManager
import com.drasatia.alwayson.core.preferences.common.PreferenceType
import com.drasatia.alwayson.engagement_stream.models.settings_model.RegistrationEligibilityCheckResponseObject
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.login.LockScreen
import com.drasatia.alwayson.login.LoginUtility
import com.drasatia.alwayson.services.SecurePreferencesHelper
import java.util.Calendar
import org.json.JSONObject

/**
 * The sign-in calls that screens without a login presenter make: the member's login details, the
 * registration eligibility check, and a whole sign-in with credentials just registered.
 */
class LoginController(private val context: Context) {

    private val TAG = "LoginController"

    /** GET {net}/api/logindetails for the user; onError gets what kept the call from being made. */
    fun fetchLoginDetails(username: String, onResult: (Int, String?) -> Unit, onError: (Exception) -> Unit) {
        // Only an exception thrown while building or starting the call reaches onError; any reply,
        // error codes included, goes to onResult with its code and body.
        try {
            ServiceController(context, null) { code, body -> onResult(code, body) }.fetchLoginDetails(username)
        } catch (e: Exception) {
            onError(e)
        }
    }

    /** POST {svc}/api/member/checkeligibility/dotnet with the member's details. */
    fun registrationMemberCheckEligibility(
        member: JSONObject,
        onResult: (RegistrationEligibilityCheckResponseObject?) -> Unit,
        onError: (String?) -> Unit
    ) {
        // onResult runs only for a 200 reply whose non-blank body parses to a non-null object;
        // every other case, parse failures included, passes the raw body, possibly null, to
        // onError.
        ServiceController(context, member) { code, body ->
            val response = if (code == 200 && !body.isNullOrBlank()) {
                try {
                    Gson().fromJson(body, RegistrationEligibilityCheckResponseObject::class.java)
                } catch (e: Exception) {
                    null
                }
            } else null
            if (response != null) onResult(response) else onError(body)
        }.checkMemberRegistrationEligibility()
    }

    /**
     * Signs the member in as the login screen does: the token, then the login details, which are
     * stored, and then the PIN screen opens to create the device PIN.
     */
    fun initializeLogin(username: String, password: String, gaTag: String) {
        ServiceController(context, null) { code, body ->
            if (code == 200 && body != null) {
                val accessToken = ExtractionUtility().extractTokenDetails(body)
                // The refresh date is the current time in epoch milliseconds and the window comes
                // from the token's expiry; both are saved even if the details call then fails.
                HandleSharedPreferenceData.setTokenRefreshDate(context, Calendar.getInstance().timeInMillis)
                HandleSharedPreferenceData.setTokenRefreshWindow(context, accessToken.expiresInLong)
                ServiceController(context, null) { detailsCode, details ->
                    if (detailsCode == 200 && !details.isNullOrBlank()) {
                        val user = ExtractionUtility().extractLoggedInMemberDetails(details)
                        // The user parsed from the details takes the tokens from the first reply,
                        // and it must be set as the logged-in user before storeLoginDetails, which
                        // reads it from there.
                        user.access_Token = accessToken.access_Token
                        user.refresh_Token = accessToken.refresh_Token
                        AlwaysOnConstants.loggedInUser = user
                        storeLoginDetails(username)
                        GoogleAnalyticConstants.triggerEvent(context, gaTag, "Login")
                        openCreatePin()
                    } else {
                        AlwaysOnLogger.logError(TAG, "Login details not received: $detailsCode")
                    }
                }.fetchLoginDetails(username)
            } else {
                AlwaysOnLogger.logError(TAG, "Token not received: $code")
            }
        }.fetchAuthToken(username, password)
    }

    private fun storeLoginDetails(username: String) {
        val user = AlwaysOnConstants.loggedInUser
        val secure = SecurePreferencesHelper(context)
        secure.storeAuthToken(user.access_Token)
        secure.storeRefreshToken(user.refresh_Token)
        secure.storeUsername(username)
        secure.storeActorId(user.actor_Id)
        secure.storeUserGuid(user.user_Id)
        // When the encrypted preferences are unavailable, the ?. chain skips these writes; commit
        // writes them synchronously.
        PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)?.edit()
            ?.putInt("app_state", 0)
            ?.putInt("group_Id", user.group_Id)
            ?.putInt("serviceCycle_Id", user.serviceCycle_Id)
            ?.putString(LoginUtility.CLIENT_LOGO_URL_TOKEN, user.co_brand_data_url)
            ?.commit()
        // The logged-in status is set last, after both preference stores are written.
        AlwaysOnConstants.updateLoggedInStatus(context, true)
    }

    private fun openCreatePin() {
        // NEW_TASK lets a context that may not be an activity start the screen, and CLEAR_TASK,
        // which needs it, removes the task's earlier screens so that back does not return to them.
        context.startActivity(
            Intent(context, LockScreen::class.java)
                .putExtra(LockScreen.INTENT_EXTRA_ACTION, context.getString(R.string.create_your_device_pin))
                .putExtra(LockScreen.INTENT_EXTRA_FLAG_ACCESS, true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
