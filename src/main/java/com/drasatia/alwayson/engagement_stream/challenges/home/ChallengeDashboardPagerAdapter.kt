/*
 * Supplies the challenge dashboard pages to a ViewPager2 by building a new available, in-progress
 * or completed challenges fragment for each page position the pager asks for.
 */
package com.drasatia.alwayson.engagement_stream.challenges.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.drasatia.alwayson.engagement_stream.challenges.available.AvailableChallengesFragment
import com.drasatia.alwayson.engagement_stream.challenges.completed.CompletedChallengesFragment
import com.drasatia.alwayson.engagement_stream.challenges.inprogress.InProgressChallengesFragment

/**
 * Must match the branches in createFragment, because the pager creates exactly this many pages.
 */
private const val TAB_COUNT = 3

/*
* Adapter class for challenges dashboard pages
*
* */
class ChallengeDashboardPagerAdapter(fragment : Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return TAB_COUNT
    }

    override fun createFragment(position: Int): Fragment {
        // Positions 0 to 2 map to pages in order, and any other position falls back to the
        // available page.
        return when(position){
            0-> AvailableChallengesFragment.newInstance()
            1-> InProgressChallengesFragment.newInstance()
            2-> CompletedChallengesFragment.newInstance()
            else -> AvailableChallengesFragment.newInstance()
        }
    }

}
