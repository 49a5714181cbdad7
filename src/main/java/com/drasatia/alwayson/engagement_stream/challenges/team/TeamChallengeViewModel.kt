/*
 * Backs the team challenge detail screen. It fetches the team leaderboard, parses the JSON body
 * with ChallengesUtility, and publishes the result both locally and to the shared repository. When
 * the challenge is not completed, it then fetches the team's chat details, using the team id taken
 * from that parsed leaderboard. Two MediatorLiveData objects each cache the latest value of two
 * sources and emit a pair once both have arrived. Leaving the team raises showProgress around a
 * separate request and publishes whether it succeeded.
 */
package com.drasatia.alwayson.engagement_stream.challenges.team

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.challenges.ChallengeDetailsSharedRepository
import com.drasatia.alwayson.engagement_stream.challenges.active.ActiveChallengeDetailViewModel
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard
import com.drasatia.alwayson.engagement_stream.models.TeamChatDetail
import java.net.HttpURLConnection

/**
 * The repository passed here is also handed to the base class, and setLeaderboard posts into this
 * same instance.
 */
class TeamChallengeViewModel(private val application: Application,  val repository: ChallengeDetailsSharedRepository) :
    ActiveChallengeDetailViewModel(application, repository) {


    // A private mutable live data is created that caches the leaderboard response
    private val teamChallengeLeaderboard = MutableLiveData<TeamChallengeLeaderboard>()
    /**
     * Assigned on every leaderboard and chat callback, before any parsing, to whether the status
     * was 200 with a non-blank body.
     */
    val apiFailure = MutableLiveData<Boolean>()
    /**
     * Becomes true only when the leave request answers 200 with a body that is neither null nor
     * blank.
     */
    val leaveTeamChallengeResponseSuccess = MutableLiveData<Boolean>()

    //team chat details
    private val teamChatDetails = MutableLiveData<TeamChatDetail>()

    //Check progress status
    var showProgress = MutableLiveData<Boolean>()

    // An instance of the 'ChallengesUtility' class is responsible for parsing the data
    private val challengesUtility =
        ChallengesUtility()


    /**
     * A getter that reads showProgress on each access, so it exposes whichever LiveData object
     * showProgress holds at that moment, without setters.
     */
    val progressStatus : LiveData<Boolean>
    get() = showProgress


    // Fetches the team leaderboard and, unless the challenge is completed, the team chat details
    override fun fetchLeaderboardDetails(challengeGuid: String) {
        // Only a 200 response with a non-blank body is parsed; any other response leaves the
        // leaderboard LiveData unchanged and starts no chat request.
        ServiceController(application, null, { statusCode, result ->
                apiFailure.value = statusCode == HttpURLConnection.HTTP_OK && result!!.isNotBlank()
                if (statusCode == HttpURLConnection.HTTP_OK && result!!.isNotBlank()) {
                    // JSON String is sent to the utility class to extract the necessary information
                    val leaderboard = challengesUtility.extractTeamChallengeLeaderboardDetails(result)!!
                    // Resultant data is published here and to the shared repository
                    setLeaderboard(leaderboard)
                    // The chat request needs the teamId from the parsed leaderboard, so it can
                    // only be made here. For a completed challenge it is never made, so mediator
                    // never emits.
                    if(!sharedRepository.isCompletedChallenge)
                     fetchTeamChatDetails(leaderboard.teamId, challengeGuid)
                }
            }).getTeamChallengeLeaderboardDetails(challengeGuid)
    }

    /**
     * The fixed arguments 1 and 1 are passed through to the service call as they stand. A parsed
     * result goes through setTeamChatDetail and so reaches mediator.
     */
    private fun fetchTeamChatDetails(teamId:Int, challengeId:String) {
        ServiceController(application, null, { statusCode, result ->
                apiFailure.value = statusCode == HttpURLConnection.HTTP_OK && result!!.isNotBlank()
                if (statusCode == HttpURLConnection.HTTP_OK && result!!.isNotBlank()) {
                    val teamChatDetail = challengesUtility.extractTeamChatDetail(result)!!
                    setTeamChatDetail(teamChatDetail)
                }
            }).fetchTeamChatDetail(teamId, challengeId, 1, 1)
    }

    /**
     * The progress flag is cleared in the callback whatever the status is, so the spinner ends on
     * both success and failure.
     */
    fun delegateCaptaincyAndLeaveTeam(teamMemberID:Int, teamParticipantActorId:Int) {
        showProgress.value  = true
        ServiceController(application, null, {statusCode, result ->
                showProgress.value  = false
                leaveTeamChallengeResponseSuccess.value = statusCode == HttpURLConnection.HTTP_OK && !result.isNullOrBlank()
            }).leaveCaptainshipAndTeam(teamMemberID, teamParticipantActorId)
    }


    fun getLeaderboardDetails():LiveData<TeamChallengeLeaderboard> {
        return teamChallengeLeaderboard
    }

     /**
      * Sets the local value synchronously, so this must run on the main thread. It posts the same
      * object to the repository, so repository observers, including mediatorChallengeDetails,
      * receive it asynchronously and later than mediator does.
      */
     private fun setLeaderboard(teamChallengeLeaderboard: TeamChallengeLeaderboard) {
        this.teamChallengeLeaderboard.value = teamChallengeLeaderboard
         repository.leaderboardDetails.postValue(teamChallengeLeaderboard)
    }

    /**
     * Public, so a caller outside the fetch can also feed a chat detail into mediator.
     */
    fun setTeamChatDetail(teamChat:TeamChatDetail) {
        this.teamChatDetails.value = teamChat
    }

    /**
     * Keeps the latest value of each source. For example, if the leaderboard arrives first it is
     * only stored; when the chat detail arrives, the pair (leaderboard, chat) is emitted. Any
     * later update from either side re-emits with the other side's cached value. The sources are
     * observed only while the mediator has active observers.
     */
    val mediator: LiveData<Pair<TeamChallengeLeaderboard, TeamChatDetail>> =
        object : MediatorLiveData<Pair<TeamChallengeLeaderboard, TeamChatDetail>>() {
            var leaderboard : TeamChallengeLeaderboard? = null
            var teamChatdetail: TeamChatDetail? = null

            init {
                addSource(teamChallengeLeaderboard) { leaderboard ->
                    this.leaderboard = leaderboard
                    if (teamChatdetail != null) {
                        value = leaderboard to teamChatdetail!!
                    }
                }

                addSource(teamChatDetails) { teamChatDetail ->
                    this.teamChatdetail = teamChatDetail
                    if (leaderboard != null) {
                        value = leaderboard!! to teamChatDetail
                    }
                }
            }
        }



    /**
     * Same pairing rule as mediator, but both sources live in the shared repository, so values set
     * by other screens also trigger emissions once both are non-null.
     */
    val mediatorChallengeDetails: LiveData<Pair<TeamChallengeLeaderboard, Challenge>> =
        object : MediatorLiveData<Pair<TeamChallengeLeaderboard, Challenge>>() {
            var leaderboard : TeamChallengeLeaderboard? = null
            var challenge: Challenge? = null

            init {
                addSource(repository.leaderboardDetails) { leaderboard ->
                    this.leaderboard = leaderboard
                    if (challenge != null) {
                        value = leaderboard to challenge!!
                    }
                }

                addSource(repository.sharedChallengeDetails) { challenge ->
                    this.challenge = challenge
                    if (leaderboard != null) {
                        value = leaderboard!! to challenge
                    }
                }
            }
        }
}
