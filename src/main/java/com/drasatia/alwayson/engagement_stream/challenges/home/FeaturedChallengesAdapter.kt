/*
 * Renders featured challenge cards in a RecyclerView from a list, binding text, image, incentives
 * and enrollment state for each position. The holder keeps the call-to-action label as inflated so
 * a recycled card can get it back. Tapping the call-to-action saves the challenge to shared
 * preferences and to the static challengeInstanceId, then opens a details screen. Tapping the
 * long-description image opens a bottom sheet, but only when the context is an AppCompatActivity.
 */
package com.drasatia.alwayson.engagement_stream.challenges.home

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.databinding.ItemFeatureChallengeCardBinding
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.engagement_stream.challenges.inactive.InActiveChallengeDetailsActivity
import com.drasatia.alwayson.engagement_stream.challenges.team.EnrolledTeamChallengeActivity
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility
import com.drasatia.alwayson.engagement_stream.utility.IncentiveViewUtils

class FeaturedChallengesAdapter constructor(
    var mContext: Context,
    var challengesList: ArrayList<Challenge>
) : RecyclerView.Adapter<FeaturedChallengesAdapter.FeaturedChallengesViewHolder>() {
    /**
     * Created on first use and shared by every card this adapter binds.
     */
    private val incentiveViewUtils by lazy { IncentiveViewUtils() }

    inner class FeaturedChallengesViewHolder constructor(
        val itemViewBinding: ItemFeatureChallengeCardBinding
    ) : RecyclerView.ViewHolder(itemViewBinding.root) {
        // Call-to-action label as inflated, before any bind relabels it.
        val defaultCtaText: CharSequence = itemViewBinding.challengeCta.text
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedChallengesViewHolder {
        val itemView =
            ItemFeatureChallengeCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return FeaturedChallengesViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: FeaturedChallengesViewHolder, position: Int) {
        // getItemCount returns challengesList.size, so the list must not shrink without notifying
        // the adapter, or this index can be out of range.
        val challengeData: Challenge = challengesList[position]

        holder.itemViewBinding.apply {
            setDuration(challengeDuration,challengeData.duration)
            setTitle(challengeTitle,challengeData.title)
            // Team challenges get a fixed label; all others use the corporate header title from
            // ChallengesUtility.
            setType(challengeType,if(challengeData.isTeamChallenge) mContext.getString(R.string.team_challenge) else ChallengesUtility.getCustomCorporateChallengesHeaderTitle(mContext))
            setShortDescription(challengeShortDescription,challengeData.shortDescription)
            setImage(challengeCardImage,ESUtility.getImagePath(challengeData.imagePath))
            //setting Incentive view
            if (IncentiveUtility.isIncentiveEnabled()) {
                // The callback opens FanButtonContentActivity with "selectedItem" set to
                // "Incentives".
                incentiveViewUtils.displayIncentive(incentives, challengeData.incentive) {
                    mContext.startActivity(
                            Intent(
                                mContext, FanButtonContentActivity::class.java
                            ).putExtra("selectedItem", "Incentives")
                    )
                }
            } else {
                // Holders are recycled, so this branch hides an incentive strip left visible by an
                // earlier bind.
                incentives.root.visibility = View.GONE
            }
            challengeCta.setOnClickListener {
                // Both stores happen before the target activity starts, and the instance id goes
                // into a static field shared app-wide.
                ChallengesUtility().storeSelectedChallengeToSharedPreferences(mContext, challengeData)
                ChallengesUtility.challengeInstanceId = challengeData.instanceId
                var direct: Class<*>? = InActiveChallengeDetailsActivity::class.java
                // Only a team challenge the user participates in goes to the enrolled screen; a
                // participating non-team challenge still opens InActiveChallengeDetailsActivity.
                if (challengeData.isTeamChallenge && challengeData.isParticipating){
                    direct = EnrolledTeamChallengeActivity::class.java
                }
                val intent = Intent(mContext, direct)
                mContext.startActivity(intent)
            }

            challengeLongDescImage.setOnClickListener {
                var supportFragmentManager: FragmentManager? = null
                // With any other context type, such as an application context, the tap does
                // nothing.
                if (mContext is AppCompatActivity) {
                    supportFragmentManager = (mContext as AppCompatActivity).supportFragmentManager
                    if (supportFragmentManager != null) {
                        ESUtility.showBottomSheetDialog(
                            supportFragmentManager,
                            challengeData.description
                        )
                    }
                }
            }

            if (challengeData.isParticipating) {
                // Converts startDate from the "yyyy-MM-dd'T'HH:mm:ss" form to "MM/dd/yyyy" for the
                // banner text.
                val displayDate: String = AlwaysOnDates().displayDate(
                    mContext,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "MM/dd/yyyy",
                    challengeData.startDate
                )
                setEnrollmentDate(this, displayDate)

            } else {
                // Resets the three views that setEnrollmentDate changes, so a card recycled from a
                // participating challenge shows no old banner, start text or relabelled button.
                enrollmentBannerLayout.visibility = View.GONE
                challengeStartDate.text = ""
                challengeCta.text = holder.defaultCtaText
            }
        }
    }

    private fun setImage(imageView: ImageView, imageUrl: String?) {
        // Posting delays the load until the current bind returns, even when binding already runs
        // on the main thread.
        Handler(Looper.getMainLooper()).post {
            AlwaysOnUtilities.setImageFromURL(imageUrl, imageView)
        }
    }

    private fun setTitle(textView: TextView, title: String) {
        textView.text = title
    }

    private fun setType(textView: TextView, type: String) {
        textView.text = type
    }

    private fun setShortDescription(textView: TextView, description: String) {
        textView.text = description
    }

    private fun setDuration(textView: TextView, duration: String) {
        // The duration string fills the format argument of text_duration_days.
        textView.text = mContext.getString(R.string.text_duration_days, duration)
    }

    /**
     * Shows the banner and relabels the button; the non-participating branch of onBindViewHolder
     * undoes these changes.
     */
    private fun setEnrollmentDate(binding: ItemFeatureChallengeCardBinding, startDate: String, ) {
        binding.enrollmentBannerLayout.visibility = View.VISIBLE
        binding.challengeStartDate.text =
            mContext.getString(R.string.text_challenge_starts, startDate)
       binding.challengeCta.text = mContext.getString(R.string.challenge_view_details)
    }

    override fun getItemCount(): Int {
        return challengesList.size

    }
}
