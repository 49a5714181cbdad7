package com.drasatia.alwayson.engagementmessaging.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.drasatia.alwayson.core.preferences.wrappers.EngagementMessagingVendorPreferences
import com.drasatia.alwayson.core.utils.extensions.TAG
import com.drasatia.alwayson.logging.AlwaysOnLogger

/**
 * A basic [BroadcastReceiver] to receive and handle Engagement Messaging push notifications.
 *
 * When a push is received, opened or deleted the corresponding Braze intent action is received.
 *
 * This receiver logs an event for each of these actions.
 *
 * In the case of the OPENED action, [EngagementMessagingPushNotificationUtils.openAppWithLaunchIntent] is called to open the app.
 */
class EngagementMessagingPushNotificationHandler : BroadcastReceiver() {
	/**
	 * Every intent is logged once on arrival, and again with details below. Only the opened action
	 * has any effect beyond logging.
	 */
	override fun onReceive(context: Context, intent: Intent) {
		val action = intent.action
		AlwaysOnLogger.logEvent(
			tag = TAG,
			message = "Received intent with action $action"
		)
		when (action) {
			// The user opened the push notification
			"com.braze.push.intent.NOTIFICATION_OPENED" -> {
				logNotificationEvent(
					"Opened push notification.",
					getPushNotificationMetaDataString(intent)
				)
				// Only an opened push launches the app. Received and deleted pushes are logged and
				// nothing else happens.
				EngagementMessagingPushNotificationUtils.openAppWithLaunchIntent(context, intent)
			}
			// A push notification was received
			"com.braze.push.intent.NOTIFICATION_RECEIVED" -> {
				logNotificationEvent(
					"Received push notification.",
					getPushNotificationMetaDataString(intent)
				)
			}
			// This intent indicates a push was deleted (e.g. a push banner was dismissed).
			"com.braze.push.intent.NOTIFICATION_DELETED" -> {
				logNotificationEvent(
					"Deleted Push Notification.",
					getPushNotificationMetaDataString(intent)
				)
			}
			// Intent action not supported for custom handling
			else -> {
				// Actions not listed above are logged and then dropped, so adding a new push
				// action needs its own branch.
				logNotificationEvent(
					"Ignoring intent with unsupported action $action"
				)
			}
		}
	}

	/**
	 * Log to a notification event with an optional content message parameter for logging the specific push notification event details.
	 *
	 * @param title the title of this log message representing the push notification event
	 * @param content the details of the push notification event, appended on a new line when not blank.
	 */
	private fun logNotificationEvent(
		title: String,
		content: String = ""
	) {
		// A blank content gives just the title, e.g. "Opened push notification." with no trailing
		// newline.
		val description = "$title${if (content.isBlank()) "" else "\n$content"}"
		AlwaysOnLogger.logEvent(tag = TAG, message = description)
	}

	/**
	 * Compose the metadata string used for logging each push notification event.
	 */
	private fun getPushNotificationMetaDataString(intent: Intent): String {
		// Missing extras are not filtered out and appear as "null" in the logged text.
		val accountId = EngagementMessagingVendorPreferences.externalId
		val campaignId = intent.getStringExtra("cid")
		val notificationChannelId = intent.getStringExtra("ab_nc")
		val title = intent.getStringExtra("t")
		return "User External ID : $accountId\n" +
				"Campaign ID : $campaignId\n" +
				"Notification Channel ID : $notificationChannelId\n" +
				"Title : $title"
	}
}
