/*
 * Drives a RecyclerView that shows a rewards history as a paged list of record cards, or as a
 * single row that is a full-list skeleton, an empty message or an error. Four flags (isLoading,
 * showError, isPaginating, canPaginate) and the record list together decide both getItemCount and
 * getItemViewType. Each public method therefore changes those flags first, usually through
 * setState, and then sends the matching notify call, because RecyclerView reads the count and the
 * types again right after it. Bound records become card text and colors in the private helpers,
 * which format dates through AlwaysOnDates and format the amount according to the record's
 * incentive type key.
 */
package com.drasatia.alwayson.engagement_stream.rewards.rewards_history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.data_models.RewardsHistoryRecordModel
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup.RewardsHistoryEmptyViewHolder
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup.RewardsHistoryErrorViewHolder
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup.RewardsHistoryItemLoadingViewHolder
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup.RewardsHistoryItemViewHolder
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup.RewardsHistoryLoadingViewHolder
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup.RewardsHistoryRecyclerViewState
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup.RewardsHistoryRecyclerViewState.Empty
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup.RewardsHistoryRecyclerViewState.Error
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup.RewardsHistoryRecyclerViewState.Loading
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup.RewardsHistoryRecyclerViewState.PaginationLoading
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup.RewardsHistoryRecyclerViewState.View
import kotlin.math.abs

class RewardsHistoryAdapter(
    val mContext: Context,
    val fragmentManager: FragmentManager,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * True while a bottom skeleton row is counted; with a non-empty list and canPaginate set, it
     * adds one extra row to getItemCount and makes the last position a PaginationLoading row.
     */
    var isPaginating: Boolean = false
    var showError: Boolean = false
    /**
     * Starts true, so a new adapter reports one full-list skeleton row before any data arrives.
     */
    var isLoading: Boolean = true
    /**
     * When false, no bottom skeleton row is counted, and an empty list that is not paginating maps
     * to the Empty row.
     */
    var canPaginate: Boolean = true
    /**
     * For View rows the adapter position indexes straight into this list, so its order is the
     * display order.
     */
    private var rewardsHistoryList: ArrayList<RewardsHistoryRecordModel> = arrayListOf()
    private val alwaysOnDates: AlwaysOnDates by lazy { AlwaysOnDates() }
    private var incentiveTypeId = 1
    /**
     * Default text for the Empty row is the no-history message with the eligible-activities string
     * inserted as its argument; showEmptyHistoryMessage replaces it only when it is given a
     * non-null message.
     */
    private var emptyHistoryMessage: String = mContext.getString(
        R.string.txt_no_rewards_history_message,
        mContext.getString(R.string.txt_eligible_activities)
    )

    /**
     * Each view-type value picks its own layout and holder, and any value not listed falls back to
     * the record card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: android.view.View
        return when (viewType) {
            View.value -> {
                view = inflater.inflate(R.layout.rewards_history_item, parent, false)
                RewardsHistoryItemViewHolder(view, fragmentManager)
            }
            PaginationLoading.value -> {
                view =
                    inflater.inflate(R.layout.skeleton_rewards_history_item_loading, parent, false)
                RewardsHistoryItemLoadingViewHolder(view)
            }
            Loading.value -> {
                view = inflater.inflate(R.layout.skeleton_rewards_history_list, parent, false)
                RewardsHistoryLoadingViewHolder(view)
            }
            Empty.value -> {
                view = inflater.inflate(R.layout.rewards_history_empty_item, parent, false)
                RewardsHistoryEmptyViewHolder(view)
            }
            Error.value -> {
                view = inflater.inflate(R.layout.rewards_history_error_item, parent, false)
                RewardsHistoryErrorViewHolder(view)
            }
            else -> {
                view = inflater.inflate(R.layout.rewards_history_item, parent, false)
                RewardsHistoryItemViewHolder(view, fragmentManager)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on onCreateViewHolder having built the matching holder for the same
        // view-type value.
        when (getItemViewType(position)) {
            // Bind item data to view holder
            View.value -> {
                val rewardsHistoryItem = rewardsHistoryList[position]
                setRewardsHistoryViewHolder((holder as RewardsHistoryItemViewHolder), rewardsHistoryItem)
            }

            // Pagination Loading
            PaginationLoading.value -> {
                // A bottom skeleton row that is bound after disablePagination hides its shimmer
                // instead of starting it.
                if (canPaginate) (holder as RewardsHistoryItemLoadingViewHolder).startHistoryItemSkeletonShimmer()
                else (holder as RewardsHistoryItemLoadingViewHolder).hideHistoryItemSkeletonShimmer()
            }

            // Loading
            Loading.value -> {
                (holder as RewardsHistoryLoadingViewHolder).startHistoryListSkeletonShimmer()
            }

            // Empty
            Empty.value -> {
                (holder as RewardsHistoryEmptyViewHolder).setEmptyHistoryMessage(
                    emptyHistoryMessage
                )
            }

            // Error
            Error.value -> {
                (holder as RewardsHistoryErrorViewHolder).showErrorMessage()
            }
        }

    }

    /**
     * While loading, or with no records, exactly one row is shown. Example: ten records with
     * isPaginating and canPaginate both true fall through to the last branch and give 11 rows,
     * while the same ten records with canPaginate false give 10.
     */
    override fun getItemCount(): Int {
        return when {
            isLoading || rewardsHistoryList.isEmpty() -> 1

            rewardsHistoryList.isNotEmpty() && !isPaginating && canPaginate -> {
                // Return the size of the current (paged) list.
                rewardsHistoryList.size
            }

            !canPaginate && rewardsHistoryList.isNotEmpty() -> {
                rewardsHistoryList.size
            }

            else -> {
                // Return the size of the current (paged) list + 1 for the paging list loading item
                rewardsHistoryList.size + 1
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The checks run in order, so the full skeleton beats the error row and the error row
            // beats the footer and the Empty row. The footer type lands only on position
            // list.size, which is the extra slot that getItemCount adds while paginating.
            isLoading -> Loading.value
            showError -> Error.value
            isPaginating && position == rewardsHistoryList.size -> PaginationLoading.value
            // Empty also needs canPaginate to be false, and setState(Empty) sets it that way.
            !isPaginating && !canPaginate && rewardsHistoryList.isEmpty() -> Empty.value
            else -> View.value
        }
    }

    /**
     * A non-paginated call replaces the whole list and redraws everything; a paginated call
     * appends the page after the existing records.
     */
    fun setRewardsHistoryList(arrayListHistory: ArrayList<RewardsHistoryRecordModel>, isPaginatedData : Boolean, incentiveTypeId : Int) {
        this.incentiveTypeId = incentiveTypeId
        if (!isPaginatedData) {
            rewardsHistoryList.clear()
            rewardsHistoryList.addAll(arrayListHistory)
            notifyDataSetChanged()
        } else {
            // Signals a removal at the position equal to the current count, then reports the new
            // page as an inserted range. Example: 10 records plus a page of 5 inserts positions 10
            // to 14.
            notifyItemRemoved(itemCount)
            val startPosition = rewardsHistoryList.size
            // Builds a new ArrayList from the old records followed by the page, keeping their
            // order.
            rewardsHistoryList = ArrayList(rewardsHistoryList.plus(arrayListHistory))
            notifyItemRangeInserted(startPosition, arrayListHistory.size)
        }
    }

    /**
     * Fills one record card with its title, colors, earned or redeemed date line, next-available
     * line and amount. Dates are cut at the first "T", so only the part that matches the
     * yyyy-MM-dd input pattern reaches AlwaysOnDates, which renders it as full month name, day and
     * year; a null completed date is passed on as null.
     */
    private fun setRewardsHistoryViewHolder(
        viewHolder: RewardsHistoryItemViewHolder,
        rewardsHistoryItem: RewardsHistoryRecordModel
    ) {
        // activity name
        viewHolder.setRewardsHistoryActivityName(rewardsHistoryItem.activityTitle)

        // card color and incentive value color
        handleCardColors(rewardsHistoryItem.isAwardedIncentive(), viewHolder)

        // Set the completed date
        val completedDate: String =
            alwaysOnDates.displayDate(
                mContext,
                "yyyy-MM-dd",
                "MMMM dd, yyyy",
                rewardsHistoryItem.completedDate?.substringBefore("T")
            )

        // Set next available date
        val nextAvailableDate = if (!rewardsHistoryItem.getIncentiveNextAvailableDateApiErrorOverride().isNullOrBlank() && !rewardsHistoryItem.nextAvailableConditionDisplayText.isNullOrBlank()) {
            "${rewardsHistoryItem.nextAvailableConditionDisplayText} : ${getNextAvailableDate(
                rewardsHistoryItem.getIncentiveNextAvailableDateApiErrorOverride() ?: ""
            )}"
        } else {
            ""
        }
        // The next-available line reads "<condition text> : <formatted date>" only when both the
        // override date and the condition text are non-blank; otherwise it is an empty string.
        viewHolder.setRewardsHistoryNextAvailableDate(nextAvailableDate)

        // set redeemed date / earned date and incentive value if it is not 0
        viewHolder.setRewardsHistoryCompletedDate(
            if (rewardsHistoryItem.isAwardedIncentive()) {
                "${mContext.getString(R.string.txt_earned)} $completedDate"
            } else {
                "${mContext.getString(R.string.txt_redeemed)} $completedDate"
            }
        )

        // The amount is set last, after handleCardColors has already set its text color.
        setIncentiveValue(rewardsHistoryItem, viewHolder)
    }

    /**
     * will set the next available date
     */
    private fun getNextAvailableDate(incentiveNextAvailableDate: String): String {

        // Uses the same input and output patterns as the completed date, after dropping everything
        // from the first "T" onward.
        return alwaysOnDates.displayDate(
            mContext,
            "yyyy-MM-dd",
            "MMMM dd, yyyy",
            incentiveNextAvailableDate.substringBefore("T")
        )
    }

    /**
     * will set the type of coloring according to if the incentive was earned or redeemed
     */
    private fun handleCardColors(
        isAwardedIncentive: Boolean,
        viewHolder: RewardsHistoryItemViewHolder
    ) {
        // Awarded records get a green crease and green amount text, and all other records get red.
        if (isAwardedIncentive) {
            viewHolder.setRewardsHistoryCardCreaseColor(mContext.getColor(R.color.ui2022_success_color_green_50))
            viewHolder.rewardsHistoryIncentiveValue.setTextColor(mContext.getColor(R.color.ui2022_success_color_green_600))
        } else {
            viewHolder.setRewardsHistoryCardCreaseColor(mContext.getColor(R.color.ui2022_error_color_red_50))
            viewHolder.rewardsHistoryIncentiveValue.setTextColor(mContext.getColor(R.color.ui2022_error_color_red_600))
        }
    }

    /**
     * A zero actionValue clears the incentive text. Otherwise the incentive type key picks the
     * layout.
     */
    fun setIncentiveValue(
        rewardsHistoryItem: RewardsHistoryRecordModel,
        viewHolder: RewardsHistoryItemViewHolder
    ) {
        if (rewardsHistoryItem.actionValue != 0) {
            when {
                // Type 1 puts the symbol after the number with a space. Redeemed amounts lose
                // their sign through abs before the "- " prefix is added, so a redeemed -20 with
                // symbol pts shows "- 20 pts".
                rewardsHistoryItem.incentiveTypeKey == 1 -> {
                    if (rewardsHistoryItem.isAwardedIncentive())
                        viewHolder.setRewardsHistoryIncentiveValue("+ ${rewardsHistoryItem.actionValue} ${rewardsHistoryItem.getSafeIncentiveSymbol()}")
                    else
                        viewHolder.setRewardsHistoryIncentiveValue("- ${abs(rewardsHistoryItem.actionValue)} ${rewardsHistoryItem.getSafeIncentiveSymbol()}")
                }

                // Type 2 puts the symbol directly before the number with no space, so an awarded 5
                // with symbol S shows "+ S5".
                rewardsHistoryItem.incentiveTypeKey == 2 -> {
                    if (rewardsHistoryItem.isAwardedIncentive())
                        viewHolder.setRewardsHistoryIncentiveValue("+ ${rewardsHistoryItem.getSafeIncentiveSymbol()}${rewardsHistoryItem.actionValue}")
                    else
                        viewHolder.setRewardsHistoryIncentiveValue("- ${rewardsHistoryItem.getSafeIncentiveSymbol()}${abs(rewardsHistoryItem.actionValue)}")
                }

                // Type 3 hands the whole record to the holder's badge display and sets no amount
                // text here.
                rewardsHistoryItem.incentiveTypeKey == 3 -> {
                    viewHolder.setBadgeDetails(rewardsHistoryItem)
                }

                else -> {
                    // Any other type shows the raw value and the symbol, with no sign prefix.
                    viewHolder.setRewardsHistoryIncentiveValue("${rewardsHistoryItem.actionValue} ${rewardsHistoryItem.getSafeIncentiveSymbol()}")
                }
            }
        } else {
            viewHolder.setRewardsHistoryIncentiveValue("")
        }
    }

    /**
     * Switches to the Empty state, which also turns pagination off, and redraws; a null message
     * keeps the current text. The Empty row appears only while the record list is empty.
     */
    fun showEmptyHistoryMessage(emptyHistoryMessage :String?) {
        setState(Empty)
        emptyHistoryMessage?.let {
            this.emptyHistoryMessage = it
        }
        notifyDataSetChanged()
    }

    /**
     * Clearing the records drops getItemCount to 1, and that single row is the Error row.
     */
    fun showError() {
        setState(Error)
        rewardsHistoryList.clear()
        notifyDataSetChanged()
    }

    fun setLoadingView(isPaginating: Boolean) {
        if (isPaginating) {
            setState(PaginationLoading)
            // With records present and canPaginate set, the count is now the list size plus one,
            // so the inserted position is the new footer slot; for example, 10 records insert at
            // 10.
            notifyItemInserted(itemCount - 1)
        } else {
            setState(Loading)
            notifyDataSetChanged()
        }
    }

    /**
     * Turning canPaginate off drops the footer from getItemCount, so the removed position equals
     * the new count, which is where the footer was; with ten records that is position 10.
     */
    fun disablePagination() {
        canPaginate = false
        notifyItemRemoved(itemCount)
    }

    /**
     * Returns to a fresh start with no records, pagination allowed and one full-list skeleton row.
     * showError is left as it is, but getItemViewType checks isLoading first, so the skeleton
     * still shows.
     */
    fun resetRewardsHistoryList() {
        canPaginate = true
        isLoading = true
        isPaginating = false
        rewardsHistoryList.clear()
        notifyDataSetChanged()
    }

    /**
     * Only sets the flags; the callers send the notify calls.
     */
    fun setState(currentState: RewardsHistoryRecyclerViewState) {
        when (currentState) {
            // Loading is displayed when initializing the list
            Loading -> {
                showError = false
                isLoading = true
                // Loading also sets isPaginating, which does not change what is shown while
                // isLoading holds, because the count is 1 and the type is Loading.
                isPaginating = true
            }
            // When an item in the list is showing, no other view is displayed.
            View -> {
                showError = false
                isLoading = false
                isPaginating = false
            }
            // When an error occurs, an error view is displayed
            Error -> {
                // Error leaves isPaginating and canPaginate unchanged.
                showError = true
                isLoading = false
            }
            // When the data is down loaded and empty
            Empty -> {
                showError = false
                isLoading = false
                isPaginating = false
                // Empty sets canPaginate to false so that getItemViewType can return Empty.
                canPaginate = false
            }
            // When the list is paginating, a loading view is displayed at the bottom of the list
            PaginationLoading -> {
                showError = false
                isLoading = false
                isPaginating = true
            }
        }
    }

    /**
     * Only flips the flag, with no notify call, so the change shows at the next count or type
     * read.
     */
    fun enablePagination() {
        canPaginate = true
    }
}
