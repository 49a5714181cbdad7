package com.drasatia.alwayson.engagement_stream.coaching.programs_home

/**
 * Lets the fragment's handler be passed as a four-argument function; arguments reach
 * onInactiveProgramClicked in the same order.
 */
class InactiveProgramClickedReference(private val receiver: CoachingProgramsHomeFragment) :
    Function4<String, String, String, Int,Unit> {
        override fun invoke(p0: String, p1: String, p2: String, p3: Int) {
            receiver.onInactiveProgramClicked(p0,p1,p2,p3)
        }
}
