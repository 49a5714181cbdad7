/*
 * Wraps one page of team chat as Gson maps it from JSON: the conversation's UUID, the requesting
 * actor's id, the list of TeamChat posts, and the total and unread message counts. Each numeric
 * field is boxed, so any key missing from the JSON leaves null rather than 0.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.UUID;

public class TeamChatDetail {

    @SerializedName("ActorId")
    private Integer actorId;

    @SerializedName("ConversationGuid")
    private UUID conversationKey;

    /**
     * Filled from the TeamChat JSON array; it stays null if the key is absent.
     */
    @SerializedName("TeamChat")
    private ArrayList<TeamChat> teamChatList;

    @SerializedName("TotalMessages")
    private Integer totalMessages;

    @SerializedName("UnReadMessageCount")
    private Integer unReadMessageCount;

    public Integer getActorId() {
        return actorId;
    }

    public UUID getConversationKey() {
        return conversationKey;
    }

    /**
     * Returns the stored list itself, so callers that add or remove posts change this object's
     * list.
     */
    public ArrayList<TeamChat> getTeamChatList() {
        return teamChatList;
    }

    public Integer getTotalMessages() {
        return totalMessages;
    }

    public Integer getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public void setActorId(Integer actorId) {
        this.actorId = actorId;
    }

    public void setConversationKey(UUID conversationKey) {
        this.conversationKey = conversationKey;
    }

    public void setTeamChatList(ArrayList<TeamChat> teamChatList) {
        this.teamChatList = teamChatList;
    }

    public void setTotalMessages(Integer totalMessages) {
        this.totalMessages = totalMessages;
    }

    public void setUnReadMessageCount(Integer unReadMessageCount) {
        this.unReadMessageCount = unReadMessageCount;
    }

}
