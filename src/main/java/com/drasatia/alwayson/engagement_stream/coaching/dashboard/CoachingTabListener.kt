/*
 * Sets a tab's label to bold text when it is selected and back to normal text when it is
 * unselected, rebuilding the label from its current plain string; reselecting a tab leaves it
 * unchanged.
 */
package com.drasatia.alwayson.engagement_stream.coaching.dashboard

import com.google.android.material.tabs.TabLayout
import com.drasatia.alwayson.engagement_stream.utility.TextHandler

class CoachingTabListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            tab.text = TextHandler.getBoldText(tab.text.toString())
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            tab.text = TextHandler.getNormalText(tab.text.toString())
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
