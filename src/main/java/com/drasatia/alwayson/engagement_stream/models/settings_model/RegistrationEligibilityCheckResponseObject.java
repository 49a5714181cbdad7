/*
 * Carries the reply to a registration eligibility check as Gson reads it from lower-case keys such
 * as "iseligible" and "mobile_number". It pairs the eligibility flag and an ErrorObject with
 * account and group details, and its accessors get and set fields without any checks.
 */
package com.drasatia.alwayson.engagement_stream.models.settings_model;

import com.google.gson.annotations.SerializedName;
import com.drasatia.alwayson.engagement_stream.models.ErrorObject;

public class RegistrationEligibilityCheckResponseObject {

    /**
     * Filled from the "error_message" key but typed as ErrorObject, so the JSON value there must
     * be an object for Gson to map it.
     */
    @SerializedName("error_message")
    private ErrorObject errorObject;
    /**
     * A missing key leaves this false, so an absent flag reads the same as not eligible.
     */
    @SerializedName("iseligible")
    private boolean isEligible;
    @SerializedName("terms_of_service")
    private String termsOfService;
    @SerializedName("username")
    private String userName;
    /**
     * Stays 0 when the key is absent, which callers cannot tell apart from an id of 0 sent by the
     * server.
     */
    @SerializedName("actorid")
    private int actorId;
    @SerializedName("email")
    private String email;
    @SerializedName("mobile_number")
    private String mobileNumber;
    /**
     * Holds the "group_logo_path" value as received; the getter and setter use the shorter
     * groupLogo name.
     */
    @SerializedName("group_logo_path")
    private String groupLogo;
    @SerializedName("group_contact_number")
    private String groupContactNumber;

    public int getActorId() {
        return actorId;
    }

    public String getEmail() {
        return email;
    }

    public ErrorObject getErrorObject() {
        return errorObject;
    }

    public String getGroupContactNumber() {
        return groupContactNumber;
    }

    public String getGroupLogo() {
        return groupLogo;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getTermsOfService() {
        return termsOfService;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isEligible() {
        return isEligible;
    }

    public void setActorId(int actorId) {
        this.actorId = actorId;
    }

    public void setEligible(boolean eligible) {
        isEligible = eligible;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setErrorObject(ErrorObject errorObject) {
        this.errorObject = errorObject;
    }

    public void setGroupContactNumber(String groupContactNumber) {
        this.groupContactNumber = groupContactNumber;
    }

    public void setGroupLogo(String groupLogo) {
        this.groupLogo = groupLogo;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setTermsOfService(String termsOfService) {
        this.termsOfService = termsOfService;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
