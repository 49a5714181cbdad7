/*
 * Represents one connection entry as Gson fills it from the JSON keys, with a few accessors that
 * reshape values. The numeric display status becomes a ConnectionDisplayStatus by ordinal, and the
 * avatar getter turns blank text into null. The two message setters replace null with an empty
 * string. Gson writes fields directly without calling setters, so the message getters can still
 * return null for a deserialized object.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

/*
POJO class for connection entity.
*/
public class Connection {

    @SerializedName("RecentMessage")
    private String recentMessage;

    @SerializedName("Message")
    private String statusMessage;

    @SerializedName("ConnectionDisplayStatusID")
    private int connectionDisplayStatusId;

    @SerializedName("IsPostRead")
    private boolean isPostRead;

    @SerializedName("ActorId")
    private int actorId;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("Email")
    private String email;

    @SerializedName("LastActivityDate")
    private String lastActivityDate;

    @SerializedName("AvatarURL")
    private String avatarUrl;

    /**
     * Indexes the enum by ordinal, so the ID must lie in 0..4 to follow the declaration order
     * below; for example, 2 yields RESPONSE_NEEDED, while 5 or a negative value throws
     * ArrayIndexOutOfBoundsException.
     */
    public ConnectionDisplayStatus getConnectionDisplayStatus() {
        return ConnectionDisplayStatus.values()[connectionDisplayStatusId];
    }

    /**
     * A URL made only of whitespace, such as "  ", returns null; null and non-blank values come
     * back unchanged and untrimmed.
     */
    public String getAvatarUrl() {
        return (avatarUrl != null && avatarUrl.trim().isEmpty()) ? null : avatarUrl;
    }

    public int getActorId() {
        return actorId;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastActivityDate() {
        return lastActivityDate;
    }

    public String getLastName() {
        return lastName;
    }

    public String getRecentMessage() {
        return recentMessage;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isPostRead() {
        return isPostRead;
    }

    public void setActorId(int actorId) {
        this.actorId = actorId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setConnectionDisplayStatusId(int connectionDisplayStatusId) {
        this.connectionDisplayStatusId = connectionDisplayStatusId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastActivityDate(String lastActivityDate) {
        this.lastActivityDate = lastActivityDate;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPostRead(boolean postRead) {
        isPostRead = postRead;
    }

    /**
     * Null is stored as "", so getRecentMessage returns an empty string after this setter runs.
     */
    public void setRecentMessage(String recentMessage) {
        this.recentMessage = recentMessage == null ? "" : recentMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage == null ? "" : statusMessage;
    }

    /**
     * These constants are declared in a different order from ConnectionDisplayStatus, so their
     * ordinals do not line up: OUTER_CIRCLE is 2 here and 3 there.
     */
    public enum ConnectionStatusId {
        NO_CONNECTION,
        INNER_CIRCLE,
        OUTER_CIRCLE,
    }

    public enum ConnectionDisplayStatus {
        /**
         * Actor has no connections
         */
        NO_CONNECTION,

        /**
         * Actor has a pending outgoing request which has not been responded to yet
         */
        WAITING_RESPONSE,

        /**
         * Actor has a pending incoming request which has not been responded to yet
         */
        RESPONSE_NEEDED,

        /**
         * Actor has approved some incoming request
         */
        OUTER_CIRCLE,

        /**
         * Actor has sent a request & it has been approved by connection
         */
        INNER_CIRCLE
    }
}
