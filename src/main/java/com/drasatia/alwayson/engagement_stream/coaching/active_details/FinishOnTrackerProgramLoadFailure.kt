package com.drasatia.alwayson.engagement_stream.coaching.active_details

/**
 * Behaves the same as UpdateGoalOverviewFirstFinish: calling it only closes the fragment.
 */
class UpdateGoalOverviewSecondFinish(private val fragment: CoachingProgramOverviewFragment) : Function0<Unit>{
    override fun invoke() {
        fragment.finish()
    }
}
