/*
 * Runs the login screen's sign-in flow and its error and navigation dialogs, calling back into a
 * LoginView. A successful login goes through a chain of callbacks: getUserAuthToken, then
 * onTokenReceived, then loginToDotNetServices, then extractIdDetails, then checkForEligibility,
 * and finally loginToDashboard, which stores the session and opens PIN creation. Each step starts
 * the next one only inside its own ServiceController callback, so the steps must run in that
 * order. The chain shares state through the accessToken field, the idDetailsExtracted flag and the
 * process-wide AlwaysOnConstants.loggedInUser. Failures show a dialog and clear the password
 * field, and some paths also post the request URL and a captured stack trace to the error API.
 */
package com.drasatia.alwayson.engagement_stream.presenters

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import com.drasatia.alwayson.R
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.asynchronoustasks.GetGroupDetailsTask
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.common.HandleSharedPreferenceData
import com.drasatia.alwayson.core.preferences.PreferencesManager
import com.drasatia.alwayson.core.preferences.common.PreferenceType
import com.drasatia.alwayson.engagement_stream.models.ActorEligibilityValidation
import com.drasatia.alwayson.engagement_stream.utility.ActionDropController
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility
import com.drasatia.alwayson.engagement_stream.views.LoginView
import com.drasatia.alwayson.engagementmessaging.EngagementMessagingUtils
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.login.LoginUtility
import com.drasatia.alwayson.restapi.URLProvider
import com.drasatia.alwayson.services.SecurePreferencesHelper
import com.drasatia.alwayson.services.ServicesModel.AccessToken

import java.io.PrintWriter
import java.io.StringWriter
import java.util.Calendar

import org.json.JSONObject

/**
 * The view is bound once at construction. Most methods dereference getView() with !!, so they
 * throw if the view has been cleared; onSignInTapped is the only one that uses a safe call.
 */
class LoginPresenter(view: LoginView) : BasePresenter<ActorEligibilityValidation, LoginView>(), ILoginPresenter {

    private fun getAlwaysonPref(): SharedPreferences? {
        return PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
    }

    /**
     * Created on first use by getSecurePrefHelper and reused after that; always read it through
     * that method, never directly.
     */
    private var secureprefs: SecurePreferencesHelper? = null
    private var extractionUtility = ExtractionUtility()
    private val alwaysOnUtilities: AlwaysOnUtilities = AlwaysOnUtilities()
    private var loginUtility = LoginUtility()
    /**
     * Counts consecutive failed token requests seen by handleGenericError. It is changed only
     * there and in setLoginFailedCounter.
     */
    private var loginFailedCounter = 0
    /**
     * Set in onTokenReceived and read later in extractIdDetails, which copies its access and
     * refresh tokens onto the logged-in user.
     */
    private var accessToken :AccessToken? = null
    /**
     * This bound and the next form the inclusive success range 200..299 used by onTokenReceived.
     */
    private val RESPONSE_CODE_LOWER_LIMIT = 200
    private val RESPONSE_CODE_HIGHER_LIMIT = 299
    /**
     * These three codes are grouped together in handleGenericError and all produce the same
     * authentication-failed dialog.
     */
    private val RESPONSE_CODE_INVALID_USER = 401
    private val RESPONSE_CODE_INVALID_USER_LAST_ATTEMPT = 406
    private val RESPONSE_CODE_ACCOUNT_LOCKED = 426
    /**
     * These are the member status values returned by the eligibility check; any other value is
     * treated as an error and reported.
     */
    private val USER_ELIGIBLE = 1
    private val USER_NOT_ELIGIBLE = 2
    /**
     * Becomes true after either kind of success alert is shown and is never reset in this class;
     * it is exposed through getIsSuccessAlertShown.
     */
    private var isSuccessAlertShown = false
    /**
     * Written by extractIdDetails and read right after it returns, so loginToDotNetServices can
     * tell whether mapping the member details succeeded.
     */
    private var idDetailsExtracted = false
    private val TAG: String = "LoginPresenter"

    init {
        bindView(view)
    }
    override fun onResume() {
        updateView()
    }

    override fun updateView() {
        updateLocale()
        getView()!!.setupComponents()
    }

    override fun handlePreIntroScreens() {
        getView()!!.launchPreAppScreens()
    }

    override fun showClearUsernamePrompt() {
        getView()!!.showClearUsernamePrompt()
    }

    /**
     * Clears the stored username and the remember flag, so shouldShowClearUsernamePrompt returns
     * false afterwards. If the encrypted preferences are unavailable, the editor is null and only
     * the secure username is cleared.
     */
    override fun stopRememberingUsername() {
        getSecurePrefHelper().clearUsername()
        val editor = getEditor()
        editor?.putBoolean(AlwaysOnConstants.LOGIN_REMEMBER_USERNAME, false)
        editor?.apply()
        getView()!!.updateUsernameView()
    }

    override fun showSuccessAlert(username: String, isUserRegistrationFlow: Boolean) {
        // The registration flow shows a toast with the username in bold. Every other caller gets
        // the password-changed dialog instead.
        if (isUserRegistrationFlow) {
            loginUtility.displayFormattedSuccessToast(
                getView()!!.getActivityContext(),
                null,
                getSuccessText(getView()!!.getActivityContext(), username)
            )
        } else {
            loginUtility.displayCustomErrorDialog(
                getView()!!.getActivityContext(),
                getView()!!.getActivityContext().getString(R.string.password_change_successful),
                getView()!!.getActivityContext().getString(R.string.please_login_below), false, true)
        }
        isSuccessAlertShown = true
    }

    /**
     * Builds the success text with two bold spans. The first covers the leading characters, as
     * many as the length of the txt_hooray string, so the formatted text must begin with that
     * text.
     */
    fun getSuccessText(context: Context, userName: String): SpannableStringBuilder {
        val successString = context.getString(R.string.forgot_username_success, userName)
        val spannableSuccessString = SpannableStringBuilder()
        spannableSuccessString.append(successString)
        spannableSuccessString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            context.getString(R.string.txt_hooray).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The first occurrence of userName is bolded. For example, if the text is "Hi bob,
        // welcome" and userName is "bob", index is 3 and endIndex is 6. The text must contain
        // userName, because indexOf returns -1 when it does not.
        val index = successString.indexOf(userName)
        val endIndex = index + userName.length
        spannableSuccessString.setSpan(
            StyleSpan(Typeface.BOLD),
            index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableSuccessString
    }
    /**
     * This step only starts the request. The status and body go to onTokenReceived, which
     * continues the chain.
     */
    override fun getUserAuthToken(username: String, password: String) {
        getServiceController(
            getActivityContext(),
            null,
            ServiceController.IGetResultForVolley { statusCode, result ->
                onTokenReceived(
                    result,
                    statusCode
                )
            }).fetchAuthToken(username, password)
    }

    override fun fetchGroupDetails() {
        val request = GetGroupDetailsTask(getActivityContext().applicationContext, "Login")
        run {
            request.execute()
        }
    }

    fun onTokenReceived(result: String?, statusCode: Int) {
        // A response counts as success only when the status is within 200..299 inclusive and a
        // body is present. For example, 204 with a null body falls through to handleGenericError.
        if ((statusCode in RESPONSE_CODE_LOWER_LIMIT..RESPONSE_CODE_HIGHER_LIMIT) && result != null) {
            accessToken = extractionUtility.extractTokenDetails(result)
            // The refresh date is stored as the current time in milliseconds and the refresh
            // window as the token's expiry value, so later code can work out when the token
            // lapses.
            HandleSharedPreferenceData.setTokenRefreshDate(getView()!!.getAppContext(), Calendar.getInstance().timeInMillis)
            HandleSharedPreferenceData.setTokenRefreshWindow(getView()!!.getAppContext(), accessToken!!.expiresInLong)
            loginToDotNetServices()
        } else {
            handleGenericError(statusCode)
        }
        // Runs on both the success and the error branch, so the login button is re-enabled
        // whatever the outcome.
        getView()!!.enableLoginBtn()
    }

    fun loginToDotNetServices() {
        getServiceController(
            getActivityContext(),
            null,
            ServiceController.IGetResultForVolley { statusCode, result ->
                if (statusCode == 200 && result != null && result.trim().length>0) {
                    // extractIdDetails catches and logs its own failures, so the eligibility check
                    // runs only when the member details were mapped.
                    extractIdDetails(result)
                    if (idDetailsExtracted) {
                        checkForEligibility()
                    } else {
                        dismissDialogAndDispErrMsg(URLProvider.getBaseServiceUrlDotNet() +"/api/logindetails", "",
                            getActivityContext().getString(R.string.generic_login_error) )
                    }
                }
                else{
                    // This calls the view's dismissDialogAndDispErrMsg, not the presenter's method
                    // of the same name. The message is parsed from the response body when there is
                    // one; otherwise the generic login error is shown.
                    getView()!!.dismissDialogAndDispErrMsg(URLProvider.getBaseServiceUrlDotNet() +"/api/logindetails", "", result?.let {
                        extractionUtility.extractErrorMessage(
                            it,
                            getActivityContext()
                        )
                    } ?: getActivityContext().getString(R.string.generic_login_error))
                }
            }).fetchLoginDetails(getView()!!.getUsername())
        // This sits after the request call and outside its callback, so it does not wait for the
        // login-details response.
        getView()!!.enableLoginBtn()
    }

    /**
     * Assumes extractIdDetails has already set AlwaysOnConstants.loggedInUser. The outcome depends
     * on the member status: 1 continues to the dashboard, 2 shows an error without reporting it,
     * and any other status or a bad response is reported through dismissDialogAndDispErrMsg.
     */
    fun checkForEligibility() {
        try {
            getServiceController(
            getActivityContext(),
            null,
            ServiceController.IGetResultForVolley { statusCode, result ->
                if (statusCode == 200 && result != null && result.trim().length>0) {
                    val validateActor = extractionUtility.extractActorEligibilityDetails(result)
                    if (USER_ELIGIBLE == validateActor.getMemberStatus()) {
                        if ("business".equals(
                                "beyondwell",
                                ignoreCase = true
                            )
                        )
                            storeUserDetailsForBeyondWell(validateActor)
                        // The eligibility check time is recorded just before navigation, and only
                        // for eligible members.
                        HandleSharedPreferenceData.setEligibilityCheckHour(getActivityContext(), Calendar.getInstance().timeInMillis)
                        loginToDashboard()
                    } else if (USER_NOT_ELIGIBLE == validateActor.getMemberStatus()) {
                        // An ineligible member only gets a dialog. Unlike the other failure
                        // branches, nothing is sent to the error API here.
                        getView()!!.dismissProgress()
                        showAPIError(
                            getActivityContext().getString(R.string.txt_generic_error_title),
                            getActivityContext().getString(R.string.generic_login_error)
                        )
                    } else {
                        dismissDialogAndDispErrMsg(URLProvider.getServiceUrl() +"/api/validateactor", "",
                            getActivityContext().getString(R.string.generic_login_error) )
                    }
                } else {
                    dismissDialogAndDispErrMsg(URLProvider.getServiceUrl() +"/api/validateactor", "",
                        getActivityContext().getString(R.string.generic_login_error) )
                    AlwaysOnLogger.logError(TAG, "Exception while checking Eligibility details")
                }
            }).getMemberEligibility()
        }catch (e: Exception)
        {
            // Catches exceptions raised while building or starting the eligibility request and
            // handles them the same way as a failed response.
            dismissDialogAndDispErrMsg(URLProvider.getServiceUrl() +"/api/validateactor", "",
                getActivityContext().getString(R.string.generic_login_error) )
        }
        getView()!!.enableLoginBtn()
    }

    /**
     * Sends the actor id from the shared logged-in user and the external unique id from the
     * eligibility result to TealiumUtility, then records a "Login" view.
     */
    fun storeUserDetailsForBeyondWell(validateActor: ActorEligibilityValidation) {
        TealiumUtility.storePortalID(getView()!!.getActivityContext(), AlwaysOnConstants.loggedInUser.getActor_Id().toString())
        TealiumUtility.storeUniqueID(getView()!!.getActivityContext(), validateActor.externalUniqueId)
        TealiumUtility.triggerView(getView()!!.getActivityContext(), "Login")
    }


    /**
     * The order is: clear the password, dismiss progress, show the dialog, then report. The
     * report's result is only logged, so a failed report never reaches the user.
     */
    fun dismissDialogAndDispErrMsg(
        requestUrl: String,
        requestBody: String,
        response: String?
    ) {
        this.getView()!!.emptyPasswordInputText()
        getView()!!.dismissProgress()
        showAPIError(
            getActivityContext().getString(R.string.txt_generic_error_title),
            response
        )

        // Retrieve stack trace details and logging to server
        val sw = StringWriter()
        // The Throwable is never thrown. It exists only so printStackTrace can write the current
        // call stack into the StringWriter, which tells the error report where this call came
        // from.
        val exception = Throwable("")
        exception.printStackTrace(PrintWriter(sw))
        val stackTraceDetails = sw.toString()
        getServiceController(
            getActivityContext(),
            null,
            ServiceController.IGetResultForVolley { statusCode, result ->
                AlwaysOnLogger.logEvent(
                    TAG,
                    statusCode.toString() + ": " + result
                )
            }).callErrorApi(requestUrl, requestBody, stackTraceDetails)
    }

    /**
     * Records the login action first, then saves the session through storeLoginDetails, and only
     * then moves to PIN creation.
     */
    override fun loginToDashboard() {
        ActionDropController.dropAction(
            getActivityContext(),
            null,
            "logIn",
            "loginAndOut",
            null
        )
        storeLoginDetails()
        getView()!!.navigateToCreatePinActivity()
    }

    override fun showEligibilityCheckFailed(errorMessage: String?) {
        var alertMessage = this.getActivityContext().getString(R.string.error_eligibility_message)
        // Otherwise the default eligibility message from resources is kept.
        if (errorMessage != null && !errorMessage.equals(  "null",true ) &&  errorMessage.trim().length>0){   //The 'null' string is treated as missing too.
            alertMessage = errorMessage
        }

        getView()!!.displayErrorAlert(
            this.getActivityContext(),
            this.getActivityContext().getString(R.string.error_eligibility_title),
            alertMessage
        )
        this.getView()!!.emptyPasswordInputText()
    }

    override fun handleSessionAuthenticationFailedErrorMessage() {
        getView()!!.emptyPasswordInputText()
        loginUtility.displayCustomErrorDialog(
            getActivityContext(),
            getActivityContext().getString(R.string.txt_sorry),
            getActivityContext().getString(R.string.authentication_failed_relogin_message)
        )
    }

    /**
     * Flag 1 means too many PIN attempts, 2 means group eligibility failed, and 3 means the
     * session failed authentication. Any other value does nothing.
     */
    override fun handlePINEntryResponse(pinFlag: Int, errorMessage: String?) {
        when (pinFlag) {
            1 -> {
                loginUtility.displayCustomErrorDialog(
                    getActivityContext(),
                    getActivityContext().getString(R.string.thats_weird),
                    getActivityContext().getString(R.string.pin_attempts_exceeded)
                )
            }
            2 -> {
                showGroupEligibilityFailed()
            }

            3 -> {
                handleSessionAuthenticationFailedErrorMessage()
            }
        }
    }

    /**
     * Reads AlwaysOnConstants.loggedInUser, so it must run after extractIdDetails has filled it
     * in. Tokens, username, actor id and user GUID go to SecurePreferencesHelper; app state, group
     * and service cycle ids, and the remember flag go to the encrypted preferences.
     */
    fun storeLoginDetails() {
        val editor: SharedPreferences.Editor? = getEditor()
        editor?.putInt("app_state", 0)
        getSecurePrefHelper().storeAuthToken(AlwaysOnConstants.loggedInUser.getAccess_Token())
        getSecurePrefHelper().storeRefreshToken(AlwaysOnConstants.loggedInUser.getRefresh_Token())
        getSecurePrefHelper().storeUsername(getView()!!.getUsername())
        getSecurePrefHelper().storeActorId(AlwaysOnConstants.loggedInUser.getActor_Id())
        editor?.putInt(
            "group_Id",
            AlwaysOnConstants.loggedInUser.getGroup_Id()
        )
        editor?.putInt(
            "serviceCycle_Id",
            AlwaysOnConstants.loggedInUser.getServiceCycle_Id()
        )
        getSecurePrefHelper().storeUserGuid(AlwaysOnConstants.loggedInUser.getUser_Id())
        editor?.putBoolean(AlwaysOnConstants.LOGIN_REMEMBER_USERNAME, getView()!!.getRememberSwitchState())
        // commit writes synchronously before the logged-in status is updated, whereas the other
        // editors in this class use apply. If there is no preference store, these editor writes
        // are skipped.
        editor?.commit()
        AlwaysOnConstants.updateLoggedInStatus(getActivityContext(), true)
    }

    /**
     * Returns null when PreferencesManager has no encrypted preference store, so callers must
     * handle a null editor.
     */
    fun getEditor(): SharedPreferences.Editor? {
        val sharedPreferences = getAlwaysonPref()
        return sharedPreferences?.edit()
    }

    /**
     * The flag is reset first so a success from an earlier attempt cannot carry over. If
     * accessToken is null or mapping fails, the exception is caught and the flag stays false.
     */
    fun extractIdDetails(result: String) {
        idDetailsExtracted = false
        try {
            val loggedinUser = extractionUtility.extractLoggedInMemberDetails(result)
            loggedinUser.access_Token = accessToken!!.access_Token
            loggedinUser.refresh_Token = accessToken!!.refresh_Token
            AlwaysOnConstants.loggedInUser = loggedinUser
            // The flag is set before the messaging user change and the preference writes. A
            // failure in those later steps is still logged, but the login proceeds as extracted.
            idDetailsExtracted = true
            //Update the user identification for engagement messaging
            EngagementMessagingUtils.changeUser(
                getView()!!.getAppContext(),
                loggedinUser.actor_Id
            )

            //Store logo URL
            val editor = getEditor()!!
            // Stores the co-brand logo URL and marks a colored logo as available for later
            // screens.
            editor.putString(LoginUtility.CLIENT_LOGO_URL_TOKEN, loggedinUser.co_brand_data_url)
            editor.putBoolean("isColoredLogoAvailable", true)

            //Store logged in username
            getSecurePrefHelper().storeUsername(getView()!!.getUsername())
            //Apply the editor
            editor.apply()
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "MemberID details mapping failed!!!")
        }
    }

    /**
     * Example: after two failures, a third failure with any status resets the counter to 0 and
     * shows the user-ID message instead of the status-specific dialog.
     */
    fun handleGenericError(statusCode: Int) {
        getView()!!.dismissProgress()
        ++loginFailedCounter
        if (loginFailedCounter == 3) {
            loginFailedCounter = 0
            handleUserIDErrorMessage()
        } else if (statusCode == RESPONSE_CODE_INVALID_USER || statusCode == RESPONSE_CODE_ACCOUNT_LOCKED || statusCode == RESPONSE_CODE_INVALID_USER_LAST_ATTEMPT) {
            showAPIError(
                getActivityContext().getString(R.string.thats_weird),
                getActivityContext().getString(R.string.authentication_failed_message)
            )
        } else {
            showAPIError(
                getActivityContext().getString(R.string.txt_generic_error_title),
                getActivityContext().getString(R.string.generic_login_error)
            )
        }
        // The password field is cleared on every branch, including after showAPIError has already
        // cleared it.
        getView()!!.emptyPasswordInputText()
    }

    private fun showServerErrorIssue() {
        loginUtility.displayCustomErrorDialog(
            getActivityContext(),
            getActivityContext().getString(R.string.thats_weird),
            getActivityContext().getString(R.string.txt_internal_server_error)
        )
        this.getView()!!.emptyPasswordInputText()
    }

    /**
     * Shows the internal server error dialog, then reports the given URL and body with a captured
     * stack trace.
     */
    fun showServerErrorIssue(requestUrl: String?, requestBody: String?) {
        showServerErrorIssue()

        // Retrieve stack trace details and logging to server
        val sw = StringWriter()
        val exception = Throwable("")
        exception.printStackTrace(PrintWriter(sw))
        val stackTraceDetails = sw.toString()
        getServiceController(
            getActivityContext(),
            null,
            ServiceController.IGetResultForVolley { statusCode, result ->
                AlwaysOnLogger.logEvent(
                    TAG,
                    statusCode.toString() + ": " + result
                )
            }).callErrorApi(requestUrl, requestBody, stackTraceDetails)
    }

    /**
     * Like dismissDialogAndDispErrMsg, but it does not clear the password or dismiss progress
     * before showing the dialog.
     */
    override fun showAndReportError(requestURL: String?, requestBody: String?, response: String?) {
        showAPIError(
            getActivityContext().getString(R.string.txt_generic_error_title),
            response
        )
        // Retrieve stack trace details and logging to server
        val sw = StringWriter()
        val exception: Throwable = Throwable("")
        exception.printStackTrace(PrintWriter(sw))
        val stackTraceDetails = sw.toString()

        getServiceController(
            getActivityContext(),
            null,
            ServiceController.IGetResultForVolley { statusCode, result ->
                AlwaysOnLogger.logEvent(
                    TAG,
                    statusCode.toString() + ": " + result
                )
            }).callErrorApi(requestURL, requestBody, stackTraceDetails)
    }

    /**
     * Both a non-empty stored username and the remember flag are required. A missing preference
     * store gives null, and null == true is false.
     */
    override fun shouldShowClearUsernamePrompt(): Boolean {
        return (getSecurePrefHelper().getUsername().length > 0) && getAlwaysonPref()?.getBoolean(
            AlwaysOnConstants.LOGIN_REMEMBER_USERNAME,
            false
        ) == true
    }

    override fun onSignInTapped() {
        this.getView()?.beginSignIn()
    }

    override fun onCreateAccountTapped() {
        this.getView()!!.navigateToRegistrationUserInfoScreen()
    }

    override fun handleNavigationForgotUsername() {
        this.getView()!!.navigateToForgotUsername()
    }

    override fun handleNavigationForgotPassword() {
        this.getView()!!.navigateToForgotPassword()
    }

    override fun handleNavigationNeedHelp() {
        this.getView()!!.navigateToNeedHelp()
    }

    override fun handleNavigationToCreatePin() {
        this.getView()!!.navigateToCreatePinActivity()
    }

    override fun handleUserIDErrorMessage() {
        getView()!!.showUserIDErrorMessage()
    }

    override fun showInvalidPassword() {
        loginUtility.displayCustomErrorDialog(
            getActivityContext(),
            getActivityContext().getString(R.string.thats_weird),
            getActivityContext().getString(R.string.user_registered_invalid_pwd_msg)
        )
        this.getView()!!.emptyPasswordInputText()
    }

    override fun showAuthenticationFailedLastAttempt() {
        loginUtility.displayCustomErrorDialog(
            getActivityContext(),
            getActivityContext().getString(R.string.thats_weird),
            getActivityContext().getString(R.string.authentication_account_to_be_locked_message)
        )
        this.getView()!!.emptyPasswordInputText()
    }

    override fun showAccountLocked() {
        loginUtility.displayCustomErrorDialog(
            getActivityContext(),
            getActivityContext().getString(R.string.thats_weird),
            getActivityContext().getString(R.string.authentication_account_locked_message)
        )
        this.getView()!!.emptyPasswordInputText()
    }

    override fun showGroupEligibilityFailed() {
        loginUtility.displayCustomErrorDialog(
            getActivityContext(),
            getActivityContext().getString(R.string.error_eligibility_title),
            getActivityContext().getString(R.string.error_eligibility_message)
        )
        this.getView()!!.emptyPasswordInputText()
    }

    /**
     * Every error path that goes through here also empties the password field.
     */
    override fun showAPIError(title: String?, response: String?) {
        loginUtility.displayCustomErrorDialog(getActivityContext(), title, response)
        this.getView()!!.emptyPasswordInputText()
    }

    override fun getIsSuccessAlertShown(): Boolean {
        return this.isSuccessAlertShown
    }

    /**
     * The locale is reapplied only when the language preference has changed; onResume reaches this
     * through updateView.
     */
    override fun updateLocale() {
        if (alwaysOnUtilities.isLanguagePreferenceChanged()) {
            alwaysOnUtilities.setLocale(getActivityContext())
        }
    }

    /**
     * Each call builds a new ServiceController with its own callback; no controller is shared
     * between requests.
     */
    fun getServiceController(
        context: Context,
        params: JSONObject?,
        callback: ServiceController.IGetResultForVolley
    ): ServiceController {
        return ServiceController(
            context,
            params,
            callback
        )
    }

    /**
     * The secure preference helper is created lazily with the application context on the first
     * call and reused after that. The first call needs a bound view.
     */
    fun getSecurePrefHelper(): SecurePreferencesHelper {
        if (this.secureprefs == null)
            this.secureprefs = SecurePreferencesHelper(getView()!!.getAppContext())
        return this.secureprefs as SecurePreferencesHelper
    }

    private fun getActivityContext(): Context {
        return this.getView()!!.getActivityContext()
    }

    /**
     * This and the next two setters replace collaborators or counter state, for example with
     * stubs.
     */
    fun setExtractionUtility(testExtractionUtility: ExtractionUtility) {
        this.extractionUtility = testExtractionUtility
    }

    fun setLoginFailedCounter(testInput: Int) {
        this.loginFailedCounter = testInput
    }

    fun setLoginUtility(testLoginUtility: LoginUtility){
        this.loginUtility = testLoginUtility
    }
}
