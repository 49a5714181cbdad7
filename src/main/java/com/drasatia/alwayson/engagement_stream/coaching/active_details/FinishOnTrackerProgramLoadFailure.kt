package com.drasatia.alwayson.engagement_stream.coaching.active_details

/**
 * Behaves the same as FinishOnOverviewLoadFailure: calling it only closes the fragment.
 */
class FinishOnTrackerProgramLoadFailure(private val fragment: CoachingProgramOverviewFragment) : Function0<Unit>{
    override fun invoke() {
        fragment.finish()
    }
}
