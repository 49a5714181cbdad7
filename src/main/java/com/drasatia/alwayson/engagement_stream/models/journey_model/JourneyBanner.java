/*
 * Holds one engagement card as Gson reads it from JSON, with each field bound by @SerializedName
 * to a capitalized key such as "CardGuid" or "PercentComplete". The getters and setters pass
 * values through unchanged, except getImageUrl, which turns a blank URL into null. Cards nest
 * through MemberJourneys, so one card can carry a tree of child cards of the same type.
 */
package com.drasatia.alwayson.engagement_stream.models.journey_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JourneyBanner {
    /**
     * Keys must match the JSON exactly, case included. A key missing from the response leaves its
     * field at the Java default: strings null, ints 0, booleans false.
     */
    @SerializedName("CardGuid")
    private String cardGuid;
    @SerializedName("CardTemplateId")
    private int cardTemplateId;
    @SerializedName("ContentCategoryId")
    private int contentCategoryId;
    @SerializedName("ContentCategory")
    private String contentCategory;
    @SerializedName("Title")
    private String title;
    @SerializedName("Description")
    private String description;
    @SerializedName("ImageUrl")
    private String imageUrl;
    @SerializedName("ActionText")
    private String actionText;
    /**
     * Kept as the raw integer from the server; no meaning is given to its values here.
     */
    @SerializedName("Status")
    private int status;
    @SerializedName("IsJourney")
    private boolean isJourney;
    /**
     * Read through isMoreInfoText, which returns this String despite its is prefix.
     */
    @SerializedName("MoreInfoText")
    private String moreInfoText;
    /**
     * No range is enforced, so a value outside 0 to 100 passes through unchanged.
     */
    @SerializedName("PercentComplete")
    private int percentComplete;
    @SerializedName("CallToActionKey")
    private String callToActionKey;
    @SerializedName("CallToActionData")
    private String callToActionData;
    /**
     * This date and the other date fields stay as the strings received; nothing here parses or
     * checks their format.
     */
    @SerializedName("DismissDate")
    private String dismissDate;
    @SerializedName("DueDate")
    private String dueDate;
    @SerializedName("ActiveDate")
    private String activeDate;
    @SerializedName("ActionCompleteDate")
    private String actionCompleteDate;
    @SerializedName("RemoveAfterCallToAction")
    private boolean removeAfterCallToAction;
    @SerializedName("IconKey")
    private String iconKey;


    @SerializedName("PointValue")
    private int pointValue;

    @SerializedName("SortOrder")
    private int sortOrder;

    /**
     * Entries use this same class, so each child can hold its own MemberJourneys. The field is
     * null, not an empty list, when the key is absent.
     */
    @SerializedName("MemberJourneys")
    private List<JourneyBanner> memberJourneys;


    /**
     * The int fields with Integer accessors box on get and unbox on set, so passing null to a
     * setter such as setCardTemplateId throws NullPointerException instead of storing null.
     */
    public Integer getCardTemplateId() {
        return cardTemplateId;
    }

    public void setCardTemplateId(Integer cardTemplateId) {
        this.cardTemplateId = cardTemplateId;
    }

    public Integer getContentCategoryId() {
        return contentCategoryId;
    }

    public void setContentCategoryId(Integer contentCategoryId) {
        this.contentCategoryId = contentCategoryId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getActionCompleteDate() {
        return actionCompleteDate;
    }

    public String getActionText() {
        return actionText;
    }

    public String getActiveDate() {
        return activeDate;
    }

    public String getCallToActionData() {
        return callToActionData;
    }

    public String getCallToActionKey() {
        return callToActionKey;
    }

    public String getCardGuid() {
        return cardGuid;
    }

    public String getContentCategory() {
        return contentCategory;
    }

    public String getDescription() {
        return description;
    }

    public String getDismissDate() {
        return dismissDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getIconKey() {
        return iconKey;
    }

    /**
     * Empty and whitespace-only URLs come back as null, so callers need only a null check. For
     * example, "  " gives null, while " a.png " is not blank and is returned untrimmed.
     */
    public String getImageUrl() {
        if (imageUrl != null && imageUrl.trim().isEmpty())
            return null;
        return imageUrl;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this banner.
     */
    public List<JourneyBanner> getMemberJourneys() {
        return memberJourneys;
    }

    public int getPercentComplete() {
        return percentComplete;
    }

    public int getPointValue() {
        return pointValue;
    }

    public String getTitle() {
        return title;
    }

    public boolean isJourney() {
        return isJourney;
    }

    public String isMoreInfoText() {
        return moreInfoText;
    }

    public boolean isRemoveAfterCallToAction() {
        return removeAfterCallToAction;
    }

    public void setActionCompleteDate(String actionCompleteDate) {
        this.actionCompleteDate = actionCompleteDate;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public void setCallToActionData(String callToActionData) {
        this.callToActionData = callToActionData;
    }

    public void setCallToActionKey(String callToActionKey) {
        this.callToActionKey = callToActionKey;
    }

    public void setCardGuid(String cardGuid) {
        this.cardGuid = cardGuid;
    }

    public void setContentCategory(String contentCategory) {
        this.contentCategory = contentCategory;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDismissDate(String dismissDate) {
        this.dismissDate = dismissDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setIconKey(String iconKey) {
        this.iconKey = iconKey;
    }

    /**
     * Stores the raw value; the blank-to-null rule applies only when reading through getImageUrl.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Sets the isJourney field that the isJourney() getter reads.
     */
    public void setJourney(boolean journey) {
        isJourney = journey;
    }

    public void setMemberJourneys(List<JourneyBanner> memberJourneys) {
        this.memberJourneys = memberJourneys;
    }

    public void setMoreInfoText(String moreInfoText) {
        this.moreInfoText = moreInfoText;
    }

    public void setPercentComplete(int percentComplete) {
        this.percentComplete = percentComplete;
    }

    public void setPointValue(int pointValue) {
        this.pointValue = pointValue;
    }

    public void setRemoveAfterCallToAction(boolean removeAfterCallToAction) {
        this.removeAfterCallToAction = removeAfterCallToAction;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
