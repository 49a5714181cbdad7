/*
 * Holds one post in a team conversation, as Gson maps it from JSON: the author's names, image and
 * captain flag, the post body and date, and the team it belongs to. Identity rests only on
 * conversationPostKey. Two posts with the same key are equal and hash alike whatever their other
 * fields hold, which lets collections drop repeated posts.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class TeamChat {

    @SerializedName("ActorImageName")
    private String actorImageName;

    /**
     * Gson turns the ConversationGuid string into a UUID.
     */
    @SerializedName("ConversationGuid")
    private UUID conversationKey;

    /**
     * The key that equals and hashCode use.
     */
    @SerializedName("ConversationPostKey")
    private Integer conversationPostKey;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("IsCaptain")
    private Boolean isCaptain;

    @SerializedName("IsPostedByOthers")
    private Boolean isPostedByOthers;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("NickName")
    private String nickName;

    @SerializedName("PostActorId")
    private Integer postActorId;

    @SerializedName("PostBody")
    private String postBody;

    @SerializedName("PostedDate")
    private String postedDate;

    /**
     * Boxed like the other numeric fields, so it is null when the JSON leaves RowNumber out.
     */
    @SerializedName("RowNumber")
    private Integer rowNumber;

    /**
     * A String here, while TeamChallengeLeaderboard and TeamLeaderboardDetails hold TeamId as an
     * int.
     */
    @SerializedName("TeamId")
    private String teamId;

    @SerializedName("TeamName")
    private String teamName;

    public String getActorImageName() {
        return actorImageName;
    }

    public UUID getConversationKey() {
        return conversationKey;
    }

    public Integer getConversationPostKey() {
        return conversationPostKey;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Never returns null: a missing nickname comes back as an empty string. The other name getters
     * can still return null.
     */
    public String getNickName() {
        return nickName != null ? nickName : "";
    }

    public Integer getPostActorId() {
        return postActorId;
    }

    public String getPostBody() {
        return postBody;
    }

    public String getPostedDate() {
        return postedDate;
    }

    public Integer getRowNumber() {
        return rowNumber;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    /**
     * Boxed, so it may return null when the JSON had no IsCaptain key.
     */
    public Boolean isCaptain() {
        return isCaptain;
    }

    public Boolean isPostedByOthers() {
        return isPostedByOthers;
    }

    public void setActorImageName(String actorImageName) {
        this.actorImageName = actorImageName;
    }

    public void setCaptain(Boolean captain) {
        isCaptain = captain;
    }

    public void setConversationKey(UUID conversationKey) {
        this.conversationKey = conversationKey;
    }

    public void setConversationPostKey(Integer conversationPostKey) {
        this.conversationPostKey = conversationPostKey;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPostActorId(Integer postActorId) {
        this.postActorId = postActorId;
    }

    public void setPostBody(String postBody) {
        this.postBody = postBody;
    }

    public void setPostedByOthers(Boolean postedByOthers) {
        isPostedByOthers = postedByOthers;
    }

    public void setPostedDate(String postedDate) {
        this.postedDate = postedDate;
    }

    public void setRowNumber(Integer rowNumber) {
        this.rowNumber = rowNumber;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Consistent with equals: the hash comes only from conversationPostKey. A null key hashes to
     * 0.
     */
    @Override
    public int hashCode() {
        return conversationPostKey == null ? 0 : conversationPostKey.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // A post whose conversationPostKey is null equals nothing, not even itself. A post with
        // key 42 equals any TeamChat whose key is also 42.
        if ((obj instanceof TeamChat) && conversationPostKey != null)
            return conversationPostKey.equals(((TeamChat) obj).conversationPostKey);
        return false;
    }
}
