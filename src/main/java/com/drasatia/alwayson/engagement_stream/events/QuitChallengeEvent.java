/*
 * Carries the challenge concerned, held by reference exactly as the caller passed it.
 */
package com.drasatia.alwayson.engagement_stream.events;

import com.drasatia.alwayson.engagement_stream.models.Challenge;

public class QuitChallengeEvent {
    public Challenge challenge;
    public QuitChallengeEvent(Challenge challenge) {
        this.challenge = challenge;
    }
}
