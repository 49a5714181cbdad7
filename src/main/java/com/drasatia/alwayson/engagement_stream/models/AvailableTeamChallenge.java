package com.drasatia.alwayson.engagement_stream.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/*
POJO object for available custom team challenge.
*/
public class AvailableTeamChallenge implements Parcelable {
    /**
     * Android rebuilds parcelled instances through this; it must call the Parcel constructor so
     * the read order stays in one place.
     */
    public static final Creator<AvailableTeamChallenge> CREATOR = new Creator<AvailableTeamChallenge>() {
        @Override
        public AvailableTeamChallenge createFromParcel(Parcel in) {
            return new AvailableTeamChallenge(in);
        }

        @Override
        public AvailableTeamChallenge[] newArray(int size) {
            return new AvailableTeamChallenge[size];
        }
    };
    // Variable to hold team ID.
    @SerializedName("TeamId")
    private int teamID;

    // Variable to hold team GUID.
    @SerializedName("TeamGuid")
    private String teamGUID;

    // Variable to hold team motto.
    @SerializedName("TeamMotto")
    private String teamMotto;

    // Variable to hold team name.
    @SerializedName("TeamName")
    private String teamName;

    // Variable to hold team image GUID.
    @SerializedName("ImageGuid")
    private String teamImageGUID;

    // Variable to hold team member count.
    @SerializedName("MemberCount")
    private int teamMemberCount;

    // Variable to hold team avatar path.
    @SerializedName("TeamAvatar")
    private String teamAvatar;

    // List of team actor details.
    @SerializedName("TeamActorDetails")
    private ArrayList<TeamActorDetail> teamActorDetails;

    // List of team member details.
    // Expose an extra variable to hold team member details.
    private final ArrayList<TeamMemberDetails> teamMemberDetailList = new ArrayList<>();

    /**
     * Constructor for creating available team challenge object.
     */
    public AvailableTeamChallenge() {
    }

    /**
     * Constructor which will be used while parcelling data of available team challenge.
     *
     * @param in Object of parcel.
     */
    protected AvailableTeamChallenge(Parcel in) {
        // Reads must follow writeToParcel field for field: int, four strings, int, string.
        // Swapping two reads of the same type gives wrong values without an error.
        teamID = in.readInt();
        teamGUID = in.readString();
        teamMotto = in.readString();
        teamName = in.readString();
        teamImageGUID = in.readString();
        // Taken from MemberCount as sent. It is not derived from the size of teamActorDetails or
        // teamMemberDetailList.
        teamMemberCount = in.readInt();
        teamAvatar = in.readString();
    }

    /**
     * Method to place current object details into Parcel object. We need to maintain the order
     * of data placed into Parcel object exactly same to that of data fetched from it.
     *
     * @param dest  Parcel object to hold the data.
     * @param flags Additional flags about how the placed data should be written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these seven fields travel through the parcel. teamActorDetails and
        // teamMemberDetailList are not written, so after unparcelling the first is null and the
        // second is empty.
        dest.writeInt(teamID);
        dest.writeString(teamGUID);
        dest.writeString(teamMotto);
        dest.writeString(teamName);
        dest.writeString(teamImageGUID);
        dest.writeInt(teamMemberCount);
        dest.writeString(teamAvatar);
    }

    /**
     * Ideally used for describing a special class of contents returned by request.
     *
     * @return Integer value which describes custom type of contents.
     */
    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Getter to get team actor details.
     *
     * @return List of team actor details.
     */
    public ArrayList<TeamActorDetail> getTeamActorDetails() {
        return teamActorDetails;
    }

    /**
     * Setter to set team actor details. Simultaneously, extract team member details.
     *
     * @param teamActorDetails List of team actor details.
     */
    public void setTeamActorDetails(ArrayList<TeamActorDetail> teamActorDetails) {
        // The argument must not be null, because forEach below is called on it. One
        // TeamMemberDetails is appended per actor, in list order, to the final member list.
        this.teamActorDetails = teamActorDetails;

        // Fetch and add the team member details into newly exposed variable.
        teamActorDetails.forEach(teamActorDetail -> teamMemberDetailList.add(teamActorDetail.getTeamMemberDetails()));
    }

    /**
     * Getter to get team avatar.
     *
     * @return Team's avatar URL.
     */
    public String getTeamAvatar() {
        return teamAvatar;
    }

    /**
     * Setter to set team's avatar.
     *
     * @param teamAvatar Team's avatar URL.
     */
    public void setTeamAvatar(String teamAvatar) {
        this.teamAvatar = teamAvatar;
    }

    /**
     * Getter to get team GUID.
     *
     * @return Team's GUID.
     */
    public String getTeamGUID() {
        return teamGUID;
    }

    /**
     * Setter to set team GUID.
     *
     * @param teamGUID Team's GUID.
     */
    public void setTeamGUID(String teamGUID) {
        this.teamGUID = teamGUID;
    }

    /**
     * Getter to get team ID.
     *
     * @return Team's ID.
     */
    public int getTeamID() {
        return teamID;
    }

    /**
     * Setter to set team ID.
     *
     * @param teamID Team's ID.
     */
    public void setTeamID(int teamID) {
        this.teamID = teamID;
    }

    /**
     * Getter to get team's image GUID.
     *
     * @return Team's image GUID.
     */
    public String getTeamImageGUID() {
        return teamImageGUID;
    }

    /**
     * Setter to set team's image GUID.
     *
     * @param teamImageGUID Team's image GUID.
     */
    public void setTeamImageGUID(String teamImageGUID) {
        this.teamImageGUID = teamImageGUID;
    }

    /**
     * Getter to get teams member count.
     *
     * @return Team's member count.
     */
    public int getTeamMemberCount() {
        return teamMemberCount;
    }

    /**
     * Setter to set team member count.
     *
     * @param teamMemberCount Team's member count.
     */
    public void setTeamMemberCount(int teamMemberCount) {
        this.teamMemberCount = teamMemberCount;
    }

    /**
     * Getter to get team member details list.
     *
     * @return Team member's details list.
     */
    public ArrayList<TeamMemberDetails> getTeamMemberDetailList() {
        // Returns the live list, so changes by callers alter this object. Gson sets fields
        // directly without calling setTeamActorDetails, so for parsed objects this list stays
        // empty until that setter runs.
        return teamMemberDetailList;
    }

    /**
     * Getter to get team motto.
     *
     * @return Team's motto.
     */
    public String getTeamMotto() {
        return teamMotto;
    }

    /**
     * Setter to set team motto.
     *
     * @param teamMotto Team's motto.
     */
    public void setTeamMotto(String teamMotto) {
        this.teamMotto = teamMotto;
    }

    /**
     * Getter to get team name.
     *
     * @return Team's name.
     */
    public String getTeamName() {
        return teamName;
    }

    /**
     * Setter to set team name.
     *
     * @param teamName Team's name.
     */
    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
