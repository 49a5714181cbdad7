/*
 * Wraps the fragment as a function that shows the coaching terms, passing the accept and decline
 * callbacks through.
 */
package com.drasatia.alwayson.engagement_stream.coaching.programs_home

class TosReference(private val receiver: CoachingProgramsHomeFragment) :
    Function2<() -> Unit, () -> Unit, Unit> {
        override fun invoke(hasAcceptedTOS: () -> Unit, declineTOS: () -> Unit) {
            receiver.showCoachingProgramTOS(hasAcceptedTOS,declineTOS)
        }
}
