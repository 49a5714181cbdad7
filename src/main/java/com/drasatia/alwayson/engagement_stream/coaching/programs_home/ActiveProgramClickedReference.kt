/*
 * Wraps the fragment as an Int-to-Unit function that passes each clicked goal id to
 * onActiveProgramClicked.
 */
package com.drasatia.alwayson.engagement_stream.coaching.programs_home

class ActiveProgramClickedReference(private val receiver: CoachingProgramsHomeFragment) :
    Function1<Int, Unit> {
        override fun invoke(actorGoalId: Int) {
            receiver.onActiveProgramClicked(actorGoalId)
        }
}
