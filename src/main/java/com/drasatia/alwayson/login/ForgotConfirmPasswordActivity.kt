/*
 * Takes the OTP status handed over by the earlier steps, checks three fields on the device, then
 * sends one reset request through ServiceController and branches on the HTTP code. The status
 * model supplies the username for the request body and the support phone and message used in error
 * handling.
 */
package com.drasatia.alwayson.login

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.drasatia.alwayson.R
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.databinding.ActivityForgotConfirmPasswordBinding
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.models.UserOtpPhoneNumbersModel
import org.json.JSONObject

/**
 * Last step of a forgotten password: the code that was sent and the new password, twice (PUT
 * {svc}/api/users/reset_password). On success the sign-in screen opens with the username.
 */
class ForgotConfirmPasswordActivity : AppCompatActivity() {

    private lateinit var binding: ActivityForgotConfirmPasswordBinding
    private lateinit var status: UserOtpPhoneNumbersModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotConfirmPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra falls back to an empty model, so later reads of username and
        // supportPhone don't hit an uninitialized lateinit.
        status = intent.getParcelableExtra(ForgotPasswordOtpActivity.EXTRA_OTP_STATUS) ?: UserOtpPhoneNumbersModel()
        binding.txtUsername.text = status.username
        binding.layoutNeedHelpViewPhoneSelection.setSupportDetail(status.supportPhone, "")
        binding.passwordInfoIcon.setOnClickListener {
            ESUtility.showBottomSheetDialog(supportFragmentManager, getString(R.string.txt_password_criteria))
        }
        // Resend only closes this screen, returning to whichever screen opened it.
        binding.txtResendPassword.setOnClickListener { finish() }
        binding.resetPasswordCancel.setOnClickListener { finish() }
        binding.resetPasswordSubmit.setOnClickListener { submit() }
    }

    private fun submit() {
        val code = binding.edtxtTemporaryPassword.text.toString().trim()
        val password = binding.edtxtNewPassword.text.toString()
        // All three errors are set before anything is checked, so one tap shows every failing
        // field at once.
        binding.inputLayoutTemporaryPassword.error = if (code.isEmpty()) getString(R.string.incorrect_otp_try_later) else null
        binding.inputLayoutNewPassword.error =
            if (ESUtility.isPasswordCriteriaMet(password)) null else getString(R.string.txt_error_message_password)
        binding.inputLayoutConfirmNewPassword.error = if (password == binding.edtxtConfirmNewPassword.text.toString()) null
            else getString(R.string.error_confirmation_password_message)
        // The code is judged by its own value; the two password fields are judged by the errors
        // just set.
        if (code.isEmpty() || binding.inputLayoutNewPassword.error != null || binding.inputLayoutConfirmNewPassword.error != null) return

        AlwaysOnUtilities.showProgressDialog(this, getString(R.string.title_resetting_password), getString(R.string.please_wait))
        // The code is trimmed but the password is not, so spaces inside a password are kept
        // exactly as typed.
        val body = JSONObject().put("username", status.username).put("otp", code).put("new_password", password)
        ServiceController(this, body) { responseCode, _ ->
            AlwaysOnUtilities.dismissProgressDialog(this)
            when (responseCode) {
                200 -> {
                    // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from
                    // sign-in can't return to the reset screens.
                    startActivity(Intent(this, LoginActivity::class.java)
                        .putExtra(AlwaysOnConstants.EXTRA_USERNAME, status.username)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
                    finish()
                }
                // A 401 is read as a wrong code. Every other failure goes to the shared handler
                // with the support phone and message carried over from the status step.
                401 -> LoginUtility().displayCustomErrorDialog(this, getString(R.string.txt_hmm), getString(R.string.incorrect_otp_try_later))
                else -> ForgotPasswordUtility().handleErrorCode(this, responseCode, status.supportPhone, status.message)
            }
        }.resetPassword()
    }
}
