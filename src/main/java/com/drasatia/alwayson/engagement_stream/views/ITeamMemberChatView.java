package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.TeamChat;

import java.util.ArrayList;

/**
 * View contract for team chat. It shows the chat list, either as the full list or after a new
 * post, clears input, stops swipe refresh and starts a chat service. It also appends a single
 * incoming TeamChat and sets a result for the unread status.
 */
public interface ITeamMemberChatView extends BaseView {
    void init();

    void setUpToolbar();

    void setResultToHandleUnreadMessageStatus();

    void handleErrorMessage();

    void handleTeamChatView(ArrayList<TeamChat> chatList);

    /**
     * Kept separate from handleTeamChatView so a list refreshed after posting can be handled on
     * its own.
     */
    void handleTeamChatViewOnPostNewMessage(ArrayList<TeamChat> chatList);

    void clearInputField();

    void disableSwipeToRefresh();

    void startTeamChatService();

    void updateNewTeamChat(TeamChat teamChat);
}
