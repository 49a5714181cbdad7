/*
 * Shows one team's name and members in a list, optionally with the user's rank. Members come from
 * the "teamChallengeMembers" parcelable list in the launching intent. The team name, rank and
 * display mode come from JoinTeamViewModel's companion fields, which are set before this activity
 * starts. showTrackerInfo switches the screen between a leaderboard view sorted by points and a
 * team details view sorted by captain status, then name. The shared fields are reset when the
 * activity is destroyed for good.
 */
package com.drasatia.alwayson.engagement_stream.challenges.jointeam

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails
import com.drasatia.alwayson.login.TimeoutActivity

class TeamDetailsActivity : TimeoutActivity() {

    private var teamName: TextView? = null
    private var teamMemberRecyclerView: RecyclerView? = null
    private var teamDetailsAdapter: TeamDetailsAdapter? = null
    private var teamMembers: ArrayList<TeamMemberDetails>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_team_details)
        // The extra is optional here, but getSortedTeamMemberList requires teamMembers to be
        // non-null, so the intent is expected to carry "teamChallengeMembers".
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("teamChallengeMembers"))
                teamMembers = intent.extras!!.getParcelableArrayList("teamChallengeMembers")
        }
        setUpToolbar()
        setupComponents()
    }

    private fun setupComponents() {
        teamName = findViewById(R.id.selected_team_name)
        val userRankInfo = findViewById<TextView>(R.id.user_rank_info)
        val userRankText = findViewById<TextView>(R.id.user_rank_text)
        teamName?.text = JoinTeamViewModel.selectedTeamName
        // The rank views keep their layout-default visibility unless tracker mode is on and a rank
        // is set.
        if (JoinTeamViewModel.showTrackerInfo && JoinTeamViewModel.userRank != null) {
            userRankInfo?.text = JoinTeamViewModel.userRank
            userRankInfo?.visibility = View.VISIBLE
            userRankText?.visibility = View.VISIBLE
        }

        teamMemberRecyclerView = findViewById(R.id.selected_team_recycler_view)
        // The list is sorted in place before the adapter receives it, so the adapter gets the same
        // list object already in display order.
        teamDetailsAdapter = TeamDetailsAdapter(this@TeamDetailsActivity, getSortedTeamMemberList())
        teamMemberRecyclerView?.adapter = teamDetailsAdapter
        teamMemberRecyclerView?.layoutManager = LinearLayoutManager(this)
        teamMemberRecyclerView?.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    private fun getSortedTeamMemberList(): ArrayList<TeamMemberDetails> {
        if (JoinTeamViewModel.showTrackerInfo) { // Display the members in decreasing order based on their Points
            // Sorts by memberLeaderBoardSum in descending order, so the highest points come first.
            teamMembers?.sortWith { p1, p2 ->
                p2.memberLeaderBoardSum.compareTo(p1.memberLeaderBoardSum)
            }
        } else {
            // Two passes: first by first name ignoring case, then by isCaptain in descending
            // order. Because sortWith is stable, members keep their name order within each
            // isCaptain group, e.g. captains "ana" and "Bo" stay ahead of "al" and "Cy".
            teamMembers?.sortWith { p1, p2 -> (p1.firstName.compareTo(p2.firstName, true)) }
            teamMembers?.sortWith { p1, p2 -> (p2.isCaptain.compareTo(p1.isCaptain)) }
        }
        return teamMembers!!
    }

    private fun setUpToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.alwayson_custom_toolbar)
        val textViewTitle: TextView = findViewById(R.id.custom_toolbar_text_view_title)
        setToolbarText(textViewTitle)
        toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.arrow_left_disabled)
        toolbar.setNavigationOnClickListener { finish() }
    }

    private fun setToolbarText(textViewTitle: TextView) {
        if (JoinTeamViewModel.showTrackerInfo) {
            // In tracker mode, the title depends on ChallengesUtility.isTeamLeaderboardNavigation,
            // which onDestroy resets.
            textViewTitle.text = if (ChallengesUtility.isTeamLeaderboardNavigation) getString(R.string.text_team_leaderboard) else getString(R.string.text_my_leaderboard)
        } else
            textViewTitle.text = getString(R.string.text_team_details)
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the app locale each time the screen returns to the foreground.
        AlwaysOnUtilities().setLocale(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change recreates the activity, so the shared state is kept for the new
        // instance; only a final destroy clears it.
        if (isChangingConfigurations) return
        JoinTeamViewModel.showTrackerInfo = false
        JoinTeamViewModel.userRank = null
        JoinTeamViewModel.selectedTeamName = null
        ChallengesUtility.isTeamLeaderboardNavigation = false
    }
}
