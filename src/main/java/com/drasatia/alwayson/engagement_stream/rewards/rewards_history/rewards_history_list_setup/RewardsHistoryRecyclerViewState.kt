/*
 * Lists the display states of the rewards history list, each with a fixed integer value.
 */
package com.drasatia.alwayson.engagement_stream.rewards.rewards_history.rewards_history_list_setup

enum class RewardsHistoryRecyclerViewState(val value: Int) {
    Empty(0),
    Loading(1),
    Error(2),
    View(3),
    PaginationLoading(4),

}
