/*
 * Runs the PIN lock screen: it checks for a forced Play update, then unlocks the user by a
 * biometric or device-credential prompt or by a four-digit PIN, which it can also create and
 * confirm. Digits tapped on the keypad build securityCode. Once four are in, handlePinEntry acts
 * according to currentPinMode, which updatePinEntryView sets to create, confirm or enter. Success
 * goes to onValidationSuccess, which hands off to LockScreenUtilities with intentTitle and
 * pinFlagAccess. On each resume the entry fields are reset and token refresh, maintenance,
 * eligibility, terms and logo loading are started, unless the user id is empty, which logs the
 * user out.
 */
package com.drasatia.alwayson.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.braze.Braze
import com.braze.configuration.BrazeConfigurationProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.drasatia.alwayson.FirebaseWrapper
import com.drasatia.alwayson.R
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.asynchronoustasks.LogoutTaskKt
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.common.HandleSharedPreferenceData
import com.drasatia.alwayson.core.preferences.PreferencesManager
import com.drasatia.alwayson.core.preferences.common.PreferenceType
import com.drasatia.alwayson.core.preferences.wrappers.AmazonCognitoPreferences
import com.drasatia.alwayson.core.preferences.wrappers.HealthAssessmentPreferences
import com.drasatia.alwayson.core.utils.BiometricsUtils
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.models.HealthAssessmentModel
import com.drasatia.alwayson.engagement_stream.utility.Maintenance
import com.drasatia.alwayson.engagement_stream.utility.NotificationUtils
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility
import com.drasatia.alwayson.engagement_stream.views.customviews.SystemMaintenanceDialog
import com.drasatia.alwayson.engagementmessaging.EngagementMessagingUtils
import com.drasatia.alwayson.features.session.data.SessionManager
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.pager_sdk.PagerSDKInfo
import com.drasatia.alwayson.pager_sdk.PagerSDKManager
import com.drasatia.alwayson.services.SecurePreferencesHelper
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class LockScreen : Hilt_LockScreen() {
  companion object {
    /**
     * Preference keys holding the four digits of a PIN as separate ints, read back by
     * getExistingSecurePinFromPreference.
     */
    const val VALID_PIN_ZERO = "valid_pin0"
    const val VALID_PIN_ONE = "valid_pin1"
    const val VALID_PIN_TWO = "valid_pin2"
    const val VALID_PIN_THREE = "valid_pin3"
    const val INTENT_EXTRA_ACTION = "action"
    const val INTENT_EXTRA_FLAG_ACCESS = "flagAccess"
    /**
     * The third wrong PIN in a row logs the user out; see handleInvalidPin.
     */
    private const val MAX_INVALID_PIN_COUNT = 3
    private const val SECURITY_CODE_MAX_LENGTH = 4
    /**
     * Values for currentPinMode; any other value, including the initial 0, is handled by
     * handlePinEntry as the enter-PIN case.
     */
    private const val CREATE_PIN_MODE = 1
    private const val CONFIRM_PIN_MODE = 2
    private const val ENTER_PIN_MODE = 3
  }

  /**
   * Set only by updatePinEntryView and reCreateSecurePin, and read by handlePinEntry when a
   * four-digit entry is submitted.
   */
  private var currentPinMode: Int = 0
  private var pinFlagAccess: Boolean = false
  @Inject lateinit var sessionManager: SessionManager
  private val inputFieldList: MutableList<TextView> = ArrayList()
  private val alwaysOnUtilities by lazy { AlwaysOnUtilities() }
  /**
   * Digits entered so far, never longer than SECURITY_CODE_MAX_LENGTH; cleared by
   * resetPinEntryFields.
   */
  private var securityCode: String = ""
  /**
   * First entry while creating a PIN; a non-blank value makes updatePinEntryView switch to confirm
   * mode.
   */
  private var createPinString: String = ""
  private var confirmPinString: String = ""
  /**
   * Starts as the "action" extra, is overwritten with the screen heading whenever a create,
   * confirm or enter text is shown, and is passed on to the LockScreenUtilities calls.
   */
  private var intentTitle: String = ""
  /**
   * Counts wrong PINs for this activity instance; it is zeroed in onCreate and not in onResume.
   */
  private val invalidPinCount = AtomicInteger(0)
  /**
   * Gate checked by validatePinLength, so no PIN is submitted while the fields are disabled, for
   * example during a logo load.
   */
  private val pinInputsEnabled = AtomicBoolean(true)

  private val keypadInput1 by lazy { findViewById<Button>(R.id.btn_one) }
  private val keypadInput2 by lazy { findViewById<Button>(R.id.btn_two) }
  private val keypadInput3 by lazy { findViewById<Button>(R.id.btn_three) }
  private val keypadInput4 by lazy { findViewById<Button>(R.id.btn_four) }
  private val keypadInput5 by lazy { findViewById<Button>(R.id.btn_five) }
  private val keypadInput6 by lazy { findViewById<Button>(R.id.btn_six) }
  private val keypadInput7 by lazy { findViewById<Button>(R.id.btn_seven) }
  private val keypadInput8 by lazy { findViewById<Button>(R.id.btn_eight) }
  private val keypadInput9 by lazy { findViewById<Button>(R.id.btn_nine) }
  private val keypadInputBlank by lazy { findViewById<Button>(R.id.btn_blank) }
  private val keypadInput0 by lazy { findViewById<Button>(R.id.btn_zero) }
  private val keypadInputBackSpace by lazy { findViewById<Button>(R.id.btn_back_space) }

  /**
   * Nullable, so updateClientLogo skips all logo work when the layout has no such view.
   */
  val imageClientLogo: ImageView? by lazy { findViewById(R.id.img_always_on_logo) }

  /**
   * Spinner shown in the logo view while Glide loads a remote logo.
   */
  private val glidePlaceholder by lazy {
    CircularProgressDrawable(this).apply {
      strokeWidth = 5f
      centerRadius = 30f
      start()
    }
  }

  // Re-enables the PIN entry once the logo request completes.
  private val glideRequestListener by lazy {
    object : RequestListener<Drawable> {
      override fun onLoadFailed(
          e: GlideException?,
          model: Any?,
          target: Target<Drawable>,
          isFirstResource: Boolean
      ): Boolean {
        resetPinEntryFields()
        // Returning false lets Glide carry on with its default handling of the failure.
        return false
      }

      override fun onResourceReady(
          resource: Drawable,
          model: Any,
          target: Target<Drawable>?,
          dataSource: DataSource,
          isFirstResource: Boolean
      ): Boolean {
        resetPinEntryFields()
        // Returning false lets Glide set the loaded drawable on the target itself.
        return false
      }
    }
  }

  /**
   * Looked up again on each access, so it reflects the current content view.
   */
  private val buttonTryAgain: Button?
    get() = findViewById(R.id.buttonTryAgain)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Applied before setContentView so that the inflated layout uses the chosen locale.
    setPreferredLanguage()
    invalidPinCount.set(0)
    setContentView(R.layout.activity_enter_pin)
    // Lets the user reopen the biometric prompt after it ended in an error.
    buttonTryAgain?.setOnClickListener { startBiometricPrompt() }

    intent.extras?.let {
      intentTitle = it.getString(INTENT_EXTRA_ACTION) ?: ""
      pinFlagAccess = it.getBoolean(INTENT_EXTRA_FLAG_ACCESS)
    }

    PagerSDKInfo.isChatContextualizationEnabledLiveData().observe(this) { isChatContextualizationEnabled ->
      PagerSDKInfo.onChatContextualizationEnabledChanged(
          isChatContextualizationEnabled ?: false, applicationContext)
    }

    FirebaseWrapper.fetchToken()
    // A null token triggers a delete and refetch while fewer than 3 attempts have failed.
    // Otherwise the token is saved, even when it is still null, pager details are fetched and the
    // attempt counter is zeroed.
    FirebaseWrapper.observeToken().observeEvent(this) { gcmToken ->
      if ((gcmToken == null) && (FirebaseWrapper.fetchTokenFailedAttempts.get() < 3)) {
        FirebaseWrapper.delete()
        FirebaseWrapper.fetchToken()
      } else {
        saveTokenInSharedPreference(gcmToken)
        PagerSDKManager.fetchPagerSDKDetails(this)
        FirebaseWrapper.fetchTokenFailedAttempts.set(0)
      }
    }

    LockScreenUtilities.fetchNewLogoIfNotAvailable(this)
    // The PIN view stays hidden until the update check below decides between the update flow and
    // updateView.
    hidePinEntryView()

    // An immediate update takes over the screen; in every other result the lock screen continues
    // normally.
    appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
      if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
          appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
        startTheUpdate(appUpdateInfo)
      } else {
        updateView()
      }
    }
  }

  /**
   * Each value is written with its own editor and apply; all go to the encrypted preference store.
   */
  private fun saveTokenInSharedPreference(token: String?) {
    val sharedPref = PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
    sharedPref?.edit()?.putBoolean("registrationComplete", true)?.apply()
    sharedPref?.edit()?.putBoolean("sentTokenToServer", true)?.apply()
    sharedPref?.edit()?.putString("deviceGcmToken", token)?.apply()
  }

  private fun updateView() {
    when {
      // Biometrics are offered only when a PIN already exists, so the PIN fallback never opens in
      // create mode straight after a biometric error.
      isSecurePinAvailable() && biometricsUtils.checkIfBiometricAuthNeeded() -> {
        startBiometricPrompt()
      }
      else -> {
        initializePinEntryComponents()
      }
    }
  }

  /**
   * Weak or strong biometrics and the device screen lock are all accepted. With DEVICE_CREDENTIAL
   * allowed, the androidx biometric library forbids a negative button, so none is set.
   */
  private fun startBiometricPrompt() {
    val executor = ContextCompat.getMainExecutor(this)
    val biometricPrompt = BiometricPrompt(this, executor, createBiometricCallback())
    val promptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(getString(R.string.fpa_access_alwayson_title_new, getString(R.string.app_name)))
        .setDescription(getFingerprintDescriptionText())
        .setAllowedAuthenticators(
            BiometricManager.Authenticators.BIOMETRIC_WEAK or
            BiometricManager.Authenticators.DEVICE_CREDENTIAL or
            BiometricManager.Authenticators.BIOMETRIC_STRONG)
        .build()
    biometricPrompt.authenticate(promptInfo)
  }
  private fun getFingerprintDescriptionText() = resources.getString(
    R.string.confirm_fpa_continue_new, ESUtility.getUserDisplayName(this), resources.getString(R.string.app_name))

  private fun createBiometricCallback() = object : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
      super.onAuthenticationSucceeded(result)
      onValidationSuccess()
    }

    // Called on cancel and on hard errors. The PIN keypad is shown as a fallback, and Try Again
    // can reopen the prompt.
    override fun onAuthenticationError(errorCode: Int, errorMessage: CharSequence) {
      super.onAuthenticationError(errorCode, errorMessage)
      initializePinEntryComponents()
      buttonTryAgain?.visibility = Button.VISIBLE
    }

    // A single unrecognised biometric attempt keeps the prompt open, so nothing else is done here.
    override fun onAuthenticationFailed() {
      super.onAuthenticationFailed()
    }
  }

  /**
   * Order matters: the view must be visible and the four fields collected before the mode texts
   * are applied.
   */
  private fun initializePinEntryComponents() {
    showPinEntryView()
    addInputViewsToList()
    updatePinEntryView()
  }

  /**
   * Cleared first so that repeated calls, such as after each biometric error, keep exactly four
   * fields in order.
   */
  private fun addInputViewsToList() {
    inputFieldList.clear()
    inputFieldList.add(findViewById(R.id.edit_text_enter_pin_one))
    inputFieldList.add(findViewById(R.id.edit_text_enter_pin_two))
    inputFieldList.add(findViewById(R.id.edit_text_enter_pin_three))
    inputFieldList.add(findViewById(R.id.edit_text_enter_pin_four))
  }

  /**
   * Appends the label text of the pressed button, so the button text must be the digit. Input past
   * four characters is ignored. For example, pressing 1, 2, 3 and 4 gives "1234", fills all four
   * fields and triggers validatePinLength.
   */
  fun commonOnClickListener(v: View) {
    if (securityCode.length < SECURITY_CODE_MAX_LENGTH) {
      securityCode += getSelectedPinText(v.id)
      setText(securityCode)
    }
  }

  private fun removeLastChar(securePin: String): String {
    // Empty or blank input is returned unchanged, which avoids a negative substring end.
    if (securePin.isBlank()) return securePin
    return securePin.substring(0, securePin.length - 1)
  }

  @Synchronized
  private fun validatePinLength() {
    // handlePinEntry is posted to the main looper 500 ms later, which lets the fourth digit appear
    // in its field before it is evaluated.
    if ((securityCode.length == SECURITY_CODE_MAX_LENGTH) && pinInputsEnabled.get()) {
      val isPinValid =
          Handler(mainLooper).postDelayed({
                handlePinEntry(securityCode)
              }, 500)
      if (isPinValid) {
        disablePinEntryFields()
      } else {
        resetPinEntryFields()
      }
    }
  }

  fun onClear(view: View?) {
    if (securityCode.isNotEmpty()) {
      securityCode = removeLastChar(securityCode)
      clearEditText(securityCode)
    }
  }

  /**
   * Blanks every field from the new length up to the last. For example, going back from "123" to
   * "12" clears fields 2 and 3.
   */
  private fun clearEditText(securityCode: String) {
    if (securityCode.length < SECURITY_CODE_MAX_LENGTH) {
      for (i in securityCode.length until SECURITY_CODE_MAX_LENGTH) {
        inputFieldList[i].text = ""
      }
    }
  }

  /**
   * Writes one character per field, so securityCode must not be longer than inputFieldList; an
   * empty code is skipped.
   */
  private fun setText(securityCode: String) {
    if (securityCode.isNotEmpty()) {
      securityCode.indices.forEach { index ->
        inputFieldList[index].text = securityCode[index].toString()
      }
      validatePinLength()
    }
  }

  /**
   * Synchronized on the activity, like disablePinEntryFields, so the two cannot interleave when
   * Glide callbacks and keypad handling overlap.
   */
  @Synchronized
  fun resetPinEntryFields() {
    val inputFields = inputFieldList.indices
    inputFields.forEach { itemTextView ->
      inputFieldList[itemTextView].text = ""
      inputFieldList[itemTextView].isEnabled = true
    }
    pinInputsEnabled.set(true)
    this.setKeypadInputsIsEnabled(true)
    securityCode = ""
  }

  @Synchronized
  fun disablePinEntryFields() {
    val inputFields = inputFieldList.indices
    inputFields.forEach { itemTextView -> inputFieldList[itemTextView].isEnabled = false }
    this.setKeypadInputsIsEnabled(false)
    pinInputsEnabled.set(false)
  }

  /**
   * Covers all twelve keypad buttons, the blank one included; a null lookup is skipped.
   */
  private fun setKeypadInputsIsEnabled(isEnabled: Boolean) {
    listOf(
            keypadInput1,
            keypadInput2,
            keypadInput3,
            keypadInput4,
            keypadInput5,
            keypadInput6,
            keypadInput7,
            keypadInput8,
            keypadInput9,
            keypadInputBlank,
            keypadInput0,
            keypadInputBackSpace)
        .forEach { button -> button?.let { button.isEnabled = isEnabled } }
  }

  private fun getSelectedPinText(id: Int): String = findViewById<Button>(id).text.toString()

  /**
   * In create mode the first entry is kept and the view moves to confirm mode. In confirm mode a
   * match stores the PIN, sets app_state to 1 and unlocks, while a mismatch restarts creation.
   * Otherwise the entry is compared with the stored PIN.
   */
  private fun handlePinEntry(securePin: String) =
      when (currentPinMode) {
        CREATE_PIN_MODE -> {
          createPinString = securePin
          resetPinEntryFields()
          updatePinEntryView()
        }
        CONFIRM_PIN_MODE -> {
          confirmPinString = securePin
          if (validateCreateAndConfirmPins()) {
            storeSecurePin(securePin)
            updateAppState(1)
            resetPinEntryFields()
            onValidationSuccess()
          } else {
            showPinCreationErrorMessage()
            reCreateSecurePin()
          }
        }
        else -> {
          if (securePrefsHelper.getPIN() == securePin) {
            onValidationSuccess()
          } else {
            handleInvalidPin()
          }
        }
      }

  @Synchronized
  private fun handleInvalidPin() {
    // With a maximum of 3, the first and second wrong PINs show a toast and clear the fields; the
    // third logs the user out with code 1.
    if (invalidPinCount.incrementAndGet() >= MAX_INVALID_PIN_COUNT) {
      logoutUser(1)
    } else {
      showIncorrectPinMessage()
      resetPinEntryFields()
    }
  }

  /**
   * Both entries are dropped, so the user must type the new PIN twice again.
   */
  private fun reCreateSecurePin() {
    createPinString = ""
    confirmPinString = ""
    resetPinEntryFields()
    currentPinMode = CREATE_PIN_MODE
    updatePinEntryView()
  }

  private fun logoutUser(loggedError: Int) = LogoutTaskKt.execute(this, loggedError, null)

  private fun showIncorrectPinMessage() {
    val loginUtility = LoginUtility()
    loginUtility.displayCustomErrorToast(
        this, getString(R.string.txt_login_error), getString(R.string.invalid_pin_please_try_again))
  }

  private fun showPinCreationErrorMessage() =
      LoginUtility()
          .displayCustomErrorToast(
              this, getString(R.string.txt_pin_mismatch), getString(R.string.pins_did_not_match))

  private fun validateCreateAndConfirmPins(): Boolean {
    return createPinString == confirmPinString
  }

  /**
   * With no stored PIN, a blank createPinString means create mode and a filled one means confirm
   * mode; with a stored PIN it is always enter mode.
   */
  private fun updatePinEntryView() {
    if (!this.isSecurePinAvailable()) {
      if (createPinString.isBlank()) {
        currentPinMode = CREATE_PIN_MODE
        showCreatePinText()
      } else {
        currentPinMode = CONFIRM_PIN_MODE
        showConfirmPinText()
      }
    } else {
      currentPinMode = ENTER_PIN_MODE
      showEnterPinText()
    }
  }

  private fun showCreatePinText() {
    intentTitle = getString(R.string.create_your_device_pin)
    findViewById<TextView>(R.id.text_enter_your_pin).text = getString(R.string.create_your_device_pin)
    findViewById<TextView>(R.id.text_enter_your_pin_description).text =
        getString(R.string.create_pin_description)
  }

  private fun showConfirmPinText() {
    // The heading carried on in intentTitle is the create text in confirm mode as well; only the
    // visible heading differs.
    intentTitle = getString(R.string.create_your_device_pin)
    findViewById<TextView>(R.id.text_enter_your_pin).text = getString(R.string.confirm_your_device_pin)
    findViewById<TextView>(R.id.text_enter_your_pin_description).text =
        getString(R.string.confirm_pin_description)
  }

  private fun showEnterPinText() {
    intentTitle = getString(R.string.enter_your_pin)
    findViewById<TextView>(R.id.text_enter_your_pin).text = getString(R.string.enter_your_pin)
    findViewById<TextView>(R.id.text_enter_your_pin_description).text =
        getString(R.string.enter_pin_description)
  }

  private fun showPinEntryView() {
    // Set the pin entry view visible
    findViewById<View>(R.id.pin_view).visibility = View.VISIBLE
  }

  private fun hidePinEntryView() {
    // Hide the pin entry view
    findViewById<View>(R.id.pin_view).visibility = View.GONE
  }

  /**
   * The second check also reads the older four-int store, which may copy a PIN from there into
   * securePrefsHelper.
   */
  private fun isSecurePinAvailable(): Boolean =
      securePrefsHelper.getPIN().isNotEmpty() || getExistingSecurePinFromPreference().isNotEmpty()

  private fun getExistingSecurePinFromPreference(): String {
    val preferenceManager = PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
    val securePin =
        StringBuilder()
            .append(preferenceManager?.getInt(VALID_PIN_ZERO, -1) ?: -1)
            .append(preferenceManager?.getInt(VALID_PIN_ONE, -1))
            .append(preferenceManager?.getInt(VALID_PIN_TWO, -1))
            .append(preferenceManager?.getInt(VALID_PIN_THREE, -1))
            .toString()
    // Any missing digit reads as -1, so one absent key empties the whole result. For example,
    // 1,2,3,4 gives "1234", while 1,2,-1,4 gives "".
    val result = if (securePin.contains("-1")) "" else securePin
    // A non-empty result goes into the secure helper, and this also marks pinCreated.
    if (result.isNotEmpty()) storeSecurePin(result)
    return result
  }

  private fun updateAppState(appState: Int) {
    val preference = PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
    val preferenceEditor = preference?.edit()
    preferenceEditor?.putInt("app_state", appState)
    preferenceEditor?.apply()
  }

  /**
   * Stores the PIN in securePrefsHelper and sets the pinCreated flag in the encrypted preferences.
   */
  private fun storeSecurePin(securePin: String) {
    val preference = PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
    val preferenceEditor = preference?.edit()
    securePrefsHelper.storePIN(securePin)
    preferenceEditor?.putBoolean("pinCreated", true)
    preferenceEditor?.apply()
  }

  /**
   * Shared by biometric success, a matching entered PIN and completed PIN creation. isPINValid is
   * set before the eligibility and terms check runs.
   */
  private fun onValidationSuccess() {
    LockScreenUtilities.invokeJourneyRebuildAPI(this)
    LockScreenUtilities.isPINValid.set(true)
    LockScreenUtilities.verifyEligibilityAndTOSAcceptance(
      this,
      intentTitle,
      pinFlagAccess
    )
  }

  override fun onResume() {
    super.onResume()
    // isPINValid is cleared further down, so every resume requires a new unlock.
    LockScreenUtilities.resetState()

    // Resumes an immediate update that is already in progress, so leaving and returning cannot
    // skip it.
    appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
      if (appUpdateInfo.updateAvailability() ==
          UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
        startTheUpdate(appUpdateInfo)
      }
    }

    // Shows the hint that biometric login exists only when biometrics are not in use.
    if (!biometricsUtils.checkIfBiometricAuthNeeded()) {
      val biometricTextView = findViewById<TextView>(R.id.textEnableBiometrics)
      biometricTextView?.let {
        it.text = getString(R.string.our_app_supports_biometric_login)
        it.visibility = TextView.VISIBLE
      }
    }

    // On API 33 and above, the current POST_NOTIFICATIONS grant is recorded on each resume.
    if (NotificationUtils.isApiThirtyThreeOrAbove()) {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
          PackageManager.PERMISSION_GRANTED) {
        NotificationUtils().saveAndroid13Permission(true)
      } else {
        NotificationUtils().saveAndroid13Permission(false)
      }
    }
    LockScreenUtilities.isPINValid.set(false)
    resetPinEntryFields()
    TealiumUtility.triggerView(applicationContext, "PIN Entry")
    // Without a user id the user is logged out with code 3, and no service calls are made.
    if (ESUtility.getUserId(this).isEmpty()) {
      logoutUser(3)
    } else {
      handleServiceInteraction()
      checkForOldEngagementMessagingVendorAPIKey()
    }
  }

  /**
   * Messaging is disabled when the configured key is null or one of the listed values, but
   * changeUser is called in every case.
   */
  private fun checkForOldEngagementMessagingVendorAPIKey() {
    val engagementMessagingApiKey =
        Braze.getConfiguredApiKey(BrazeConfigurationProvider(applicationContext))
    if (listOf(
            "OLD_BRAZE_API_KEY_PLACEHOLDER_1",
            "OLD_BRAZE_API_KEY_PLACEHOLDER_2",
            null)
        .contains(engagementMessagingApiKey)) {
      EngagementMessagingUtils.disable(applicationContext)
    }
    EngagementMessagingUtils.changeUser(
        applicationContext, AlwaysOnConstants.loggedInUser.actor_Id)
  }

  /**
   * Without a network only an error dialog is shown, and the maintenance, token and eligibility
   * steps do not run.
   */
  private fun handleServiceInteraction() {
    if (!alwaysOnUtilities.isNetworkAvailable(applicationContext)) {
      val loginUtility = LoginUtility()
      loginUtility.displayCustomErrorDialog(
          this, getString(R.string.thats_weird), getString(R.string.connection_failed_message))
    } else {
      checkGroupSpecificBeat()
    }
  }

  private fun checkGroupSpecificBeat() =
      ServiceController(applicationContext, null) { status, response ->
            onCheckingGroupSpecificBeat(status, response)
          }
          .checkGroupSpecificMaintenance()

  /**
   * Only a 200 status with a body of "true", case ignored, shows maintenance; any other status or
   * body continues.
   */
  private fun onCheckingGroupSpecificBeat(status: Int, response: String) {
    if (status == 200 && response.equals("true", ignoreCase = true)) {
      showMaintenancePage()
    } else {
      proceedWithServiceInteraction()
    }
  }

  /**
   * Either the token refresh or fetchRequiredDetails runs first, but the dashboard preload and the
   * health assessment step run in both cases.
   */
  private fun proceedWithServiceInteraction() {
    if (tokenRefreshRequired()) {
      LockScreenUtilities.fetchRefreshToken(
        this,
        intentTitle,
        pinFlagAccess
      )
    } else {
      fetchRequiredDetails()
    }
    sessionManager.preloadDashboardData()

    // The model is fetched again when the access-token criteria say so or no model is cached;
    // otherwise the cached model is used.
    if ((AmazonCognitoPreferences.accessTokenUpdateCriteria() ||
            HealthAssessmentPreferences.getModel() == null)) {
      updateCognitoValues()
    } else {
      AlwaysOnConstants.healthAssessmentModel = HealthAssessmentPreferences.getModel()
    }
  }

  private fun updateCognitoValues() {
    ServiceController(applicationContext, null) { status, result ->
          if (status == 200 && (result.isNotBlank())) {
            val model =
                try {
                  Gson().fromJson(result, HealthAssessmentModel::class.java)
                } catch (e: Exception) {
                  null
                }
            HealthAssessmentPreferences.saveModel(model = model)
            AlwaysOnConstants.healthAssessmentModel = model
            AmazonCognitoPreferences.updateByHealthAssessmentModel(modelValue = model)
          }
        }
        .fetchHealthAssessmentURL()
  }

  /**
   * Created once, so repeated maintenance results show the same dialog instance.
   */
  private val maintenanceDialog by lazy {
    SystemMaintenanceDialog(this, Maintenance.GROUP_SPECIFIC_MAINTENANCE.type)
  }

  fun showMaintenancePage() {
    maintenanceDialog.show()
  }

  private fun fetchRequiredDetails() {
    LockScreenUtilities.checkForEligibility(this, intentTitle, pinFlagAccess)
    LockScreenUtilities.checkWellnessCompanion(this)

    // The client logo is loaded only when the colored-logo flag is set; otherwise the layout's
    // default image stays.
    if (PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)?.getBoolean(
        "isColoredLogoAvailable", false) == true) {
      updateClientLogo()
    }

    LockScreenUtilities.checkForTOSAcceptanceOfUser(this, intentTitle, pinFlagAccess)
    LockScreenUtilities.checkWelcomeExperience(this, intentTitle, pinFlagAccess)
  }

  private fun tokenRefreshRequired(): Boolean {
    // A null or empty refresh token never requires a refresh.
    return AlwaysOnConstants.loggedInUser.refresh_Token?.let {
      it.isNotEmpty() && HandleSharedPreferenceData.isTokenRefreshRequired(applicationContext)
    } ?: false
  }

  /** Updates the client logo on lock screen. */
  fun updateClientLogo() {
    // Tries the remote URL first, then a decoded bitmap, then the bundled drawable. While the
    // remote logo loads, the PIN entry is disabled, and glideRequestListener re-enables it on
    // success or failure.
    val clientLogoURL = this.getClientLogoURL()
    if (clientLogoURL != null) {
      imageClientLogo?.let {
        this.disablePinEntryFields()
        Glide.with(this)
            .load(clientLogoURL)
            .listener(glideRequestListener)
            .placeholder(glidePlaceholder)
            .into(it)
      }
      return
    }

    val bitmapLogo = this.getBitmapLogo()
    if (bitmapLogo != null) {
      imageClientLogo?.let { it.setImageBitmap(bitmapLogo) }
      return
    }

    imageClientLogo?.let {
      it.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.client_logo_colored))
    }
  }

  private fun getClientLogoURL(): String? {
    val pref = PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
    return pref?.getString(LoginUtility.CLIENT_LOGO_URL_TOKEN, null)
  }

  /**
   * Uses the in-memory LoginUtility.clientLogo when set, and otherwise decodes the string stored
   * under CLIENT_LOGO_TOKEN.
   */
  fun getBitmapLogo(): Bitmap? {
    val pref = PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
    return when (LoginUtility.clientLogo) {
      null ->
          alwaysOnUtilities.convertStringToBitmap(
              pref?.getString(LoginUtility.CLIENT_LOGO_TOKEN, null))
      else -> {
        LoginUtility.clientLogo
      }
    }
  }

  override fun onStop() {
    // Dismissed before super.onStop so that no progress dialog outlives the visible activity.
    this.dismissProgressDialog()
    super.onStop()
  }

  /** Displays a spinner dialog while a background job is in progress. */
  private fun showProgressDialog() =
      AlwaysOnUtilities.showProgressDialog(this, null, getString(R.string.please_wait))

  /** Dismiss the progress dialog used for background job. */
  private fun dismissProgressDialog() = AlwaysOnUtilities.dismissProgressDialog(this)

  /** Sets the Always On language to preferred locale if the language preference changed. */
  private fun setPreferredLanguage() {
    if (alwaysOnUtilities.isLanguagePreferenceChanged()) {
      alwaysOnUtilities.setLocale(this@LockScreen)
    }
  }

  /**
   * Empty body, so Back does nothing on the lock screen.
   */
  @Deprecated("Deprecated in Java") override fun onBackPressed() {}

  private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

  /**
   * If the in-app update flow throws, the Play Store page for this package is opened instead.
   */
  private fun startTheUpdate(appUpdateInfo: AppUpdateInfo) {
    try {
      appUpdateManager.startUpdateFlowForResult(
          appUpdateInfo,
          startUpdateLauncher,
          AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
    } catch (e: Exception) {
      AlwaysOnLogger.logError(localClassName, "Exception while starting the update flow for result")
      navigateToPlayStoreForUpdate()
    }
  }

  private fun navigateToPlayStoreForUpdate() {
    try {
      navigateToPlayStoreActivityLauncher.launch(
          Intent(
              Intent.ACTION_VIEW,
              Uri.parse("market://details?id=" + applicationContext.packageName)))
    } catch (e: Exception) {
      AlwaysOnLogger.logError(
          localClassName, "Exception while navigating to play store for update")
    }
  }

  /**
   * Registered as a field initializer, so it exists before the activity is started, as
   * registerForActivityResult requires.
   */
  private val navigateToPlayStoreActivityLauncher =
      registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
        onUpdateResultCallback(result)
      }

  private val startUpdateLauncher =
      registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        onUpdateResultCallback(result)
      }

  // Encrypted Shared Preferences
  private val securePrefsHelper by lazy { SecurePreferencesHelper(applicationContext) }

  private val biometricsUtils by lazy { BiometricsUtils(this) }

  /**
   * A cancelled terms screen logs the user out with code 0; any other result marks the terms
   * accepted, stores the date and goes on to the dashboard.
   */
  val termsOfServiceActivityLauncher: ActivityResultLauncher<Intent> =
      registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED) {
          logoutUser(0)
        } else {
          LockScreenUtilities.isTOSAccepted.set(true)
          LockScreenUtilities.storeTOSAPIInvokeDate()
          LockScreenUtilities.proceedToDashboard(this, intentTitle, pinFlagAccess)
        }
      }

  /**
   * The result code is not read; after any return from an update or the Play Store, the enter-PIN
   * text is shown and the fields are cleared.
   */
  private fun onUpdateResultCallback(activityResult: ActivityResult) {
    showEnterPinText()
    resetPinEntryFields()
  }
}
