/*
 * Holds the actor eligibility validation response that Gson fills from the JSON keys named in each
 * @SerializedName. It exposes the eligibility flag, member status, external ID and error object
 * through plain getters and setters, with nothing checked or derived, so a missing key leaves
 * false, 0 or null.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

/*
API response object for actor eligibility validation.
*/
public class ActorEligibilityValidation {
    @SerializedName("external_unique_id")
    private String externalUniqueId;

    @SerializedName("error_message")
    private ErrorObject errorObject;

    /**
     * The key is lowercase "iseligible"; isEligible and setEligible read and write this field.
     */
    @SerializedName("iseligible")
    private boolean isEligible;

    @SerializedName("member_status")
    private int memberStatus;

    public ErrorObject getErrorObject() {
        return errorObject;
    }

    public String getExternalUniqueId() {
        return externalUniqueId;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public boolean isEligible() {
        return isEligible;
    }

    public void setEligible(boolean eligible) {
        isEligible = eligible;
    }

    public void setErrorObject(ErrorObject errorObject) {
        this.errorObject = errorObject;
    }

    public void setExternalUniqueId(String externalUniqueId) {
        this.externalUniqueId = externalUniqueId;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }
}
