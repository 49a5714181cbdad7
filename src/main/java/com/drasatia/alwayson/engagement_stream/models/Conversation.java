/*
 * Holds a message thread, the other actor's ID and whether a connection currently exists.
 * getMessages never returns null, and setMessages copies into the held list instead of keeping the
 * caller's list.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    @SerializedName("Messages")
    private List<Message> messages;

    @SerializedName("TalkingToActorId")
    private int talkingToActorId;

    @SerializedName("CurrentlyConnected")
    private boolean currentlyConnected; // Whether we are currently connected to the sender or not

    public boolean isCurrentlyConnected() {
        return currentlyConnected;
    }

    public void setCurrentlyConnected(boolean currentlyConnected) {
        this.currentlyConnected = currentlyConnected;
    }

    public List<Message> getMessages() {
        if (messages == null) {
         // This empty list is not stored, so adding to it leaves the conversation unchanged.
         return new ArrayList<>();
        }
        return messages;
    }

    public void setMessages(List<Message> messages) {
        if (this.messages == null) {
            this.messages = new ArrayList<>();
        }
        // Skips the copy when given the held list itself, because clearing it first would also
        // empty the source.
        if (this.messages != messages) {
            this.messages.clear();
            this.messages.addAll(messages);
        }
    }

    public int getTalkingToActorId() {
        return talkingToActorId;
    }

    public void setTalkingToActorId(int talkingToActorId) {
        this.talkingToActorId = talkingToActorId;
    }
}
