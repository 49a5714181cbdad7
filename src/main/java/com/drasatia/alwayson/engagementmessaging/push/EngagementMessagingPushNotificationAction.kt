package com.drasatia.alwayson.engagementmessaging.push

/**
 * Where the app should navigate when the user opens a push
 * notification.
 */
enum class EngagementMessagingPushNotificationAction {

	/**
	 * Opens Guided Programs for an active interactive SGP program, as
	 * signaled by
	 * [EngagementMessagingPushNotificationType.SGP_INTERACTIVE_DAILY] and
	 * [EngagementMessagingPushNotificationType.SGP_INTERACTIVE_MIDPOINT].
	 */
	OPEN_TRACKING_FOR_AN_ACTIVE_INTERACTIVE_SGP,

	/**
	 * Opens Guided Programs for an active educational SGP program, as
	 * signaled by
	 * [EngagementMessagingPushNotificationType.SGP_NO_ACTIVITY_7_DAYS_REMINDER].
	 */
	OPEN_OVERVIEW_FOR_AN_ACTIVE_EDUCATIONAL_SGP,

	/**
	 * Opens Coaching for an active coaching program, as signaled by
	 * [EngagementMessagingPushNotificationType.COACHING_REMINDER_GOAL] and
	 * [EngagementMessagingPushNotificationType.COACHING_REMINDER_TRACK]
	 */
	OPEN_TRACKING_FOR_AN_ACTIVE_COACHING_PROGRAM,

	/**
	 * Opens user to the coaching landing page
	 */
	OPEN_COACHING_LANDING_PAGE,

	/**
	 * Opens Challenges for an active challenge, as signaled by
	 * [EngagementMessagingPushNotificationType.CHALLENGE_TRACKING_REMINDER] and
	 * [EngagementMessagingPushNotificationType.CHALLENGE_TRACKING_REMINDER_FINAL]
	 */
	OPEN_TRACKING_FOR_AN_ACTIVE_CHALLENGE,

	/**
	 * Opens Challenges to join a team challenge or see its overview, as
	 * signaled by
	 * [EngagementMessagingPushNotificationType.CHALLENGE_TEAM_INVITE_REGISTERED]
	 */
	OPEN_JOIN_CHALLENGE_OR_OVERVIEW_FOR_A_TEAM_CHALLENGE,

	/**
	 * Opens the health assessment, as signaled by
	 * [EngagementMessagingPushNotificationType.ADMIN_DAY_1_REGISTERED],
	 * [EngagementMessagingPushNotificationType.HA_NOT_STARTED_CURRENT] and
	 * [EngagementMessagingPushNotificationType.HA_NOT_COMPLETED_CURRENT]
	 */
	OPEN_HA,

	/**
	 * Signals the deep link to the rewards history view.
	 */
	OPEN_REWARDS_HISTORY,
}
