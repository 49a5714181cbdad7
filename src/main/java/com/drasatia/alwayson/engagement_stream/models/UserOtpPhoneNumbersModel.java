/*
 * Carries an actor id, message, status code, support phone, list of phone numbers, email and
 * username, read from JSON and passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the seven fields in the same order and with matching
 * types, or later fields shift on read. Several getters substitute defaults for null fields, so
 * callers see a fallback support phone, an empty list or empty strings instead of null.
 */
package com.drasatia.alwayson.engagement_stream.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.drasatia.alwayson.common.AlwaysOnConstants;

import java.util.ArrayList;

public class UserOtpPhoneNumbersModel implements Parcelable {

    @SerializedName("ActorId")
    private String actorId;

    @SerializedName("Message")
    private String message;

    @SerializedName("SupportPhone")
    private String supportPhone;

    @SerializedName("StatusCode")
    private int statusCode;

    @SerializedName("PhoneNumbers")
    private ArrayList<String> userOtpPhoneNumbers ;

    @SerializedName("Email")
    private String userEmail ;


    private String username;

    protected UserOtpPhoneNumbersModel(Parcel in) {
        actorId = in.readString();
        message = in.readString();
        supportPhone = in.readString();
        statusCode = in.readInt();
        // Pairs with writeStringList below. A null list is written as length -1 and read back here
        // as null, so the getter's empty-list fallback still applies after a round trip.
        userOtpPhoneNumbers = in.createStringArrayList();
        userEmail = in.readString();
        username = in.readString();
    }

    public static final Creator<UserOtpPhoneNumbersModel> CREATOR = new Creator<UserOtpPhoneNumbersModel>() {
        @Override
        public UserOtpPhoneNumbersModel createFromParcel(Parcel in) {
            return new UserOtpPhoneNumbersModel(in);
        }

        @Override
        public UserOtpPhoneNumbersModel[] newArray(int size) {
            return new UserOtpPhoneNumbersModel[size];
        }
    };

    /**
     * Falls back to AlwaysOnConstants.defaultSupportPhone only when the field is null; an empty
     * string is returned as is.
     */
    public String getSupportPhone() {

        if(supportPhone==null)
            return AlwaysOnConstants.defaultSupportPhone;
        return supportPhone;
    }

    /**
     * A null field yields a fresh empty list on each call, and that list is not stored. Adding to
     * it does not change this model, so use setUserOtpPhoneNumbers instead.
     */
    public ArrayList<String> getUserOtpPhoneNumbers() {

        if(userOtpPhoneNumbers==null)
            return new ArrayList<>();
        return userOtpPhoneNumbers;
    }

    public UserOtpPhoneNumbersModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actorId);
        dest.writeString(message);
        dest.writeString(supportPhone);
        dest.writeInt(statusCode);
        dest.writeStringList(userOtpPhoneNumbers);
        dest.writeString(userEmail);
        dest.writeString(username);
    }

    public String getActorId() {
        return actorId;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getUserEmail() {

        if(userEmail==null)
            return "";
        return userEmail;
    }

    public String getUsername() {

        if(username==null)
            return "";
        return username;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSupportPhone(String supportPhone) {
        this.supportPhone = supportPhone;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserOtpPhoneNumbers(ArrayList<String> userOtpPhoneNumbers) {
        this.userOtpPhoneNumbers = userOtpPhoneNumbers;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
