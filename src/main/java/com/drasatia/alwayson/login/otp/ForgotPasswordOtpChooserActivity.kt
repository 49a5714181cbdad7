/*
 * Lets the member choose where the forgot-password code goes. The OtpStatus extra is read once in
 * onCreate and passed unchanged to whichever screen comes next. The presenter receives this
 * activity in onResume, and the overridden view methods below are its callbacks. Continue acts on
 * the checked radio button: email goes through the presenter, text message opens the
 * number-selection screen, and no choice shows an error.
 */
package com.drasatia.alwayson.login.otp

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.drasatia.alwayson.R
import com.drasatia.alwayson.databinding.ActivityForgotPasswordChooseOtpReceiverBinding
import com.drasatia.alwayson.engagement_stream.models.UserOtpPhoneNumbersModel
import com.drasatia.alwayson.login.ForgotConfirmPasswordActivity
import com.drasatia.alwayson.login.ForgotPasswordOtpActivity
import com.drasatia.alwayson.login.LoginUtility

/**
 * Where the one-time code goes: by email (sent through OTPChooserPresenter) or by text message
 * to a number on file (chosen on the next screen).
 */
class ForgotPasswordOtpChooserActivity : AppCompatActivity(), ForgotPasswordOtpChooserView {

    private lateinit var binding: ActivityForgotPasswordChooseOtpReceiverBinding
    private lateinit var status: UserOtpPhoneNumbersModel
    /**
     * Created on first use, which is the onResume call after onCreate has set status.
     */
    private val presenter: OTPChooserPresenter by lazy { OTPChooserPresenterImpl(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordChooseOtpReceiverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra gives a default model instead of null, so status is set before the
        // presenter's callbacks read it.
        status = intent.getParcelableExtra(ForgotPasswordOtpActivity.EXTRA_OTP_STATUS) ?: UserOtpPhoneNumbersModel()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume(this)
    }

    override fun setToolbar() {
        title = getString(R.string.login_forgot_password)
    }

    override fun initUi() {
        // An email that is empty or only whitespace hides the email option, and an empty number
        // list hides the text-message option.
        val hasEmail = status.userEmail.isNotBlank()
        val hasPhone = status.userOtpPhoneNumbers.isNotEmpty()
        binding.chooseOtpViaEmailRadioButton.visibility = if (hasEmail) View.VISIBLE else View.GONE
        binding.chooseOtpViaEmailDescription.text = status.userEmail
        binding.chooseOtpViaSmsRadioButton.visibility = if (hasPhone) View.VISIBLE else View.GONE
        // The text-message description is shown or hidden together with its radio button.
        binding.chooseOtpSendSmsDescription.visibility = binding.chooseOtpViaSmsRadioButton.visibility
        binding.layoutNeedHelpView.setSupportDetail(status.supportPhone, "")
        binding.chooseOtpCancel.setOnClickListener { finish() }
        binding.chooseOtpContinue.setOnClickListener {
            // With no option checked the id is -1, so only the error message appears and nothing
            // is sent.
            when (binding.chooseOtpReceivierRadioGroup.checkedRadioButtonId) {
                R.id.choose_otp_via_email_radio_button -> presenter.onContinueClick(status.username, status.userEmail)
                // No code is sent yet; the number is chosen and the code is requested on the next
                // screen.
                R.id.choose_otp_via_sms_radio_button -> navigateToPhoneNumberSelectionPage()
                else -> binding.txtErrorMessage.visibility = View.VISIBLE
            }
        }
    }

    override fun navigateToPhoneNumberSelectionPage() {
        startActivity(Intent(this, ForgotPasswordPhoneNumberSelectionActivity::class.java)
            .putExtra(ForgotPasswordOtpActivity.EXTRA_OTP_STATUS, status))
    }

    override fun navigateToPasswordCreationPage() {
        startActivity(Intent(this, ForgotConfirmPasswordActivity::class.java)
            .putExtra(ForgotPasswordOtpActivity.EXTRA_OTP_STATUS, status))
    }

    override fun showOTPSentConfirmation(email: String) {
        LoginUtility().displayCustomSuccessToast(this, getString(R.string.txt_great), email)
    }

    override fun showOTPSentFailed(email: String) {
        LoginUtility().displayCustomErrorToast(this, getString(R.string.txt_hmm), email)
    }
}
