/*
 * Route names for the coaching overview screens; back from EDIT_PLAN or QUIT_PROGRAM reports a
 * cancel.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui

object CoachingProgramOverviewNavigationRoutes {
    const val GOAL_OVERVIEW = "goalOverview"
    const val EDIT_PLAN = "editPlan"
    const val QUIT_PROGRAM = "quitProgram"
    const val FINISH_PROGRAM = "finishProgram"
}
