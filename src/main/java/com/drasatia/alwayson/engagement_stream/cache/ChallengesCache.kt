/*
 * Holds challenge screen state in a process-wide singleton, and clear() restores every field to
 * its starting value.
 */
package com.drasatia.alwayson.engagement_stream.cache

import com.drasatia.alwayson.engagement_stream.models.ChallengeHomeModel

object ChallengesCache {
    var validUntil:Long = 0
    var challengesCurrentTab = 0
    var progressBarShow = true
    var challengeHomeData : ChallengeHomeModel? = null

    fun clear(){
        validUntil = 0
        challengesCurrentTab = 0
        progressBarShow = true
        challengeHomeData = null
    }

}
