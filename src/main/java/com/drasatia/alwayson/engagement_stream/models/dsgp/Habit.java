/*
 * Represents one habit that pairs a category, trigger and action, with tracking details such as
 * completion today, tracked date and day counts. It is read from JSON by Gson and sent between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must process the
 * fourteen fields in the same order and with matching read and write calls, so any added field
 * needs a matching line in both. getKey builds a lower-cased identity string from the category id,
 * trigger text and action text.
 */
package com.drasatia.alwayson.engagement_stream.models.dsgp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Habit implements Parcelable {

    @SerializedName("HabitCategoryID")
    private String habitCategoryID;

    private String categoryText;

    @SerializedName("TriggerID")
    private String triggerId;

    @SerializedName("ActionID")
    private String actionId;

    @SerializedName("ActionText")
    private String actionText;

    @SerializedName("TriggerText")
    private String triggerText;

    @SerializedName("TrackerGuid")
    private String trackerGuid;

    /**
     * Boxed so that a missing JSON value stays null, which writeToParcel encodes separately from
     * true and false.
     */
    @SerializedName("IsCompletedToday")
    private Boolean isCompletedToday;

    @SerializedName("MeasurementID")
    private int measurementId;

    @SerializedName("TrackDate")
    private String trackedDate;

    /**
     * Day counts arrive as strings, so any arithmetic needs a parse first, and that parse fails on
     * null or non-numeric text.
     */
    @SerializedName("TotalDays")
    private String totalDays;

    @SerializedName("SuccessfulDays")
    private String successfulDays;

    @SerializedName("IsDeleted")
    private boolean isDeleted;

    @SerializedName("ActorProgramHabitMapID")
    private int actorProgramHabitMapID;

    public Habit() {
    }

    protected Habit(Parcel in) {
        habitCategoryID = in.readString();
        categoryText = in.readString();
        triggerId = in.readString();
        actionId = in.readString();
        actionText = in.readString();
        triggerText = in.readString();
        trackerGuid = in.readString();
        // 0 = null, 1 = true, otherwise false
        byte tmpIsCompletedToday = in.readByte();
        isCompletedToday = tmpIsCompletedToday == 0 ? null : tmpIsCompletedToday == 1;
        measurementId = in.readInt();
        trackedDate = in.readString();
        totalDays = in.readString();
        successfulDays = in.readString();
        // Written as 1 or 0 below; any non-zero byte reads back as true.
        isDeleted = in.readByte() != 0;
        actorProgramHabitMapID = in.readInt();
    }

    /**
     * Joins category id, trigger text and action text with colons, then trims and lower-cases the
     * result, so two habits that differ only in letter case get the same key. Example: "7", "After
     * Lunch", "Walk" gives "7:after lunch:walk". A null part appears as the text null. trim strips
     * only the ends of the whole string, not spaces around each colon. toLowerCase uses the
     * default locale.
     */
    public String getKey() {
        return (getHabitCategoryID() + ":" + getTriggerText() + ":" + getActionText()).trim().toLowerCase();
    }

    public static final Creator<Habit> CREATOR = new Creator<Habit>() {
        @Override
        public Habit createFromParcel(Parcel in) {
            return new Habit(in);
        }

        @Override
        public Habit[] newArray(int size) {
            return new Habit[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActionId() {
        return actionId;
    }

    public String getActionText() {
        return actionText;
    }

    public int getActorProgramHabitMapID() {
        return actorProgramHabitMapID;
    }

    public String getCategoryText() {
        return categoryText;
    }

    public Boolean getCompletedToday() {
        return isCompletedToday;
    }

    public String getHabitCategoryID() {
        return habitCategoryID;
    }

    public int getMeasurementId() {
        return measurementId;
    }

    public String getSuccessfulDays() {
        return successfulDays;
    }

    public String getTotalDays() {
        return totalDays;
    }

    public String getTrackedDate() {
        return trackedDate;
    }

    public String getTrackerGuid() {
        return trackerGuid;
    }

    public String getTriggerId() {
        return triggerId;
    }

    public String getTriggerText() {
        return triggerText;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setActorProgramHabitMapID(int actorProgramHabitMapID) {
        this.actorProgramHabitMapID = actorProgramHabitMapID;
    }

    public void setCategoryText(String categoryText) {
        this.categoryText = categoryText;
    }

    public void setCompletedToday(Boolean completedToday) {
        isCompletedToday = completedToday;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setHabitCategoryID(String habitCategoryID) {
        this.habitCategoryID = habitCategoryID;
    }

    public void setMeasurementId(int measurementId) {
        this.measurementId = measurementId;
    }

    public void setSuccessfulDays(String successfulDays) {
        this.successfulDays = successfulDays;
    }

    public void setTotalDays(String totalDays) {
        this.totalDays = totalDays;
    }

    public void setTrackedDate(String trackedDate) {
        this.trackedDate = trackedDate;
    }

    public void setTrackerGuid(String trackerGuid) {
        this.trackerGuid = trackerGuid;
    }

    public void setTriggerId(String triggerId) {
        this.triggerId = triggerId;
    }

    public void setTriggerText(String triggerText) {
        this.triggerText = triggerText;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(habitCategoryID);
        parcel.writeString(categoryText);
        parcel.writeString(triggerId);
        parcel.writeString(actionId);
        parcel.writeString(actionText);
        parcel.writeString(triggerText);
        parcel.writeString(trackerGuid);
        // Tri-state byte: null writes 0, true writes 1 and false writes 2. Reading 2 gives false
        // because it is neither 0 nor 1.
        parcel.writeByte((byte) (isCompletedToday == null ? 0 : isCompletedToday ? 1 : 2));
        parcel.writeInt(measurementId);
        parcel.writeString(trackedDate);
        parcel.writeString(totalDays);
        parcel.writeString(successfulDays);
        parcel.writeByte((byte) (isDeleted ? 1 : 0));
        parcel.writeInt(actorProgramHabitMapID);
    }
}
