/*
 * Keeps the full ArrayList<Challenge> type past erasure, so Gson can parse challenge lists.
 */
package com.drasatia.alwayson.engagement_stream.challenges.completed

import com.google.common.reflect.TypeToken
import com.drasatia.alwayson.engagement_stream.models.Challenge
import java.util.ArrayList

class ChallengeListTypeToken internal constructor() :
    TypeToken<ArrayList<Challenge>>()
