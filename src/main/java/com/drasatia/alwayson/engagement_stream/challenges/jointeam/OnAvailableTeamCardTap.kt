/*
 * Callbacks for taps on an available-team card: one for choosing the team, one for viewing its
 * members.
 */
package com.drasatia.alwayson.engagement_stream.challenges.jointeam

import com.drasatia.alwayson.engagement_stream.models.AvailableTeamChallenge

interface OnAvailableTeamCardTap {
    fun onTeamSelected(selectedTeam: AvailableTeamChallenge)
    fun handleTeamMemberTap(teamChallenge: AvailableTeamChallenge)
}
