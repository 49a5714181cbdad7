/*
 * Supplies three pages to a ViewPager2 in a fixed order: home at 0, in-progress activities at 1
 * and completed activities at 2. Each property getter builds a new fragment on every access, so
 * createFragment returns a fresh instance each time it is called. This matches what
 * FragmentStateAdapter expects.
 */
package com.drasatia.alwayson.engagement_stream.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.drasatia.alwayson.engagement_stream.fragments.DashboardCompletedActivitiesFragment
import com.drasatia.alwayson.engagement_stream.fragments.InProgressActivitiesFragment
import com.drasatia.alwayson.engagement_stream.views.EngagementStreamHomeFragment

class DashboardFragmentPagerAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {
    /**
     * Each page fragment is built fresh on every createFragment call for its position.
     */
    private val engagementStreamHomeFragment get() = EngagementStreamHomeFragment()
    private val inProgressActivitiesFragment get() = InProgressActivitiesFragment()
    private val dashboardCompletedActivitiesFragment get() = DashboardCompletedActivitiesFragment()
    /**
     * Must stay in step with the branches in createFragment.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Any position outside 0..2 falls back to the home page.
        return when (position) {
            0 -> engagementStreamHomeFragment
            1 -> inProgressActivitiesFragment
            2 -> dashboardCompletedActivitiesFragment
            else -> engagementStreamHomeFragment
        }
    }
}
