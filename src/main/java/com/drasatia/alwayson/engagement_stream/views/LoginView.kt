/*
 * Contract that login logic drives. The view supplies the username and remember-switch state,
 * toggles input and error UI, and routes to PIN creation, credential recovery, help, registration
 * or pre-app screens.
 */
package com.drasatia.alwayson.engagement_stream.views

import android.content.Context

interface LoginView: BaseView {
    fun enableLoginBtn()
    fun updateUsernameView()
    fun setupComponents()
    fun navigateToCreatePinActivity()
    fun navigateToForgotPassword()
    fun navigateToForgotUsername()
    fun navigateToNeedHelp()
    fun navigateToRegistrationUserInfoScreen()
    fun launchPreAppScreens()
    fun getUsername () : String
    fun showUserIDErrorMessage()
    fun beginSignIn()
    /**
     * Receives the request URL, the request body and a nullable response alongside dismissing the
     * dialog and showing the error message.
     */
    fun dismissDialogAndDispErrMsg(requestUrl: String,requestBody: String,response: String?)
    fun showClearUsernamePrompt()
    fun getRememberSwitchState(): Boolean
    fun emptyPasswordInputText()
    fun displayErrorAlert(context: Context, title: String, errorMessage: String)
}
