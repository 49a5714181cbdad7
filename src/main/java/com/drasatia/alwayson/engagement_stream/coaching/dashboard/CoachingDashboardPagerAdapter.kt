/*
 * Supplies two ViewPager2 pages: programs home at position 0 and the coach page at 1. The first
 * page created while the host holds non-empty arguments gets a deep copy of them, and the host's
 * bundle is then cleared so later pages get none.
 */
package com.drasatia.alwayson.engagement_stream.coaching.dashboard

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.drasatia.alwayson.engagement_stream.coaching.programs_home.CoachingProgramsHomeFragment
import com.drasatia.alwayson.engagement_stream.fragments.MyCoachFragment

private const val TAB_COUNT = 2

class CoachingDashboardPagerAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = TAB_COUNT

    override fun createFragment(position: Int): Fragment {
        val page: Fragment = when (position) {
            0 -> CoachingProgramsHomeFragment.newInstance()
            1 -> MyCoachFragment.newInstance()
            else -> {
                // Any other position falls back to programs home.
                CoachingProgramsHomeFragment.newInstance()
            }
        }
        // Hand the host's arguments over to the page once, then clear them
        fragment.arguments?.takeIf { !it.isEmpty }?.let {
            page.arguments = it.deepCopy()
            fragment.arguments?.clear()
        }
        return page
    }
}
