/*
 * Shows a notification-permission popup, and each choice in it ends in gotoDashboard, which opens
 * BaseActivity with "Get" or "Skip" in the "Android_13_skip" extra. The accept callback starts the
 * system POST_NOTIFICATIONS request. Its result either saves the grant or falls into skip, which
 * records a denial through NotificationUtils. gotoDashboard also finishes this screen, so the
 * popup is not left on the back stack.
 */
package com.drasatia.alwayson.engagement_stream.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.drasatia.alwayson.composeviews.notification.ShowNotificationPopupView
import com.drasatia.alwayson.engagement_stream.BaseActivity
import com.drasatia.alwayson.engagement_stream.utility.NotificationUtils
import com.drasatia.alwayson.login.TimeoutActivity
import com.drasatia.alwayson.pushnotifications.PushNotificationHandler

class GetNotifiedActivity : TimeoutActivity() {

    private val notificationUtils by lazy {
        NotificationUtils()
    }

    /**
     * Registered while the activity is being constructed, because the result API needs this before
     * the activity starts; a refused request is handled exactly like pressing skip.
     */
    private val permissionRequester: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            notificationUtils.saveAndroid13Permission(true)
            gotoDashboard("Get", getFromPush())
        } else skip()
    }

    fun skip() {
        notificationUtils.incrementDeniedCount()
        notificationUtils.saveLastNotificationDate()
        gotoDashboard("Skip", getFromPush())
    }

    fun startNotificationsPermissionRequest() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_DENIED
        ){
            notificationUtils.shouldDisplayDialogOnlyTheFirstTime(false)
            permissionRequester.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        else {
            // The permission is already granted, so this leaves without prompting, still labelled
            // "Skip".
            gotoDashboard("Skip", getFromPush())
        }
    }

    /**
     * Returns false when there is no intent, no extras or no such key, since Bundle.getBoolean
     * defaults to false.
     */
    private fun getFromPush(): Boolean  {
        intent?.let {
            it.extras?.let {
                return it.getBoolean("from_push_notification")
            } ?: return false
        } ?: return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ShowNotificationPopupView(this::startNotificationsPermissionRequest, this::skip)
        }
    }

    private fun gotoDashboard(skip: String, fromPush: Boolean) {
        val intent = Intent(this, BaseActivity::class.java)
        intent.putExtra("Android_13_skip", skip)
        // When opened from a push, these flags clear the current task so BaseActivity becomes the
        // root of a fresh one.
        if (fromPush) {
            PushNotificationHandler.isInvokedFromPushNotification = true
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }
        // Incoming extras are copied after the label is set, so an incoming "Android_13_skip"
        // would replace the value set above.
        intent.putExtras(getIntent())
        startActivity(intent)
        finish()
    }
}
