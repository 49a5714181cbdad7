/*
 * Drives a RecyclerView of earned incentive history from a list it owns and two flags, isLoading
 * and showError. The flags decide whether the list shows real rows or a single placeholder row: a
 * loading skeleton, an error row or an empty message. getItemCount and getItemViewType read those
 * flags. onCreateViewHolder and onBindViewHolder then build and fill the matching holder. Callers
 * load data with setEFIEarnedHistoryList or setEmptyEFIHistory and change flags through setState,
 * setLoadingView or showErrorView. Each of those calls ends with notifyDataSetChanged.
 */
package com.drasatia.alwayson.engagement_stream.rewards.rewards_history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.engagement_stream.models.EFIncentiveEarned
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup.RewardsEFIHistoryItemViewHolder
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup.RewardsHistoryEmptyViewHolder
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup.RewardsHistoryErrorViewHolder
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup.RewardsHistoryLoadingViewHolder
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup.RewardsHistoryRecyclerViewState

class RewardsEFIHistoryAdapter(val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setState never leaves this flag and isLoading both true. getItemViewType reads this flag
     * only after isLoading.
     */
    var showError = false
    /**
     * Starts true, so a new adapter shows one skeleton row until setState moves it to another
     * state.
     */
    var isLoading = true
    /**
     * Owned by the adapter. setEFIEarnedHistoryList copies entries in, so later changes to the
     * caller's list do not show until the list is set again.
     */
    private val rewardsEFIHistoryList = ArrayList<EFIncentiveEarned>()
    /**
     * Created on first use, which is the first bind of a real history row.
     */
    private val alwaysOnDates: AlwaysOnDates by lazy {
        AlwaysOnDates()
    }

    /**
     * Maps each view type to its layout and holder class, and any unknown type falls back to the
     * history row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            RewardsHistoryRecyclerViewState.View.value -> {
                val rewardsHistoryItemView = inflater
                    .inflate(R.layout.rewards_efi_history_item, parent, false)
                RewardsEFIHistoryItemViewHolder(rewardsHistoryItemView)
            }
            RewardsHistoryRecyclerViewState.Loading.value -> {
                val rewardsEmptyHistoryItem = inflater
                    .inflate(R.layout.skeleton_rewards_history_list, parent, false)
                RewardsHistoryLoadingViewHolder(rewardsEmptyHistoryItem)
            }

            RewardsHistoryRecyclerViewState.Empty.value -> {
                val rewardsEmptyHistoryItem = inflater
                    .inflate(R.layout.rewards_history_empty_item, parent, false)
                RewardsHistoryEmptyViewHolder(rewardsEmptyHistoryItem)
            }
            RewardsHistoryRecyclerViewState.Error.value -> {
                val rewardsEmptyHistoryItem = inflater
                    .inflate(R.layout.rewards_history_error_item, parent, false)
                RewardsHistoryErrorViewHolder(rewardsEmptyHistoryItem)
            }
            else -> {
                val rewardsHistoryItemView = inflater
                    .inflate(R.layout.rewards_efi_history_item, parent, false)
                RewardsEFIHistoryItemViewHolder(rewardsHistoryItemView)
            }
        }
    }

    /**
     * Recomputes the type from the current flags, so each cast matches the holder that
     * onCreateViewHolder built for that type. Only View rows index the list at position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            RewardsHistoryRecyclerViewState.View.value -> {
                val rewardsHistoryItem: EFIncentiveEarned = rewardsEFIHistoryList[position]
                setRewardsEFIHistoryViewHolder(holder as RewardsEFIHistoryItemViewHolder, rewardsHistoryItem)
            }
            RewardsHistoryRecyclerViewState.Loading.value -> (holder as RewardsHistoryLoadingViewHolder).startHistoryListSkeletonShimmer()
            RewardsHistoryRecyclerViewState.Empty.value -> {
                (holder as RewardsHistoryEmptyViewHolder).setEmptyHistoryMessage(
                    mContext.getString(
                        R.string.txt_error_incentives_information
                    )
                )
            }
            RewardsHistoryRecyclerViewState.Error.value -> {
                (holder as RewardsHistoryErrorViewHolder).showErrorMessage()
            }
        }
    }

    private fun setRewardsEFIHistoryViewHolder(
        viewHolder: RewardsEFIHistoryItemViewHolder,
        rewardsEFIHistoryItem: EFIncentiveEarned
    ) {
        // A null or empty name skips the setter, so the holder's name view is left as it is.
        if (!rewardsEFIHistoryItem.name.isNullOrEmpty()) {
            viewHolder.setRewardsHistoryActivityName(rewardsEFIHistoryItem.name)
        }

        viewHolder.setIncentiveDescription(rewardsEFIHistoryItem.incentiveTypeDescription)

        // Parses dateEarned with the first pattern and reformats it as full month name, two-digit
        // day and year, prefixed with the earned label. When displayDate returns null, the date
        // line is not set.
        alwaysOnDates.displayDate(
            mContext, "yyyy-MM-dd'T'HH:mm:ss", "MMMM dd, yyyy",
            rewardsEFIHistoryItem.dateEarned
        )?.let { dateEarned ->
            viewHolder.setRewardsHistoryCompletedDate("${mContext.getString(R.string.txt_earned)} $dateEarned")
        }
        viewHolder.setRewardsHistoryIncentiveValue(rewardsEFIHistoryItem.incentiveValue)

        rewardsEFIHistoryItem.qualifyingActivities.let { qualifyingActivity ->
            viewHolder.handleQualifyingActivities(qualifyingActivity)
        }
    }

    /**
     * Replaces the contents but leaves the flags alone. Real rows appear only once setState has
     * cleared isLoading.
     */
    fun setEFIEarnedHistoryList(efiHistoryList: ArrayList<EFIncentiveEarned>) {
        rewardsEFIHistoryList.clear()
        rewardsEFIHistoryList.addAll(efiHistoryList)
        notifyDataSetChanged()
    }

    /**
     * With the list empty and isLoading false, the adapter shows one Empty row, or one Error row
     * when showError is set.
     */
    fun setEmptyEFIHistory() {
        rewardsEFIHistoryList.clear()
        notifyDataSetChanged()
    }

    fun setLoadingView() {
        setState(RewardsHistoryRecyclerViewState.Loading)
        notifyDataSetChanged()
    }

    /**
     * Clearing the list makes getItemCount return 1, so exactly one error row shows.
     */
    fun showErrorView() {
        setState(RewardsHistoryRecyclerViewState.Error)
        rewardsEFIHistoryList.clear()
        notifyDataSetChanged()
    }

    /**
     * Loading with five items gives 1. Not loading with three items gives 3. Not loading with none
     * gives 1, the placeholder row.
     */
    override fun getItemCount(): Int {
        return if (isLoading || rewardsEFIHistoryList.isEmpty()) {
            1
        } else {
            rewardsEFIHistoryList.size
        }
    }

    /**
     * Checked in order, so loading wins over error and error wins over empty. Position is ignored,
     * so every row gets the same type.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isLoading -> RewardsHistoryRecyclerViewState.Loading.value
            showError -> RewardsHistoryRecyclerViewState.Error.value
            isLoading || rewardsEFIHistoryList.isEmpty() -> RewardsHistoryRecyclerViewState.Empty.value
            else -> RewardsHistoryRecyclerViewState.View.value
        }
    }

    /**
     * Empty and View set the same flags. Which one shows afterwards depends only on whether the
     * list is empty.
     */
    fun setState(currentState: RewardsHistoryRecyclerViewState) {
        when (currentState) {
            RewardsHistoryRecyclerViewState.Loading -> {
                showError = false
                isLoading = true
            }
            RewardsHistoryRecyclerViewState.Empty -> {
                showError = false
                isLoading = false
            }
            RewardsHistoryRecyclerViewState.View -> {
                showError = false
                isLoading = false
            }
            RewardsHistoryRecyclerViewState.Error -> {
                isLoading = false
                showError = true
            }
            else -> {}
        }
    }
}
