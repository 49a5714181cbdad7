package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.TeamActorDetail;

import java.util.List;

/**
 * View contract for a team member list: set up the toolbar, show TeamActorDetail items and set the
 * member count.
 */
public interface ITeamChallengeMembersView extends BaseView {

    void init();

    void setUpToolbar();

    void showTeamMembers(List<TeamActorDetail> teamMembers);

    void setTeamMemberCount(int memberCount);
}
