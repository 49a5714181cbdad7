/*
 * Supplies a two-tab pager for a challenge's detail screen. Position 0 shows progress. Position 1
 * shows team or individual statistics, chosen by isTeamChallenge.
 */
package com.drasatia.alwayson.engagement_stream.challenges.active

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ChallengeDetailTabPagerAdapter(fragment: FragmentActivity, val isTeamChallenge:Boolean) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 ->ActiveChallengeProgressFragment.newInstance()
            1 -> if (isTeamChallenge) {
                ActiveTeamChallengeStatisticsFragment.newInstance()
            } else {
                ActiveChallengeStatisticsFragment.newInstance()
            }
            else -> {
                ActiveChallengeProgressFragment.newInstance()
            }
        }
    }
}
