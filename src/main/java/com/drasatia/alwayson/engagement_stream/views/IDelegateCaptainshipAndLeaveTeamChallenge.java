package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails;

import java.util.ArrayList;

/**
 *interface to delegate captaincy
 *Used to transfer captaincy of  a team
 */
public interface IDelegateCaptainshipAndLeaveTeamChallenge {
    /**
     * Method to pass the teamList to the Adapter
     * @param teamMemberDetails
     */
    void navigateToDeligateCaptainshipActivity(int teamId ,ArrayList<TeamMemberDetails> teamMemberDetails,String teamName);
}
