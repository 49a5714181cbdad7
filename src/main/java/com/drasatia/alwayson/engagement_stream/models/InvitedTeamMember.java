/*
 * Holds one team invitation, with the invitee's email, participant actor id and team id, filled by
 * Gson from the capitalized JSON keys in the annotations. It carries no logic beyond getters and
 * setters.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

public class InvitedTeamMember {

    @SerializedName(value = "EmailId")
    private String emailId;

    @SerializedName(value = "ParticipantActorId")
    private String participantActorId;

    /**
     * Primitive int, so a missing key leaves the team id at 0.
     */
    @SerializedName(value = "TeamId")
    private int teamId;

    public String getEmailId() {
        return emailId;
    }

    public String getParticipantActorId() {
        return participantActorId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setParticipantActorId(String participantActorId) {
        this.participantActorId = participantActorId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
