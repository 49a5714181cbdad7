/*
 * Keeps program listing state in a singleton: three page counters and two nullable program lists,
 * each list paired with an availability flag.
 */
package com.drasatia.alwayson.engagement_stream.cache

import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel

object ProgramsCache {
    // Programs Listing Cache
    var validUntil:Long = 0
    var activeProgramsPage = 0
    var interactiveProgramsPage = 0
    var educationalProgramsPage = 0
    var programDataAvailable = false
    var programData : ArrayList<DigitalSelfGuidedProgramModel>? = null
    var activeProgramDataAvailable = false
    var activeProgramData : ArrayList<DigitalSelfGuidedProgramModel>? = null

    /**
     * clear() sets both lists back to null and their flags to false, so after a reset no flag
     * reports data that is absent.
     */
    fun clear(){
        validUntil = 0
        activeProgramsPage = 0
        interactiveProgramsPage = 0
        educationalProgramsPage = 0
        programDataAvailable = false
        programData = null
        activeProgramDataAvailable = false
        activeProgramData = null
    }

}
