/*
 * Carries a user agreement as Gson reads it from JSON: the agreement text, its header, whether the
 * user has accepted it, and two agreement ids.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

public class TermsOfService {

    /**
     * Has no SerializedName, so with Gson's default naming it maps from a JSON key spelled exactly
     * content.
     */
    private String content;
    @SerializedName("header_content")
    private String headerText;
    /**
     * Read from is_accepted. setAccepted can change it locally afterwards; nothing in this class
     * sends the change back.
     */
    @SerializedName("is_accepted")
    private boolean isAccepted;

    @SerializedName("user_agreement_id")
    private int userAgreementId;

    @SerializedName("user_agreement_loc_id")
    private int userAgreementLocId;

    public String getContent() {
        return content;
    }

    public String getHeaderText() {
        return headerText;
    }

    public int getUserAgreementId() {
        return userAgreementId;
    }

    public int getUserAgreementLocId() {
        return userAgreementLocId;
    }

    public boolean isAccepted() {
        return isAccepted;
    }

    public void setAccepted(boolean accepted) {
        isAccepted = accepted;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setUserAgreementId(int userAgreementId) {
        this.userAgreementId = userAgreementId;
    }

    public void setUserAgreementLocId(int userAgreementLocId) {
        this.userAgreementLocId = userAgreementLocId;
    }
}
