/*
 * Screen callbacks the OTP chooser presenter drives: setup, navigation and OTP-sent feedback.
 */
package com.drasatia.alwayson.login.otp

interface ForgotPasswordOtpChooserView {
    fun setToolbar()
    fun initUi()
    fun navigateToPhoneNumberSelectionPage()
    fun navigateToPasswordCreationPage()
    fun showOTPSentConfirmation(email: String)
    fun showOTPSentFailed(email: String)
}
