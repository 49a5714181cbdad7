package com.drasatia.alwayson.engagement_stream.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/*
POJO class to hold API response of coach opt out API.
*/
public class CoachOptOutModel implements Parcelable {
    /**
     * Android rebuilds parcelled instances through this; it delegates to the Parcel constructor,
     * which holds the read order.
     */
    public static final Parcelable.Creator<CoachOptOutModel> CREATOR = new Parcelable.Creator<CoachOptOutModel>() {
        @Override
        public CoachOptOutModel createFromParcel(Parcel in) {
            return new CoachOptOutModel(in);
        }

        @Override
        public CoachOptOutModel[] newArray(int size) {
            return new CoachOptOutModel[size];
        }
    };
    // Variable to hold content text.
    @SerializedName("content_text")
    private String content;

    // Variable to hold actor site activity ID.
    @SerializedName("actor_siteactivity_id")
    private int siteActivityId;

    // Variable to hold has opted status.
    private boolean hasOpted;

    // Variable to hold call to action text.
    @SerializedName("optin_button_text")
    private String ctaText;

    // Variable to hold opt out link text.
    @SerializedName("optout_link_text")
    private String linkText;

    // Variable to hold Header Text
    @SerializedName("page_header_text")
    private String headerText;

    // Variable to check opt out show
    @SerializedName("IsCoatchingOptOutShow")
    private boolean showCoachOptOut;

    /**
     * Constructor used while parceling coach opt out model.
     *
     * @param in Parcel object.
     */
    protected CoachOptOutModel(Parcel in) {
        // Reads must match writeToParcel exactly: string, int, two boolean bytes, three strings.
        // Moving one field shifts every later value.
        content = in.readString();
        siteActivityId = in.readInt();
        // Booleans travel as one byte each, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        showCoachOptOut = in.readByte() != 0;
        hasOpted = in.readByte() != 0;
        ctaText = in.readString();
        linkText = in.readString();
        headerText = in.readString();
    }

    /**
     * Constructor used while creating new coach opt out model object.
     */
    public CoachOptOutModel() {
    }

    /**
     * Method used for parceling data.
     *
     * @param dest  Parcel object.
     * @param flags Type of contents.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the Parcel constructor; change both together.
        dest.writeString(content);
        dest.writeInt(siteActivityId);
        dest.writeByte((byte) (showCoachOptOut ? 1 : 0));
        dest.writeByte((byte) (hasOpted ? 1 : 0));
        dest.writeString(ctaText);
        dest.writeString(linkText);
        dest.writeString(headerText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Getter to get content details.
     *
     * @return Content details.
     */
    public String getContent() {
        return content;
    }

    /**
     * Getter to get CTA text.
     *
     * @return CTA text.
     */
    public String getCtaText() {
        return ctaText;
    }

    /**
     * Method to get header text
     *
     * @return Header Text
     */
    public String getHeaderText() {
        return headerText;
    }

    /**
     * Getter to get opt out link text.
     *
     * @return opt out link text.
     */
    public String getLinkText() {
        return linkText;
    }

    /**
     * Getter to get current actor site activity ID.
     *
     * @return Actor site activity ID.
     */
    public int getSiteActivityId() {
        // Also drives isShowCoachOptOut: an ID of 12 shows the opt-out page, while 0 or -1 hides
        // it.
        return siteActivityId;
    }

    /**
     * Getter to get has opted status.
     *
     * @return Has opted status.
     */
    public boolean isHasOpted() {
        // hasOpted has no SerializedName, so Gson maps it from a JSON key named exactly hasOpted.
        return hasOpted;
    }

    /**
     * Getter to check if we should show opt out page or not.
     *
     * @return Show coach opt out status.
     */
    public boolean isShowCoachOptOut() {
        // If site activity ID is positive, then show coach opt out.
        return siteActivityId > 0;
    }

    /**
     * Setter to set content details.
     *
     * @param content Content details.
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Setter to set CTA text.
     *
     * @param ctaText CTA text.
     */
    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    /**
     * Setter to set has opted status.
     *
     * @param hasOpted Has opted status.
     */
    public void setHasOpted(boolean hasOpted) {
        this.hasOpted = hasOpted;
    }

    /**
     * Method to set header text
     *
     * @param headertext Header Text
     */
    public void setHeaderText(String headertext) {
        this.headerText = headertext;
    }

    /**
     * Setter to set opt out link text.
     *
     * @param linkText Opt out link text.
     */
    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    /**
     * Setter to set show coach opt out.
     * <p>
     * Note: This is just to mention the property to have initialized but not in use.
     * show coach opt out model is read only property which will simply check if site
     * activity id is present or not.
     *
     * @param showCoachOptOut Show coach opt out.
     */
    public void setShowCoachOptOut(boolean showCoachOptOut) {
        // The stored flag comes from IsCoatchingOptOutShow and goes into the parcel, but
        // isShowCoachOptOut ignores it and looks only at siteActivityId.
        this.showCoachOptOut = showCoachOptOut;
    }

    /**
     * Setter to set actor site activity ID.
     *
     * @param siteActivityId Actor site activity ID.
     */
    public void setSiteActivityId(int siteActivityId) {
        this.siteActivityId = siteActivityId;
    }
}
