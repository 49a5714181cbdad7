package com.drasatia.alwayson.engagementmessaging.push

/**
 * The types of activities that can be navigated to from a EngagementMessaging push that contains an identifier specific to the type of activity.
 *
 * @property customAttributeKey the key in the push extras that holds the identifier of the activity.
 */
enum class EngagementMessagingSpecificActivityIdentifier(
	val customAttributeKey: String,
) {
	/**
	 * Each key is read as a string from the nested "extra" bundle of the launch intent. A blank
	 * value counts as absent.
	 */
	SGP_PROGRAM_GUID("sgp_program_guid"),
	COACHING_PROGRAM_ID("coaching_program_id"),
	CHALLENGE_GUID("challenge_guid"),
}
