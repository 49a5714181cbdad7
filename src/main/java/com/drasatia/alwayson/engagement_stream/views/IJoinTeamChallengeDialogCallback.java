/*
 * Callback for a join-team dialog. It reports whether the user confirmed and passes along the
 * AvailableTeamChallenge involved.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.AvailableTeamChallenge;

public interface IJoinTeamChallengeDialogCallback {
    void handleJoinTeamClick(boolean isJoinTeamChallengeConfirmed, AvailableTeamChallenge availableTeamChallenge);
}
