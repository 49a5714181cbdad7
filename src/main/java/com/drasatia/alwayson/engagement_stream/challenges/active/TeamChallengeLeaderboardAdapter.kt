/*
 * Binds each team of a leaderboard to a row showing rank, underlined name, avatar and total.
 * Tapping the name opens that team's detail screen. onBindViewHolder feeds the row's
 * TeamLeaderboardDetails through the holder's setters. setTeamTotal chooses a time split into
 * hours, minutes and seconds, or a single rounded number, based on the measurement string supplied
 * by the activity. Before starting the detail activity, the holder writes the team name, rank
 * text, unit and flags into static fields of JoinTeamViewModel and ChallengesUtility.
 */
package com.drasatia.alwayson.engagement_stream.challenges.active

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.challenges.jointeam.JoinTeamViewModel
import com.drasatia.alwayson.engagement_stream.challenges.jointeam.TeamDetailsActivity
import com.drasatia.alwayson.engagement_stream.models.TeamLeaderboardDetails
import com.drasatia.alwayson.inflate
import java.io.Serializable

class TeamChallengeLeaderboardAdapter(
    val context: Context,
    val teamDetailsList: ArrayList<TeamLeaderboardDetails>,
    val timeMeasurement: String
) : RecyclerView.Adapter<TeamChallengeLeaderboardAdapter.TeamViewHolder>() {
    /**
     * Read from the first entry and applied to every row. A leaderboard that lists no teams yet
     * has no rows to apply it to.
     */
    val isAverageLeaderboard = teamDetailsList.firstOrNull()?.isAverageTotalSum ?: false
    /**
     * Helper instance used only for rounding and formatting totals. It is created on the first
     * total that is bound.
     */
    val challengesUtility by lazy { ChallengesUtility() }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        return TeamViewHolder(parent.inflate(R.layout.team_challenge_leaderboard_item))
    }

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        // run makes the entry the receiver. So teamName, teamAvatar and teamRank are this entry's
        // fields, and `this` passed below is the entry itself.
        teamDetailsList[position].run {
            holder.setTeamName(teamName)
            holder.setTeamAvatar(teamAvatar)
            holder.setTeamRank(teamRank.toString())
            holder.setTeamTotal(this)
            // The listener is replaced on every bind, so a recycled row opens the team it
            // currently shows rather than an earlier one.
            holder.txtTeamName?.setOnClickListener { holder.handleTeamNameClick(this) }
        }

    }

    override fun getItemCount(): Int {
        return teamDetailsList.size
    }

    inner class TeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var txtTeamRank: TextView? = itemView.findViewById(R.id.team_rank)
        private var teamAvatar: ImageView? = itemView.findViewById(R.id.team_avatar)
        var txtTeamName: TextView? = itemView.findViewById(R.id.team_name)
        private var txtAverageText: TextView? = itemView.findViewById(R.id.txt_team_average)
        private var txtHourValue: TextView? = itemView.findViewById(R.id.txt_team_hour_value)
        private var txtHourUnit: TextView? = itemView.findViewById(R.id.txt_team_hour_unit)
        private var txtMinuteValue: TextView? = itemView.findViewById(R.id.txt_team_minute_value)
        private var txtMinuteUnit: TextView? = itemView.findViewById(R.id.txt_team_minute_unit)
        private var txtSecondValue: TextView? = itemView.findViewById(R.id.txt_team_second_value)
        private var txtSecondUnit: TextView? = itemView.findViewById(R.id.txt_team_second_unit)

        fun setTeamName(teamName: String) {
            txtTeamName?.text = ESUtility.getUnderlinedText(teamName)
        }

        fun handleTeamNameClick(teamDetails: TeamLeaderboardDetails) {
            JoinTeamViewModel.selectedTeamName = teamDetails.teamName
            // A rank of 0 gives no rank text. Otherwise the rank is paired with the leaderboard's
            // team count: rank 3 of 12 teams gives "3/12".
            JoinTeamViewModel.userRank =
                when (teamDetails.teamRank) {
                    0 -> {
                        null
                    }
                    else -> {
                        "${teamDetails.teamRank}/${ChallengesUtility.teamChallengeLeaderboard.totalTeam}"
                    }
                }

            navigateToTeamDetails(teamDetails)
        }

        private fun navigateToTeamDetails(teamDetails: TeamLeaderboardDetails) {
            // Only the member list travels in the intent, as a Parcelable list extra. Unit, tracker
            // flag and the navigation marker are set on shared objects first.
            val intent = Intent(context, TeamDetailsActivity::class.java)
            JoinTeamViewModel.challengeUnit = timeMeasurement
            JoinTeamViewModel.showTrackerInfo = true
            ChallengesUtility.isTeamLeaderboardNavigation = true
            intent.putParcelableArrayListExtra("teamChallengeMembers", teamDetails.teamMemberDetails)
            context.startActivity(intent)
        }

        fun setTeamAvatar(teamAvatarUrl: String?): Unit {
            // Null or blank URLs clear the avatar view.
            if (!teamAvatarUrl.isNullOrBlank() && teamAvatarUrl.isNotEmpty()) {
                // Image loading is posted to the main looper, so it runs in a later message rather
                // than inside the bind call.
                Handler(Looper.getMainLooper()).post {

                    AlwaysOnUtilities.setImageFromURL(teamAvatarUrl, teamAvatar)
                }
            } else {
                teamAvatar?.setImageDrawable(null)
            }
        }

        fun setTeamRank(teamRank: String): Unit {
            txtTeamRank?.text = teamRank
        }

        fun setTeamTotal(teamLeaderboardDetails: TeamLeaderboardDetails) {
            // The branch depends only on the adapter-wide measurement string, so every row of one
            // leaderboard takes the same path.
            if (ChallengesUtility.isTimeTeamChallenge(timeMeasurement)) {
                handleTimeBasedTeamTotal(teamLeaderboardDetails)
            } else {
                handleTeamTotal(teamLeaderboardDetails)
            }
        }

        private fun handleTeamTotal(
            teamLeaderboardDetails: TeamLeaderboardDetails
        ) {
            //Round the team leaderboard total and format it for display
            txtSecondValue?.text =
                challengesUtility.formatNumber(
                    challengesUtility.getYourLeaderboardRoundedTeamTotal(
                        teamLeaderboardDetails
                    ).toString()
                )
            // On an average leaderboard the unit gets the localized "average" text as a prefix,
            // followed by a space and the measurement name.
            txtSecondUnit?.text =
                if (isAverageLeaderboard) "${context.getString(R.string.text_average)} ${teamLeaderboardDetails.measurementName}" else teamLeaderboardDetails.measurementName
        }

        private fun handleTimeBasedTeamTotal(teamLeaderboard: TeamLeaderboardDetails) {
            // The rounded total is formatted with the unit and context into hour, minute and
            // second strings. Each part comes with its own visibility flag.
            val timeBasedTeamTotal =
                challengesUtility.getFormattedPersonalLeaderboardTime(
                    challengesUtility.getYourLeaderboardRoundedTeamTotal(
                        teamLeaderboard
                    ), timeMeasurement, context
                )
            // A total whose three parts are all "0" is shown as one pair in the hour slot. That
            // pair is the seconds value with the seconds unit, while the minute and second slots
            // are hidden.
            if (timeBasedTeamTotal.personalTotal.hours == "0" && timeBasedTeamTotal.personalTotal.minutes == "0" && timeBasedTeamTotal.personalTotal.seconds == "0") {
                showHoursData()
                hideMinutesData()
                hideSecondsData()
                txtHourValue?.text = timeBasedTeamTotal.personalTotal.seconds
                txtHourUnit?.text = timeBasedTeamTotal.personalTotal.secondsUnit
            } else {
                // Otherwise each part is shown or hidden by its own flag. Hidden parts use GONE,
                // so they take no space in the row.
                if (timeBasedTeamTotal.personalTotal.isHoursVisible) {
                    showHoursData()
                    txtHourValue?.text = timeBasedTeamTotal.personalTotal.hours
                    txtHourUnit?.text = timeBasedTeamTotal.personalTotal.hoursUnit
                } else {
                    hideHoursData()
                }
                if (timeBasedTeamTotal.personalTotal.isMinutesVisible) {
                    showMinutesData()
                    txtMinuteValue?.text = timeBasedTeamTotal.personalTotal.minutes
                    txtMinuteUnit?.text = timeBasedTeamTotal.personalTotal.minutesUnit
                } else {
                    hideMinutesData()
                }
                if (timeBasedTeamTotal.personalTotal.isSecondsVisible) {
                    showSecondsData()
                    txtSecondValue?.text = timeBasedTeamTotal.personalTotal.seconds
                    txtSecondUnit?.text = timeBasedTeamTotal.personalTotal.secondsUnit
                } else {
                    hideSecondsData()
                }
            }
            // The average label's visibility is updated only on this time-based path. The numeric
            // path shows "average" inside the unit text instead.
            handleAverageText()
        }

        private fun handleAverageText() {
            txtAverageText?.visibility =
                if (isAverageLeaderboard) View.VISIBLE else View.GONE
        }

        /**
         * Value and unit are always toggled together, so a number never appears without its unit.
         */
        private fun showHoursData() {
            txtHourValue?.visibility = View.VISIBLE
            txtHourUnit?.visibility = View.VISIBLE
        }

        private fun hideHoursData() {
            txtHourValue?.visibility = View.GONE
            txtHourUnit?.visibility = View.GONE
        }

        private fun showMinutesData() {
            txtMinuteValue?.visibility = View.VISIBLE
            txtMinuteUnit?.visibility = View.VISIBLE
        }

        private fun hideMinutesData() {
            txtMinuteValue?.visibility = View.GONE
            txtMinuteUnit?.visibility = View.GONE
        }

        private fun showSecondsData() {
            txtSecondValue?.visibility = View.VISIBLE
            txtSecondUnit?.visibility = View.VISIBLE
        }

        private fun hideSecondsData() {
            txtSecondValue?.visibility = View.GONE
            txtSecondUnit?.visibility = View.GONE
        }
    }
}
