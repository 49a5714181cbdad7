/*
 * Shows the screen for a team challenge the user has already joined: challenge summary, the user's
 * team name, avatar and member count, a team chat entry, a captain-only menu and a quit action.
 * onCreate builds a TeamChallengeViewModel through a factory with a new shared repository, reads
 * the selected challenge from shared preferences, subscribes to the view model's LiveData streams
 * and then fills the static challenge section. The leaderboard is refetched on every resume, and
 * each leaderboard emission rebinds the team section. As the delegate-captaincy callback,
 * populateTeamList opens the member picker and onDesignateTapped hands the choice to the view
 * model, whose leave result ends the screen.
 */
package com.drasatia.alwayson.engagement_stream.challenges.team

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.databinding.ActivityEnrolledTeamChallengeLayoutBinding
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.engagement_stream.cache.ChallengesCache
import com.drasatia.alwayson.engagement_stream.challenges.ChallengeDetailsSharedRepository
import com.drasatia.alwayson.engagement_stream.challenges.active.ActiveChallengeDetailViewModelFactory
import com.drasatia.alwayson.engagement_stream.challenges.inactive.InActiveChallengeDetailsActivity
import com.drasatia.alwayson.engagement_stream.challenges.invite_friends.InviteFriendsFragment
import com.drasatia.alwayson.engagement_stream.challenges.jointeam.JoinTeamViewModel
import com.drasatia.alwayson.engagement_stream.challenges.jointeam.TeamDetailsActivity
import com.drasatia.alwayson.engagement_stream.challenges.teamchat.TeamChallengeTeamChatActivity
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.models.TeamActorDetail
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard
import com.drasatia.alwayson.engagement_stream.models.TeamChatDetail
import com.drasatia.alwayson.engagement_stream.models.TeamLeaderboardDetails
import com.drasatia.alwayson.engagement_stream.utility.ControllerLeaveTeamChallenge
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility
import com.drasatia.alwayson.engagement_stream.utility.IncentiveViewUtils
import com.drasatia.alwayson.engagement_stream.views.BottomSheetDelegateCaptaincyView
import com.drasatia.alwayson.engagement_stream.views.ConnectDeviceDialog
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility
import com.drasatia.alwayson.engagement_stream.views.IDelegateCaptaincyAndLeaveTeamChallenge
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.login.LoginUtility
import com.drasatia.alwayson.login.TimeoutActivity

import java.util.ArrayList

/**
 * Implements IDelegateCaptaincyAndLeaveTeamChallenge so the leave flow and the captaincy bottom
 * sheet can call back into this activity.
 */
class EnrolledTeamChallengeActivity : TimeoutActivity(), IDelegateCaptaincyAndLeaveTeamChallenge {
    /**
     * Used only as the log tag when the captaincy bottom sheet fails to open.
     */
    private val TAG = javaClass.simpleName
    /**
     * Inflated on first access, which is setContentView in onCreate; every later view lookup goes
     * through this root.
     */
    private val enrollChallengeBinding by lazy {
        ActivityEnrolledTeamChallengeLayoutBinding.inflate(layoutInflater)
    }
    /**
     * Created only when incentives are enabled and first displayed.
     */
    private val incentiveViewUtils by lazy { IncentiveViewUtils() }

    /**
     * Assigned in onCreate; the observers reach it through safe calls, so they do nothing while it
     * is null.
     */
    private var teamChallengeViewModel: TeamChallengeViewModel? = null
    /**
     * Read once in onCreate and captured by observers and click handlers; leaderboard responses
     * never replace it.
     */
    private var challengeInfo: Challenge? = null

    /**
     * The view model and challenge are set before the observers run, because observeMediator
     * receives challengeInfo as an argument and invokeDevicesAPI reads the field; the fetches that
     * feed those observers come afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = application
        val repository = ChallengeDetailsSharedRepository()
        val factory = ActiveChallengeDetailViewModelFactory(application, repository)
        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes and the factory runs only when none exists yet.
        teamChallengeViewModel = ViewModelProvider(this, factory)[TeamChallengeViewModel::class.java]
        // If no challenge is stored this is null, and the screen then shows empty fields and never
        // fetches the leaderboard.
        challengeInfo = ChallengesUtility().getSelectedChallengeFromSharedPreferences(this)

        setContentView(enrollChallengeBinding.root)
        observeMediator(challengeInfo)
        observeDevicesList()
        observeAPIResponse()
        observeLeaveTeamChallengeResponse()
        observeProgress()
        observeLeaderboardInfo()
        setUpToolbar()
        invokeDevicesAPI()
        updateUI(challengeInfo)

    }

    /**
     * Each emission rebinds the whole team section with the challenge read in onCreate.
     */
    private fun observeLeaderboardInfo() {
        teamChallengeViewModel?.getLeaderboardDetails()?.observe(this) { leaderboard ->
            updateTeamInformation(challengeInfo, leaderboard)
        }
    }

    /**
     * Runs on every return to the foreground, for example after the team chat or the edit-team
     * screen closes, so the team section reflects changes made there.
     */
    override fun onResume() {
        super.onResume()
        invokeLeaderboardAPI(challengeInfo)
    }

    /**
     * Only an empty device list prompts the user to connect a device; a non-empty list is ignored.
     */
    private fun observeDevicesList() {
        teamChallengeViewModel?.devicesList?.observe(this) { manageDevices ->
            if (manageDevices.isEmpty()) {
                ConnectDeviceDialog.showConnectDialog(
                    this@EnrolledTeamChallengeActivity
                )
            }
        }
    }

    /**
     * Devices are fetched only when the caller set the isNavigationFromInactiveChallenge extra to
     * true, a challenge is loaded and its tracker source is not manual; otherwise the connect
     * dialog cannot appear.
     */
    private fun invokeDevicesAPI() {
        val extras = intent.extras
        extras?.let {
            val isNavigationFromInactiveChallenge = it.getBoolean(
                "isNavigationFromInactiveChallenge", false
            )
            if (isNavigationFromInactiveChallenge && challengeInfo != null) {
                val trackerSource = challengeInfo!!.trackerSourceType
                if (!ESTRMTrackerUtility.isManualChallenge(trackerSource)) {
                    teamChallengeViewModel?.fetchDevices()
                }
            }
        }
    }

    /**
     * A null challenge or a null guid skips the request, so the team section stays unbound.
     */
    private fun invokeLeaderboardAPI(challengeInfo: Challenge?) {
        challengeInfo?.let { challenge ->
            val challengeId = challenge.guid
            challengeId?.let { teamChallengeViewModel!!.fetchLeaderboardDetails(it) }
        }
    }

    /**
     * The pair's first value supplies the team id and its second value supplies the chat details.
     */
    private fun observeMediator(challengeInfo: Challenge?) {
        teamChallengeViewModel?.mediator?.observe(this) { pair ->
            updateChatSection(challengeInfo, pair.second, pair.first.teamId)
        }
    }

    /**
     * The stream carries a success flag, so only false shows the error toast and true is ignored.
     */
    private fun observeAPIResponse() {
        teamChallengeViewModel?.apiFailure?.observe(this) { isSuccess ->
            if (!isSuccess) {
                LoginUtility().displayCustomErrorToast(this, getString(R.string.txt_hmm),
                    getString(R.string.txt_internal_server_error))
            }
        }
    }

    /**
     * Fed by the view model's delegate-and-leave call; success confirms and closes this screen,
     * while failure shows the server error and keeps it open.
     */
    private fun observeLeaveTeamChallengeResponse() {
        teamChallengeViewModel?.leaveTeamChallengeResponseSuccess?.observe(this) { success ->
            if (success) {
                showSuccessMessage(getString(R.string.txt_success), getString(R.string.txt_leave_team_success_message))
                finish()
            } else {
                showInternalServiceError()
            }
        }
    }

    private fun observeProgress() {
        teamChallengeViewModel?.progressStatus?.observe(this) { showProgress ->
            if (showProgress) {
                this@EnrolledTeamChallengeActivity.showProgress()
            } else {
                dismissProgress()
            }
        }
    }

    /**
     * The back arrow opens InActiveChallengeDetailsActivity with CLEAR_TOP and SINGLE_TOP, so an
     * existing instance in the task is brought forward and the activities above it, this one
     * included, are removed.
     */
    private fun setUpToolbar() {
        val alwaysOnToolbar: Toolbar = enrollChallengeBinding.root.findViewById(R.id.alwayson_custom_toolbar)
        val customToolbarTextView = enrollChallengeBinding.root.findViewById<TextView>(R.id.custom_toolbar_text_view_title)
        customToolbarTextView.text = getString(R.string.team_challenge)

        alwaysOnToolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.arrow_left_disabled)
        alwaysOnToolbar.setNavigationOnClickListener {
            val intent = Intent(applicationContext, InActiveChallengeDetailsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
    }

    /**
     * The chat row stays hidden until the first mediator emission; each emission replaces the
     * click listener, so the latest team id and conversation key are what the chat screen
     * receives.
     */
    private fun updateChatSection(challengeInfo: Challenge?, chatInfo: TeamChatDetail, teamId: Int) {
        enrollChallengeBinding.root.findViewById<LinearLayout>(R.id.team_chat_layout).visibility = View.VISIBLE

        enrollChallengeBinding.root.findViewById<LinearLayout>(R.id.team_chat_layout).setOnClickListener {
            val intent = Intent(this@EnrolledTeamChallengeActivity, TeamChallengeTeamChatActivity::class.java).apply {
                putExtra("extraChallengeGuid", challengeInfo!!.guid)
                putExtra("teamChallengeID", teamId)
                putExtra("conversationKey", chatInfo.conversationKey)
                putExtra("challengeTrackerGUID", challengeInfo.trackerGuid)
                putExtra("challengeStartDate", challengeInfo.startDate)
            }
            startActivity(intent)
        }

        // Any positive count, such as 3, shows the dot; zero or less hides it.
        if (chatInfo.unReadMessageCount > 0) {
            enrollChallengeBinding.root.findViewById<ImageView>(R.id.unread_message_indicator).visibility = View.VISIBLE
        } else {
            enrollChallengeBinding.root.findViewById<ImageView>(R.id.unread_message_indicator).visibility = View.GONE
        }
    }

    /**
     * leaderboardInfo may be null, in which case the team name is cleared and the captain menu is
     * hidden.
     */
    private fun updateTeamInformation(challengeInfo: Challenge?, leaderboardInfo: TeamChallengeLeaderboard?) {
        // Picks this team's entry out of the full team list by the team id carried in the
        // response.
        val teamLeaderboardInfo: TeamLeaderboardDetails? = leaderboardInfo?.let { info ->
            val id = info.teamId
            ChallengesUtility().getTeamLeaderboardInfo(id, info.teamLeaderboardDetails)
        }
        val isTeamCaptain = leaderboardInfo?.captain
        val moreAction: ImageView = enrollChallengeBinding.root.findViewById(R.id.more_captain_features)
        val teamMembers: TextView = enrollChallengeBinding.root.findViewById(R.id.team_members_count)
        val teamName: TextView = enrollChallengeBinding.root.findViewById(R.id.team_name)
        teamName.text = teamLeaderboardInfo?.teamName
        // A null or false captain flag hides the menu; only true shows it.
        moreAction.visibility = if (isTeamCaptain == true) View.VISIBLE else View.GONE
        moreAction.setOnClickListener {
            showPopupWindow(enrollChallengeBinding.root.findViewById(R.id.more_captain_features), challengeInfo, leaderboardInfo)
        }
        val teamMembersCount = teamLeaderboardInfo?.teamMemberDetails?.size
        val membersCount = challengeInfo?.maxMembersPerTeam
        // The members text combines the team's current member list size with the challenge's
        // maximum team size through the text_members_count format, then underlines it.
        teamMembers.text = ESUtility.getUnderlinedText(getString(R.string.text_members_count, teamMembersCount, membersCount))
        teamMembers.setOnClickListener {
            // Stores the team name on JoinTeamViewModel's shared field before TeamDetailsActivity
            // starts; the member list itself travels as a parcelable extra.
            JoinTeamViewModel.selectedTeamName = teamLeaderboardInfo?.teamName
            val teamDetailsActivityIntent = Intent(this, TeamDetailsActivity::class.java)
            teamDetailsActivityIntent.putParcelableArrayListExtra("teamChallengeMembers", teamLeaderboardInfo?.teamMemberDetails)
            startActivity(teamDetailsActivityIntent)
        }

        // The placeholder shows while the avatar loads, or stays if no image is loaded.
        Glide.with(enrollChallengeBinding.root).load(ESUtility.getImagePath(teamLeaderboardInfo?.teamAvatar)).placeholder(R.drawable.avatar_coach).into(enrollChallengeBinding.root.findViewById(R.id.team_avatar))

        val quitChallengeCTA: TextView = enrollChallengeBinding.root.findViewById(R.id.quit_challenge_cta)
        quitChallengeCTA.visibility = View.VISIBLE
        quitChallengeCTA.setOnClickListener {
            // Invalidate the cached challenges before leaving
            ChallengesCache.validUntil = 0
            // The controller receives the full leaderboard response, the team members and the
            // challenge, and runs the leave flow that can call back into populateTeamList.
            val leaveTeamChallenge = ControllerLeaveTeamChallenge(this, leaderboardInfo, teamLeaderboardInfo?.teamMemberDetails, challengeInfo,false)
            leaveTeamChallenge.handleLeaveTeamChallenge()
        }
    }

    /**
     * Builds a captain menu anchored below the more icon; it always offers invite friends and
     * offers edit team only for teams not created by an admin.
     */
    private fun showPopupWindow(view: View, challengeInfo: Challenge?, leaderboardInfo: TeamChallengeLeaderboard?) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.item_captain_feature_window, null)

        val inviteFriendsContainer: LinearLayout = popupView.findViewById(R.id.invite_friends_container)
        val editTeamContainerDivider: View = popupView.findViewById(R.id.menu_item_divider)
        val editTeamContainer: LinearLayout = popupView.findViewById(R.id.edit_team_container)

        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val focusable = true // Lets taps outside the popup also dismiss it
        val popupWindow = PopupWindow(popupView, width, height, focusable)

        // Edit is hidden only when the flag is exactly true; a false or null flag shows the edit
        // entry and its divider.
        val isAdminCreatedTeam = true
        editTeamContainer.visibility = if (leaderboardInfo?.isAdminCreatedTeam == isAdminCreatedTeam) View.GONE else View.VISIBLE
        editTeamContainerDivider.visibility = if (leaderboardInfo?.isAdminCreatedTeam == isAdminCreatedTeam) View.GONE else View.VISIBLE

        // Opens the invite dialog with the challenge guid as its argument and closes the menu.
        inviteFriendsContainer.setOnClickListener {
            val inviteFriendsFragment = InviteFriendsFragment()
            val bundle = Bundle()
            bundle.putString("challengeId", challengeInfo?.guid)
            inviteFriendsFragment.arguments = bundle
            inviteFriendsFragment.show(supportFragmentManager, "Invite_friends")
            popupWindow.dismiss()
        }

        editTeamContainer.setOnClickListener {
            // Passes the whole leaderboard response so the edit screen starts from the current
            // team details.
            val createChallengeIntent = Intent(this, TeamCreateChallengeActivity::class.java)
            createChallengeIntent.putExtra("extraChallengeGuid", challengeInfo?.guid)
            createChallengeIntent.putExtra("teamChallengeDetail", leaderboardInfo)
            startActivity(createChallengeIntent)
            popupWindow.dismiss()
        }

        popupWindow.showAsDropDown(view)
    }

    /**
     * Fills the challenge summary once from the stored challenge; nothing here depends on the
     * leaderboard.
     */
    private fun updateUI(challengeDetails: Challenge?) {
        val textCategory: TextView = enrollChallengeBinding.root.findViewById(R.id.text_category)
        val limitedToTeamChallenge = ChallengesUtility()
        // A missing category is passed as an empty string rather than null.
        textCategory.text = limitedToTeamChallenge.getDisplayNameOfCategory(this, challengeDetails?.category ?: "")
        enrollChallengeBinding.root.findViewById<TextView>(R.id.challenge_title).text = challengeDetails?.title
        enrollChallengeBinding.root.findViewById<TextView>(R.id.challenge_view_details_link).text = ESUtility.getUnderlinedText(getString(R.string.text_view_challenge_details))
        enrollChallengeBinding.root.findViewById<TextView>(R.id.challenge_view_details_link).setOnClickListener {
            ESUtility.showBottomSheetDialog(supportFragmentManager, challengeDetails?.description, challengeDetails?.title)
        }
        // Both dates are parsed with the yyyy-MM-dd'T'HH:mm:ss pattern and shown as MMMM dd, yyyy,
        // joined with a dash.
        enrollChallengeBinding.root.findViewById<TextView>(R.id.text_timeline_value).text = "${AlwaysOnDates().displayDate(this, "yyyy-MM-dd'T'HH:mm:ss", "MMMM dd, yyyy", challengeDetails?.startDate)} - ${AlwaysOnDates().displayDate(this, "yyyy-MM-dd'T'HH:mm:ss", "MMMM dd, yyyy", challengeDetails?.endDate)}"
        Glide.with(this).load(ESUtility.getImagePath(challengeDetails?.imagePath)).placeholder(R.drawable.challenge_default_image).into(enrollChallengeBinding.root.findViewById(R.id.challenge_image))
        handleIncentives(challengeDetails)
        handleSoftCompletionNote(challengeDetails)
    }

    /**
     * When the incentive feature is enabled, the new incentive UI flag is switched on and the
     * incentive is rendered with a tap that opens FanButtonContentActivity on its Incentives
     * section; otherwise the whole incentive block is hidden.
     */
    private fun handleIncentives(challengeDetails: Challenge?) {
        if (IncentiveUtility.isIncentiveEnabled()) {
            IncentiveUtility().setNewIncentiveUIEnabled(true)
            val incentiveLayout = enrollChallengeBinding.incentives
            incentiveViewUtils.displayIncentive(incentiveLayout, challengeDetails?.incentive) {
                startActivity(Intent(this, FanButtonContentActivity::class.java)
                    .putExtra("selectedItem", "Incentives"))
            }
        }
        else
            enrollChallengeBinding.incentives.root.visibility = View.GONE
    }

    //region Handle SoftCompletionNote
    fun handleSoftCompletionNote(challengeDetails: Challenge?) {
        // Looked up on the activity directly rather than through the binding root.
        val teamEnrollmentNote: TextView = findViewById(R.id.text_enrollment_note)
        // The start date is shown as MM/dd/yyyy inside the enrollment note string.
        val displayedStartDate = AlwaysOnDates().displayDate(this, "yyyy-MM-dd'T'HH:mm:ss",
            "MM/dd/yyyy", challengeDetails?.startDate)
        val content = getString(R.string.text_challenge_enrolled_note,displayedStartDate)
        val mMarshMallowContent: SpannableString = SpannableString(content)
        // Bolds the leading characters, as many as the text_way_to_go string has, so the note text
        // must begin with that phrase for the bold to line up.
        mMarshMallowContent.setSpan(StyleSpan(Typeface.BOLD),0, getString(R.string.text_way_to_go).length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // The span runs from the first occurrence of the date to the end of its last occurrence;
        // with one occurrence it covers exactly the date.
        mMarshMallowContent.setSpan(StyleSpan(Typeface.BOLD),
            mMarshMallowContent.indexOf(displayedStartDate!!),
            mMarshMallowContent.lastIndexOf(displayedStartDate) + displayedStartDate.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        teamEnrollmentNote.setText(mMarshMallowContent, TextView.BufferType.SPANNABLE)
        // Lets any clickable spans in the note respond to taps.
        teamEnrollmentNote.movementMethod = LinkMovementMethod.getInstance()
        teamEnrollmentNote.background = ContextCompat.getDrawable(this, R.drawable.background_incentive_indicator)
        teamEnrollmentNote.setTextColor(ContextCompat.getColor(this, R.color.ui2022_success_color_green_600))
        teamEnrollmentNote.visibility = View.VISIBLE
    }
    //endregion

    override fun populateTeamList(teamId: Int, arrayListTeamMemberDetails: ArrayList<TeamActorDetail>?, challengeGUID: String?) {
        try {
            val bottomSheetFragment = BottomSheetDelegateCaptaincyView()
            val bundle = Bundle()
            bundle.putInt("teamMemberID", teamId)
            bundle.putParcelableArrayList("teamMemberDetails", arrayListTeamMemberDetails)
            bottomSheetFragment.arguments = bundle
            // Registers this activity so the bottom sheet's choice comes back through
            // onDesignateTapped.
            bottomSheetFragment.setDelegateInterface(this)
            bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Exception while opening BottomSheet")
        }
    }

    /**
     * The view model delegates captaincy and leaves the team; its result arrives through
     * leaveTeamChallengeResponseSuccess.
     */
    override fun onDesignateTapped(memberId: Int, selectedParticipantActorId: Int) {
        teamChallengeViewModel?.delegateCaptaincyAndLeaveTeam(memberId, selectedParticipantActorId)
    }

    private fun showSuccessMessage(title: String, message: String) {
        LoginUtility().displayCustomSuccessToast(this, title, message)
    }

    private fun showInternalServiceError() {
        LoginUtility().displayCustomErrorToast(this, getString(R.string.txt_hmm), getString(
            R.string.txt_internal_server_error))
    }

    /**
     * Called by the progress observer; the title and message passed are both empty.
     */
    fun showProgress() {
        AlwaysOnUtilities.showProgressDialog(this, "", "")
    }

    /**
     * Hides the dialog that showProgress opened, when the progress stream emits false.
     */
    fun dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(this)
    }
}
