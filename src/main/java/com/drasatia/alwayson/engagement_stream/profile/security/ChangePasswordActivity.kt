/*
 * Screen for changing the password, which holds the input views and hands every decision to
 * ChangePasswordViewModel. Editing either field recomputes whether Save is enabled. Editing the
 * new-password field also clears any inline error on it. Save passes both texts to the view model,
 * which validates them locally and sends a request only if they pass. invalidPasswordError drives
 * the inline error on the new-password field. apiError either shows a dialog with the server's
 * message or clears the fields, shows a success toast and closes the screen. onCreate assigns the
 * views in initializeComponents before either observer is registered.
 */
package com.drasatia.alwayson.engagement_stream.profile.security

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.drasatia.alwayson.R
import com.drasatia.alwayson.login.LoginUtility
import com.drasatia.alwayson.login.TimeoutActivity

class ChangePasswordActivity : TimeoutActivity() {
    private var savePassword: TextView? = null
    private var edtxtCurrentPassword: EditText? = null
    private var edtxtNewPassword: EditText? = null
    private var newPasswordInputLayout: TextInputLayout? = null
    private var txtNewPassword: TextView? = null
    /**
     * The view model is built directly rather than through a ViewModelProvider, so each activity
     * instance, including one recreated after rotation, gets a new one with fresh LiveData.
     */
    private val changePasswordViewModel: ChangePasswordViewModel by lazy {
        ChangePasswordViewModel(
            application
        )
    }
    private val loginUtility: LoginUtility by lazy {
        LoginUtility()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.change_password_activity)
        setUpToolbar()
        initializeComponents()
        observeApiError()
        observeInvalidPasswordError()
    }

    private fun observeInvalidPasswordError() {
        changePasswordViewModel.invalidPasswordError.observe(this) { errorType ->
            txtNewPassword?.setTextColor(resources.getColor(R.color.error_backgound))
            newPasswordInputLayout?.isErrorEnabled = true
            // The else branch covers INVALID_PASSWORD_FORMAT, which shows the empty-password
            // message rather than a format-specific one.
            newPasswordInputLayout?.error = when (errorType) {
                ChangePasswordViewModel.InvalidPasswordType.USERNAME_MATCH -> getString(R.string.txt_password_username_different)
                ChangePasswordViewModel.InvalidPasswordType.PASSWORDS_MISMATCH -> getString(R.string.txt_old_and_new_password_different)
                else -> getString(R.string.error_password_cannot_be_empty)
            }
        }
    }

    private fun initializeComponents() {
        savePassword = findViewById(R.id.save_password)
        edtxtCurrentPassword = findViewById(R.id.edtxt_current_password)
        edtxtNewPassword = findViewById(R.id.edtxt_new_password)
        newPasswordInputLayout = findViewById(R.id.new_password_input_layout)
        txtNewPassword = findViewById(R.id.txt_new_password)

        // Both texts are sent as typed. Whether a request follows depends on the view model's
        // checks, not on this listener.
        savePassword?.setOnClickListener {
            changePasswordViewModel.changePassword(
                edtxtCurrentPassword?.text.toString(),
                edtxtNewPassword?.text.toString(),
                this@ChangePasswordActivity
            )
        }

        edtxtCurrentPassword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                enableSaveButton()
            }
        })

        edtxtNewPassword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Any edit of the new password resets the red label and the inline error, so an error
            // stays visible only until the user changes the field.
            override fun afterTextChanged(s: Editable?) {
                txtNewPassword?.setTextColor(resources.getColor(R.color.ui2022_text_color_grey_main_heading3))
                newPasswordInputLayout?.isErrorEnabled = false
                newPasswordInputLayout?.error = null
                enableSaveButton()
            }
        })
    }

    /**
     * A true value means the server rejected the request. A false value means the change
     * succeeded.
     */
    private fun observeApiError() {
        changePasswordViewModel.apiError.observe(this@ChangePasswordActivity) { isError ->
            if (isError) {
                // The view model sets result synchronously before it posts apiError, so the
                // message is already there when this observer runs.
                val result = changePasswordViewModel.result.value
                if (result != null) {
                    // An empty body falls back to the connection-failed text. Otherwise all double
                    // quotes are stripped, so a body of "Bad password" in quotes is shown without
                    // them.
                    loginUtility.displayCustomErrorDialog(
                        this@ChangePasswordActivity,
                        getString(R.string.txt_sorry),
                        if (result.isEmpty()) getString(R.string.connection_failed) else result.replace(
                            "\"",
                            ""
                        )
                    )
                }
            } else {
                // Both fields are cleared before the screen closes, so the typed passwords are not
                // kept in the views.
                edtxtCurrentPassword?.setText("")
                edtxtNewPassword?.setText("")
                loginUtility.displayCustomSuccessToast(
                    this@ChangePasswordActivity,
                    getString(R.string.txt_congratulations),
                    getString(R.string.txt_password_updated)
                )
                finish()
            }
        }
    }

    /**
     * Save is enabled only while both fields are non-empty. Content rules are checked only in the
     * view model when Save is tapped.
     */
    private fun enableSaveButton() {
        savePassword?.isEnabled =
            edtxtCurrentPassword?.text.toString().isNotEmpty() && edtxtNewPassword?.text.toString()
                .isNotEmpty()
    }

    private fun setUpToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.alwayson_custom_toolbar)
        val customToolbarTitle = findViewById<TextView>(R.id.custom_toolbar_text_view_title)
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.arrow_left_disabled))
        toolbar.setNavigationContentDescription("Navigate back")
        customToolbarTitle.text = getString(R.string.txt_change_password)
        // The back arrow closes the screen without sending anything.
        toolbar.setNavigationOnClickListener { finish() }
    }
}
