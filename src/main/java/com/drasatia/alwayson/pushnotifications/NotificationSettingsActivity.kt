/*
 * Shows a screen of notification toggles in a Compose column, driven by a view model whose
 * LiveData feeds both the UI and side effects. A fetch starts on every resume, and each non-null
 * settings response is written into the encrypted shared preferences. Each toggle builds an update
 * request from the latest response, the changed entry and the stored device token. A consent
 * dialog covers the screen until the stored privacy-policy flag is true; declining stores false
 * and closes the screen. On destroy, an event carrying whether the screen was opened from an alert
 * goes to the default EventBus.
 */
package com.drasatia.alwayson.pushnotifications

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.core.preferences.PreferencesManager
import com.drasatia.alwayson.core.preferences.common.PreferenceType
import com.drasatia.alwayson.engagement_stream.events.NotificationEnableEvent
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility
import com.drasatia.alwayson.helpAndSettings.PrivacyPolicyActivity
import com.drasatia.alwayson.login.TimeoutActivity
import com.drasatia.alwayson.pushnotifications.data.NotificationSettingsResponse
import com.drasatia.alwayson.pushnotifications.data.NotificationSettingsUpdateRequest
import com.drasatia.alwayson.pushnotifications.data.NotificationsSettingsEntry
import com.drasatia.alwayson.pushnotifications.ui.NotificationSettingsActivityToolbar
import com.drasatia.alwayson.pushnotifications.ui.NotificationSettingsActivityView
import com.drasatia.alwayson.pushnotifications.ui.NotificationsSettingsPrivacyPolicyDialog
import org.greenrobot.eventbus.EventBus

class NotificationSettingsActivity : TimeoutActivity() {
    /**
     * Read once from the launching intent in onCreate and used only in the event posted from
     * onDestroy.
     */
    private var isFromAlert = false

    /**
     * Lazy, so the provider is first built after the activity exists; ViewModelProvider returns
     * the same instance across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[NotificationSettingsViewModel::class.java]
    }

    /**
     * A getter rather than a stored value, so each access asks PreferencesManager again; a null
     * result makes reads fall back to defaults and writes do nothing.
     */
    private val alwaysOnSharedPreferences: SharedPreferences? get() =
        PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)

    /**
     * Null when preferences are missing or no token is stored; passed unchanged into every update
     * request.
     */
    private val deviceToken: String? get() =
        alwaysOnSharedPreferences?.getString("deviceGcmToken", null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing intent or missing extras yields false.
        isFromAlert = intent?.extras?.getBoolean("isFromAlert", false) ?: false
        // Seeds the view model's consent flag from storage; because postValue is asynchronous, the
        // first frame may still see null, which the dialog check treats as not accepted.
        isNotificationPrivacyPolicyAccepted()
        observeData()
        setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AlwaysOnColors.WHITE),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each observed value is null until its LiveData has one, so the checks below
                // compare with true to treat null as false.
                val dataFetchInProgress by viewModel.dataFetchInProgress.observeAsState()
                val notificationSettingsResponse by viewModel.notificationSettingsResponse.observeAsState()
                val updateInProgress by viewModel.updateInProgress.observeAsState()
                val privacyPolicyAccepted by viewModel.isPrivacyPolicyAccepted.observeAsState()
                NotificationSettingsActivityToolbar(::finish)
                // Toggles stay enabled while updateInProgress is null or false; the spinner shows
                // only when dataFetchInProgress is exactly true.
                NotificationSettingsActivityView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    response = notificationSettingsResponse,
                    list = NotificationsSettingsEntry.byMemberConfiguration(),
                    enabled = updateInProgress != true,
                    showSpinner = dataFetchInProgress == true,
                    listener = ::onSettingChanged,
                )

                if (privacyPolicyAccepted != true) {
                    NotificationsSettingsPrivacyPolicyDialog(
                        onDismiss = {
                            setNotificationPrivacyPolicyAccepted(false)
                            finish()
                        },
                        onConfirm = {
                            setNotificationPrivacyPolicyAccepted(true)
                        },
                        onPrivacyPolicyTextTapped = {
                            onPrivacyPolicyTapped()
                        },
                    )
                }
            }
        }
    }

    private fun observeData() {
        // Every response, including one from a later refetch, overwrites the saved settings.
        viewModel.notificationSettingsResponse.observe(this) { data ->
            data?.saveToSharedPreferences(alwaysOnSharedPreferences)
        }
        // Shows the spinner only for the first load: a call in progress with no response yields
        // true, while a refetch with a response already held yields false.
        viewModel.apiCallInProgress.observe(this) { apiCallInProgress ->
            viewModel.dataFetchInProgress.postValue(apiCallInProgress && viewModel.notificationSettingsResponse.value == null)
        }
    }

    /**
     * Before any response arrives, an empty NotificationSettingsResponse is the base the request
     * is built from.
     */
    private fun onSettingChanged(notificationsSettingsEntry: NotificationsSettingsEntry, newValue: Boolean) {
        viewModel.updateSettings(
            NotificationSettingsUpdateRequest.fromResponseAndEntry(
                viewModel.notificationSettingsResponse.value ?: NotificationSettingsResponse(),
                notificationsSettingsEntry,
                newValue,
                deviceToken = deviceToken,
            )
        )
    }

    /**
     * Synchronized on this activity together with the setter, so reading and writing the flag do
     * not interleave.
     */
    @Synchronized
    fun isNotificationPrivacyPolicyAccepted(): Boolean {
        val accepted = alwaysOnSharedPreferences?.getBoolean("isNotificationPrivacyPolicyAccepted", false) ?: false
        viewModel.isPrivacyPolicyAccepted.postValue(accepted)
        return accepted
    }

    @Synchronized
    fun setNotificationPrivacyPolicyAccepted(notificationPrivacyPolicyAccepted: Boolean) {
        // apply() writes asynchronously; with null preferences nothing is stored, yet the view
        // model is still updated, so an acceptance then hides the dialog only until the flag is
        // read again.
        alwaysOnSharedPreferences?.edit()?.apply {
            putBoolean("isNotificationPrivacyPolicyAccepted", notificationPrivacyPolicyAccepted)
        }?.apply()
        viewModel.isPrivacyPolicyAccepted.postValue(notificationPrivacyPolicyAccepted)
    }

    private fun onPrivacyPolicyTapped() {
        // Hands the address to PrivacyPolicyActivity through the privacy_policy_url extra.
        loadPrivacyPolicy("https://www.app.example/privacy-policy/")
    }

    private fun loadPrivacyPolicy(url: String) {
        startActivity(
            Intent(this, PrivacyPolicyActivity::class.java)
                .putExtra("privacy_policy_url", url)
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the privacy policy screen.
        TealiumUtility.triggerView(this, "Notifications Setting")
        // Also runs on returns from the privacy policy screen, so settings are refetched each
        // time.
        viewModel.fetchMemberConfigurationDetails()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted on every destroy, including one caused by a configuration change.
        EventBus.getDefault().post(NotificationEnableEvent(isFromAlert))

    }
}
