/*
 * Sends the forgot-password code to a number the member picks from the list. The adapter keeps the
 * selection and the typed number, and it calls back through PhoneNumberClickListener to enable or
 * disable the send button. sendOtp shows a progress dialog, posts the request, and dismisses the
 * dialog whatever the answer. On success the same model goes on to ForgotConfirmPasswordActivity.
 */
package com.drasatia.alwayson.login.otp

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.drasatia.alwayson.R
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.databinding.ActivityForgotPasswordPhoneNumberSelectionBinding
import com.drasatia.alwayson.engagement_stream.adapters.OtpPhoneNumbersListAdapter
import com.drasatia.alwayson.engagement_stream.models.UserOtpPhoneNumbersModel
import com.drasatia.alwayson.engagement_stream.views.PhoneNumberClickListener
import com.drasatia.alwayson.login.ForgotConfirmPasswordActivity
import com.drasatia.alwayson.login.ForgotPasswordOtpActivity
import com.drasatia.alwayson.login.ForgotPasswordUtility
import org.json.JSONObject

/**
 * The member picks a number on file and types it in full; the code is then sent to it by text
 * message (POST {svc}/api/users/sendotp with the username and the number).
 */
class ForgotPasswordPhoneNumberSelectionActivity : AppCompatActivity(), PhoneNumberClickListener {

    private lateinit var binding: ActivityForgotPasswordPhoneNumberSelectionBinding
    private lateinit var status: UserOtpPhoneNumbersModel
    private lateinit var adapter: OtpPhoneNumbersListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordPhoneNumberSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        status = intent.getParcelableExtra(ForgotPasswordOtpActivity.EXTRA_OTP_STATUS) ?: UserOtpPhoneNumbersModel()
        adapter = OtpPhoneNumbersListAdapter(this, status.userOtpPhoneNumbers)
        // The adapter turns the send button on and off through this activity's enableSendOtpBtn
        // and disableSendOtpBtn.
        adapter.setWhenClickListener(this)
        binding.phoneNumberList.adapter = adapter
        binding.layoutNeedHelpViewPhoneSelection.setSupportDetail(status.supportPhone, "")
        binding.phoneNumberCancel.setOnClickListener { finish() }
        binding.phoneNumberSendOtp.setOnClickListener { sendOtp() }
        // The button stays disabled until the adapter enables it.
        disableSendOtpBtn()
    }

    private fun sendOtp() {
        val number = adapter.userOtpPhoneNumber
        // A null or empty number stops here: the adapter shows its error, and neither the dialog
        // nor a request is started.
        if (number.isNullOrEmpty()) {
            adapter.showError()
            return
        }
        AlwaysOnUtilities.showProgressDialog(this, null, getString(R.string.please_wait))
        val body = JSONObject().put("username", status.username).put("phone_number", number)
        ServiceController(this, body) { code, _ ->
            AlwaysOnUtilities.dismissProgressDialog(this)
            // Only exactly 200 continues; any other status, including 201, goes to the error
            // handler.
            if (code == 200) {
                startActivity(Intent(this, ForgotConfirmPasswordActivity::class.java)
                    .putExtra(ForgotPasswordOtpActivity.EXTRA_OTP_STATUS, status))
            } else {
                // The error handler receives the support phone and the server message from the
                // model read in onCreate.
                ForgotPasswordUtility().handleErrorCode(this, code, status.supportPhone, status.message)
            }
        }.getOtpForForgotPassword()
    }

    override fun enableSendOtpBtn() {
        binding.phoneNumberSendOtp.isEnabled = true
    }

    override fun disableSendOtpBtn() {
        binding.phoneNumberSendOtp.isEnabled = false
    }
}
