/*
 * Maps the notification name carried in a push payload to the navigation action the app takes and,
 * for some types, to the payload key that holds the target's identifier.
 * EngagementMessagingPushNotificationUtils resolves a type from the launch extras through
 * byNotificationName. It then navigates by the type's action and reads an identifier only when
 * specificActivityIdentifier is set.
 */
package com.drasatia.alwayson.engagementmessaging.push

/**
 * An enumeration of supported push notification types that represent
 * a valid stream to an action the app should take.
 *
 * Each notification should come with the notification name to help
 * assist this in identifying the target action.
 */
enum class EngagementMessagingPushNotificationType(
	val notificationName: String,
	val notificationAction: EngagementMessagingPushNotificationAction,
	val specificActivityIdentifier: EngagementMessagingSpecificActivityIdentifier? = null
) {
	// Guided Programs
	SGP_INTERACTIVE_DAILY(
		"sgp_interactive_daily",
		EngagementMessagingPushNotificationAction.OPEN_TRACKING_FOR_AN_ACTIVE_INTERACTIVE_SGP,
		EngagementMessagingSpecificActivityIdentifier.SGP_PROGRAM_GUID
	),
	/**
	 * Uses the same program GUID key as the interactive types but leads to the educational
	 * overview action.
	 */
	SGP_NO_ACTIVITY_7_DAYS_REMINDER(
		"sgp_no_activity_7_days_reminder",
		EngagementMessagingPushNotificationAction.OPEN_OVERVIEW_FOR_AN_ACTIVE_EDUCATIONAL_SGP,
		EngagementMessagingSpecificActivityIdentifier.SGP_PROGRAM_GUID
	),
	/**
	 * Has the same action and identifier as SGP_INTERACTIVE_DAILY, so only the payload name tells
	 * the two apart.
	 */
	SGP_INTERACTIVE_MIDPOINT(
		"sgp_interactive_midpoint",
		EngagementMessagingPushNotificationAction.OPEN_TRACKING_FOR_AN_ACTIVE_INTERACTIVE_SGP,
		EngagementMessagingSpecificActivityIdentifier.SGP_PROGRAM_GUID
	),

	// Coaching
	COACHING_REMINDER_TRACK(
		"coaching_reminder_track",
		EngagementMessagingPushNotificationAction.OPEN_TRACKING_FOR_AN_ACTIVE_COACHING_PROGRAM,
		EngagementMessagingSpecificActivityIdentifier.COACHING_PROGRAM_ID
	),
	COACHING_REMINDER_GOAL(
		"coaching_reminder_goal",
		EngagementMessagingPushNotificationAction.OPEN_TRACKING_FOR_AN_ACTIVE_COACHING_PROGRAM,
		EngagementMessagingSpecificActivityIdentifier.COACHING_PROGRAM_ID
	),
	/**
	 * Has no identifier, so navigation still writes the coaching program ID extra, but its value
	 * is null.
	 */
	COACHING_REMINDER_GOAL_SETUP(
		"coaching_reminder_goal_setup",
		EngagementMessagingPushNotificationAction.OPEN_COACHING_LANDING_PAGE
	),
	/**
	 * The payload must carry exactly this name string, because lookup compares names for exact
	 * equality.
	 */
	COACHING_INITIAL_OUTREACH_NOMINAL_RISK(
		"coaching_initial_outreach_normal_risk",
		EngagementMessagingPushNotificationAction.OPEN_COACHING_LANDING_PAGE
	),

	// On Boarding
	ADMIN_DAY_1_REGISTERED(
		"admin_day_1_registered",
		EngagementMessagingPushNotificationAction.OPEN_HA
	),

	// Challenges
	CHALLENGE_TRACKING_REMINDER(
		"challenge_tracking_reminder",
		EngagementMessagingPushNotificationAction.OPEN_TRACKING_FOR_AN_ACTIVE_CHALLENGE,
		EngagementMessagingSpecificActivityIdentifier.CHALLENGE_GUID
	),
	CHALLENGE_TRACKING_REMINDER_FINAL(
		"challenge_tracking_reminder_final",
		EngagementMessagingPushNotificationAction.OPEN_TRACKING_FOR_AN_ACTIVE_CHALLENGE,
		EngagementMessagingSpecificActivityIdentifier.CHALLENGE_GUID
	),
	/**
	 * Shares the challenge GUID key with the tracking reminders but leads to the join-or-overview
	 * action instead.
	 */
	CHALLENGE_TEAM_INVITE_REGISTERED(
		"challenge_team_invite_registered",
		EngagementMessagingPushNotificationAction.OPEN_JOIN_CHALLENGE_OR_OVERVIEW_FOR_A_TEAM_CHALLENGE,
		EngagementMessagingSpecificActivityIdentifier.CHALLENGE_GUID
	),

	// Health Assessment (HA)
	HA_NOT_STARTED_CURRENT(
		"ha_not_started_current",
		EngagementMessagingPushNotificationAction.OPEN_HA
	),
	/**
	 * Types with the OPEN_HA action skip the deep link and start the health assessment directly,
	 * so they need no identifier.
	 */
	HA_NOT_COMPLETED_CURRENT(
		"ha_not_completed_current",
		EngagementMessagingPushNotificationAction.OPEN_HA
	),

	// Incentives
	INCENTIVE_CHANGE(
		"incentive_change",
		EngagementMessagingPushNotificationAction.OPEN_REWARDS_HISTORY
	)

	/**
	 * The semicolon ends the entry list and is required before the companion object can follow.
	 */
	;

	/**
	 * singleOrNull returns null for a null name, for an unknown name, and for a name shared by
	 * more than one entry, so names must stay unique. For example, "ha_not_started_current" yields
	 * HA_NOT_STARTED_CURRENT.
	 */
	companion object {
		/**
		 * Find a distinct [EngagementMessagingPushNotificationType] by its unique notification name. Default a null safe response.
		 */
		fun byNotificationName(
			notificationName: String? = null
		): EngagementMessagingPushNotificationType? = notificationName?.let { name ->
			entries.singleOrNull { type ->
				type.notificationName == name
			}
		}
	}
}
