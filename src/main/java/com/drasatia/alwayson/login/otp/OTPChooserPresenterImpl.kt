/*
 * Drives the forgot-password OTP chooser screen. onResume attaches the view and has it build its
 * toolbar and UI; onContinueClick posts username and email through ServiceController and, on a 200
 * with a non-empty body, confirms and moves to password creation, else hands the code to
 * ForgotPasswordUtility.
 */
package com.drasatia.alwayson.login.otp

import android.content.Context
import com.google.gson.Gson
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.engagement_stream.models.ForgotPasswordOtpModel
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.login.ForgotPasswordOtpActivity
import com.drasatia.alwayson.login.ForgotPasswordUtility
import org.json.JSONException
import org.json.JSONObject

class OTPChooserPresenterImpl(private val context: Context) : OTPChooserPresenter {

    /**
     * Starts as the no-op EmptyView, so view calls before onResume do nothing.
     */
    private var otpChooserView: ForgotPasswordOtpChooserView = EmptyView()

    override fun onResume(view: ForgotPasswordOtpChooserView) {
        setOtpChooserView(view)
        getOtpChooserView().setToolbar()
        getOtpChooserView().initUi()
    }

    override fun onContinueClick(username: String, email: String) {
        AlwaysOnUtilities.showProgressDialog(context, "", "")
        // The request starts only when getOtpForForgotPassword is called on the built controller;
        // the callback dismisses the progress dialog first on every outcome.
        ServiceController(context, getJsonObject(username,email)) { responseCode, response ->
            AlwaysOnUtilities.dismissProgressDialog(context)

            if (responseCode == 200 && response!!.isNotEmpty()) {
                getOtpChooserView().showOTPSentConfirmation(email)
                extractForgotPasswordOtpResponse(response)
                getOtpChooserView().navigateToPasswordCreationPage()
                return@ServiceController
            } else {
                // Passes the support phone from ForgotPasswordOtpActivity's shared model and an
                // empty error message.
                ForgotPasswordUtility().handleErrorCode(
                    context, responseCode, ForgotPasswordOtpActivity.forgotPasswordOtpModel.supportPhone, ""
                )
            }

        }.getOtpForForgotPassword()

    }

    /**
     * On any parse exception this logs and returns a fresh default model instead of throwing.
     */
    private fun extractForgotPasswordOtpResponse(responseString: String?): ForgotPasswordOtpModel {
        var forgotPasswordOtpModel = ForgotPasswordOtpModel()
        try {
            val gson = Gson()
            forgotPasswordOtpModel = gson.fromJson(responseString, ForgotPasswordOtpModel::class.java)
        } catch (e: Exception) {
            AlwaysOnLogger.logError("ForgotPasswordOtp","Failed to extract OTP response" )
        }
        return forgotPasswordOtpModel
    }

    /**
     * For example username "a" and email "b@c" yield {"username":"a","email":"b@c"}; a
     * JSONException is logged and the partly filled object still returned.
     */
    private fun getJsonObject(
        username:String,
        email:String
    ): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("username", username)
            jsonObject.put("email", email)
        } catch (e: JSONException) {
            AlwaysOnLogger.logError("", "Exception in getting JSON object")
        }

        return jsonObject
    }

    override fun getOtpChooserView(): ForgotPasswordOtpChooserView {
        return otpChooserView
    }

    override fun setOtpChooserView(otpChooserView: ForgotPasswordOtpChooserView) {
        this.otpChooserView = otpChooserView
    }

    class EmptyView : ForgotPasswordOtpChooserView {
        override fun setToolbar() {}
        override fun initUi() {}
        override fun navigateToPhoneNumberSelectionPage() {}
        override fun navigateToPasswordCreationPage() {}
        override fun showOTPSentConfirmation(email: String) {}
        override fun showOTPSentFailed(email: String) {}
    }

}
