/*
 * Shows the members of the member's own team, with captains first and each group ordered by first
 * name ignoring case. The list is sorted in place on every view update.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails;
import com.drasatia.alwayson.engagement_stream.views.ITeamMembersView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Presenter for the members of the member's own team in a team challenge: the captain first, then
 * the others by first name.
 */
public class ViewTeamMembersPresenter extends BasePresenter<ArrayList<TeamMemberDetails>, ITeamMembersView> {

    public ViewTeamMembersPresenter(ITeamMembersView view, ArrayList<TeamMemberDetails> teamMembers) {
        bindView(view);
        // Keeps the caller's list itself, not a copy, so sorting reorders that list. A null list
        // becomes an empty one.
        this.model = teamMembers == null ? new ArrayList<>() : teamMembers;
    }

    public void onResume() {
        updateView();
    }

    @Override
    protected void updateView() {
        getView().setUpToolbar();
        getView().init();
        // Collections.sort is stable, so sorting by name first and then by captain flag keeps name
        // order inside each group. For example, [Zoe (captain), bob, Amy] becomes Zoe, Amy, bob. A
        // null first name compares as the text "null".
        Collections.sort(model, (first, second) -> String.valueOf(first.getFirstName()).compareToIgnoreCase(String.valueOf(second.getFirstName())));
        Collections.sort(model, (first, second) -> Boolean.compare(second.isCaptain(), first.isCaptain()));
        getView().setTeamMemberCount(model.size());
        getView().setTeamMembers(model);
    }
}
