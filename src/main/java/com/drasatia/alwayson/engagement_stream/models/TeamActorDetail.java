/*
 * Holds one team member's actor id, team id, image name, names, captain flag and nickname, filled
 * by Gson from the annotated keys and passed between components as a Parcelable. The class owns a
 * TeamMemberDetails that most setters keep in step with its own fields. The Parcel constructor
 * reads fields in the same order writeToParcel writes them: two ints, three strings, a byte, then
 * a string. Adding a field requires changing both at the same position.
 */
package com.drasatia.alwayson.engagement_stream.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TeamActorDetail implements Parcelable {
    @SerializedName("TeamParticipantActorId")
    private int teamParticipantActorId;

    @SerializedName("TeamId")
    private int teamId;

    @SerializedName("ActorImageName")
    private String actorImageName;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("IsCaptain")
    private boolean isCaptain;

    @SerializedName("NickName")
    private String nickName;

    /**
     * Created with each instance and updated only through the setters below; Gson and the Parcel
     * constructor assign fields directly, so the values they set are not copied into it, and it is
     * not written to the Parcel.
     */
    private TeamMemberDetails teamMemberDetails = new TeamMemberDetails();

    public TeamActorDetail() {
    }

    /**
     * teamMemberDetails is not read here, so a rebuilt instance holds a fresh, unfilled one.
     */
    protected TeamActorDetail(Parcel in) {
        teamParticipantActorId = in.readInt();
        teamId = in.readInt();
        actorImageName = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        // The captain flag travels as a byte, 1 for true and 0 for false, matching writeToParcel.
        isCaptain = in.readByte() != 0;
        nickName = in.readString();
    }

    public static final Creator<TeamActorDetail> CREATOR = new Creator<TeamActorDetail>() {
        @Override
        public TeamActorDetail createFromParcel(Parcel in) {
            return new TeamActorDetail(in);
        }

        @Override
        public TeamActorDetail[] newArray(int size) {
            return new TeamActorDetail[size];
        }
    };

    public String getActorImageName() {
        return actorImageName;
    }

    public String getFirstName() {
        return firstName;
    }

    public boolean getIsCaptain() {
        return isCaptain;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNickName() {
        // A null nickname comes back as an empty string.
        return nickName == null ? "" : nickName;
    }

    public int getTeamId() {
        return teamId;
    }

    public TeamMemberDetails getTeamMemberDetails() {
        return teamMemberDetails;
    }

    public int getTeamParticipantActorId() {
        return teamParticipantActorId;
    }

    /**
     * Replaces the owned details object; setters called after this write into the new one, and a
     * null here makes them throw.
     */
    public void setTeamMemberDetails(TeamMemberDetails teamMemberDetails) {
        this.teamMemberDetails = teamMemberDetails;
    }

    /**
     * Unlike the other setters, this one does not copy its value into teamMemberDetails.
     */
    public void setTeamParticipantActorId(int teamParticipantActorId) {
        this.teamParticipantActorId = teamParticipantActorId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
        teamMemberDetails.setTeamId(teamId);
    }

    public void setActorImageName(String actorImageName) {
        this.actorImageName = actorImageName;
        teamMemberDetails.setActorImageName(actorImageName);
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        teamMemberDetails.setFirstName(firstName);
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        teamMemberDetails.setLastName(lastName);
    }

    public void setIsCaptain(boolean isCaptain) {
        this.isCaptain = isCaptain;
        teamMemberDetails.setCaptain(isCaptain);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        teamMemberDetails.setNickName(nickName);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(teamParticipantActorId);
        parcel.writeInt(teamId);
        parcel.writeString(actorImageName);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        // Written as a byte because the read side decodes it with readByte.
        parcel.writeByte((byte) (isCaptain ? 1 : 0));
        parcel.writeString(nickName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
