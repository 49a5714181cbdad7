/*
 * Route strings naming the two destinations of the start-coaching NavHost.
 */
package com.drasatia.alwayson.composeviews.coaching.navigation

object StartCoachingProgramNavigationRoutes {
    const val SET_YOUR_GOAL = "setYourGoal"
    const val CREATE_YOUR_PLAN = "createYourPlan"
}
