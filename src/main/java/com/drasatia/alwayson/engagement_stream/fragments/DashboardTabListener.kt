/*
 * Switches a tab's label between bold and normal text as it gains and loses selection, and stores
 * the selected position in DashboardCache.
 */
package com.drasatia.alwayson.engagement_stream.fragments

import com.google.android.material.tabs.TabLayout
import com.drasatia.alwayson.engagement_stream.cache.DashboardCache
import com.drasatia.alwayson.engagement_stream.utility.TextHandler

internal class DashboardTabListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.text = TextHandler.getBoldText(tab?.text.toString())

        // Only a selection made while the tab view is pressed updates the cached position; other
        // selections leave it unchanged.
        if (tab?.view?.isPressed == true) {
            DashboardCache.dashboardCurrentTab = tab.position
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.text = TextHandler.getNormalText(tab?.text.toString())
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        //No Implementation Needed
    }
}
