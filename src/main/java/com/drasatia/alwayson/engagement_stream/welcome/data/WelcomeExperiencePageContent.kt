/*
 * Describes one welcome page for display as header and content text, plus resource values for
 * colors, icon and four corner contents.
 */
package com.drasatia.alwayson.engagement_stream.welcome.data

import com.drasatia.alwayson.R

/**
 * swipeText defaults to a string resource, while healthAssessmentText, dashboardText and screenKey
 * default to -1. The colors, icon and corner values have no default and must be passed in.
 */
data class WelcomeExperiencePageContent(
    var header: String = "",
    var content: String = "",
    var swipeText: Int = R.string.txt_swipe_right,
    var healthAssessmentText: Int = -1,
    var dashboardText: Int = -1,
    val colorLight: Int,
    val colorDark: Int,
    val icon: Int,
    val topLeftContent: Int,
    val topRightContent: Int,
    val bottomLeftContent: Int,
    val bottomRightContent: Int,
    val textDistribution : Boolean = false,
    var skipEnabled: Boolean = false,
    var screenKey: Int = -1
)
