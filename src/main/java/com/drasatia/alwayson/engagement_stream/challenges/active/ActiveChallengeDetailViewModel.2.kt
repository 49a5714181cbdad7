package com.drasatia.alwayson.engagement_stream.challenges.active

/**
 * Shared challenge-type code; anything compared against it depends on this exact value.
 */
const val FEATURE_CHALLENGE_TYPE = 2
