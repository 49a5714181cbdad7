package com.drasatia.alwayson.engagement_stream.views;

import com.google.gson.JsonElement;

/**
 * Presenter for team chat: fetches history, posts a message, and takes new chats as raw Gson
 * JsonElement.
 */
public interface ITeamMemberChatPresenter {

    void fetchTeamChatDetail();

    void postMessage(String message);

    /**
     * The chat arrives as an unparsed JsonElement, so this presenter turns it into a model.
     */
    void onNewTeamChatReceived(JsonElement chadDetail);

    void onResume();
}
