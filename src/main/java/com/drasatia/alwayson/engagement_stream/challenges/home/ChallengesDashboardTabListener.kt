package com.drasatia.alwayson.engagement_stream.challenges.home

import com.google.android.material.tabs.TabLayout
import com.drasatia.alwayson.engagement_stream.cache.ChallengesCache
import com.drasatia.alwayson.engagement_stream.utility.TextHandler

/*
* class to handle the tab selection actions: bolds the selected tab's text
* and remembers the tab picked by the user
*
* */
class ChallengesDashboardTabListener internal constructor() : TabLayout.OnTabSelectedListener{
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The text is restyled in place: bold on select, normal on unselect.
        tab?.let { tab.text = TextHandler.getBoldText("${tab.text}") }
        tab?.let { selectedTab ->
            if(selectedTab.view?.isPressed == true)
                ChallengesCache.challengesCurrentTab = selectedTab.position
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let { tab.text = TextHandler.getNormalText("${tab.text}") }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

}
