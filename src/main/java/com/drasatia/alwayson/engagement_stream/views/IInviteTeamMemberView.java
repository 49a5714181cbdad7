package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.InvitedTeamMember;

import java.util.ArrayList;

/**
 * View contract for inviting team members. It shows the invited list and the remaining member
 * count, clears the input after a send, and reports success. It has two error paths: a generic
 * error message and a handler that takes the exception's message text.
 */
public interface IInviteTeamMemberView extends BaseView {
    void init();

    void setUpToolbar();

    void handleInvitedMemberList(ArrayList<InvitedTeamMember> summaryList);

    void clearInputField();

    void showInviteSuccessMessage();

    /**
     * The remaining count comes in as a String, so it is formatted before this call.
     */
    void showTeamMemberCount(String remainingTeamMemberCount);

    void showErrorMessage();

    /**
     * Unlike showErrorMessage, this takes the error text directly, so it can show server-supplied
     * wording.
     */
    void handleExceptionMessage(String errorMessage);

}
