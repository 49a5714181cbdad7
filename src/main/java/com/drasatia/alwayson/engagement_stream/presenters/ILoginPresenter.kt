package com.drasatia.alwayson.engagement_stream.presenters

/**
 * Interface to define the methods that LoginPresenter will implement.
 */
interface ILoginPresenter {

    /**
     * Method to handle the PIN edittext response
     */
    fun handlePINEntryResponse(pinFlag: Int, errorMessage: String?)

    /**
     * To handle the response from username field
     */
    fun handleUserIDErrorMessage()

    /**
     * To handle Forgot password.
     */
    fun handleNavigationForgotPassword()

    /**
     * To handle Forgot Username
     */
    fun handleNavigationForgotUsername()

    /**
     * When create account is tapped.
     */
    fun onCreateAccountTapped()

    //need help text tapped
    fun handleNavigationNeedHelp()

    //Fetches the auth token for the given username and password.
    fun getUserAuthToken(username:  String, password: String)

    /**
     * to show account locked
     */
    fun showAccountLocked()

    //For eligibility fail case, show the eligibility check failed message.
    fun showEligibilityCheckFailed(errorMessage: String?)

    //Fetches the group details.
    fun fetchGroupDetails()

    /**
     * Method to handle the session authentication failed error message.
     */
    fun handleSessionAuthenticationFailedErrorMessage()

    /**
     * Method to handle the click action when sign tapped.
     */
    fun onSignInTapped()

    /**
     * Method to show alert for the last authentication attempt
     */
    fun showAuthenticationFailedLastAttempt()

    //Handles the pre-intro screens.
    fun handlePreIntroScreens()

    /**
     * Reloads the data on the view.
     */
    fun onResume()

    /**
     * Method to inform the user that he has entered an invalid password.
     */
    fun showInvalidPassword()

    /**
     * Method to show error alert.
     */
    fun showAndReportError(requestUrl: String?, requestBody: String?, response: String?)

    /**
     * Show API error.
     */
    fun showAPIError(title: String?, response: String?)

    /**
     * Unlike showEligibilityCheckFailed, this takes no message, so any text it shows has to come
     * from the implementation.
     */
    fun showGroupEligibilityFailed()

    /**
     * This takes no arguments, so whatever the dashboard step needs must already be held by the
     * presenter.
     */
    fun loginToDashboard()

    /**
     * Method to handle navigation to Create Pin.
     */
    fun handleNavigationToCreatePin()

    /**
     * Method to update the locale on login screen.
     */
    fun updateLocale()

    /**
     * Shows the success alert
     */
    fun showSuccessAlert(username: String, isUserRegistrationFlow: Boolean)

    /**
     *  Method to return whether to show success alert or not.
     */
    fun getIsSuccessAlertShown(): Boolean

    /**
     * Stop remember your username
     */
    fun stopRememberingUsername()

    /**
     * shouldShowClearUsernamePrompt
     */
    fun shouldShowClearUsernamePrompt(): Boolean
    /**
     * showClearUsernamePrompt
     */
    fun showClearUsernamePrompt()
}
