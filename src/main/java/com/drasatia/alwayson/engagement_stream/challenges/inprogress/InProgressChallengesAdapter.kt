/*
 * Renders each in-progress challenge as a card in a RecyclerView and opens its detail screen from
 * the card's call-to-action. onBindViewHolder looks up the challenge by position and calls the
 * inner view holder's setters in a fixed order: type, title, progress bar, progress text,
 * incentives, CTA, then the grace-period line. The progress text reads back the values just set on
 * the progress bar. The grace-period line is hidden by the progress text step and shown again only
 * when a soft completion date exists and today is past the end date. updateInProgressChallenges
 * replaces the list and the device-connection flag together and rebinds every row.
 */
package com.drasatia.alwayson.engagement_stream.challenges.inprogress

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.databinding.InprogressChallengeCardBinding
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.engagement_stream.challenges.active.ActivePersonalChallengeDetailActivity
import com.drasatia.alwayson.engagement_stream.challenges.active.ActiveTeamChallengeDetailsActivity
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility
import com.drasatia.alwayson.engagement_stream.utility.IncentiveViewUtils
import com.drasatia.alwayson.engagement_stream.utility.TextHandler

import java.util.ArrayList
import java.util.Date

import kotlin.math.roundToInt

class InProgressChallengesAdapter(
    var mContext: Context,
    var activeChallengeList: ArrayList<Challenge>
) : RecyclerView.Adapter<InProgressChallengesAdapter.InProgressChallengeViewHolder>() {

    /**
     * Read when a CTA is clicked, not when the card is bound, so a value set later still reaches
     * the detail screen.
     */
    var isDeviceConnected = false
    private val challengeUtility = ChallengesUtility()
    /**
     * Read once when the adapter is built, so later changes to the member configuration do not
     * reach cards from this adapter.
     */
    val groupChallengeTitle: String? = AlwaysOnConstants.memberConfiguration.customChallengeTitle
    /**
     * Fixed when the adapter is built; every "past end date" check in the binding and in the click
     * handler compares against this value.
     */
    val todayDate: Date = AlwaysOnDates().getCurrentDateInDateFormat()

    private val incentiveViewUtils by lazy { IncentiveViewUtils() }

    inner class InProgressChallengeViewHolder(
        private var itemViewBinding: InprogressChallengeCardBinding
    ) : RecyclerView.ViewHolder(itemViewBinding.root) {

        /**
         * Reads the binding only on first use; setProgressInfoText relies on the max and progress
         * set here.
         */
        private val progressBar by lazy { itemViewBinding.activeChallengeProgressBar }

        fun setCTA(activeChallenge: Challenge, challengeEndDate: Date) {
            itemViewBinding.activeChallengeCardCta.text =
                TextHandler.getBoldAndUnderlineText(
                    mContext.getString(R.string.challenge_track_now),
                    mContext.getString(R.string.challenge_track_now)
                )

            // setOnClickListener replaces any earlier listener, so a recycled holder only opens
            // the challenge it was last bound to.
            itemViewBinding.activeChallengeCardCta.setOnClickListener {
                handleCardCTA(activeChallenge, todayDate, challengeEndDate)
            }
        }

        //function to populate challenge type
        fun setChallengeType(activeChallenge: Challenge) {
            // Team takes precedence over personal; any other challenge shows the configured group
            // title, or the corporate label when that title is null or empty.
            itemViewBinding.challengeType.text =
                if (activeChallenge.isTeamChallenge) {
                    mContext.getString(R.string.team_challenge)
                } else if (activeChallenge.isPersonalChallenge) {
                    mContext.getString(R.string.txt_personal_challenge)
                } else if (!groupChallengeTitle.isNullOrEmpty()) {
                    groupChallengeTitle
                } else {
                    mContext.getString(R.string.txt_corporate_challenges)
                }
        }

        //function to populate challenge title
        fun setChallengeTitle(challengeTitle: String) {
            itemViewBinding.activeChallengeTitleText.text = challengeTitle
        }

        //function to populate progress on progress bar
        fun setProgressBar(progress: Int, maxProgress: Int) {
            progressBar.max = maxProgress
            progressBar.progress = progress
        }

        //function to populate progress text
        fun setProgressInfoText(activeChallenge: Challenge) {
            // Example: progress 2 of max 7 gives 28.57, which rounds to "29% ".
            val progressCompletedText =
                "${((progressBar.progress.toDouble() / progressBar.max) * 100).roundToInt()}% " +
                        mContext.getString(R.string.txt_challenge_complete)
            val progressDaysRemainingText =
                progressCompletedText +
                        " (${activeChallenge.daysRemaining} ${mContext.getString(R.string.txt_days_to_go)})"
            // Passes the percentage part and the full line, which also carries the days-remaining
            // count.
            val progressBarText =
                TextHandler.getExclusiveBoldText(progressCompletedText, progressDaysRemainingText)
            itemViewBinding.activeChallengeProgressInfoText.text = progressBarText
            // The grace period line is shown again by setChallengeInfoText when it applies.
            itemViewBinding.activeChallengeInfoText.visibility = View.GONE
        }

        //function to populate grace period dates
        fun setChallengeInfoText(softCompletionDate: String) {
            itemViewBinding.activeChallengeInfoText.apply {
                visibility = View.VISIBLE
                // Converts a timestamp shaped like yyyy-MM-dd'T'HH:mm:ss into MM/dd/yyyy for
                // display.
                val endDate = AlwaysOnDates().displayDate(
                    mContext,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "MM/dd/yyyy",
                    softCompletionDate
                )
                text = mContext.getString(R.string.challenge_grace_period, endDate)
            }
        }

        fun hideIncentives() {
            itemViewBinding.incentives.root.visibility = View.GONE
        }

        fun showIncentives(incentive: Incentive) {
            // Called on every bind, before displayIncentive runs.
            IncentiveUtility().setNewIncentiveUIEnabled(true)
            itemViewBinding.incentives.root.visibility = View.VISIBLE
            // The trailing lambda opens FanButtonContentActivity with "selectedItem" set to
            // "Incentives".
            incentiveViewUtils.displayIncentive(itemViewBinding.incentives, incentive) {
                mContext.startActivity(
                    Intent(
                        mContext,
                        FanButtonContentActivity::class.java
                    ).putExtra("selectedItem", "Incentives")
                )
            }
        }

        //function to handle CTA button click as per challenge type
        private fun handleCardCTA(
            activeChallenge: Challenge,
            todayDate: Date,
            challengeEndDate: Date
        ) {
            // Every challenge that is not a team challenge, including corporate or group ones,
            // opens the personal detail screen.
            val intent =
                if (activeChallenge.isTeamChallenge) {
                    Intent(mContext, ActiveTeamChallengeDetailsActivity::class.java)
                } else {
                    Intent(mContext, ActivePersonalChallengeDetailActivity::class.java)
                }
            intent.putExtra("challengeId", activeChallenge.getGuid())
            intent.putExtra("challengeTrackerGUID", activeChallenge.trackerGuid)
            intent.putExtra("isDeviceConnected", this@InProgressChallengesAdapter.isDeviceConnected)
            // Same condition as the one in onBindViewHolder, so the detail screen gets a grace
            // date exactly when the card shows one.
            if (!activeChallenge.softCompletionDate.isNullOrEmpty() && todayDate.compareTo(
                    challengeEndDate
                ) > 0
            ) {
                val softCompletionDateFormatted = AlwaysOnDates().displayDate(
                    mContext,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "MM/dd/yyyy",
                    activeChallenge.softCompletionDate
                )
                intent.putExtra("challengeSoftCompletionDate", softCompletionDateFormatted)
            }
            mContext.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InProgressChallengeViewHolder {
        val itemView =
            InprogressChallengeCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return InProgressChallengeViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: InProgressChallengeViewHolder, position: Int) {
        val challenge = activeChallengeList[position]
        val challengeEndDate = challengeUtility.getChallengeEndDate(challenge.endDate)
        holder.setChallengeType(challenge)
        holder.setChallengeTitle(challenge.title)
        holder.setProgressBar(
            challengeUtility.getCurrentDayInChallenge(challenge),
            challengeUtility.getTotalDurationOfChallenge(challenge)
        )
        // Must follow setProgressBar, since the percentage is computed from the bar's current max
        // and progress.
        holder.setProgressInfoText(challenge)
        if (IncentiveUtility.isIncentiveEnabled()) {
            challenge.incentive?.let { incentive ->
                challenge.incentive?.incentiveEarnStatus = "UPTO"
                holder.showIncentives(incentive)
            } ?: holder.hideIncentives()
        } else holder.hideIncentives()
        holder.setCTA(challenge, challengeEndDate)
        // Runs after setProgressInfoText has hidden the line, so a recycled holder keeps no stale
        // grace-period text when this check fails.
        if (challenge.softCompletionDate != null && challenge.softCompletionDate.isNullOrEmpty().not() && todayDate.compareTo(
                challengeEndDate
            ) > 0
        ) {
            challenge.softCompletionDate?.let { holder.setChallengeInfoText(it) }
        }
    }

    override fun getItemCount(): Int {
        return activeChallengeList.size
    }

    fun updateInProgressChallenges(
        updatedActiveChallengeList: ArrayList<Challenge>,
        isDeviceConnected: Boolean
    ) {
        // Keeps a reference to the caller's list rather than a copy.
        this.activeChallengeList = updatedActiveChallengeList
        this.isDeviceConnected = isDeviceConnected
        // Rebinds every row, since no per-item change information is computed.
        notifyDataSetChanged()
    }
}
