/*
 * Shows a team's members as RecyclerView rows, each with a rank, avatar, display name, captain
 * label and, optionally, the member's tracked total. onBindViewHolder picks the values for one
 * member and passes them to the view holder's setters, which fill text views and switch the hour,
 * minute and second value/unit pairs on or off. Whether the tracker area appears, and how it is
 * formatted, depends on JoinTeamViewModel.showTrackerInfo and JoinTeamViewModel.challengeUnit.
 * Both are read only at bind time, so rows already on screen keep their old look until they are
 * bound again.
 */
package com.drasatia.alwayson.engagement_stream.challenges.jointeam

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeTimeLeaderboardModel
import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails
import com.drasatia.alwayson.inflate

import kotlin.math.roundToInt

/**
 * The list is read by position, so its order sets each member's rank; mContext is also used by the
 * inner view holder for the no-data string.
 */
class TeamDetailsAdapter(var mContext: Context, var teamMembersList: ArrayList<TeamMemberDetails>) :
    RecyclerView.Adapter<TeamDetailsAdapter.TeamMemberViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamMemberViewHolder {
        val view = parent.inflate(R.layout.item_team_member_card)
        return TeamMemberViewHolder(view)
    }

    /**
     * Every visibility state is set again on each bind because recycled holders still carry the
     * previous member's state.
     */
    override fun onBindViewHolder(holder: TeamMemberViewHolder, position: Int) {
        val memberDetails = teamMembersList[position]
        // Rank is 1-based, so the member at position 0 shows "1".
        holder.setTeamMemberSerial(position + 1)
        holder.setTeamMemberAvatar(ChallengesUtility.getAvatarURL(memberDetails.actorImageName))
        var memberName = memberDetails.nickName
        // An empty nickname falls back to the full name; for first "Ana" and last "Ruiz" the row
        // shows "Ana Ruiz".
        if (memberName.isEmpty()) {
            memberName = memberDetails.firstName + " " + memberDetails.lastName
        }
        holder.setTeamMemberName(memberName)
        if (memberDetails.isCaptain)
            holder.showCaptainText()
        else
            holder.hideCaptainText()
        // When tracker info is off, the whole tracker layout is hidden and none of the value
        // fields below are touched.
        if (JoinTeamViewModel.showTrackerInfo) {
            holder.showTrackerData()
            // A null challengeUnit always takes the plain-number branch, without asking
            // ChallengesUtility.
            if (JoinTeamViewModel.challengeUnit != null &&
                ChallengesUtility.isTimeTeamChallenge(JoinTeamViewModel.challengeUnit)
            ) {
                // The sum is rounded to an Int before formatting, so 90.6 is passed as 91.
                val formattedPersonalLeaderboardTime =
                    ChallengesUtility().getFormattedPersonalLeaderboardTime(
                        memberDetails.memberLeaderBoardSum.roundToInt(),
                        JoinTeamViewModel.challengeUnit,
                        mContext
                    )
                holder.setTimeBasedTrackerData(formattedPersonalLeaderboardTime)
            } else {
                // Non-time challenges use only the hour slot, holding the formatted sum and the
                // member's own measurement name.
                holder.showHoursData()
                val formattedNumber =
                    ChallengesUtility().formatNumber(memberDetails.memberLeaderBoardSum.toString())
                holder.setHourData(formattedNumber)
                val hoursMeasurement = memberDetails.measurementName
                holder.setHourMeasurement(hoursMeasurement)
            }
        } else holder.hideTrackerData()
    }

    /**
     * One row per list entry; an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return teamMembersList.size
    }

    /**
     * Declared inner so it can reach the adapter's mContext.
     */
    inner class TeamMemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var teamMemberSerial: TextView = itemView.findViewById(R.id.team_serial_number)
        private var teamMemberAvatar: ImageView = itemView.findViewById(R.id.team_member_avatar)
        private var teamMemberName: TextView = itemView.findViewById(R.id.team_member_name)
        private var hourValue: TextView = itemView.findViewById(R.id.hours_data)
        /**
         * Parent of the tracker value views; hiding it hides them all at once.
         */
        private var trackerDataLayout: LinearLayout = itemView.findViewById(R.id.tracker_data_layout)
        private var hourMeasurement: TextView = itemView.findViewById(R.id.hours_measurement)
        private var minuteValue: TextView = itemView.findViewById(R.id.minutes_data)
        private var minuteMeasurement: TextView = itemView.findViewById(R.id.minutes_measurement)
        private var secondsValue: TextView = itemView.findViewById(R.id.sec_data)
        private var secondsMeasurement: TextView = itemView.findViewById(R.id.sec_measurement)
        private var captainText: TextView = itemView.findViewById(R.id.captain_text)
        /**
         * Shown only when a time total is zero in all three parts.
         */
        private var noDataText: TextView = itemView.findViewById(R.id.no_data_text)

        fun setTeamMemberSerial(rank: Int) {
            teamMemberSerial.text = rank.toString()
        }

        /**
         * Any blank or null URL clears the image instead.
         */
        fun setTeamMemberAvatar(teamMemberAvatarUrl: String?) {
            if (!teamMemberAvatarUrl.isNullOrBlank() && teamMemberAvatarUrl.isNotEmpty()) {
                // Load the avatar on the main thread
                Handler(Looper.getMainLooper()).post {
                    // The load runs later on the main thread, not during this call.
                    AlwaysOnUtilities.setImageFromURL(
                        teamMemberAvatarUrl,
                        teamMemberAvatar
                    )
                }
            } else {
                // Clearing the drawable stops a recycled row from showing another member's avatar.
                teamMemberAvatar.setImageDrawable(null)
            }
        }

        fun setTeamMemberName(memberName: String) {
            teamMemberName.text = memberName
        }

        /**
         * Either shows the no-data text alone or shows each time part whose visible flag is set,
         * and then hides the no-data text.
         */
        fun setTimeBasedTrackerData(teamChallengeTimeLeaderboardModel: TeamChallengeTimeLeaderboardModel) {
            // The parts are compared as strings, so only the exact text "0" counts as zero. With
            // hours "0", minutes "5" and seconds "0" the check fails, and each part is then shown
            // or hidden by its own flag.
            if (teamChallengeTimeLeaderboardModel.personalTotal.hours == "0" &&
                teamChallengeTimeLeaderboardModel.personalTotal.minutes == "0" &&
                teamChallengeTimeLeaderboardModel.personalTotal.seconds == "0"
            ) {
                // All value pairs are hidden so that only the no-data text remains in the tracker
                // area.
                hideHoursData()
                hideMinutesData()
                hideSecondsData()
                noDataText.text = mContext.getString(R.string.txt_no_data)
                noDataText.visibility = View.VISIBLE
                return
            }


            // Each part is driven by its flag alone, so a part can be hidden even when its value
            // is not zero.
            if (teamChallengeTimeLeaderboardModel.personalTotal.isHoursVisible) {
                showHoursData()
                setHourData(teamChallengeTimeLeaderboardModel.personalTotal.hours)
                setHourMeasurement(teamChallengeTimeLeaderboardModel.personalTotal.hoursUnit)
            } else {
                hideHoursData()
            }
            if (teamChallengeTimeLeaderboardModel.personalTotal.isMinutesVisible) {
                showMinutesData()
                setMinuteData(teamChallengeTimeLeaderboardModel.personalTotal.minutes)
                setMinuteMeasurement(teamChallengeTimeLeaderboardModel.personalTotal.minutesUnit)
            } else {
                hideMinutesData()
            }
            if (teamChallengeTimeLeaderboardModel.personalTotal.isSecondsVisible) {
                showSecondsData()
                setSecondsData(teamChallengeTimeLeaderboardModel.personalTotal.seconds)
                setSecondMeasurement(teamChallengeTimeLeaderboardModel.personalTotal.secondsUnit)
            } else {
                hideSecondsData()
            }
            // Hidden here because a recycled holder may have shown it for an earlier zero total.
            noDataText.visibility = View.GONE
        }

        /**
         * The value and its unit label are always shown or hidden together.
         */
        fun showHoursData() {
            hourValue.visibility = View.VISIBLE
            hourMeasurement.visibility = View.VISIBLE
        }

        fun hideHoursData() {
            hourValue.visibility = View.GONE
            hourMeasurement.visibility = View.GONE
        }

        fun showMinutesData() {
            minuteValue.visibility = View.VISIBLE
            minuteMeasurement.visibility = View.VISIBLE
        }

        fun hideMinutesData() {
            minuteValue.visibility = View.GONE
            minuteMeasurement.visibility = View.GONE
        }

        fun showSecondsData() {
            secondsValue.visibility = View.VISIBLE
            secondsMeasurement.visibility = View.VISIBLE
        }

        fun hideSecondsData() {
            secondsValue.visibility = View.GONE
            secondsMeasurement.visibility = View.GONE
        }

        /**
         * These setters only change text; callers must set visibility separately, as
         * setTimeBasedTrackerData does.
         */
        fun setHourData(text: String) {
            hourValue.text = text
        }

        fun setHourMeasurement(text: String) {
            hourMeasurement.text = text
        }

        fun setMinuteData(text: String) {
            minuteValue.text = text
        }

        fun setMinuteMeasurement(text: String) {
            minuteMeasurement.text = text
        }

        fun setSecondsData(text: String) {
            secondsValue.text = text
        }

        fun setSecondMeasurement(text: String) {
            secondsMeasurement.text = text
        }

        /**
         * Affects only the outer layout; the inner pairs keep their own visibility.
         */
        fun showTrackerData() {
            trackerDataLayout.visibility = View.VISIBLE
        }

        fun hideTrackerData() {
            trackerDataLayout.visibility = View.GONE
        }

        /**
         * Called on every bind, with hideCaptainText for non-captains, so the label never carries
         * over to a recycled row.
         */
        fun showCaptainText() {
            captainText.visibility = View.VISIBLE
        }

        fun hideCaptainText() {
            captainText.visibility = View.GONE
        }
    }
}
