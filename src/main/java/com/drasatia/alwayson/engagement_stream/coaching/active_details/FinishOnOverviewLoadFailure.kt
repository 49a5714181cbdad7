/*
 * Closes the given fragment when called as a no-argument function.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details

class FinishOnOverviewLoadFailure(private val fragment: CoachingProgramOverviewFragment) : Function0<Unit>{
    override fun invoke() {
        fragment.finish()
    }
}
