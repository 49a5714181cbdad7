package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.TeamActorDetail;

import java.util.ArrayList;

/**
 *interface to delegate captaincy
 *Used to transfer captaincy of  a team
 */
public interface IDelegateCaptaincyAndLeaveTeamChallenge {
    /**
     * Method to pass the teamList to the Adapter
     * @param teamId of team
     * @param teamMemberDetails
     * @param teamName
     */
    void populateTeamList(int teamId, ArrayList<TeamActorDetail> teamMemberDetails, String teamName);

    /**
     * Method to handle Designation Tap event
     * @param teamId of team
     * @param designatedActorId
     */
    void onDesignateTapped(int teamId, int designatedActorId);
}
