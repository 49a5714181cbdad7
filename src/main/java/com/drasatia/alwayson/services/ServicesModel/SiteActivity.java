/*
 * A Serializable holder for five strings mapped from JSON: three action texts (back, cancel and
 * confirm), a content text and an id.
 */
package com.drasatia.alwayson.services.ServicesModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SiteActivity implements Serializable {

    @SerializedName(value = "back_text")
    private String back_text;

    @SerializedName(value = "cancel_text")
    private String cancel_text;

    @SerializedName(value = "confirm_text")
    private String confirm_text;

    /**
     * The JSON key content is stored in pledge_content, so getPledge_content returns the text of
     * that key.
     */
    @SerializedName(value = "content")
    private String pledge_content;

    /**
     * The JSON key said is stored as siteActivityID. Renaming the field changes only the Java
     * name, not the key.
     */
    @SerializedName(value = "said")
    private String siteActivityID;

    public String getBack_text() {
        return back_text;
    }

    public String getCancel_text() {
        return cancel_text;
    }

    public String getConfirm_text() {
        return confirm_text;
    }

    public String getPledge_content() {
        return pledge_content;
    }

    public String getSiteActivityID() {
        return siteActivityID;
    }

    public void setBack_text(String back_text) {
        this.back_text = back_text;
    }

    public void setCancel_text(String cancel_text) {
        this.cancel_text = cancel_text;
    }

    public void setConfirm_text(String confirm_text) {
        this.confirm_text = confirm_text;
    }

    public void setPledge_content(String pledge_content) {
        this.pledge_content = pledge_content;
    }

    public void setSiteActivityID(String siteActivityID) {
        this.siteActivityID = siteActivityID;
    }
}
