/*
 * Models the coaching-settings JSON payload as an immutable data class that Gson fills in by
 * matching each property's @SerializedName key against the JSON field names. The key strings sit
 * in the companion object as const vals, because annotation arguments must be compile-time
 * constants; any other code that reads or writes the same JSON can reuse them. Every property is
 * nullable with a null default, so a key that is absent or holds JSON null leaves its property
 * null rather than false or zero.
 */
package com.drasatia.alwayson.engagement_stream.coaching.common.settings

import com.google.gson.annotations.SerializedName

/**
 * All constructor parameters have defaults, so Kotlin also emits a no-argument constructor that
 * Gson can call before it sets the fields. Callers get three states per flag: true, false or null.
 * A test such as isCoachingOptOut == true treats null like false, while isCoachingOptOut != false
 * treats null like true, so pick the comparison on purpose. The generated equals, hashCode and
 * copy cover all twenty-seven properties.
 */
data class CoachingSettingsResponse(

    @SerializedName(JSON_KEY_IS_NUTRITION_APP_ENABLED)
    val isNutritionAppEnabled: Boolean? = null,

    @SerializedName(JSON_KEY_IS_FITNESS_DEVICE_ENABLED)
    val isFitnessDeviceEnabled: Boolean? = null,

    @SerializedName(JSON_KEY_IS_CHALLENGES_ENABLED)
    val isChallengesEnabled: Boolean? = null,

    @SerializedName(JSON_KEY_CHALLENGE_VENDOR_ACTOR_ID)
    val challengeVendorActorID: Int? = null,

    @SerializedName(JSON_KEY_IS_FINANCIAL_WELL_BEING_ENABLED)
    val isFinancialWellBeingEnabled: Boolean? = null,

    @SerializedName(JSON_KEY_IS_MOBILE_USER)
    val isMobileUser: Boolean? = null,

    @SerializedName(JSON_KEY_COACHING_MODEL)
    val coachingModel: Int? = null,

    @SerializedName(JSON_KEY_IS_COACHING_ENABLED)
    val isCoachingEnabled: Boolean? = null,

    @SerializedName(JSON_KEY_IS_COACHING_OPT_OUT)
    val isCoachingOptOut: Boolean? = null,

    @SerializedName(JSON_KEY_IS_JOURNEY_ENABLED)
    val isJourneyEnabled: Boolean? = null,

    @SerializedName(JSON_KEY_IS_AGREEMENT_ACCEPTED)
    val isAgreementAccepted: Boolean? = null,

    @SerializedName(JSON_KEY_AGREEMENT_TEXT)
    val agreementText: String? = null,

    @SerializedName(JSON_KEY_IS_DME)
    val isDME: Boolean? = null,

    @SerializedName(JSON_KEY_IS_NRT)
    val isNRT: Boolean? = null,

    @SerializedName(JSON_KEY_IS_POD)
    val isPOD: Boolean? = null,

    @SerializedName(JSON_KEY_IS_WEIGHT_ENABLED)
    val isWeightEnabled: Boolean? = null,

    @SerializedName(JSON_KEY_IS_INCENTIVES_ENABLED)
    val isIncentivesEnabled: Boolean? = null,

    @SerializedName(JSON_KEY_IS_BP_CUFF_ENABLED)
    val isBPCuffEnabled: Boolean? = null,

    @SerializedName(JSON_KEY_RECEIVE_THIRD_PARTY_INFORMATION)
    val receiveThirdPartyInformation: Boolean? = null,

    @SerializedName(JSON_KEY_THIRD_PARTY_VENDOR_TAB_NAME)
    val thirdPartyVendorTabName: String? = null,

    @SerializedName(JSON_KEY_IS_CARE_PLAN_ENABLED)
    val isCarePlanEnabled: Boolean? = null,

    @SerializedName(JSON_KEY_IS_CASE_OVERVIEW_ENABLED)
    val isCaseOverviewEnabled: Boolean? = null,

    @SerializedName(JSON_KEY_IS_DO_NOT_COACH_ENABLED)
    val isDoNotCoachEnabled: Boolean? = null,

    @SerializedName(JSON_KEY_IS_FITNESS_PROGRAM_ENABLED)
    val isFitnessProgramEnabled: Boolean? = null,

    @SerializedName(JSON_KEY_IS_GOAL_OUTCOME_ENABLED)
    val isGoalOutcomeEnabled: Boolean? = null,

    @SerializedName(JSON_KEY_IS_MEMBER_LOCKED_OUT)
    val isMemberLockedOut: Boolean? = null,

    @SerializedName(JSON_KEY_IS_EMPLOYER_FUNDED_INCENTIVES_ENABLED)
    val isEmployerFundedIncentivesEnabled: Boolean? = null,
) {
    // Each value is the exact, case-sensitive JSON field name. Changing one string changes the
    // wire key for its property, so a payload that still uses the old spelling would leave that
    // property null without any error.
    companion object {
        const val JSON_KEY_IS_NUTRITION_APP_ENABLED = "IsNutritionAppEnabled"
        const val JSON_KEY_IS_FITNESS_DEVICE_ENABLED = "IsFitnessDeviceEnabled"
        const val JSON_KEY_IS_CHALLENGES_ENABLED = "IsChallengesEnabled"
        /**
         * This key and CoachingModel map to Int? rather than Boolean?, so the JSON value must be a
         * whole number that fits in an Int.
         */
        const val JSON_KEY_CHALLENGE_VENDOR_ACTOR_ID = "ChallengeVendorActorID"
        const val JSON_KEY_IS_FINANCIAL_WELL_BEING_ENABLED = "IsFinancialWellBeingEnabled"
        const val JSON_KEY_IS_MOBILE_USER = "IsMobileUser"
        const val JSON_KEY_COACHING_MODEL = "CoachingModel"
        const val JSON_KEY_IS_COACHING_ENABLED = "IsCoachingEnabled"
        const val JSON_KEY_IS_COACHING_OPT_OUT = "IsCoachingOptOut"
        const val JSON_KEY_IS_JOURNEY_ENABLED = "IsJourneyEnabled"
        const val JSON_KEY_IS_AGREEMENT_ACCEPTED = "IsAgreementAccepted"
        /**
         * AgreementText is one of only two String? properties, and the generated toString prints
         * it in full, so logging the whole response also logs this text.
         */
        const val JSON_KEY_AGREEMENT_TEXT = "AgreementText"
        const val JSON_KEY_IS_DME = "IsDME"
        const val JSON_KEY_IS_NRT = "IsNRT"
        const val JSON_KEY_IS_POD = "IsPOD"
        const val JSON_KEY_IS_WEIGHT_ENABLED = "IsWeightEnabled"
        const val JSON_KEY_IS_INCENTIVES_ENABLED = "IsIncentivesEnabled"
        const val JSON_KEY_IS_BP_CUFF_ENABLED = "IsBPCuffEnabled"
        const val JSON_KEY_RECEIVE_THIRD_PARTY_INFORMATION = "ReceiveThirdPartyInformation"
        const val JSON_KEY_THIRD_PARTY_VENDOR_TAB_NAME = "ThirdPartyVendorTabName"
        const val JSON_KEY_IS_CARE_PLAN_ENABLED = "IsCarePlanEnabled"
        const val JSON_KEY_IS_CASE_OVERVIEW_ENABLED = "IsCaseOverviewEnabled"
        const val JSON_KEY_IS_DO_NOT_COACH_ENABLED = "IsDoNotCoachEnabled"
        const val JSON_KEY_IS_FITNESS_PROGRAM_ENABLED = "IsFitnessProgramEnabled"
        const val JSON_KEY_IS_GOAL_OUTCOME_ENABLED = "IsGoalOutcomeEnabled"
        const val JSON_KEY_IS_MEMBER_LOCKED_OUT = "IsMemberLockedOut"
        const val JSON_KEY_IS_EMPLOYER_FUNDED_INCENTIVES_ENABLED = "IsEmployerFundedIncentivesEnabled"
    }
}
