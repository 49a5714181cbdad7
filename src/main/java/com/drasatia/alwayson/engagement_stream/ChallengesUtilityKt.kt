/*
 * Picks and launches a detail screen for a challenge. navigate resolves today and the challenge's
 * dates once, tests the date criteria in a fixed order, and passes the same values to the matching
 * helper. That helper fills an Intent with the GUID and other extras, may save the challenge to
 * preferences, and starts the activity. The criteria functions take their dates as defaulted
 * parameters, so they can also be called alone.
 */
package com.drasatia.alwayson.engagement_stream

import android.content.Context
import android.content.Intent

import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.engagement_stream.challenges.active.ActivePersonalChallengeDetailActivity
import com.drasatia.alwayson.engagement_stream.challenges.active.ActiveTeamChallengeDetailsActivity
import com.drasatia.alwayson.engagement_stream.challenges.inactive.InActiveChallengeDetailsActivity
import com.drasatia.alwayson.engagement_stream.challenges.team.EnrolledTeamChallengeActivity
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.models.Data
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility

import java.util.Date

/**
 * Counts matching entries in the first tracker measurement only; no measurements or null data give
 * 0. With five entries of which three match, the result is 3.
 */
fun TrackersDataList.getSuccessDaysOfChallenge(predicate: (Data) -> Boolean): Int {
    return trackerMeasurements.firstOrNull()
        ?.data
        ?.filter(predicate)
        ?.size
        ?: 0
}

/**
 * Default dates are computed on each call. True for a group challenge the user hasn't joined while
 * today is on or before the enroll-by date, inclusive.
 */
fun Challenge.inactiveGroupChallengeCriteria(
    todayDate: Date = AlwaysOnDates().currentDateInDateFormat,
    challengeEnrollByDate: Date = ChallengesUtility().getChallengeEnrollByDate(enrollByDate)
): Boolean {
    return isGroupChallenge &&
        !isParticipating &&
        todayDate <= challengeEnrollByDate
}

fun Challenge.inactiveGroupEnrolledChallengeCriteria(
    todayDate: Date = AlwaysOnDates().currentDateInDateFormat,
    challengeStartDate: Date = ChallengesUtility().getChallengeStartDate(startDate)
): Boolean {

    // The start date is exclusive here: on the start day itself this is false, and the active
    // check applies instead.
    return isGroupChallenge &&
        isParticipating &&
        todayDate < challengeStartDate
}

fun Challenge.activeChallengeCriteria(
    todayDate: Date = AlwaysOnDates().currentDateInDateFormat,
    challengeStartDate: Date = ChallengesUtility().getChallengeStartDate(startDate),
    challengeEndDate: Date = ChallengesUtility().getChallengeEndDate(endDate),
    challengeSoftCompletionDate: Date = ChallengesUtility().getChallengeSoftCompletionDate(softCompletionDate)
): Boolean {
    // Stays active until the later of the end and soft completion dates: with the end on day 10
    // and soft completion on day 15, day 12 is still active.
    return isParticipating
        && todayDate >= challengeStartDate &&
        (
            todayDate <= challengeEndDate || todayDate <= challengeSoftCompletionDate
            )
}

fun Challenge.navigateToActiveChallenge(
    context: Context,
    todayDate: Date = AlwaysOnDates().currentDateInDateFormat,
    challengeEndDate: Date = ChallengesUtility().getChallengeEndDate(endDate),
    isChallengeDeviceConnected: Boolean = ChallengesUtility.getChallengeDeviceConnected(context)
) {
    val intent = if (isTeamChallenge) {
        Intent(context, ActiveTeamChallengeDetailsActivity::class.java)
    } else {
        Intent(context, ActivePersonalChallengeDetailActivity::class.java)
    }

    intent.putExtra("challengeId", guid)
    intent.putExtra("challengeTrackerGUID", trackerGuid)
    intent.putExtra("isDeviceConnected", isChallengeDeviceConnected)

    // Past the end date, pass the soft completion date for display
    val softCompletionDate = this.softCompletionDate
    // Reformats from the "yyyy-MM-dd'T'HH:mm:ss" pattern to "MM/dd/yyyy"; on or before the end
    // date the extra is absent.
    if (!softCompletionDate.isNullOrBlank() && todayDate > challengeEndDate) {
        intent.putExtra("challengeSoftCompletionDate",
            AlwaysOnDates().displayDate(
                context,
                "yyyy-MM-dd'T'HH:mm:ss",
                "MM/dd/yyyy",
                this.softCompletionDate
            )
        )
    }

    // A source type of 0 leaves the extra unset, so the receiving screen gets no value for it.
    if (trackerSourceType != 0) {
        intent.putExtra("isDeviceChallenge", ESTRMTrackerUtility.isDeviceChallenge(trackerSourceType))
    }

    context.startActivity(intent)
}

fun Challenge.navigateToInactiveChallenge(
    context: Context,
    challengesUtility: ChallengesUtility = ChallengesUtility()
) {
    val intent = Intent(context, InActiveChallengeDetailsActivity::class.java)
    // The GUID goes under both keys, and the challenge is saved to preferences before the activity
    // starts.
    intent.putExtra("Id", guid)
    intent.putExtra("challengeId", guid)
    challengesUtility.storeSelectedChallengeToSharedPreferences(context, this)
    context.startActivity(intent)
}

fun Challenge.navigateToInactiveGroupEnrolledChallenge(
    context: Context,
    challengesUtility: ChallengesUtility = ChallengesUtility()
) {
    val intent = Intent(context, EnrolledTeamChallengeActivity::class.java)

    intent.putExtra("challengeId", guid)
    challengesUtility.storeSelectedChallengeToSharedPreferences(context, this)

    // Stores the instance ID in a static field on ChallengesUtility, visible process-wide, before
    // launching.
    ChallengesUtility.challengeInstanceId = instanceId
    context.startActivity(intent)
}


fun Challenge.navigate(context: Context) {
    val utility = ChallengesUtility()
    // The !! throws NullPointerException if the current date is null, before any navigation
    // happens.
    val todayDate = AlwaysOnDates().currentDateInDateFormat!!
    val challengeStartDate = utility.getChallengeStartDate(this.startDate)
    val challengeEndDate = utility.getChallengeEndDate(this.endDate)
    val challengeSoftCompletionDate = utility.getChallengeSoftCompletionDate(this.softCompletionDate)
    val challengeEnrollByDate = utility.getChallengeEnrollByDate(this.enrollByDate)

    val isChallengeDeviceConnected = ChallengesUtility.getChallengeDeviceConnected(context)

    // Order matters: the first true branch wins, and if none matches nothing is launched. A joined
    // group challenge before its start fails the active check, is not personal, fails the enroll
    // check because the user participates, and so reaches the enrolled screen.
    when {
        activeChallengeCriteria(
            todayDate = todayDate,
            challengeStartDate = challengeStartDate,
            challengeEndDate = challengeEndDate,
            challengeSoftCompletionDate = challengeSoftCompletionDate
        ) -> this.navigateToActiveChallenge(
            context = context,
            todayDate = todayDate,
            challengeEndDate = challengeEndDate,
            isChallengeDeviceConnected =isChallengeDeviceConnected
        )

        // A personal challenge that isn't active goes to the inactive screen whatever its dates.
        isPersonalChallenge -> this.navigateToInactiveChallenge(context, utility)

        inactiveGroupChallengeCriteria(
            todayDate = todayDate,
            challengeEnrollByDate = challengeEnrollByDate
        ) -> this.navigateToInactiveChallenge(context, utility)

        inactiveGroupEnrolledChallengeCriteria(
            todayDate = todayDate,
            challengeStartDate = challengeStartDate
        ) -> this.navigateToInactiveGroupEnrolledChallenge(context, utility)
    }
}
