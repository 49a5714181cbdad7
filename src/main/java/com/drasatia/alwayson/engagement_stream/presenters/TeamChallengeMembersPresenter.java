/*
 * Shows a team's members, with captains first and each group ordered by first name, and shows the
 * member count. The list passed to the constructor is kept by reference and sorted in place, so
 * the caller's list is reordered too.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.drasatia.alwayson.engagement_stream.models.AvailableTeamChallenge;
import com.drasatia.alwayson.engagement_stream.models.TeamActorDetail;
import com.drasatia.alwayson.engagement_stream.views.ITeamChallengeMembersView;

import java.util.Collections;
import java.util.List;

public class TeamChallengeMembersPresenter extends BasePresenter<AvailableTeamChallenge, ITeamChallengeMembersView> {

    private final List<TeamActorDetail> teamMemberList;

    public TeamChallengeMembersPresenter(ITeamChallengeMembersView view, List<TeamActorDetail> teamMemberList) {
        bindView(view);
        this.teamMemberList = teamMemberList;
    }

    public void onResume() {
        updateView();
    }

    @Override
    protected void updateView() {
        getView().setUpToolbar();
        getView().init();
        setTeamMembersDetails();
    }

    public void setTeamMembersDetails() {
        sortTeamMembers();
        getView().setTeamMemberCount(teamMemberList.size());
        getView().showTeamMembers(teamMemberList);
    }

    public void sortTeamMembers() {
        Collections.sort(teamMemberList, (object1, object2) -> object1.getFirstName().compareToIgnoreCase(object2.getFirstName()));
        // Collections.sort is stable, so this captain sort keeps the name order from the previous
        // line inside each group. For example, [Zoe(captain), amy, Bob] becomes amy, Bob, Zoe
        // after the first sort and Zoe, amy, Bob after this one. Swapping the two lines would
        // break this.
        Collections.sort(teamMemberList, (object1, object2) -> Boolean.compare(object2.getIsCaptain(), object1.getIsCaptain()));

    }
}
