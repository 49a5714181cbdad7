/*
 * Groups challenge, leaderboard and tracker LiveData with a progress flag and two mutable booleans
 * in one plain object. It holds no logic, so values change only when callers set them.
 */
package com.drasatia.alwayson.engagement_stream.challenges

import androidx.lifecycle.MutableLiveData
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList

class ChallengeDetailsSharedRepository {
    var hasTracked : Boolean = false
    var isCompletedChallenge : Boolean = false
    val sharedChallengeDetails = MutableLiveData<Challenge>()
    val leaderboardDetails = MutableLiveData<TeamChallengeLeaderboard>()
    val sharedTrackerDetail = MutableLiveData<TrackersDataList>()
    val showProgress = MutableLiveData<Boolean>()
}
