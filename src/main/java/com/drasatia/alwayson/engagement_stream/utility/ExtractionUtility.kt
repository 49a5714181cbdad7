/*
 * Turns raw JSON response text into the app's model objects with Gson, with one method for each
 * target type. Each method wraps its parsing in a try/catch, so a failure is logged and never
 * thrown. The caller gets a fallback instead: null, an empty list, or a freshly constructed
 * default instance, depending on the method. Methods do not share state except the log tag, and
 * each call builds its own Gson. Two methods do more than return a value: token extraction writes
 * the parsed tokens into the shared logged-in user in AlwaysOnConstants, and support-info
 * extraction overwrites two parsed fields with app-side configuration.
 */
package com.drasatia.alwayson.engagement_stream.utility

import android.content.Context

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.drasatia.alwayson.R
import com.drasatia.alwayson.coaching.program.data.CreateGoalResponse
import com.drasatia.alwayson.coaching.program.data.GoalActionPlansResponse
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalOverviewModel
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.editplan.EditPlanResponse
import com.drasatia.alwayson.engagement_stream.coaching.programs_home.model.CoachingProgramBaseModel
import com.drasatia.alwayson.engagement_stream.models.AcceptedTOSModel
import com.drasatia.alwayson.engagement_stream.models.ActorEligibilityValidation
import com.drasatia.alwayson.engagement_stream.models.AvailableTeamChallenge
import com.drasatia.alwayson.engagement_stream.models.ChallengeHomeModel
import com.drasatia.alwayson.engagement_stream.models.EFIncentiveEarnedModel
import com.drasatia.alwayson.engagement_stream.models.GoalActionHistory
import com.drasatia.alwayson.engagement_stream.models.IncentiveModel
import com.drasatia.alwayson.engagement_stream.models.IncentiveProgramSupportModel
import com.drasatia.alwayson.engagement_stream.models.InvitedTeamMember
import com.drasatia.alwayson.engagement_stream.models.ProfileStatus
import com.drasatia.alwayson.engagement_stream.models.TabHeaderDetails
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList
import com.drasatia.alwayson.engagement_stream.models.dashboard.CompletedActivityModel
import com.drasatia.alwayson.engagement_stream.models.dashboard.InProgressActivityModel
import com.drasatia.alwayson.engagement_stream.models.dashboard.InprogressActivityBaseModel
import com.drasatia.alwayson.engagement_stream.models.settings_model.RegistrationEligibilityCheckResponseObject
import com.drasatia.alwayson.engagement_stream.rewards.IncentivePlanReward
import com.drasatia.alwayson.engagement_stream.rewards.PlanRedemptionVendorModel
import com.drasatia.alwayson.engagement_stream.rewards.RedeemModel
import com.drasatia.alwayson.engagement_stream.rewards.eligible_activities.data_classes.EligibleActivityModel
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.data_models.RewardsHistoryBaseModel
import com.drasatia.alwayson.homescreen.HomeScreenItems
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.services.ServicesModel.APIError
import com.drasatia.alwayson.services.ServicesModel.AccessToken
import com.drasatia.alwayson.services.ServicesModel.AggregateBioDeviceList
import com.drasatia.alwayson.services.ServicesModel.CalorieTargetData
import com.drasatia.alwayson.services.ServicesModel.GroupHierarchy
import com.drasatia.alwayson.services.ServicesModel.LoggedInUser
import com.drasatia.alwayson.services.ServicesModel.MemberConfigurationSettings
import com.drasatia.alwayson.services.ServicesModel.Message
import com.drasatia.alwayson.services.ServicesModel.MyProfile
import com.drasatia.alwayson.services.ServicesModel.RedeemLink
import com.drasatia.alwayson.services.ServicesModel.RefreshToken

class ExtractionUtility {
    /**
     * Log tag used by every instance method's AlwaysOnLogger call; simpleName is read from the
     * runtime class, which here is always ExtractionUtility because the class is not open.
     */
    private val TAG = javaClass.simpleName

    /**
     * Takes and returns the dashboard details with the details extracted.
     */
    fun extractDashboardTileDetails(response: String?): HomeScreenItems? {
        // The try is an expression, so the method returns either Gson's result or the null from
        // the catch. A null response also comes back as null, because Gson returns null for null
        // input instead of throwing.
        return try {
            val gson = Gson()
            gson.fromJson(
                response,
                HomeScreenItems::class.java
            )
        } catch (e: Exception) {
            // Malformed JSON or a field type mismatch ends up here; callers only see null and must
            // treat it as "no dashboard data".
            AlwaysOnLogger.logError(TAG, "Exception while extracting dashboard details!")
            null
        }
    }

    /**
     * Takes and returns the configuration details with the details extracted.
     */
    fun extractConfigDetails(response: String?): MemberConfigurationSettings? {
        return try {
            val gson = Gson()
            // Strip all '?' characters before parsing
            val mFilteredResponse = response?.replace("?", "")
            gson.fromJson(
                mFilteredResponse,
                MemberConfigurationSettings::class.java
            )
        } catch (e: Exception) {
            // Parse failures after the stripping step land here and yield null, so callers cannot
            // tell bad JSON from a missing response.
            AlwaysOnLogger.logError(TAG, "Exception while extracting configuration details!")
            null
        }
    }

    /**
     * Takes and returns the Tracker data details with the details extracted.
     */
    fun extractTrackerDetails(response: String?): TrackersDataList? {
        val gson = Gson()
        // The result starts as null and is replaced only when fromJson returns normally, so a
        // thrown parse error leaves null as the return value.
        var mTrackerDataList: TrackersDataList? = null
        try {
            mTrackerDataList = gson.fromJson(
                response,
                TrackersDataList::class.java
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Error in Mapping the tracker data!")
        }
        return mTrackerDataList
    }

    /**
     * Takes and returns the Registration Eligibility Check details with the details extracted.
     */
    fun extractRegistrationEligibilityCheck(response: String?): RegistrationEligibilityCheckResponseObject? {
        val gson = Gson()
        // Same null-on-failure pattern as the tracker parser: Gson's result, or null if it threw
        // or the input was null.
        var mRegistrationEligibilityCheckResponseObject: RegistrationEligibilityCheckResponseObject? =
            null
        try {
            mRegistrationEligibilityCheckResponseObject = gson.fromJson(
                response,
                RegistrationEligibilityCheckResponseObject::class.java
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Error in Extracting Registration Eligibility data!")
        }
        return mRegistrationEligibilityCheckResponseObject
    }

    /**
     * Takes and returns the Group Hierarchy data with the details extracted.
     */
    fun extractGroupHierarchyDetails(response: String?): GroupHierarchy? {
        val gson = Gson()
        // Holds the parsed hierarchy, and stays null if Gson throws.
        var mGroupHierarchy: GroupHierarchy? = null
        try {
            mGroupHierarchy = gson.fromJson(
                response,
                GroupHierarchy::class.java
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Error in Mapping the Group Hierarchy data!")
        }
        return mGroupHierarchy
    }

    /**
     * Takes and returns the CalorieTarget Data with the details extracted.
     */
    fun extractCalorieTargetData(response: String?): CalorieTargetData? {
        val gson = Gson()
        // Starts as null, so a parse error returns null; the log text in the catch is shared with
        // the group hierarchy parser.
        var mCalorieTargetData: CalorieTargetData? = null
        try {
            mCalorieTargetData = gson.fromJson(
                response,
                CalorieTargetData::class.java
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Error in Mapping the Group Hierarchy data!")
        }
        return mCalorieTargetData
    }

    /**
     * Takes and returns the Message data list with the details extracted.
     */
    fun extractCoachMessages(response: String?): ArrayList<Message?>? {
        // Null or empty text short-circuits to a new empty list without calling Gson. Text made
        // only of whitespace passes this guard, and Gson then returns null for it, so the method
        // can still return null.
        if (response == null || response.isEmpty()) return ArrayList<Message?>()

        val gson = Gson()
        // This empty list is what the caller receives when parsing throws, so malformed JSON gives
        // an empty list rather than null.
        var mMessageList: ArrayList<Message?>? = java.util.ArrayList<Message?>()
        try {
            // The anonymous TypeToken subclass keeps the full ArrayList<Message?> type at runtime
            // so Gson builds Message elements; passing only ArrayList::class.java would leave each
            // element as a generic map.
            mMessageList = gson.fromJson(
                response,
                object : TypeToken<ArrayList<Message?>??>() {
                }.getType()
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Error in Mapping the coach messages")
        }
        return mMessageList
    }

    /**
     * Takes and returns the Message data with the details extracted.
     */
    fun extractCoachMessage(response: String?): Message? {
        val gson = Gson()
        // Unlike the list version, this starts from a default Message, so a parse exception
        // returns an empty Message instead of null. A null response still yields null, because
        // fromJson returns null without throwing and the variable is nullable.
        var mMessage: Message? = Message()
        try {
            mMessage = gson.fromJson(
                response,
                Message::class.java
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Error in Mapping the coach messages")
        }
        return mMessage
    }

    /**
     * Takes and returns the device list details with the details extracted.
     */
    fun extractConnectedDeviceList(response: String?): ArrayList<AggregateBioDeviceList?>? {
        // Same guard as extractCoachMessages: null or "" gives an empty device list, and any other
        // text goes to Gson.
        if (response == null || response.isEmpty()) return ArrayList<AggregateBioDeviceList?>()

        val gson = Gson()
        // Returned unchanged when parsing throws, so bad JSON produces an empty list.
        var mDeviceList: ArrayList<AggregateBioDeviceList?>? =
            java.util.ArrayList<AggregateBioDeviceList?>()
        try {
            mDeviceList = gson.fromJson(
                response,
                object : TypeToken<ArrayList<AggregateBioDeviceList?>??>() {
                }.getType()
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Error in Mapping the device list")
        }
        return mDeviceList
    }

    /**
     * Takes and returns model containing the challenge data with the details extracted.
     */
    fun extractChallengeDetails(response: String?): ChallengeHomeModel? {
        // Despite its name, this holds the challenge model; it stays null on failure. The log line
        // appends the exception's localized message, which helps tell the causes apart.
        var mSettingsData: ChallengeHomeModel? = null

        try {
            val gson = Gson()
            mSettingsData = gson.fromJson(
                response,
                ChallengeHomeModel::class.java
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(
                TAG,
                "Exception while extracting configuration details: " + e.localizedMessage
            )
        }

        return mSettingsData
    }

    /**
     * Takes and returns the list of incentives from the dashboard details.
     */
    fun extractRewardArray(dashboardDetail: HomeScreenItems): ArrayList<IncentiveModel> {
        // No JSON is parsed here. The list is read from a HomeScreenItems already produced, for
        // example by extractDashboardTileDetails; this empty list is returned only if reading
        // incentives throws.
        var mRewardsList = java.util.ArrayList<IncentiveModel>()
        try {
            mRewardsList = dashboardDetail.incentives
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Exception while extracting reward details")
        }
        return mRewardsList
    }

    /**
     * extract the coaching program details from the details passed as input.
     */
    fun extractCoachingProgramDetails(response: String?): CoachingProgramBaseModel? {
        // Returns the parsed program model, or null for null input or any parse exception.
        return try {
            val gson = Gson()
            gson.fromJson(
                response,
                CoachingProgramBaseModel::class.java
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Exception while extracting Coaching program details!")
            null
        }
    }

    /**
     * extract the goal overview details from the details passed as input.
     */
    fun extractCoachingOverviewDetails(response: String?): GoalOverviewModel? {
        // Parses into GoalOverviewModel; it logs the same text as the program parser, so the log
        // alone does not say which of the two failed.
        return try {
            val gson = Gson()
            gson.fromJson(
                response,
                GoalOverviewModel::class.java
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Exception while extracting Coaching program details!")
            null
        }
    }

    /**
     * Parses coaching history JSON into a GoalActionHistory, returning null for null input or
     * after logging when Gson throws.
     */
    fun extractCoachingHistoryDetails(response: String?): GoalActionHistory? {
        return try {
            val gson = Gson()
            gson.fromJson(
                response,
                GoalActionHistory::class.java
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Exception while extracting Coaching history details!")
            null
        }
    }

    /**
     * extract the token details from the response passed as input.
     */
    fun extractTokenDetails(response: String): AccessToken {
        // Default token object returned as is when parsing throws.
        var mAccessToken = AccessToken()
        try {
            val gson = Gson()
            mAccessToken = gson.fromJson(
                response,
                AccessToken::class.java
            )
            // Side effect: the parsed access and refresh tokens are copied into the shared
            // AlwaysOnConstants.loggedInUser. These writes run only after fromJson succeeds, so a
            // failed parse leaves the previously stored tokens untouched.
            AlwaysOnConstants.loggedInUser.access_Token = mAccessToken.access_Token
            AlwaysOnConstants.loggedInUser.refresh_Token = mAccessToken.refresh_Token
        } catch (e: Exception) {
            AlwaysOnLogger.logError(
                TAG,
                "Token details mapping failed!!!"
            )
        }
        return mAccessToken
    }

    /**
     * extract the refresh token details from the details passed as input.
     */
    fun extractRefreshTokenDetails(response: String?): RefreshToken {
        // Returns a default RefreshToken on a parse exception. Unlike extractTokenDetails, it
        // writes nothing into AlwaysOnConstants, so storing the result is up to the caller.
        var mRefreshToken = RefreshToken()
        try {
            val gson = Gson()
            mRefreshToken = gson.fromJson(
                response,
                RefreshToken::class.java
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(
                TAG,
                "Token details mapping failed!!!"
            )
        }
        return mRefreshToken
    }

    /**
     * extract the validation details from the details passed as input.
     */
    fun extractActorEligibilityDetails(response: String?): ActorEligibilityValidation {
        // Default validation object returned when parsing throws.
        var mValidation = ActorEligibilityValidation()
        try {
            val gson = Gson()
            mValidation = gson.fromJson(
                response,
                ActorEligibilityValidation::class.java
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(
                TAG,
                "Actor Eligibility Validation mapping failed!!"
            )
        }
        return mValidation
    }

    /**
     * extract the error message from the response passed as a string.
     */
    fun extractErrorMessage(error: String, context: Context): String? {
        // The Context is used only on the failure path, to look up the localized fallback text.
        val gson = Gson()
        try {
            val mApiError = gson.fromJson(
                error,
                APIError::class.java
            )
            // The return type allows null, and a null message in the parsed error object passes
            // straight through to the caller instead of falling back to the generic text.
            return mApiError.message
        } catch (e: Exception) {
            // Any parse failure, such as a plain-text or HTML error body, maps to the localized
            // generic_login_error string, so this branch never returns null.
            return context.getString(R.string.generic_login_error)
        }
    }

    /**
     * extract the logged in member details from the details passed as input.
     */
    fun extractLoggedInMemberDetails(response: String?): LoggedInUser {
        var mLoggedInUser = LoggedInUser()
        // Declared outside the try but only used inside it; a new Gson is created on each call.
        var gson: Gson? = null
        try {
            gson = Gson()
            mLoggedInUser = gson.fromJson(
                response,
                LoggedInUser::class.java
            )
        } catch (e: Exception) {
            // On failure the default LoggedInUser built above is returned, so the result is never
            // null on this path.
            AlwaysOnLogger.logError(TAG, "MemberID details mapping failed!!!")
        }
        return mLoggedInUser
    }

    /**
     * extract the profile details from the details passed as input.
     */
    fun extractProfileDetails(result: String?): MyProfile {
        // Null or empty text returns a new MyProfile without parsing; the same default is returned
        // if Gson throws below.
        if (result == null || result.isEmpty()) return MyProfile()
        var profile: MyProfile = MyProfile()
        try {
            val gson = Gson()
            profile = gson.fromJson(
                result,
                MyProfile::class.java
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Exception while extracting profile details")
        }
        return profile
    }

    /**
     * extract the member profile representation status from details given as input.
     */
    fun extractMemberProfileStatusDetails(result: String?): ProfileStatus {
        // Default status returned when parsing throws.
        var mProfileStatus = ProfileStatus()
        try {
            val gson = Gson()
            mProfileStatus = gson.fromJson(
                result,
                ProfileStatus::class.java
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(
                TAG,
                "Exception while extracting member profile status details"
            )
        }
        return mProfileStatus
    }

    /**
     * extract the Tab Header details.
     */
    fun extractTabDetails(response: String?): ArrayList<TabHeaderDetails> {
        // Null or "" returns an empty list before any parsing; on a parse exception the empty list
        // below is returned instead.
        if (response == null || response.isEmpty()) return ArrayList<TabHeaderDetails>()
        var list: ArrayList<TabHeaderDetails> = java.util.ArrayList<TabHeaderDetails>()
        try {
            val gson = Gson()
            // The element type in the TypeToken is nullable, so a JSON null entry in the array is
            // stored as a null element in the returned list.
            list = gson.fromJson(
                response,
                object : TypeToken<ArrayList<TabHeaderDetails?>??>() {
                }.getType()
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Exception while extracting incentive tab details")
        }
        return list
    }

    /**
     * extract the Incentive tab reward details.
     */
    fun extractIncentivePlanRewardDetails(response: String?): ArrayList<IncentivePlanReward> {
        // This parser has no empty-text guard; the empty list here is returned only when fromJson
        // throws.
        var list: ArrayList<IncentivePlanReward> =
            java.util.ArrayList<IncentivePlanReward>()
        try {
            val gson = Gson()
            list = gson.fromJson(
                response,
                object : TypeToken<ArrayList<IncentivePlanReward?>??>() {
                }.getType()
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Exception while extracting incentive tab details")
        }
        return list
    }

    /**
     * extract the incentive redeem link details.
     */
    fun extractRedeemDetails(response: String?): RedeemLink {
        // Null or empty text returns a default RedeemLink immediately; otherwise a parse exception
        // falls back to the same default.
        if (response == null || response.isEmpty()) return RedeemLink()
        var redeemLink: RedeemLink = RedeemLink()
        try {
            val gson = Gson()
            redeemLink = gson.fromJson(
                response,
                RedeemLink::class.java
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Exception while extracting incentive redeem details")
        }
        return redeemLink
    }

    /**
     * extract the Redeem model details.
     */
    fun extractRedeemModelDetails(response: String?): RedeemModel {
        // Default RedeemModel returned when parsing throws.
        var model: RedeemModel = RedeemModel()
        try {
            val gson = Gson()
            model = gson.fromJson(
                response,
                RedeemModel::class.java
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Exception while extracting incentive redeem details")
        }
        return model
    }

    /**
     * extract the Redemption vendor details.
     */
    fun extractNextGenRewardDetail(result: String?): PlanRedemptionVendorModel {
        // Default vendor model returned when parsing throws.
        var redemptionVendorModel: PlanRedemptionVendorModel = PlanRedemptionVendorModel()
        try {
            val gson = Gson()
            redemptionVendorModel = gson.fromJson(
                result,
                PlanRedemptionVendorModel::class.java
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(
                TAG,
                "Exception while parsing Redemption Vendor Details"
            )
        }
        return redemptionVendorModel
    }

    /**
     * extract the accepted TOS list.
     */
    fun extractAcceptedTOSList(response: String?): ArrayList<AcceptedTOSModel> {
        val gson = Gson()
        // Empty list returned when Gson throws on the TOS payload.
        var acceptedTOSList: ArrayList<AcceptedTOSModel> = java.util.ArrayList<AcceptedTOSModel>()
        try {
            acceptedTOSList = gson.fromJson(
                response,
                object : TypeToken<ArrayList<AcceptedTOSModel?>??>() {
                }.getType()
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(
                TAG,
                "Exception while extracting accepted TOS List"
            )
        }
        return acceptedTOSList
    }

    /**
     * extracts the accepted TOS content.
     */
    fun extractAcceptedTOSContent(response: String?): AcceptedTOSModel? {
        val gson = Gson()
        // Stays null on failure, so callers must handle a missing TOS entry.
        var acceptedTOS: AcceptedTOSModel? = null
        try {
            acceptedTOS = gson.fromJson(
                response,
                AcceptedTOSModel::class.java
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(
                TAG,
                "Exception while extracting accepted tos content"
            )
        }
        return acceptedTOS
    }

    /**
     * extracts list of inprogress activities.
     */
    fun extractInprogressActivities(response: String?): ArrayList<InProgressActivityModel>? {
        val gson = Gson()
        var inprogressActivityList: ArrayList<InProgressActivityModel>? = null
        // The response is expected to be a wrapper object; the list is pulled out of it after
        // parsing.
        var baseModel: InprogressActivityBaseModel? = null
        try {
            baseModel = gson.fromJson(
                response,
                InprogressActivityBaseModel::class.java
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(
                TAG,
                "Exception while extracting Inprogress Activities"
            )
        }
        // Returns the wrapper's activitiesList when the wrapper parsed to a non-null object.
        // Otherwise it returns inprogressActivityList, which is still null at this point.
        return if (baseModel != null) baseModel.activitiesList else inprogressActivityList
    }

    /**
     * extracts the list of completed activities.
     */
    fun extractCompletedActivitiesList(response: String?): ArrayList<CompletedActivityModel>? {
        val gson = Gson()
        // Empty list returned if Gson throws.
        var completedActivityList: ArrayList<CompletedActivityModel>? =
            java.util.ArrayList<CompletedActivityModel>()
        try {
            // Here the response is parsed as a bare JSON array of CompletedActivityModel, unlike
            // in-progress activities, which come inside a wrapper object.
            completedActivityList = gson.fromJson(
                response,
                object : TypeToken<ArrayList<CompletedActivityModel>?>() {
                }.getType()
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(
                TAG,
                "Exception while extracting completed activity list"
            )
        }
        return completedActivityList
    }

    /**
     * extracts the list of invited members.
     */
    fun extractInvitedMemberList(response: String?): ArrayList<InvitedTeamMember?>? {
        val gson = Gson()
        // Empty list returned when parsing throws; a null response makes Gson return null instead.
        var invitedMemberList: ArrayList<InvitedTeamMember?>? =
            java.util.ArrayList<InvitedTeamMember?>()
        try {
            invitedMemberList = gson.fromJson(
                response,
                object : TypeToken<ArrayList<InvitedTeamMember?>??>() {
                }.getType()
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(
                TAG,
                "Exception while extracting invited member list list"
            )
        }
        return invitedMemberList
    }

    /**
     * extracts the list of available teams.
     */
    fun extractAvailableTeamsList(response: String?): ArrayList<AvailableTeamChallenge?>? {
        val gson = Gson()
        // Empty list returned when parsing throws.
        var availableTeamList: ArrayList<AvailableTeamChallenge?>? =
            java.util.ArrayList<AvailableTeamChallenge?>()
        try {
            availableTeamList = gson.fromJson(
                response,
                object : TypeToken<ArrayList<AvailableTeamChallenge?>??>() {
                }.getType()
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(
                TAG,
                "Exception while extracting completed activity list"
            )
        }
        return availableTeamList
    }

    /**
     * extracts the eligibleActivityList.
     */
    fun extractEligibleActivities(response: String?): ArrayList<EligibleActivityModel?>? {
        val gson = Gson()
        // Empty list returned when parsing throws, and null when the response itself is null.
        var eligibleActivityList: ArrayList<EligibleActivityModel?>? =
            java.util.ArrayList<EligibleActivityModel?>()
        try {
            eligibleActivityList = gson.fromJson(
                response,
                object : TypeToken<ArrayList<EligibleActivityModel?>??>() {
                }.getType()
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(
                TAG,
                "Exception while extracting eligible activity list"
            )
        }
        return eligibleActivityList
    }

    /**
     * extracts incentive program support information type.
     */
    fun extractIncentiveProgramSupportInfo(response: String?): IncentiveProgramSupportModel {
        // If fromJson throws, the two assignments below are skipped, so the caller gets a default
        // model without call-in hours or group phone.
        var incentiveProgramSupportModel = IncentiveProgramSupportModel()
        try {
            val gson = Gson()
            incentiveProgramSupportModel = gson.fromJson(
                response,
                IncentiveProgramSupportModel::class.java
            )
            // After a successful parse, callInHours is overwritten with the member configuration's
            // hoursOfOperation, so any value for it in the response is discarded.
            incentiveProgramSupportModel.callInHours =
                AlwaysOnConstants.memberConfiguration.hoursOfOperation
            // The group phone is likewise replaced with the value from a new AlwaysOnUtilities
            // instance, whatever the response carried.
            incentiveProgramSupportModel.groupPhone =
                AlwaysOnUtilities().groupSpecificSupportPhoneNumber
        } catch (e: Exception) {
            AlwaysOnLogger.logError(
                TAG,
                "Exception while mapping the incentive program support data"
            )
        }
        return incentiveProgramSupportModel
    }

    /**
     * extracts the rewards history.
     */
    fun extractRewardsHistory(response: String?): RewardsHistoryBaseModel? {
        // Stays null if parsing throws or the response is null.
        var rewardsHistoryBaseModel: RewardsHistoryBaseModel? = null
        try {
            val gson = Gson()
            rewardsHistoryBaseModel = gson.fromJson(
                response,
                RewardsHistoryBaseModel::class.java
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Exception while mapping Rewards history")
        }
        return rewardsHistoryBaseModel
    }

    /**
     * extracts the earned incentives history.
     */
    fun extractEFIEarnedHistory(response: String?): EFIncentiveEarnedModel {
        // Default earned-incentive model returned when parsing throws.
        var efIncentiveEarnedModel: EFIncentiveEarnedModel = EFIncentiveEarnedModel()
        try {
            val gson = Gson()
            efIncentiveEarnedModel = gson.fromJson(
                response,
                EFIncentiveEarnedModel::class.java
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(
                TAG,
                "Exception while mapping the EFI earned response"
            )
        }
        return efIncentiveEarnedModel
    }

    /**
     * This returns null on a parse error, and the error is logged.
     */
    fun extractGoalActionPlans(response: String?): GoalActionPlansResponse? {
        // Null unless fromJson returns an object; the log line carries the exception's localized
        // message.
        var actionPlansResponse: GoalActionPlansResponse? = null
        try {
            val gson = Gson()
            actionPlansResponse = gson.fromJson(
                response,
                GoalActionPlansResponse::class.java
            )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(
                TAG,
                "Exception while extracting goal action plans: " + e.localizedMessage
            )
        }
        return actionPlansResponse
    }
    /**
     * T is reified, so the TypeToken hands Gson the full CreateGoalResponse<T> type and the fields
     * typed T come back as T.
     */
    inline fun <reified T> extractCreateGoal(response: String?): CreateGoalResponse<T>? {
        // Remains null for a null response or when Gson throws; the catch below is empty, so
        // unlike the other methods a failure here is not logged.
        var createGoalResponse: CreateGoalResponse<T>? = null
        try {
            val gson = Gson()
            createGoalResponse = gson.fromJson(
                response,
                object : TypeToken<CreateGoalResponse<T>>() {
                }.getType()
            )
        } catch (e: Exception) {
        }
        return createGoalResponse
    }

    /**
     * Companion member, so extractEditPlanResponse can be called as
     * ExtractionUtility.extractEditPlanResponse without creating an instance.
     */
    companion object {
        /**
         * This returns null when parsing fails, and the error is logged.
         */
        fun extractEditPlanResponse(response: String?): EditPlanResponse? {
            // Null unless fromJson returns an object; a parse exception leaves it null.
            var editPlanResponse: com.drasatia.alwayson.engagement_stream.coaching.active_details.models.editplan.EditPlanResponse? =
                null
            try {
                val gson = Gson()
                editPlanResponse = gson.fromJson(
                    response,
                    EditPlanResponse::class.java
                )
            } catch (e: Exception) {
                // The instance TAG cannot be reached from the companion object, so the same tag is
                // built from the class itself.
                AlwaysOnLogger.logError(
                    ExtractionUtility::class.java.simpleName,
                    "Exception while extracting edit plan response: " + e.localizedMessage
                )
            }
            return editPlanResponse
        }
    }
}
