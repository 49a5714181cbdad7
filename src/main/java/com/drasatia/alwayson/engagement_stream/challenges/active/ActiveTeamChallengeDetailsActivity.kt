/*
 * Shows the team version of an active challenge's detail screen, built on the personal challenge
 * detail activity. onCreate reads the challenge id and team size limit from the intent and creates
 * a TeamChallengeViewModel backed by the shared repository. It then reveals the team panel and
 * attaches LiveData observers, and onResume asks the view model to fetch leaderboard details.
 * Those emissions fill in the team name, member count, chat entry and captain menu. Leaving the
 * team goes through ControllerLeaveTeamChallenge, and handing over captaincy goes through a bottom
 * sheet that calls back into this activity.
 */
package com.drasatia.alwayson.engagement_stream.challenges.active

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.common.RoundedImageView
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.challenges.invite_friends.InviteFriendsFragment
import com.drasatia.alwayson.engagement_stream.challenges.jointeam.JoinTeamViewModel
import com.drasatia.alwayson.engagement_stream.challenges.jointeam.TeamDetailsActivity
import com.drasatia.alwayson.engagement_stream.challenges.team.TeamChallengeViewModel
import com.drasatia.alwayson.engagement_stream.challenges.team.TeamCreateChallengeActivity
import com.drasatia.alwayson.engagement_stream.challenges.teamchat.TeamChallengeTeamChatActivity
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.models.TeamActorDetail
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard
import com.drasatia.alwayson.engagement_stream.models.TeamChatDetail
import com.drasatia.alwayson.engagement_stream.models.TeamLeaderboardDetails
import com.drasatia.alwayson.engagement_stream.utility.ControllerLeaveTeamChallenge
import com.drasatia.alwayson.engagement_stream.views.BottomSheetDelegateCaptaincyView
import com.drasatia.alwayson.engagement_stream.views.IDelegateCaptaincyAndLeaveTeamChallenge
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.login.LoginUtility

import java.util.ArrayList

open class ActiveTeamChallengeDetailsActivity : ActivePersonalChallengeDetailActivity(), IDelegateCaptaincyAndLeaveTeamChallenge {
    private lateinit var teamAvatar: RoundedImageView
    /**
     * The viewer's own team entry, picked out of the leaderboard by team id on each mediator
     * emission. It stays null until the first emission, and the member-count click and
     * handleQuitChallenge both read it later.
     */
    private var myTeamLeaderBoard: TeamLeaderboardDetails? = null
    private lateinit var activeTeamChallengeViewModel: TeamChallengeViewModel
    private val challengesUtility by lazy { ChallengesUtility() }
    private val alwaysOnDates by lazy { AlwaysOnDates() }
    private lateinit var challengeId: String
    /**
     * The team size limit passed in the intent, shown only for completed challenges; otherwise the
     * limit comes from the live Challenge.
     */
    private var maxMembersPerTeam: Int = 0
    private val TAG = this.javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The intent must carry a challengeId extra, because the observers registered below and
        // onResume use the view model and id set up here.
        intent.extras?.let { extras ->
            if (extras.containsKey("challengeId")) {
                challengeId = extras.getString("challengeId")!!
                maxMembersPerTeam = extras.getInt("challengeMaxMembersPerTeam")
                val challengeDetailViewModelFactory =
                    ActiveChallengeDetailViewModelFactory(this@ActiveTeamChallengeDetailsActivity.application, sharedRepository)
                activeTeamChallengeViewModel =
                    ViewModelProvider(this, challengeDetailViewModelFactory)[TeamChallengeViewModel::class.java]
            }
        }

        // The team panel is made visible before the observers are attached, so emissions fill
        // views that can already be seen.
        initializeTeamChallengeComponents()
        observeChallengeLeaderboardMediator()
        observeLeaveTeamChallengeResponse()
        observeAPIFailure()
        observeTeamChat()
    }

    private fun observeTeamChat() {
        // Each emission is a pair of the challenge response, which supplies the team id, and the
        // team chat detail.
        activeTeamChallengeViewModel.mediator.observe(this) { (challengeResponse, teamChat) ->
            updateChatSection(teamChat, challengeResponse.teamId)
        }
    }

    private fun updateChatSection(chatInfo: TeamChatDetail, teamId: Int) {
        findViewById<LinearLayout>(R.id.team_chat_layout).visibility = View.VISIBLE

        // Challenge details are read when the user taps, not when the listener is set, so a tap
        // does nothing while sharedChallengeDetails is null. Each emission replaces the listener
        // with one that holds the latest conversation key and team id.
        findViewById<LinearLayout>(R.id.team_chat_layout).setOnClickListener {
            sharedRepository.sharedChallengeDetails.value?.also { challengeDetail ->
                Intent(this, TeamChallengeTeamChatActivity::class.java).also {
                    it.putExtra("extraChallengeGuid", challengeDetail.guid)
                    it.putExtra("teamChallengeID", teamId)
                    it.putExtra("conversationKey", chatInfo.conversationKey)
                    it.putExtra("challengeTrackerGUID", challengeDetail.trackerGuid)
                    it.putExtra("challengeStartDate", challengeDetail.startDate)
                    startActivity(it)
                }
            }
        }

        // Only a positive unread count shows the dot; zero hides it again after the messages have
        // been read.
        if(chatInfo.unReadMessageCount > 0) {
            findViewById<ImageView>(R.id.unread_message_indicator).visibility = View.VISIBLE
        }
        else {
            findViewById<ImageView>(R.id.unread_message_indicator).visibility = View.GONE
        }
    }

    /**
     * Replaces the parent's tab pager adapter with one created with the flag set to true.
     */
    override fun setActiveChallengeTabAdapter() {
        (viewPager).adapter = ChallengeDetailTabPagerAdapter(this, true)
    }

    private fun observeLeaveTeamChallengeResponse() {
        // A true value shows a success toast and closes the screen; false shows the server-error
        // toast and the screen stays open.
        activeTeamChallengeViewModel.leaveTeamChallengeResponseSuccess.observe(this) {
            if(it) {
                val title = getString(R.string.txt_success)
                val message = getString(R.string.txt_successfully_quit_challenge)
                showSuccessMessage(title, message)
                finish()
            }else{
                showInternalServiceError()
            }
        }
    }

    private fun observeChallengeLeaderboardMediator() {
        // Each emission pairs the team leaderboard (first) with the Challenge (second).
        activeTeamChallengeViewModel.mediatorChallengeDetails.observe(this) {
            val teamId = it.first.teamId

            myTeamLeaderBoard =
                ChallengesUtility().getTeamLeaderboardInfo(teamId, it.first.teamLeaderboardDetails)
            val teamMemberCount = findViewById<TextView>(R.id.team_members_count)
            // getDimension returns pixels, and setTextSize(float) expects sp, so the value is
            // divided by density. For example, 32 px at density 2 gives 16.
            teamMemberCount.setTextSize(resources.getDimension(R.dimen.olh_text_paragraph) / resources.displayMetrics.density)
            val teamName = findViewById<TextView>(R.id.team_name)
            teamName.setTextSize(resources.getDimension(R.dimen.olh_text_alert_header) / resources.displayMetrics.density)

            teamName.text = myTeamLeaderBoard?.teamName

            // The text fills in the team's current member count and the team limit, for example 3
            // and 5. If no team entry matched, the count argument is null.
            teamMemberCount.text =
                ESUtility.getUnderlinedText(
                    getString(
                        R.string.text_members_count,
                        myTeamLeaderBoard?.teamMemberDetails?.size,
                        if (sharedRepository.isCompletedChallenge)
                            maxMembersPerTeam
                        else
                            it.second.maxMembersPerTeam
                    )
                )

            teamMemberCount.setOnClickListener {
                // The team name is stored on JoinTeamViewModel before TeamDetailsActivity starts,
                // and the member list is sent as a parcelable extra.
                JoinTeamViewModel.selectedTeamName = myTeamLeaderBoard?.teamName
                Intent(
                    this,
                    TeamDetailsActivity::class.java
                ).also { teamDetailsActivity ->
                    teamDetailsActivity.putParcelableArrayListExtra(
                        "teamChallengeMembers", myTeamLeaderBoard?.teamMemberDetails
                    )
                    startActivity(teamDetailsActivity)
                }
            }

            // Completed challenges never show the captain menu.
            if(!sharedRepository.isCompletedChallenge) {
                handleCaptainMoreOptions(it.first, it.second)
            }
        }
    }

    private fun handleCaptainMoreOptions(
        leaderboardDetails: TeamChallengeLeaderboard,
        challenge: Challenge
    ) {
        val moreCaptainOptions = findViewById<ImageView>(R.id.more_captain_features)
        // The enroll-by date is turned into the same date type as currentDateInDateFormat, so the
        // two can be compared with <= below.
        val challengeEnrollByDate = challengesUtility.getChallengeEnrollByDate(challenge.enrollByDate)
        val currentDate = alwaysOnDates.currentDateInDateFormat

        /* Show the options only to the captain while the current date
        * is on or before the enroll by date*/
        moreCaptainOptions.visibility =
            if (leaderboardDetails.captain == true && currentDate <= challengeEnrollByDate)
                View.VISIBLE
            else
                View.GONE
        moreCaptainOptions.setOnClickListener(View.OnClickListener { view: View ->
            val moreOptionsView = findViewById<View>(R.id.more_captain_features)
            showPopupWindow(moreOptionsView, challenge, leaderboardDetails)
        })
    }

    private fun showPopupWindow(
        anchor: View,
        challenge: Challenge?,
        leaderboard: TeamChallengeLeaderboard?
    ) {
        val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = layoutInflater.inflate(R.layout.item_captain_feature_window, null)
        val inviteFriendsContainer = popupView.findViewById<LinearLayout>(R.id.invite_friends_container)
        val editTeamContainer = popupView.findViewById<LinearLayout>(R.id.edit_team_container)
        val menuItemDivider = popupView.findViewById<View>(R.id.menu_item_divider)
        // The popup is created focusable, so it takes input focus while it is open.
        val popupWindow =
            PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        // Edit team is hidden only for teams created by an admin; a null leaderboard keeps it
        // visible. The divider follows the same rule, so it appears only when both menu items
        // show.
        editTeamContainer.visibility =  if (leaderboard != null && leaderboard.isAdminCreatedTeam == true) View.GONE else View.VISIBLE
        menuItemDivider.visibility =
            if (leaderboard == null || leaderboard.isAdminCreatedTeam != true) View.VISIBLE else View.GONE

        inviteFriendsContainer.setOnClickListener {
            // The challenge guid is passed under the key "challengeId"; it is null if no challenge
            // was given.
            val inviteFriendsDialogFragment = InviteFriendsFragment().also {
                val bundle = Bundle()
                bundle.putString("challengeId", challenge?.guid)
                it.arguments = bundle
            }
            inviteFriendsDialogFragment.show(supportFragmentManager, "Invite_friends")
            popupWindow.dismiss()
        }

        editTeamContainer.setOnClickListener {
            Intent(this, TeamCreateChallengeActivity::class.java).also {
                it.putExtra("extraChallengeGuid", challenge?.guid)
                it.putExtra("teamChallengeDetail", leaderboard)
                startActivity(it)
            }
            popupWindow.dismiss()
        }

        popupWindow.showAsDropDown(anchor)
    }

    override fun onResume() {
        super.onResume()
        // Fetches again on every resume, so the data is loaded the first time and refreshed after
        // coming back from chat, team edit or team details.
        activeTeamChallengeViewModel.fetchLeaderboardDetails(challengeId)
    }

    private fun observeAPIFailure() {
        activeTeamChallengeViewModel.apiFailure.observe(this) {
            // Only a false value shows the error toast; true values are ignored.
            if(!it){
                LoginUtility().displayCustomErrorToast(
                    this@ActiveTeamChallengeDetailsActivity,
                    getString(R.string.txt_hmm),
                    getString(R.string.txt_internal_server_error)
                )
            }
        }
    }

    private fun initializeTeamChallengeComponents() {
        findViewById<RelativeLayout>(R.id.layout_team_details).visibility = View.VISIBLE
        teamAvatar = findViewById(R.id.team_avatar)
        // Hides the team avatar.
        teamAvatar.visibility = View.GONE

        val yourGoalToBeActiveDays = findViewById<TextView>(R.id.txt_what_to_do)
        yourGoalToBeActiveDays.text = getString(R.string.text_team_goal)
    }
    
    override fun handleQuitChallenge(challenge: Challenge) {
        // The current leaderboard value may be null; the controller gets it together with the
        // viewer's member list, which is null before the first mediator emission.
        val leaderboardDetails = activeTeamChallengeViewModel.getLeaderboardDetails().value
        ControllerLeaveTeamChallenge(
            this,
            leaderboardDetails,
            myTeamLeaderBoard?.teamMemberDetails,
            challenge,
            isActiveChallenge = true
        ).handleLeaveTeamChallenge()
    }

    /**
     * Called back by the leave-team flow. It opens the captaincy bottom sheet with the team id
     * under "teamMemberID" and the member list, and sets this activity as its delegate so a chosen
     * member reaches onDesignateTapped. Any exception is only logged, and no sheet appears.
     */
    override fun populateTeamList(teamId: Int, arrayListTeamMemberDetails: ArrayList<TeamActorDetail>, challengeGUID: String) {
        val bundle = Bundle()
        try {
            val fragment = BottomSheetDelegateCaptaincyView()
            bundle.apply {
                putInt("teamMemberID", teamId)
                putParcelableArrayList("teamMemberDetails", arrayListTeamMemberDetails)
            }
            fragment.apply {
                arguments = bundle
                setDelegateInterface(this@ActiveTeamChallengeDetailsActivity)
                // A fragment that has not been added yet has no tag, so the sheet is shown with a
                // null tag.
                show(supportFragmentManager, this.tag)
            }
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Exception while opening BottomSheet")
        }
    }


    override fun onDesignateTapped(memberId: Int, selectedParticipantActorId: Int) {
        // Sends the current member id and the chosen successor to the view model, which delegates
        // captaincy and leaves the team.
        activeTeamChallengeViewModel.delegateCaptaincyAndLeaveTeam(memberId, selectedParticipantActorId)
    }

    private fun showInternalServiceError() {
        LoginUtility().displayCustomErrorToast(
            this,
            getString(R.string.txt_hmm),
            getString(R.string.txt_internal_server_error)
        )
    }
    /**
     * Both toast helpers go through a new LoginUtility instance.
     */
    private fun showSuccessMessage(title: String, message: String) {
        LoginUtility().displayCustomSuccessToast(this, title, message)
    }
}
