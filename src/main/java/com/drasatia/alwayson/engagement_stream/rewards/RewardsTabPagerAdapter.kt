package com.drasatia.alwayson.engagement_stream.rewards

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.drasatia.alwayson.engagement_stream.rewards.eligible_activities.EligibleActivitiesFragment
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.RewardsHistoryFragment
import com.drasatia.alwayson.engagement_stream.views.EligibleActivityFragment

/**
 * Number of tabs shown by [RewardsTabPagerAdapter].
 */
private const val TAB_COUNT = 2

/**
 * The [RewardsTabPagerAdapter] class is responsible for instantiating both
 * the [EligibleActivitiesFragment] and [RewardsHistoryFragment] classes.
 *
 * @param fragment - The [Fragment] hosting the pager.
 */
class RewardsTabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Returns the fragment for the tab at the given position.
     */
    override fun createFragment(position: Int): Fragment {
        // Each call returns a new instance, as FragmentStateAdapter requires. With TAB_COUNT at 2,
        // only positions 0 and 1 occur. Any other position gets EligibleActivityFragment, a
        // different class from position 0's. A new tab needs both a branch and a larger TAB_COUNT.
        return when (position) {
            0 -> EligibleActivitiesFragment()
            1 -> RewardsHistoryFragment()
            else -> EligibleActivityFragment()
        }
    }
    /**
     * Returns the [TAB_COUNT] value.
     */
    override fun getItemCount() = TAB_COUNT
}
