/*
 * Security settings screen that shows the stored username with an inline edit-and-save toggle,
 * links to the password change screen, and offers a biometric login switch tied to
 * SettingsPreferences.openBiometrics. onCreate binds the views and subscribes to three LiveData
 * streams of SecuritySettingsViewModel: a username validation flag, an API status code and a
 * loading flag. Saving a name calls updateUsername, and the activity reacts to the status code
 * that apiError later carries. The fingerprint section is rebuilt in every onResume, so enrolment
 * changes made in system settings show up when the user returns. When Tealium is enabled, the
 * username, password and info groups are hidden.
 */
package com.drasatia.alwayson.engagement_stream.profile.security

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.core.preferences.wrappers.SettingsPreferences
import com.drasatia.alwayson.core.utils.BiometricsUtils
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility
import com.drasatia.alwayson.login.LoginUtility
import com.drasatia.alwayson.login.TimeoutActivity
import com.drasatia.alwayson.services.SecurePreferencesHelper

class SecuritySettingsActivity : TimeoutActivity() {
    private var txtChangePassword: TextView? = null
    private var txtChangeUsername: TextView? = null
    private var txtUsername: TextView? = null
    private var txtUsernameValue: TextView? = null
    private var edtxtUsernameValue: EditText? = null
    /**
     * False means the username is shown read-only and the link reads Change. True means the input
     * field is visible and the link reads Save. It goes back to false only when a non-empty name
     * is submitted.
     */
    private var isEditMode = false
    private var usernameTextInputLayout: TextInputLayout? = null
    /**
     * Lazy, so the helper is built on first use in initializeComponents, after the activity has a
     * context.
     */
    private val securePreferencesHelper by lazy { SecurePreferencesHelper(this) }
    private val loginUtility by lazy { LoginUtility() }
    private var biometricsUtils: BiometricsUtils? = null
    private var fingerprintAccessSwitch: SwitchCompat? = null
    private var fingerprintAccessGroup: Group? = null
    private var fingerprintDescription: TextView? = null
    private var fingerprintDescriptionMore: TextView? = null
    private var buttonOpenSettings: TextView? = null
    private var usernameGroup: Group? = null
    private var passwordGroup: Group? = null
    private var changeUsernamePasswordInfoGroup: Group? = null
    /**
     * Built on first access, which happens when observeUsernameError subscribes in onCreate.
     */
    private val securitySettingsViewModel by lazy { SecuritySettingsViewModel(application) }
    private var FPAextras: Bundle? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initializeComponents and setUpToolbar call findViewById,
        // or every lookup returns null.
        setContentView(R.layout.profile_security_settings_activity)
        biometricsUtils = BiometricsUtils(this)
        setUpToolbar()
        initializeComponents()
        // Observers are registered after the views are bound, so a value the LiveData delivers on
        // start finds its target views set.
        observeUsernameError()
        observeApiError()
        observeShowLoading()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just once, so that returning from the system security
        // screen reflects newly enrolled fingerprints.
        initializeFingerPrintAccessSwitch()
    }

    private fun observeShowLoading() {
        securitySettingsViewModel.loadingState.observe(this) { showLoader ->
            if (showLoader) {
                AlwaysOnUtilities.showProgressDialog(this@SecuritySettingsActivity, "", "")
            } else {
                AlwaysOnUtilities.dismissProgressDialog(this@SecuritySettingsActivity)
            }
        }
    }

    private fun observeApiError() {
        securitySettingsViewModel.apiError.observe(this) {
            // Status codes are handled this way: 200 closes the editor and confirms; 400 shows the
            // server's message; any other code, including null, shows the generic server error.
            when (it) {
                200 -> {
                    hideUsernameEdit()
                    txtChangeUsername?.text =
                        ESUtility.getUnderlinedText(getString(R.string.text_change))
                    loginUtility.displayCustomSuccessToast(
                        this@SecuritySettingsActivity,
                        getString(R.string.txt_congratulations),
                        getString(R.string.text_username_updated))
                    // The label is re-read from secure preferences, not from the edit field, so it
                    // shows whatever value is stored.
                    txtUsernameValue?.text = securePreferencesHelper.getUsername()
                }
                400 -> {
                    // A null or empty apiResult falls back to the generic error text. Otherwise
                    // all double quotes are stripped, so a body of "abc" with its quotes shows as
                    // abc.
                    val message = if (securitySettingsViewModel.apiResult.value.isNullOrEmpty()) getString(R.string.txt_internal_server_error) else {
                        securitySettingsViewModel.apiResult.value?.replace("\"", "")
                    }
                    loginUtility.displayCustomErrorDialog(
                        this@SecuritySettingsActivity,
                        getString(R.string.txt_sorry),
                        message)
                }
                else -> loginUtility.displayCustomErrorDialog(
                    this@SecuritySettingsActivity,
                    getString(R.string.txt_sorry),
                    getString(R.string.txt_internal_server_error))
            }
        }
    }

    private fun observeUsernameError() {
        securitySettingsViewModel.usernameError.observe(this) {
            // Only a true value acts. The error styling is cleared later by afterTextChanged, not
            // by a false emission.
            if (it) {
                txtUsername?.setTextColor(resources.getColor(R.color.error_backgound))
                usernameTextInputLayout?.isErrorEnabled = true
                usernameTextInputLayout?.error = getString(R.string.err_msg_username)
            }
        }
    }

    private fun initializeComponents() {
        txtChangeUsername = findViewById(R.id.txt_change_username)
        txtChangeUsername?.text = ESUtility.getUnderlinedText(getString(R.string.text_change))
        txtChangePassword = findViewById(R.id.txt_change_password)
        txtChangePassword?.text = ESUtility.getUnderlinedText(getString(R.string.text_change))
        txtUsernameValue = findViewById(R.id.txt_username_value)
        txtUsernameValue?.text = securePreferencesHelper.getUsername()
        edtxtUsernameValue = findViewById(R.id.edtxt_username)
        // The field is pre-filled with the current name, so entering edit mode starts from the
        // stored value.
        edtxtUsernameValue?.setText(securePreferencesHelper.getUsername())
        usernameTextInputLayout = findViewById(R.id.username_input_layout)
        fingerprintAccessSwitch = findViewById(R.id.fingerprint_access_switch)
        fingerprintAccessGroup = findViewById(R.id.fingerprint_access_group)
        fingerprintDescription = findViewById(R.id.txt_fingerprint_info)
        fingerprintDescriptionMore = findViewById(R.id.txt_fingerprint_info_more)
        buttonOpenSettings = findViewById(R.id.buttonSettings)
        usernameGroup = findViewById(R.id.username_group)
        passwordGroup = findViewById(R.id.password_group)
        txtUsername = findViewById(R.id.txt_username)
        txtChangePassword?.setOnClickListener {
            val intent = Intent(this@SecuritySettingsActivity, ChangePasswordActivity::class.java)
            startActivity(intent)
        }
        changeUsernamePasswordInfoGroup = findViewById(R.id.change_username_password_info_group)
        // With Tealium enabled, all username and password editing controls are removed from view.
        if (TealiumUtility.isTealiumEnabled()) {
            hideUsernameGroup()
            hidePasswordGroup()
            hideChangeUsernamePasswordInfoMessage()
        }
        FPAextras = intent.extras
        // The first tap enters edit mode and relabels the link Save. The second tap submits the
        // name. Empty text leaves edit mode on and sends nothing.
        txtChangeUsername?.setOnClickListener {
            if (isEditMode) {
                if (edtxtUsernameValue?.text.toString().length > 0) {
                    securitySettingsViewModel.updateUsername(edtxtUsernameValue?.text.toString(), this@SecuritySettingsActivity)
                    // The flag is cleared as soon as the request is sent, before any result. The
                    // link keeps reading Save until the 200 handler resets it.
                    isEditMode = false
                }
            } else {
                isEditMode = true
                showUsernameEdit()
                txtChangeUsername?.text = ESUtility.getUnderlinedText(getString(R.string.txt_save))
            }
        }
        edtxtUsernameValue?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Any edit clears the error colour and message set by observeUsernameError, so the
            // error disappears once the user starts correcting.
            override fun afterTextChanged(editable: Editable) {
                txtUsername?.setTextColor(resources.getColor(R.color.ui2022_text_color_grey_main_heading3))
                usernameTextInputLayout?.isErrorEnabled = false
                usernameTextInputLayout?.error = null
            }
        })
    }

    private fun initializeFingerPrintAccessSwitch() {
        // There are three outcomes. With no biometric hardware capability, the whole section is
        // hidden. With capability but no enrolled fingerprints, the switch is forced off and
        // disabled and a settings shortcut appears. With enrolled fingerprints, the switch mirrors
        // the stored preference.
        if (biometricsUtils?.hasBiometricCapability() == true) {
            if (biometricsUtils?.hasEnrolledFingerPrints() == true) {
                fingerprintAccessSwitch?.isChecked = SettingsPreferences.openBiometrics
                fingerprintAccessSwitch?.isEnabled = true
                fingerprintDescription?.visibility = View.GONE
                fingerprintDescriptionMore?.visibility = View.GONE
                buttonOpenSettings?.visibility = View.GONE
                // Swallow drag gestures so the switch only toggles on tap
                fingerprintAccessSwitch?.setOnTouchListener { _, event -> event != null && event.actionMasked == MotionEvent.ACTION_MOVE }
                // Each toggle writes straight to SettingsPreferences.openBiometrics. On later
                // resumes the listener from the previous pass is still attached when isChecked is
                // set, so it writes the same value back.
                fingerprintAccessSwitch?.setOnCheckedChangeListener { buttonView, isChecked -> SettingsPreferences.openBiometrics = isChecked }
                fingerprintAccessSwitch?.isFocusable = false
            } else {
                fingerprintAccessSwitch?.isChecked = false
                fingerprintAccessSwitch?.isEnabled = false
                fingerprintDescription?.text = getString(R.string.biometric_recognition_requires)
                // The app name is substituted into the formatted explanation text.
                fingerprintDescriptionMore?.text = String.format(getString(R.string.biometric_it_seems), getString(R.string.app_name))
                buttonOpenSettings?.visibility = View.VISIBLE
                // This opens the system security settings. When the user comes back, onResume
                // re-evaluates enrolment.
                buttonOpenSettings?.setOnClickListener { startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS)) }
            }
        } else {
            // Hiding the Group hides every view it references, so the switch and both descriptions
            // disappear together.
            fingerprintAccessGroup?.visibility = View.GONE
        }
    }

    private fun setUpToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.alwayson_custom_toolbar)
        val toolbarTitle = findViewById<TextView>(R.id.custom_toolbar_text_view_title)
        toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.arrow_left_disabled)
        toolbarTitle.text = getString(R.string.txt_settings_security)
        // The navigation arrow simply finishes the activity, with no confirmation even if an edit
        // is pending.
        toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * The read-only label and the input layout are swapped, so exactly one of them is visible at a
     * time; hideUsernameEdit reverses this.
     */
    private fun showUsernameEdit() {
        txtUsernameValue?.visibility = View.GONE
        usernameTextInputLayout?.visibility = View.VISIBLE
    }

    private fun hideUsernameEdit() {
        txtUsernameValue?.visibility = View.VISIBLE
        usernameTextInputLayout?.visibility = View.GONE
    }

    private fun hideUsernameGroup() {
        usernameGroup?.visibility = View.GONE
    }

    private fun hidePasswordGroup() {
        passwordGroup?.visibility = View.GONE
    }

    private fun hideChangeUsernamePasswordInfoMessage() {
        changeUsernamePasswordInfoGroup?.visibility = View.GONE
    }
}
