package com.drasatia.alwayson.engagement_stream.views;

/**
 * Presenter contract: an onResume hook plus sending an invitation for a given email string.
 */
public interface IInviteTeamMemberPresenter {
    void onResume();

    void handleSendInvitation(String email);
}
