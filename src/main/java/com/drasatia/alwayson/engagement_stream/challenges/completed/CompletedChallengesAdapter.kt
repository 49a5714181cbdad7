/*
 * Shows completed challenges as cards. Each bind fills in the title, an uppercased type label, a
 * completed-stage incentive view, the completion date and an underlined details link, all read
 * from arrayListChallenges at the bound position. Tapping a card opens a team or personal detail
 * activity, chosen by isTeamChallenge, and passes the team size limit, the guid and the whole
 * Challenge. The incentive callback opens FanButtonContentActivity on its "Incentives" item, as in
 * the available-challenges list.
 */
package com.drasatia.alwayson.engagement_stream.challenges.completed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.databinding.ItemChallengeCompletedCardBinding
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.utility.IncentiveViewUtils
import com.drasatia.alwayson.engagement_stream.utility.Stage
import java.util.ArrayList
import java.util.Locale

/**
 * Completed challenges Adapter
 */
class CompletedChallengesAdapter(
    var context: Context,
    var arrayListChallenges: ArrayList<Challenge>
) : RecyclerView.Adapter<CompletedChallengesAdapter.CompletedChallengesViewHolder>() {

    /**
     * Created on first use and then shared by every row.
     */
    private val incentiveViewUtils: IncentiveViewUtils by lazy { IncentiveViewUtils() }
    inner class CompletedChallengesViewHolder(val itemViewBinding: ItemChallengeCompletedCardBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompletedChallengesViewHolder {
        val binding = ItemChallengeCompletedCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return CompletedChallengesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CompletedChallengesViewHolder, position: Int) {
        val binding = holder.itemViewBinding
        val completedChallengesIncentiveLayout = binding.challengeCompletedIncentives

        binding.apply {
            // Each field below indexes arrayListChallenges again by the bound position rather than
            // holding one Challenge.
            challengeCompletedName.text = arrayListChallenges[position].title
            challengeCompletedType.text = getChallengeTypeText(arrayListChallenges[position])
            // Stage.COMPLETED is passed here, while the available-challenges adapter calls
            // displayIncentive without a stage.
            incentiveViewUtils.displayIncentive(completedChallengesIncentiveLayout,
                arrayListChallenges[position].incentive, Stage.COMPLETED) {
                context.startActivity(
                    Intent(context, FanButtonContentActivity::class.java).putExtra("selectedItem",
                        "Incentives"))
            }

            // With a null endDate the date text is left empty in this bind. Input is parsed as
            // "yyyy-MM-dd'T'HH:mm:ss" and shown as "MMMM dd, yyyy", where "dd" pads day 5 to "05".
            challengeCompletedDate.text = ""
            arrayListChallenges[position].endDate?.let { endDate ->
                challengeCompletedDate.text = binding.root.context.getString(
                    R.string.txt_completed_colon,
                    AlwaysOnDates().displayDate(context, "yyyy-MM-dd'T'HH:mm:ss",
                        "MMMM dd, yyyy", endDate))
            }
            // The link text is the same for every row; only its underlined styling is built here.
            challengeCompletedCardCta.text = ESUtility.getUnderlinedText(context.getString(R.string.challenge_view_details))
            root.setOnClickListener {
                // When tapped, the listener reads the list at the position captured in this bind.
                navigateToCompletedChallengeDetailPage(arrayListChallenges[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return arrayListChallenges.size
    }

    /**
     * isTeamChallenge alone picks the screen, so group challenges go to the personal detail
     * activity.
     */
    private fun navigateToCompletedChallengeDetailPage(challenge: Challenge) {
        val intent: Intent
        if (challenge.isTeamChallenge) {
            intent = Intent(context, CompletedTeamChallengeDetailsActivity::class.java)
        } else {
            intent = Intent(context, CompletedPersonalChallengeDetailActivity::class.java)
        }

        intent.putExtra("challengeMaxMembersPerTeam", challenge.maxMembersPerTeam)
        intent.putExtra("challengeId", challenge.guid)
        // The Challenge is passed whole, so it must be Serializable or Parcelable for this
        // putExtra overload to compile.
        intent.putExtra("challenge", challenge)
        context.startActivity(intent)
    }

    private fun getChallengeTypeText(challenge: Challenge): String {
        // Team is checked before group, so a challenge flagged as both shows the team label.
        // Locale.ROOT keeps the uppercasing independent of the device language, so an "i" never
        // becomes a dotted "İ" under a Turkish locale.
        return if (challenge.isTeamChallenge) {
            context.getString(R.string.team_challenge).uppercase(Locale.ROOT)
        } else if (challenge.isGroupChallenge) {
            ChallengesUtility.getCustomCorporateChallengesHeaderTitle(context).uppercase(Locale.ROOT)
        } else {
            context.getString(R.string.txt_personal_challenge).uppercase(Locale.ROOT)
        }
    }
}
