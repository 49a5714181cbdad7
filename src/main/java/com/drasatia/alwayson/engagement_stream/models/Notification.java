/*
 * Holds one notification as Gson maps it from the annotated JSON keys: display text, styling,
 * awarded points, an image path or avatar bytes, read state, date strings and a nested
 * MobileNavigate that says where it leads. Apart from getDescription, which turns a null
 * description into an empty string, every getter returns its field as stored. Primitive fields
 * (display order, points, partner id, type, read flag) stay 0 or false when their key is missing,
 * while object fields stay null. Dates and the timestamp are kept as raw strings and are not
 * parsed here.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

public class Notification {

    @SerializedName("Name")
    private String name;

    @SerializedName("DisplayOrder")
    private int displayOrder;

    @SerializedName("Title")
    private String title;

    @SerializedName("Description")
    private String description;

    @SerializedName("BackGroundColor")
    private String backGroundColor;

    @SerializedName("AwardablePoints")
    private int awardablePoints;

    @SerializedName("ImagePath")
    private String imagePath;

    /**
     * Boxed Byte array rather than byte[], so each element is an object that must be unboxed to
     * use as a raw byte.
     */
    @SerializedName("Avatar")
    private Byte[] avatar;

    /**
     * Nested object filled using MobileNavigate's own annotated keys; null when the key is absent.
     */
    @SerializedName("MobileNavigate")
    private MobileNavigate mobileNavigate;

    @SerializedName("NotificationId")
    private String notificationId;

    @SerializedName("PartnerId")
    private int partnerId;

    @SerializedName("NotificationType")
    private int notificationType;

    /**
     * JSON key Read maps to the field isRead; the accessors are isRead() and setRead().
     */
    @SerializedName("Read")
    private boolean isRead;

    @SerializedName("NotificationDate")
    private String notificationDate;

    @SerializedName("ShortDescription")
    private String shortDescription;

    @SerializedName("TimeStamp")
    private String timeStamp;

    public Byte[] getAvatar() {
        return avatar;
    }

    public int getAwardablePoints() {
        return awardablePoints;
    }

    public String getBackGroundColor() {
        return backGroundColor;
    }

    public String getDescription() {
        // A null description comes back as an empty string, so text views can take it directly.
        return description == null ? "" : description;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getImagePath() {
        return imagePath;
    }

    public MobileNavigate getMobileNavigate() {
        return mobileNavigate;
    }

    public String getName() {
        return name;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setAvatar(Byte[] avatar) {
        this.avatar = avatar;
    }

    public void setAwardablePoints(int awardablePoints) {
        this.awardablePoints = awardablePoints;
    }

    public void setBackGroundColor(String backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setMobileNavigate(MobileNavigate mobileNavigate) {
        this.mobileNavigate = mobileNavigate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotificationDate(String notificationDate) {
        this.notificationDate = notificationDate;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
