/*
 * Checks locally that a username was typed, requests its OTP status, parses the reply with Gson,
 * and on a 200 hands the parsed status, with the typed username added, to the code chooser. Every
 * reply, whether success or failure, overwrites the shared companion model. onNewIntent lets the
 * forgot-username path fill the field in on an existing instance.
 */
package com.drasatia.alwayson.login

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.drasatia.alwayson.R
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.databinding.ActivityForgotPasswordOtpBinding
import com.drasatia.alwayson.engagement_stream.models.ForgotPasswordOtpModel
import com.drasatia.alwayson.engagement_stream.models.UserOtpPhoneNumbersModel
import com.drasatia.alwayson.login.otp.ForgotPasswordOtpChooserActivity
import com.drasatia.alwayson.ui.registration.RegistrationUserDataValidationActivity

/**
 * First step of a forgotten password: the member gives the username, the server tells where a
 * one-time code can be sent (GET {net}/api/users/otpstatus) and the code chooser opens. "Forgot
 * your username?" finds it through the registration check, which reopens this screen with it.
 */
class ForgotPasswordOtpActivity : AppCompatActivity() {

    companion object {
        /** The last OTP reply: its support phone is named in the errors of the next steps. */
        var forgotPasswordOtpModel = ForgotPasswordOtpModel()
        /**
         * The same key is used by ForgotConfirmPasswordActivity to read the status back.
         */
        const val EXTRA_OTP_STATUS = "userOtpPhoneNumbers"
    }

    private lateinit var binding: ActivityForgotPasswordOtpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showUsername(intent)
        binding.forgotPasswordCancel.setOnClickListener { finish() }
        binding.forgotPasswordSubmit.setOnClickListener { submit() }
        binding.textForgotYourUsername.setOnClickListener {
            startActivity(Intent(this, RegistrationUserDataValidationActivity::class.java)
                .putExtra(RegistrationUserDataValidationActivity.EXTRA_CALLING_ACTIVITY, javaClass.name))
        }
    }

    /**
     * Reached when this existing instance receives a new intent instead of a fresh one being
     * created. The base call doesn't replace getIntent, so the username is read from the
     * parameter.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showUsername(intent)
    }

    private fun showUsername(intent: Intent) {
        // Without the extra, the field keeps whatever was already typed.
        intent.getStringExtra(AlwaysOnConstants.EXTRA_USERNAME)?.let { binding.etxtForgotUsername.setText(it) }
    }

    private fun submit() {
        val username = binding.etxtForgotUsername.text.toString().trim()
        // An empty or whitespace-only name stops here with an error and no request.
        if (username.isEmpty()) {
            binding.forgotPasswordUsernameInputLayout.error = getString(R.string.error_invalid_user)
            return
        }
        binding.forgotPasswordUsernameInputLayout.error = null
        AlwaysOnUtilities.showProgressDialog(this, null, getString(R.string.please_wait))
        // The body argument is null because this lookup sends no request body.
        ServiceController(this, null) { code, body ->
            AlwaysOnUtilities.dismissProgressDialog(this)
            // A parse exception and a null result both end in an empty model, so the error branch
            // still has a (blank) phone and message to work with. Gson returns null for an empty
            // body.
            val status = try {
                Gson().fromJson(body, UserOtpPhoneNumbersModel::class.java)
            } catch (e: Exception) {
                null
            } ?: UserOtpPhoneNumbersModel()
            // Replaced on every reply, success or failure, so the later steps always see the
            // support details from the latest request.
            forgotPasswordOtpModel = ForgotPasswordOtpModel().apply {
                supportPhone = status.supportPhone
                message = status.message
            }
            if (code == 200) {
                // The typed username is written into the model, because the confirm step reads
                // status.username for the reset body.
                status.username = username
                startActivity(Intent(this, ForgotPasswordOtpChooserActivity::class.java).putExtra(EXTRA_OTP_STATUS, status))
            } else {
                ForgotPasswordUtility().handleErrorCode(this, code, status.supportPhone, status.message)
            }
        }.getUserOTPPhoneNumbers(username)
    }
}
