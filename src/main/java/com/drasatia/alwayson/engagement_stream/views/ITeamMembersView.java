package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails;

import java.util.ArrayList;

/**
 * View contract for team members: toolbar, member list and count.
 */
public interface ITeamMembersView extends BaseView {

    void init();

    void setUpToolbar();

    void setTeamMembers(ArrayList<TeamMemberDetails> teamMembers);

    void setTeamMemberCount(int teamMemberCount);
}
