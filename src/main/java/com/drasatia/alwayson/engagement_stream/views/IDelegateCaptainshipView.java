/*
 * View contract for choosing a member to take over captaincy. It lists members, shows error or
 * success messages, and finishes with an OK result.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.TeamActorDetail;

import java.util.ArrayList;

public interface IDelegateCaptainshipView extends BaseView {
    void init();
    void setUpToolbar();
    void showErrorMessage();
    void showSuccessMessage(String message);
    void finishActivityWithResultOk();
    void showTeamMembers(ArrayList<TeamActorDetail> teamMemberDetails);
}
