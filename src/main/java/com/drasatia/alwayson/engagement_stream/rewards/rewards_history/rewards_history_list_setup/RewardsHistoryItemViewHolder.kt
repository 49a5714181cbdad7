/*
 * Binds a standard rewards history row in one of two modes: a text incentive value, or a badge
 * image with an optional info icon. setRewardsHistoryIncentiveValue and setBadgeDetails each set
 * the visibility of the value, the badge and the info icon, so a reused holder drops whatever mode
 * the previous item used. Badge images are loaded with Glide in work posted to a main-looper
 * Handler. Tapping the info icon builds a BottomSheetContentFragment from the badge name and
 * description and shows it through the FragmentManager passed in at construction.
 */
package com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.data_models.RewardsHistoryRecordModel
import com.drasatia.alwayson.engagement_stream.views.BottomSheetContentFragment
import com.drasatia.alwayson.logging.AlwaysOnLogger

class RewardsHistoryItemViewHolder(
    itemView: View,
    val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(itemView) {

    private val rewardsHistoryCardCrease: View = itemView.findViewById(R.id.reward_card_crease)
    private val rewardsHistoryActivityName: TextView =
        itemView.findViewById(R.id.rewards_history_activity_name)
    private val rewardsHistoryActivityCompleteDate: TextView =
        itemView.findViewById(R.id.rewards_history_completed_date)
    private val rewardsHistoryActivityNextAvailableDate: TextView =
        itemView.findViewById(R.id.rewards_history_next_earn_date)
    val rewardsHistoryIncentiveValue: TextView =
        itemView.findViewById(R.id.rewards_history_incentive_value)
    private val rewardsHistoryBadgeIcon: ImageView = itemView.findViewById(R.id.rewards_history_badge)
    private val rewardsHistoryBadgeInfoIcon: ImageView = itemView.findViewById(R.id.rewards_history_badge_info_icon)

    /**
     * Lazily bound to the main looper; Glide loads are posted through it, so they run on the main
     * thread after the current bind work finishes.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun setRewardsHistoryCardCreaseColor(color: Int) {
        rewardsHistoryCardCrease.setBackgroundColor(color)
    }

    fun setRewardsHistoryActivityName(activityName: String?) {
        rewardsHistoryActivityName.text = activityName
    }

    fun setRewardsHistoryCompletedDate(completedDate: String) {
        rewardsHistoryActivityCompleteDate.text = completedDate
    }

    /**
     * Blank input, including whitespace only, hides the line with GONE; any other value is shown
     * as given.
     */
    fun setRewardsHistoryNextAvailableDate(nextEarnDate: String) {
        if (nextEarnDate.isBlank()) {
            rewardsHistoryActivityNextAvailableDate.visibility = View.GONE
        } else {
            rewardsHistoryActivityNextAvailableDate.apply {
                visibility = View.VISIBLE
                text = nextEarnDate
            }
        }
    }

    /**
     * Text mode: shows the value and hides the badge and its info icon, undoing what
     * setBadgeDetails may have left on a reused holder.
     */
    fun setRewardsHistoryIncentiveValue(incentiveValue: String) {
        showRewardsHistoryIncentiveValue()
        rewardsHistoryBadgeIcon.visibility = View.GONE
        hideRewardsHistoryBadgeInfoIcon()
        rewardsHistoryIncentiveValue.text = incentiveValue
    }

    /**
     * A badge row replaces the incentive value with the badge icon. A null badgeUrl shows the
     * placeholder. The info icon shows if either name or description is non-empty, and
     * tapping it opens the bottom sheet.
     */
    fun setBadgeDetails(rewardsHistoryItem: RewardsHistoryRecordModel) {
        hideRewardsHistoryIncentiveValue()
        showRewardsHistoryBadgeIcon()
        // The let block returns Unit, which is non-null, so the elvis branch runs only when
        // badgeDetail or badgeUrl is null. With no fallback or error drawable set, Glide shows the
        // placeholder for the null model.
        rewardsHistoryItem.badgeDetail?.badgeUrl?.let { badgeUrl ->
            loadBadgeImage(badgeUrl)
        } ?: handler.post {
            Glide.with(itemView)
                .load(null as String?)
                .placeholder(R.drawable.badge_general)
                .into(this.rewardsHistoryBadgeIcon)
        }
        if (rewardsHistoryItem.badgeDetail?.name.isNullOrEmpty() &&
                rewardsHistoryItem.badgeDetail?.description.isNullOrEmpty()) {
            hideRewardsHistoryBadgeInfoIcon()
        } else {
            showRewardsHistoryBadgeInfoIcon()
            // The listener is set on every bind, so a tap always opens the sheet for the item
            // currently bound.
            rewardsHistoryBadgeInfoIcon.setOnClickListener {
                openBadgeInfoBottomsheet(rewardsHistoryItem)
            }
        }
    }

    private fun openBadgeInfoBottomsheet(rewardsHistoryItem: RewardsHistoryRecordModel) {
        // A missing name or description leaves its key out of the bundle rather than storing null.
        val bundle = Bundle()
        try {
            val badgeInfoBottomSheet = BottomSheetContentFragment()
            rewardsHistoryItem.badgeDetail?.name?.let {
                bundle.putString("TITLE", it)
            }
            rewardsHistoryItem.badgeDetail?.description?.let {
                bundle.putString("Content", it)
            }
            badgeInfoBottomSheet.arguments = bundle
            // show commits a fragment transaction; anything it throws, for example after the host
            // has saved its state, is logged instead of propagating.
            badgeInfoBottomSheet.show(fragmentManager, badgeInfoBottomSheet.tag)
        } catch (exception: Exception) {
            AlwaysOnLogger.logError("TAG", "Exception while opening BottomSheet")
        }
    }

    private fun loadBadgeImage(badgeUrl: String) {
        // The completed URL is loaded as returned; an empty result becomes a null model, which
        // falls back to the placeholder.
        ESUtility.getCompleteBadgeUrl(badgeUrl).let { updatedBadgeUrl ->
            handler.post {
                Glide.with(itemView)
                    .load(updatedBadgeUrl.ifEmpty { null })
                    .placeholder(R.drawable.badge_general)
                    .override(1024, 512)
                    .downsample(DownsampleStrategy.CENTER_INSIDE)
                    .centerInside()
                    .into(this.rewardsHistoryBadgeIcon)
            }
        }
    }

    private fun hideRewardsHistoryIncentiveValue() {
        rewardsHistoryIncentiveValue.visibility = View.GONE
    }

    private fun showRewardsHistoryIncentiveValue() {
        rewardsHistoryIncentiveValue.visibility = View.VISIBLE
    }

    private fun showRewardsHistoryBadgeIcon() {
        rewardsHistoryBadgeIcon.visibility = View.VISIBLE
    }

    private fun showRewardsHistoryBadgeInfoIcon() {
        rewardsHistoryBadgeInfoIcon.visibility = View.VISIBLE
    }

    private fun hideRewardsHistoryBadgeInfoIcon() {
        rewardsHistoryBadgeInfoIcon.visibility = View.GONE
    }
}
