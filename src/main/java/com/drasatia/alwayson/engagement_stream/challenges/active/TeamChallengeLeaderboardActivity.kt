/*
 * Shows a challenge's team leaderboard, along with the user's team name and rank. It reads all
 * three from static fields on ChallengesUtility, which must be set before launch. onCreate exits
 * at once when the leaderboard is missing. Otherwise it reads a measurement string from the intent
 * and builds the toolbar, then the header views, then the list, in that order. The measurement
 * string goes to TeamChallengeLeaderboardAdapter, which uses it to choose between time and numeric
 * totals. onDestroy clears the shared fields unless the activity is only being recreated.
 */
package com.drasatia.alwayson.engagement_stream.challenges.active

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard
import com.drasatia.alwayson.login.TimeoutActivity

class TeamChallengeLeaderboardActivity : TimeoutActivity() {

    private var teamChallengeLeaderboardDetails: TeamChallengeLeaderboard? = null
    private var teamChallengeLeaderboardList: RecyclerView? = null
    private var teamLeaderboardAdapter: TeamChallengeLeaderboardAdapter? = null
    private var teamChallengeTimeMeasurement: String = ""
    private var txtRank: TextView? = null
    private var txtTeamRank: TextView? = null
    private var txtUserTeamName: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_challenge_leaderboard)
        // Finishing here protects the non-null assertion in initializeTeamLeaderboard, which
        // re-reads the same static field.
        if (ChallengesUtility.teamChallengeLeaderboard == null) {
            finish()
            return
        }
        teamChallengeLeaderboardDetails = ChallengesUtility.teamChallengeLeaderboard
        // Despite its name, the "isTimeChallenge" extra carries the measurement string. With no
        // extras or no key, the empty default is passed on to the adapter.
        intent.extras?.run {
            if (containsKey("isTimeChallenge"))
                teamChallengeTimeMeasurement =
                    getString("isTimeChallenge", "")
        }
        setupToolbar()
        // initializeComponents must run before initializeTeamLeaderboard. The list view is found
        // there, and the adapter is later assigned through a safe call, which would silently do
        // nothing on a null list.
        initializeComponents()
        initializeTeamLeaderboard()
    }

    private fun initializeComponents() {
        teamChallengeLeaderboardList =
            findViewById(R.id.challenge_leaderboard_recycler_view) as RecyclerView
        txtRank = findViewById(R.id.txt_rank) as TextView
        txtTeamRank = findViewById(R.id.txt_team_rank) as TextView
        txtUserTeamName = findViewById(R.id.txt_user_team_name) as TextView

        ChallengesUtility.userTeamName?.let { txtUserTeamName?.text = it }
        // The "rank" label is filled in only when a team rank exists. Without a rank, both rank
        // texts keep their layout values.
        ChallengesUtility.userTeamRank?.let {
            txtTeamRank?.text = it
            txtRank?.text = getString(R.string.text_rank)
        }
    }

    private fun setupToolbar() {
        val myToolbar = findViewById(R.id.alwayson_custom_toolbar) as Toolbar
        myToolbar.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.arrow_left_disabled)
        myToolbar.setNavigationOnClickListener {
            finish()
        }
        val toolBarTitle = findViewById(R.id.custom_toolbar_text_view_title) as TextView
        toolBarTitle.text = getString(R.string.text_team_leaderboard)

    }


    private fun initializeTeamLeaderboard() {
        teamLeaderboardAdapter = TeamChallengeLeaderboardAdapter(
            this,
            ChallengesUtility.teamChallengeLeaderboard!!.teamLeaderboardDetails,
            teamChallengeTimeMeasurement
        )
        teamChallengeLeaderboardList?.adapter = teamLeaderboardAdapter
        teamChallengeLeaderboardList?.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Clears the shared leaderboard, rank and team name so a later launch cannot show this
     * challenge's data. A configuration change keeps them for the recreated instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isChangingConfigurations) return
        ChallengesUtility.teamChallengeLeaderboard = null
        ChallengesUtility.userTeamRank = null
        ChallengesUtility.userTeamName = null
    }
}
