/*
 * A thin MVP view: each click goes to LoginPresenter, and the presenter calls back through the
 * LoginView methods to read fields, toggle the sign-in button, show dialogs and navigate. onCreate
 * wires the listeners first, then reacts to the extras carried by the intent. A sign-in sends the
 * same credentials to both the presenter and AuthUtils. A successful sign-in ends in the PIN
 * screen on a cleared task.
 */
package com.drasatia.alwayson.login

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import com.drasatia.alwayson.R
import com.drasatia.alwayson.asynchronoustasks.LogoutTask
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.core.auth.utils.AuthUtils
import com.drasatia.alwayson.core.preferences.wrappers.AlwaysOnPreferences
import com.drasatia.alwayson.databinding.ActivityLoginNewBinding
import com.drasatia.alwayson.engagement_stream.presenters.LoginPresenter
import com.drasatia.alwayson.engagement_stream.views.LoginView
import com.drasatia.alwayson.ui.registration.RegistrationUserDataValidationActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The sign-in screen: username and password go to LoginPresenter, which fetches the tokens and the
 * member's details and then asks for the device PIN to be created. It also shows why the member
 * was signed out (extras "flag" and "errorMessage" from LogoutTask) and the success of a
 * registration or a password reset.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class LoginActivity : Hilt_LoginActivity(), LoginView {

    /**
     * Field-injected by Hilt, so it can be used only after super.onCreate has run.
     */
    @Inject lateinit var authUtils: AuthUtils

    private lateinit var binding: ActivityLoginNewBinding
    private lateinit var presenter: LoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Created before any listener or extra handling, since all of them go through the
        // presenter.
        presenter = LoginPresenter(this)

        binding.loginSignIn.setOnClickListener { presenter.onSignInTapped() }
        binding.loginForgotPassword.setOnClickListener { presenter.handleNavigationForgotPassword() }
        binding.loginForgotUsername.setOnClickListener { presenter.handleNavigationForgotUsername() }
        binding.loginHelp.setOnClickListener { presenter.handleNavigationNeedHelp() }
        binding.loginCreate.setOnClickListener { presenter.onCreateAccountTapped() }
        // Only unchecking while a username is remembered opens the prompt. Checking the box does
        // nothing here; its state is read later through getRememberSwitchState.
        binding.checkBoxRememberMyUsername.setOnClickListener {
            if (!binding.checkBoxRememberMyUsername.isChecked && presenter.shouldShowClearUsernamePrompt()) {
                presenter.showClearUsernamePrompt()
            }
        }
        // Both fields re-check the button after every edit, so it follows the current text.
        binding.loginUsernameEditText.doAfterTextChanged { enableLoginBtn() }
        binding.loginPasswordEditText.doAfterTextChanged { enableLoginBtn() }

        // The null check keeps the pre-intro screens from launching again when the activity is
        // recreated, for example after a rotation.
        if (savedInstanceState == null && !AlwaysOnPreferences.preIntroScreens) presenter.handlePreIntroScreens()
        // A missing flag reads as 0, which goes to handlePINEntryResponse like every flag other
        // than 2.
        val flag = intent.getIntExtra(LogoutTask.FLAG, 0)
        val errorMessage = intent.getStringExtra(LogoutTask.ERROR_MESSAGE)
        // a sign-out for eligibility (flag 2) carries the server's reason
        if (flag == 2) presenter.showEligibilityCheckFailed(errorMessage) else presenter.handlePINEntryResponse(flag, errorMessage)
        val username = intent.getStringExtra(AlwaysOnConstants.EXTRA_USERNAME)
        // getIsSuccessAlertShown keeps the alert from showing again when onCreate reruns with the
        // same intent.
        if (username != null && !presenter.getIsSuccessAlertShown()) {
            presenter.showSuccessAlert(username, intent.getBooleanExtra(AlwaysOnConstants.EXTRA_IS_REGISTRATION_FLOW, false))
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun setupComponents() {
        updateUsernameView()
        enableLoginBtn()
    }

    override fun updateUsernameView() {
        // The check that decides whether the clear prompt applies also decides whether a
        // remembered username is filled in.
        val remembered = presenter.shouldShowClearUsernamePrompt()
        binding.checkBoxRememberMyUsername.isChecked = remembered
        if (remembered) {
            binding.loginUsernameEditText.setText(presenter.getSecurePrefHelper().getUsername())
        }
    }

    /** Sign-in is possible only with both a username and a password entered. */
    override fun enableLoginBtn() {
        binding.loginSignIn.isEnabled = getUsername().isNotBlank() && binding.loginPasswordEditText.text.toString().isNotBlank()
    }

    override fun beginSignIn() {
        val username = getUsername()
        val password = binding.loginPasswordEditText.text.toString()
        // Repeats the button's rule because the presenter may call this method whatever state the
        // button is in.
        if (username.isBlank() || password.isBlank()) return
        // Disabled so a second tap can't start another request while this one is in progress.
        binding.loginSignIn.isEnabled = false
        binding.loginUsernameEntry.error = null
        showProgress()
        // The presenter's request starts first and AuthUtils' second, both with the trimmed
        // username and the untrimmed password.
        presenter.getUserAuthToken(username, password)
        authUtils.fetchTokenJava(username, password)
    }

    override fun getUsername(): String = binding.loginUsernameEditText.text.toString().trim()

    override fun getRememberSwitchState(): Boolean = binding.checkBoxRememberMyUsername.isChecked

    override fun emptyPasswordInputText() {
        binding.loginPasswordEditText.setText("")
    }

    override fun showUserIDErrorMessage() {
        binding.loginUsernameEntry.error = getString(R.string.authentication_failed_message)
    }

    override fun dismissDialogAndDispErrMsg(requestUrl: String, requestBody: String, response: String?) {
        presenter.dismissDialogAndDispErrMsg(requestUrl, requestBody, response)
    }

    override fun displayErrorAlert(context: Context, title: String, errorMessage: String) {
        LoginUtility().displayCustomErrorDialog(context, title, errorMessage)
    }

    override fun showClearUsernamePrompt() {
        // Cancel ticks the box again, undoing the uncheck that opened the prompt. OK leaves it
        // unchecked and tells the presenter to stop remembering.
        AlertDialog.Builder(this)
            .setTitle(R.string.login_clear_username_title)
            .setMessage(R.string.login_clear_username_message)
            .setPositiveButton(R.string.ok) { _, _ -> presenter.stopRememberingUsername() }
            .setNegativeButton(R.string.cancel) { _, _ -> binding.checkBoxRememberMyUsername.isChecked = true }
            .show()
    }

    override fun navigateToCreatePinActivity() {
        dismissProgress()
        // The group details request starts here, before this activity finishes.
        presenter.fetchGroupDetails()
        // NEW_TASK together with CLEAR_TASK clears the back stack, so Back from the PIN screen
        // can't return to sign-in. FLAG_ACCESS is always true on this path.
        startActivity(
            Intent(this, LockScreen::class.java)
                .putExtra(LockScreen.INTENT_EXTRA_ACTION, getString(R.string.create_your_device_pin))
                .putExtra(LockScreen.INTENT_EXTRA_FLAG_ACCESS, true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    override fun launchPreAppScreens() {
        startActivity(Intent(this, PreLoginAppPreviewActivity::class.java))
    }

    override fun navigateToForgotPassword() {
        startActivity(Intent(this, ForgotPasswordOtpActivity::class.java))
    }

    /**
     * Forgot username uses the same registration data check as creating an account.
     */
    override fun navigateToForgotUsername() {
        navigateToRegistrationUserInfoScreen()
    }

    override fun navigateToNeedHelp() {
        startActivity(Intent(this, LoginHelpActivity::class.java))
    }

    override fun navigateToRegistrationUserInfoScreen() {
        startActivity(Intent(this, RegistrationUserDataValidationActivity::class.java))
    }

    override fun showProgress() {
        AlwaysOnUtilities.showProgressDialog(this, null, getString(R.string.please_wait))
    }

    override fun dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(this)
    }

    override fun getAppContext(): Context = applicationContext

    override fun getActivityContext(): Context = this
}
