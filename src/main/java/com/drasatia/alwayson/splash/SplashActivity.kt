/*
 * Holds the system splash screen while asking Google Play whether an immediate in-app update is
 * available, then routes the user to a PIN screen or to login. An allowed immediate update starts
 * the Play update flow, falling back to the Play Store listing if that call throws, and any other
 * outcome goes straight to routing. Both update paths return through onUpdateResult, which closes
 * the activity unless the result is OK. Routing is decided by the stored app state and the
 * pin-created flag.
 */
package com.drasatia.alwayson.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability
import com.drasatia.alwayson.R
import com.drasatia.alwayson.core.preferences.common.AppState
import com.drasatia.alwayson.core.preferences.wrappers.AlwaysOnPreferences
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.login.LockScreen
import com.drasatia.alwayson.login.LoginActivity
import com.drasatia.alwayson.login.RemoteConfigManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {
    /**
     * Assigned first thing in onCreate; openLogin later releases it, so it must be set before any
     * navigation can run.
     */
    private lateinit var splashScreen: SplashScreen
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    /**
     * Registered while the activity is constructed, as result launchers must be; it shares
     * onUpdateResult with the update-flow launcher.
     */
    private val navigateToPlayStoreActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onUpdateResult(result)
        }
    private val startUpdateLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            onUpdateResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // The splash stays up until routing decides; only openLogin lifts it, while openPin
        // finishes the activity instead.
        splashScreen.setKeepOnScreenCondition { true }
        setUpdateListener()
        RemoteConfigManager.init()
    }

    override fun onResume() {
        super.onResume()
        RemoteConfigManager.updateValues()
    }

    private fun setUpdateListener() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Both checks must pass: an update that only allows the flexible type skips updating and
        // goes to routing.
        appUpdateInfoTask.addOnSuccessListener { appUpdate ->
            if (appUpdate.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdate.isUpdateTypeAllowed(IMMEDIATE)
            ) {
                openAppUpdate(appUpdate)
            } else {
                handleNavigation()
            }
        }
        // A failed update query doesn't block startup and falls through to routing.
        appUpdateInfoTask.addOnFailureListener {
            handleNavigation()
        }
    }

    private fun openAppUpdate(appUpdateInfo: AppUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                startUpdateLauncher,
                AppUpdateOptions.defaultOptions(IMMEDIATE),
            )
        } catch (ex: Exception) {
            // If the update flow cannot be started, the error is logged and the Play Store page
            // opens instead.
            AlwaysOnLogger.logError(
                tag = javaClass.simpleName,
                error = "Exception while starting the update flow.",
            )

            // Fall back to the Play Store listing when the in-app update flow cannot start
            val intent =
                Intent(
                    Intent.ACTION_VIEW,
                    ("market://details?id=$packageName").toUri(),
                )
            navigateToPlayStoreActivityLauncher.launch(intent)
        }
    }

    private fun onUpdateResult(activityResult: ActivityResult) {
        // Any result other than RESULT_OK, such as a cancelled update, closes the activity, so the
        // user never reaches login or PIN without the update.
        if (activityResult.resultCode != Activity.RESULT_OK) {
            finish()
        } else {
            handleNavigation()
        }
    }

    private fun handleNavigation() {
        // The PIN screen opens when the stored state equals the login state id or a PIN already
        // exists; otherwise login opens.
        if (AlwaysOnPreferences.appState == AppState.APP_LOGIN_STATE.id ||
            AlwaysOnPreferences.pinCreated
        ) {
            openPin()
        } else {
            openLogin()
        }
    }

    private fun openLogin() {
        splashScreen.setKeepOnScreenCondition { false }
        Intent(this, LoginActivity::class.java)
            .apply { startActivity(this) }
            .also { finish() }
    }

    private fun openPin() {
        // An existing PIN gets the enter prompt; otherwise the user is asked to create one.
        val pinText = if (AlwaysOnPreferences.pinCreated) {
            R.string.enter_your_pin
        } else {
            R.string.create_your_device_pin
        }
        Intent(this, LockScreen::class.java)
            .apply {
                putExtra("action", resources.getString(pinText))
                putExtra("flagAccess", true)
                // Clearing the task means Back from the PIN screen cannot return to this splash.
                flags = (
                    Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                // Copies this activity's launch extras after the fixed ones, so incoming extras
                // with the same keys replace them.
                putExtras(intent)
            }.also {
                startActivity(it)
                finish()
            }
    }
}
