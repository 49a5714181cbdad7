/*
 * Lets the user join an existing team in a team challenge, or create a new team, after a
 * terms-of-service check. onCreate loads the selected challenge from shared preferences, binds the
 * views and subscribes to the view model's LiveData. onResume asks the view model for joinable
 * teams, and their observer fills the list and the search filter. The join, create and
 * view-members actions all call handleTOSCheck; its result either navigates at once or opens the
 * terms screen, whose result is sent back through the same navigation type. A finished join or
 * team creation ends in handleChallengeJoined, which opens the next screen, returns RESULT_OK and
 * closes this one.
 */
package com.drasatia.alwayson.engagement_stream.challenges.jointeam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.databinding.ActivityJoinAvailableTeamLayoutBinding
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.engagement_stream.challenges.active.ActiveTeamChallengeDetailsActivity
import com.drasatia.alwayson.engagement_stream.challenges.team.EnrolledTeamChallengeActivity
import com.drasatia.alwayson.engagement_stream.challenges.team.TeamCreateChallengeActivity
import com.drasatia.alwayson.engagement_stream.models.AvailableTeamChallenge
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails
import com.drasatia.alwayson.engagement_stream.utility.IncentiveViewUtils
import com.drasatia.alwayson.engagement_stream.views.skeletonview.SkeletonLayout
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.login.LoginUtility
import com.drasatia.alwayson.login.TimeoutActivity
import com.drasatia.alwayson.termsofservice.ActivityTermsOfService

/**
 * Implements OnAvailableTeamCardTap so the adapter reports card taps straight to this activity.
 */
class JoinAvailableTeamActivity : TimeoutActivity(), OnAvailableTeamCardTap {

    private val TAG = javaClass.simpleName
    private var challengeTitle: TextView? = null
    private var txtSelectExistingTeam: TextView? = null
    private var createTeamCta: TextView? = null
    private var searchAvailableTeam: EditText? = null
    private var availableTeamsRecyclerView: RecyclerView? = null
    private var availableTeamsAdapter: AvailableTeamsAdapter? = null
    private var joinTeamCta: TextView? = null
    private var cancelCta: TextView? = null
    private var availableTeamNotFound: TextView? = null
    private var clearSearch: ImageView? = null
    private var screenContent: ConstraintLayout? = null
    private var screenSkeleton: SkeletonLayout? = null
    /**
     * Set by a tap on a card's members. It only feeds the team-members screen and the member list
     * sent to the terms screen.
     */
    private var selectedTeam: AvailableTeamChallenge? = null
    /**
     * Set by onTeamSelected and read by the join action. It stays null until the user picks a
     * card, and a null value makes the join button show an error toast instead.
     */
    private var teamToJoin: AvailableTeamChallenge? = null
    private var challenge: Challenge? = null
    /**
     * Starts as the challenge's tracker GUID. onNewIntent replaces it with a team GUID, and
     * navigateToActiveDetail forwards whichever value is current.
     */
    private var trackerGUID: String? = null


    /**
     * Inflated lazily, so setContentView(binding.root) in onCreate must run before any
     * findViewById call, or those lookups would return null.
     */
    private val binding: ActivityJoinAvailableTeamLayoutBinding by lazy {
        ActivityJoinAvailableTeamLayoutBinding.inflate(
            layoutInflater
        )
    }
    private val viewModel: JoinTeamViewModel by lazy {
        ViewModelProvider(this)[JoinTeamViewModel::class.java]
    }
    private val incentiveViewUtils by lazy { IncentiveViewUtils() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The challenge must be loaded before initializeComponents, which reads its title, its
        // team limits and its incentive. If nothing is stored, every challenge-dependent action
        // quietly does nothing.
        challenge =
            ChallengesUtility().getSelectedChallengeFromSharedPreferences(this@JoinAvailableTeamActivity)
        trackerGUID = challenge?.trackerGuid
        setUpToolbar()
        initializeComponents()
        observeAvailableTeamsData()
        observeHasJoinedChallenge()
        observeTOSAccepted()
        observeProgress()
        observeAPIError()
    }

    private fun observeAPIError() {
        // Only a true value shows the server-error toast; false is ignored.
        viewModel.showAPIFailureError.observe(this) {
            if (it) {
                LoginUtility().displayCustomErrorToast(
                    this@JoinAvailableTeamActivity,
                    getString(R.string.txt_hmm), getString(R.string.txt_internal_server_error)
                )
            }
        }
    }

    private fun observeProgress() {
        // Swaps the real content for the shimmer skeleton while a request is running.
        viewModel.showProgress.observe(this) {
            if (it) {
                showProgress()
            } else {
                dismissProgress()
            }
        }
    }

    private fun initializeComponents() {
        challengeTitle = findViewById(R.id.join_team_challenge_title)
        txtSelectExistingTeam = findViewById(R.id.select_existing_team_text)
        createTeamCta = findViewById(R.id.create_team_cta)
        searchAvailableTeam = findViewById(R.id.available_team_search_edit_text)
        availableTeamsRecyclerView = findViewById(R.id.available_team_challenge_recycler_view)
        joinTeamCta = findViewById(R.id.join_team_start_cta)
        availableTeamNotFound = findViewById(R.id.available_team_not_found)
        clearSearch = findViewById(R.id.available_team_clear_search)
        cancelCta = findViewById(R.id.cancel_cta)
        screenContent = findViewById(R.id.join_team_screen_content)
        screenSkeleton = findViewById(R.id.join_team_skeleton)

        // The adapter starts empty and is filled by observeAvailableTeamsData once the teams
        // arrive.
        availableTeamsAdapter = AvailableTeamsAdapter(this, arrayListOf(), this)
        availableTeamsRecyclerView?.adapter = availableTeamsAdapter
        availableTeamsRecyclerView?.layoutManager = LinearLayoutManager(this)

        // Search and join stay hidden until the observer receives a non-empty team list.
        searchAvailableTeam?.visibility = View.GONE
        joinTeamCta?.visibility = View.GONE
        handleCreateTeamVisibility()
        challengeTitle?.text = challenge?.title ?: ""
        updateIncentives()
        searchAvailableTeam?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Each keystroke shows the clear icon only when there is text, then refilters the
                // full team list with the current text.
                searchAvailableTeam?.text?.let { searchText ->
                    when {
                        searchText.length > 0 -> {
                            clearSearch?.visibility = View.VISIBLE
                        }

                        else -> {
                            clearSearch?.visibility = View.GONE
                        }
                    }
                }
                handleTeamSearch(searchAvailableTeam?.text?.toString() ?: "")
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // Joining needs both a picked team and a loaded challenge. With no challenge the tap does
        // nothing and shows no message.
        joinTeamCta?.setOnClickListener {
            if (teamToJoin != null) {
                challenge?.let { selectedChallenge ->
                    viewModel.handleTOSCheck(
                        selectedChallenge.instanceId,
                        JoinTeamViewModel.NavigationType.JOIN_TEAM
                    )
                }
            } else {
                LoginUtility().displayCustomErrorToast(
                    this@JoinAvailableTeamActivity,
                    getString(R.string.txt_hmm),
                    getString(R.string.text_select_team_message)
                )
            }
        }

        createTeamCta?.setOnClickListener {
            challenge?.let { selectedChallenge ->
                viewModel.handleTOSCheck(
                    selectedChallenge.instanceId,
                    JoinTeamViewModel.NavigationType.CREATE_TEAM
                )
            }

        }

        cancelCta?.setOnClickListener {
            finish()
        }
        // setText("") fires the watcher above, which refilters with an empty key. Hiding the
        // keyboard is wrapped in try/catch so that a failure is only logged.
        clearSearch?.setOnClickListener {
            searchAvailableTeam?.setText("")
            searchAvailableTeam?.clearFocus()
            searchAvailableTeam?.isCursorVisible = false
            clearSearch?.visibility = View.GONE
            try {
                val inputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            } catch (e: Exception) {
                AlwaysOnLogger.logError(TAG, "Exception while minimizing the keyboard")
            }
        }
    }

    /**
     * An intent that carries a "teamGuid" extra is treated as a finished join, and that GUID
     * becomes the tracker passed on to the next screen.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.extras?.getString("teamGuid")?.let { teamGuid ->
            trackerGUID = teamGuid
            handleChallengeJoined()
        }
    }

    /**
     * Filters the view model's full list, not the adapter's current rows, so deleting characters
     * widens the results again. If the list has not loaded yet, nothing changes. With no
     * challenge, the views still switch but the adapter keeps its old rows.
     */
    private fun handleTeamSearch(searchKey: String) {
        viewModel.arrayListAvailableTeams.value?.let { teamList ->
            val filteredList = viewModel.getFilteredTeam(teamList, searchKey)
            if (filteredList.isNotEmpty()) {
                challenge?.let {
                    availableTeamsAdapter?.updateAvailableTeams(
                        filteredList, it.maxMembersPerTeam, it.minMembersPerTeam
                    )
                }
                availableTeamNotFound?.visibility = View.GONE
                availableTeamsRecyclerView?.visibility = View.VISIBLE
            } else {
                availableTeamsRecyclerView?.visibility = View.GONE
                availableTeamNotFound?.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Compares today with the challenge start date. For example, if the challenge started
     * yesterday, the active details screen opens; if it starts tomorrow, the challenge is marked
     * as participating and the enrollment view opens. Both paths then return RESULT_OK and finish
     * this activity.
     */
    private fun handleChallengeJoined() {
        val systemTimeInDateFormat = AlwaysOnDates().currentDateInDateFormat
        val challengeStartDate = ChallengesUtility().getChallengeStartDate(
            challenge?.startDate ?: ""
        )
        if (systemTimeInDateFormat >= challengeStartDate) {
            navigateToActiveDetail()
        } else {
            // This must be set before navigateToEnrollmentView, because that method saves this
            // same challenge object to shared preferences.
            challenge?.isParticipating = true
            navigateToEnrollmentView()
        }
        setResult(RESULT_OK)
        finish()
    }

    private fun navigateToActiveDetail() {
        val enrolledActivity =
            Intent(this@JoinAvailableTeamActivity, ActiveTeamChallengeDetailsActivity::class.java)
        // Sends the challenge GUID and the current tracker GUID, and flags that the navigation
        // comes from the inactive-challenge flow rather than from the profile.
        enrolledActivity.putExtra("challengeId", challenge?.guid)
        enrolledActivity.putExtra("challengeTrackerGUID", trackerGUID)
        enrolledActivity.putExtra("isNavigationFromInactiveChallenge", true)
        enrolledActivity.putExtra("isNavigationFromProfile", false)
        startActivity(enrolledActivity)
    }

    private fun setUpToolbar() {
        val toolBar = findViewById<Toolbar>(R.id.alwayson_custom_toolbar)
        findViewById<TextView>(R.id.custom_toolbar_text_view_title).text =
            getString(R.string.team_challenge)
        toolBar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.arrow_left_disabled)
        toolBar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun observeAvailableTeamsData() {
        // A non-empty list shows the heading, search, join button and list. An empty list hides
        // them, while the create-team action stays as handleCreateTeamVisibility set it.
        viewModel.arrayListAvailableTeams.observe(this) { teamsList ->
            if (teamsList.isNotEmpty()) {
                txtSelectExistingTeam?.visibility = View.VISIBLE
                searchAvailableTeam?.visibility = View.VISIBLE
                joinTeamCta?.visibility = View.VISIBLE
                availableTeamsRecyclerView?.visibility = View.VISIBLE
                if (availableTeamsRecyclerView != null) {
                    challenge?.let {
                        availableTeamsAdapter?.updateAvailableTeams(
                            teamsList,
                            it.maxMembersPerTeam,
                            it.minMembersPerTeam
                        )
                    }
                }
                // When the list is refreshed, for example on resume, any search text already typed
                // is applied again, so the user's filter is not lost.
                val searchText = searchAvailableTeam?.text
                if (searchText != null && searchText.isNotEmpty()) {
                    handleTeamSearch(searchAvailableTeam?.text?.toString() ?: "")
                }
            } else {
                searchAvailableTeam?.visibility = View.GONE
                txtSelectExistingTeam?.visibility = View.GONE
                availableTeamsRecyclerView?.visibility = View.GONE
                joinTeamCta?.visibility = View.GONE
            }
        }
    }

    private fun observeTOSAccepted() {
        // True means the terms are already accepted and navigation goes ahead. False sends the
        // user to the terms screen first.
        viewModel.isTOSAccepted.observe(this) {
            if (it) {
                handleNavigation()
            } else {
                handleTOSNavigation()
            }
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity is started, as the
     * activity-result API requires. On RESULT_OK it acts on the navigation type stored in
     * JoinTeamViewModel's companion and uses the team data that the terms screen returns.
     */
    private var tosResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                when (JoinTeamViewModel.navigationType) {
                    JoinTeamViewModel.NavigationType.CREATE_TEAM -> {
                        navigateToCreateTeam()
                    }

                    JoinTeamViewModel.NavigationType.VIEW_TEAM_MEMBERS -> {
                        //Proceed with navigating to team member details screen
                        val extras = it.data
                        if (extras != null) {
                            // The member list comes back from the terms screen under the same key
                            // that handleTOSNavigation used to send it.
                            val teamMembers = extras.getParcelableArrayListExtra<TeamMemberDetails>(
                                "teamChallengeMembers"
                            )
                            if (teamMembers != null) {
                                navigateToViewTeamMembers(teamMembers)
                            }
                        }
                    }

                    JoinTeamViewModel.NavigationType.JOIN_TEAM -> {
                        //call the join API
                        val extras = it.data
                        if (extras != null) {
                            val bundle = it.data?.extras
                            if (bundle != null) {
                                // A missing ID reads as 0, which fails the check below. So a join
                                // only happens with a positive team ID, a non-blank team name and
                                // a non-blank challenge GUID.
                                val teamChallengeID =
                                    bundle.getInt("teamChallengeID", 0)
                                val teamChallengeName =
                                    bundle.getString("teamChallengeName")
                                val challengeGUID = challenge?.guid
                                if (teamChallengeID > 0 && !teamChallengeName.isNullOrBlank() && !challengeGUID.isNullOrBlank()) {
                                    viewModel.handleJoinTeam(
                                        teamChallengeID,
                                        teamChallengeName,
                                        challengeGUID
                                    )
                                }
                            }
                        }
                    }

                    else -> {

                    }
                }
            }
        }

    /**
     * Sends the picked team's members, ID and name to the terms screen, so its result can carry
     * them back to tosResultLauncher. The launch is skipped while no navigation type is set.
     */
    private fun handleTOSNavigation() {
        val intent = Intent(this@JoinAvailableTeamActivity, ActivityTermsOfService::class.java)
        intent.putExtra(
            "extraTosType",
            "teamChallenge"
        )
        intent.putExtra("isNavigationFromInactiveChallenge", true)
        intent.putParcelableArrayListExtra("teamChallengeMembers", selectedTeam?.teamMemberDetailList)
        intent.putExtra("teamChallengeID", teamToJoin?.teamID)
        intent.putExtra("teamChallengeName", teamToJoin?.teamName)
        if (JoinTeamViewModel.navigationType != null) {
            tosResultLauncher.launch(intent)
        }
    }

    /**
     * Runs after the terms are confirmed as accepted, using the same navigation type that the
     * terms-result path reads.
     */
    private fun handleNavigation() {
        when (JoinTeamViewModel.navigationType) {
            JoinTeamViewModel.NavigationType.CREATE_TEAM -> {
                navigateToCreateTeam()
            }

            JoinTeamViewModel.NavigationType.VIEW_TEAM_MEMBERS -> {
                //Proceed with navigating to team member details screen
                navigateToViewTeamMembers(selectedTeam?.teamMemberDetailList ?: arrayListOf())
            }

            JoinTeamViewModel.NavigationType.JOIN_TEAM -> {
                //call the join API
                if (teamToJoin != null && challenge != null) {
                    // Both values were null-checked just above. They are read again through the
                    // mutable properties.
                    val teamID: Int = teamToJoin!!.teamID
                    val teamName: String = teamToJoin!!.teamName
                    val challengeGUID: String = challenge!!.guid
                    viewModel.handleJoinTeam(teamID, teamName, challengeGUID)
                }
            }

            else -> {

            }
        }
    }

    private fun observeHasJoinedChallenge() {
        // Only a successful join moves on. A false value leaves the user on this screen.
        viewModel.hasJoinedChallenge.observe(this) { hasJoined ->
            if (hasJoined) {
                handleChallengeJoined()
            }
        }
    }

    /**
     * A team created and returned with RESULT_OK counts as a join of this challenge.
     */
    private var createTeamResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                handleChallengeJoined()
            }
        }

    private fun navigateToCreateTeam() {
        val createTeamIntent =
            Intent(this@JoinAvailableTeamActivity, TeamCreateChallengeActivity::class.java)
        createTeamIntent.putExtra("extraChallengeGuid", challenge?.guid)
        createTeamResultLauncher.launch(createTeamIntent)
    }

    /**
     * Team creation is offered only while the number of active teams is below the maximum. For
     * example, 4 of 5 shows the create button with the normal heading, and 5 of 5 hides it and
     * shows the max-teams heading.
     */
    private fun handleCreateTeamVisibility() {
        challenge?.let {
            if (it.totalActiveTeam < it.maxParticipatingTeams) {
                createTeamCta?.visibility = View.VISIBLE
                txtSelectExistingTeam?.text = getString(R.string.text_select_team_heading)
            } else {
                createTeamCta?.visibility = View.GONE
                txtSelectExistingTeam?.text = getString(R.string.text_select_max_teams_heading)
            }
        }
    }

    /**
     * Tapping the incentive opens the fan-button content screen on its Incentives item.
     */
    private fun updateIncentives() {
        incentiveViewUtils.displayIncentive(
            binding.incentives,
            challenge?.incentive
        ) {
            startActivity(Intent(this, FanButtonContentActivity::class.java).putExtra("selectedItem","Incentives"))
        }
    }

    /**
     * Saves the challenge with its updated participation flag to shared preferences before
     * starting the enrolled-team screen.
     */
    private fun navigateToEnrollmentView() {
        val challengesUtility = ChallengesUtility()
        challengesUtility.storeSelectedChallengeToSharedPreferences(
            this@JoinAvailableTeamActivity,
            challenge
        )
        val enrollTeamChallengeIntent =
            Intent(this@JoinAvailableTeamActivity, EnrolledTeamChallengeActivity::class.java)
        enrollTeamChallengeIntent.putExtra(
            "isNavigationFromInactiveChallenge",
            true
        )
        startActivity(enrollTeamChallengeIntent)
    }

    private fun navigateToViewTeamMembers(
        teamMembers: ArrayList<TeamMemberDetails>
    ) {
        val viewTeamMembers =
            Intent(this@JoinAvailableTeamActivity, TeamDetailsActivity::class.java)
        viewTeamMembers.putParcelableArrayListExtra(
            "teamChallengeMembers",
            teamMembers
        )
        startActivity(viewTeamMembers)
    }


    /**
     * The locale is set again and the teams are fetched again on every resume, so the list is
     * fresh after returning from the terms, create-team or member screens.
     */
    override fun onResume() {
        super.onResume()
        AlwaysOnUtilities().setLocale(this@JoinAvailableTeamActivity)
        challenge?.guid?.let { selectedChallengeGUID ->
            viewModel.getAvailableTeamsToJoin(selectedChallengeGUID)
        }
    }

    /**
     * Called from the progress observer, paired with dismissProgress.
     */
    fun showProgress() {
        screenContent?.visibility = View.GONE
        screenSkeleton?.visibility = View.VISIBLE
        screenSkeleton?.startShimmer()
    }

    fun dismissProgress() {
        screenContent?.visibility = View.VISIBLE
        screenSkeleton?.visibility = View.GONE
        screenSkeleton?.stopShimmer()
    }

    /**
     * Starts the terms check for viewing members. The team name is stored in the view model's
     * companion only after handleTOSCheck has been called.
     */
    override fun handleTeamMemberTap(teamChallenge: AvailableTeamChallenge) {
        selectedTeam = teamChallenge
        challenge?.let {
            viewModel.handleTOSCheck(
                it.instanceId, JoinTeamViewModel.NavigationType.VIEW_TEAM_MEMBERS
            )
        }

        JoinTeamViewModel.selectedTeamName = teamChallenge.teamName
    }

    /**
     * Only records the choice. The join itself waits for the join button.
     */
    override fun onTeamSelected(selectedTeam: AvailableTeamChallenge) {
        teamToJoin = selectedTeam
    }
}
