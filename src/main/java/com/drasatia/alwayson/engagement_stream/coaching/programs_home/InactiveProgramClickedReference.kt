/*
 * Wraps the fragment as a four-argument function that passes goal name, system name, tracker guid
 * and goal id, in that order, to onInactiveProgramClicked.
 */
package com.drasatia.alwayson.engagement_stream.coaching.programs_home

class InactiveProgramClickedReference(private val receiver: CoachingProgramsHomeFragment) :
    Function4<String, String, String, Int,Unit> {
        override fun invoke(goalName: String, goalSystemName: String, trackerGuid: String, goalId: Int) {
            receiver.onInactiveProgramClicked(goalName,goalSystemName,trackerGuid,goalId)
        }
}
