package com.drasatia.alwayson.engagementmessaging.push

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drasatia.alwayson.engagement_stream.BaseActivity
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility
import com.drasatia.alwayson.homescreen.ActivityStarter
import java.util.Optional

/**
 * Utility methods for working with push notifications to produce tasks such as accessing push related data from an intent and launching the app from a push notification.
 */
object EngagementMessagingPushNotificationUtils {
	/**
	 * The custom key of the push payload that holds the notification name.
	 */
	const val EXTRA_CUSTOM_KEY_NOTIFICATION_NAME = "notification_name"

	/**
	 * The name of the property set by the application to track if the deep link was triggered by a push notification.
	 */
	const val EXTRA_IS_NAVIGATED_BY_ENGAGEMENT_MESSAGING_NOTIFICATION = "isNavigatedByEngagementMessagingNotification"

	/**
	 * Opens the app's launch activity, passing along the extras of the push intent.
	 */
	fun openAppWithLaunchIntent(context: Context, intent: Intent) {
		val packageManager = context.packageManager
		val packageName = context.applicationContext.packageName
		// There may be no launch activity for the package, in which case nothing is started.
		val openAppIntent = packageManager.getLaunchIntentForPackage(packageName)
		if (openAppIntent != null) {
			val intentExtras = intent.extras
			if (intentExtras != null) {
				// Copying the push extras lets the launched activity later find the notification
				// name through engagementMessagingPushNotificationType.
				openAppIntent.putExtras(intentExtras)
			}

			// This is set after the copied extras, so it wins over any extra with the same key.
			openAppIntent.putExtra(EXTRA_IS_NAVIGATED_BY_ENGAGEMENT_MESSAGING_NOTIFICATION, true)

			// Start in a new task, clearing any existing task
			openAppIntent.addFlags(
				/* flags = */ Intent.FLAG_ACTIVITY_CLEAR_TOP or
						Intent.FLAG_ACTIVITY_CLEAR_TASK or
						Intent.FLAG_ACTIVITY_NEW_TASK
			)
			// NEW_TASK is required to start an activity from a receiver context, and CLEAR_TASK
			// only works together with it.
			context.startActivity(openAppIntent)
		}
	}

	/**
	 * Empty unless the bundle has the marker flag or a notification name. It is present only when
	 * that name matches exactly one type.
	 */
	fun engagementMessagingPushNotificationType(brazeBundleExtra: Bundle?): Optional<EngagementMessagingPushNotificationType> {
		return if (brazeBundleExtra != null &&
			(
					brazeBundleExtra.getBoolean(
						/* name = */ EXTRA_IS_NAVIGATED_BY_ENGAGEMENT_MESSAGING_NOTIFICATION,
						/* defaultValue = */ false
					)
							|| brazeBundleExtra.containsKey(
						/* key = */EXTRA_CUSTOM_KEY_NOTIFICATION_NAME
					)
					)
		) {
			// With only the flag set, the name is null and the result is empty.
			val notificationName =
				brazeBundleExtra.getString(EXTRA_CUSTOM_KEY_NOTIFICATION_NAME, null)
			Optional.ofNullable(
				/* value = */EngagementMessagingPushNotificationType.byNotificationName(
					notificationName = notificationName
				)
			)
		} else {
			Optional.empty()
		}
	}

	private fun getEngagementMessagingSpecificActivityIdentifierValue(
		notificationType: EngagementMessagingPushNotificationType,
		intentBundleExtras: Bundle?
	): String? = notificationType.specificActivityIdentifier?.let {
		// A blank id is treated as absent, so no program or challenge id is passed on.
		intentBundleExtras?.getString(/* key = */ it.customAttributeKey,/* defaultValue = */null)?.takeIf { id ->
			id.isNotBlank()
		}
	}

	fun navigateByEngagementMessagingPushNotificationType(
		currentActivity: BaseActivity,
		notificationType: EngagementMessagingPushNotificationType,
	) {
		val intentForDeepLink = Intent(
			/* packageContext = */currentActivity,
			/* cls = */ FanButtonContentActivity::class.java
		)
		// Carries the original push extras, including the nested "extra" bundle, into the deep
		// link.
		intentForDeepLink.putExtras(currentActivity.intent)

		var deepLinkValue: String? = null
		var specificActivityIdentifierKey: String? = null
		var specificActivityIdentifierValue: String? = null
		// The when covers every action, so a new action fails to compile until it is given a
		// branch here.
		when (notificationType.notificationAction) {
			EngagementMessagingPushNotificationAction.OPEN_TRACKING_FOR_AN_ACTIVE_INTERACTIVE_SGP,
			EngagementMessagingPushNotificationAction.OPEN_OVERVIEW_FOR_AN_ACTIVE_EDUCATIONAL_SGP,
				-> {
				deepLinkValue = "GuidedPrograms"
				specificActivityIdentifierKey = DSGPUtility.PROGRAM_GUID_KEY
			}

			EngagementMessagingPushNotificationAction.OPEN_TRACKING_FOR_AN_ACTIVE_COACHING_PROGRAM,
			EngagementMessagingPushNotificationAction.OPEN_COACHING_LANDING_PAGE,
				-> {
				deepLinkValue = "Coaching"
				specificActivityIdentifierKey = "activeCoachingProgramIDExtra"
			}

			EngagementMessagingPushNotificationAction.OPEN_TRACKING_FOR_AN_ACTIVE_CHALLENGE,
			EngagementMessagingPushNotificationAction.OPEN_JOIN_CHALLENGE_OR_OVERVIEW_FOR_A_TEAM_CHALLENGE,
				-> {
				deepLinkValue = "Challenges"
				specificActivityIdentifierKey = "extraChallengeGuid"
			}

			EngagementMessagingPushNotificationAction.OPEN_REWARDS_HISTORY -> {
				// Incentives opened on its history tab
				deepLinkValue = "Incentives"
				specificActivityIdentifierKey = "tab_name"
				// A fixed tab name takes precedence over any id from the push.
				specificActivityIdentifierValue = "IncentiveHistory"
			}

			// Health assessment has its own screen, so it returns before the
			// FanButtonContentActivity deep link is built.
			EngagementMessagingPushNotificationAction.OPEN_HA -> {
				ActivityStarter.startHealthAssessment(/* context = */currentActivity)
				currentActivity.dismissProgress()
				return
			}
		}

		if (deepLinkValue != null) {
			intentForDeepLink.putExtra(
				/* name = */"selectedItem",
				/* value = */deepLinkValue
			)

			if (specificActivityIdentifierKey != null) {
				// The key is still added when no id is found, with a null value.
				intentForDeepLink.putExtra(
					/* name = */specificActivityIdentifierKey,
					/* value = */specificActivityIdentifierValue
						?: getEngagementMessagingSpecificActivityIdentifierValue(
							/* notificationType = */ notificationType,
							/* intentBundleExtras = */ currentActivity.intent.getBundleExtra("extra")
						)
				)
			}
			currentActivity.startActivity(intentForDeepLink)
			currentActivity.dismissProgress()
		}
	}
}
