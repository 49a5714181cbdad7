/*
 * Presenter contract for the OTP chooser screen: lifecycle hook, continue action and access to the
 * attached view.
 */
package com.drasatia.alwayson.login.otp

interface OTPChooserPresenter {
    fun onResume(view: ForgotPasswordOtpChooserView)
    fun onContinueClick(username: String, email: String)
    fun getOtpChooserView() : ForgotPasswordOtpChooserView
    fun setOtpChooserView(otpChooserView: ForgotPasswordOtpChooserView)
}
