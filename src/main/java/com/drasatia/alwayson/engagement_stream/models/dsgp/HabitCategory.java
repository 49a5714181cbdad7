/*
 * Holds one category that Gson parses from JSON keys such as Id, Name, HabitActions and
 * HabitTriggers, and lets it pass between Android components as a Parcelable. Gson fills the
 * fields after calling the no-argument constructor. The CREATOR rebuilds instances from a Parcel
 * through the protected constructor. Only the five string fields go into the parcel, so the action
 * and trigger lists are null on an object rebuilt from one.
 */
package com.drasatia.alwayson.engagement_stream.models.dsgp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HabitCategory implements Parcelable
{
    @SerializedName("Id")
    private String categoryId;

    @SerializedName("Name")
    private String categoryName;

    @SerializedName("HabitActions")
    private List<HabitActions> habitActions;

    @SerializedName("HabitTriggers")
    private List<HabitTriggers> habitTriggers;

    @SerializedName("IssueId")
    private String issueId;

    @SerializedName("IssueInternalName")
    private String issueInternalName;

    @SerializedName("LocaleId")
    private String localeId;


    public HabitCategory()
    {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them: id, name, internal issue
     * name, issue id, locale. Swapping any two reads would put values into the wrong fields
     * without any error.
     */
    protected HabitCategory(Parcel in) {
        categoryId = in.readString();
        categoryName = in.readString();
        issueInternalName = in.readString();
        issueId = in.readString();
        localeId = in.readString();
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor. The flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(categoryId);
        parcel.writeString(categoryName);
        parcel.writeString(issueInternalName);
        parcel.writeString(issueId);
        parcel.writeString(localeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Static hook that the Android framework uses to recreate single instances and arrays of this
     * type from a Parcel.
     */
    public static final Creator<HabitCategory> CREATOR = new Creator<HabitCategory>() {
        @Override
        public HabitCategory createFromParcel(Parcel in) {
            return new HabitCategory(in);
        }

        @Override
        public HabitCategory[] newArray(int size) {
            return new HabitCategory[size];
        }
    };

    public String getCategoryId()
    {
        return this.categoryId;
    }

    public String getCategoryName()
    {
        return this.categoryName;
    }

    public List<HabitActions> getHabitActions()
    {
        return this.habitActions;
    }

    public List<HabitTriggers> getHabitTriggers()
    {
        return this.habitTriggers;
    }

    public String getIssueId()
    {
        return this.issueId;
    }

    public String getIssueInternalName()
    {
        return this.issueInternalName;
    }

    public String getLocaleId()
    {
        return this.localeId;
    }

    public void setCategoryId(String categoryId)
    {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName)
    {
        this.categoryName = categoryName;
    }

    public void setHabitActions(List<HabitActions> habitActions)
    {
        this.habitActions = habitActions;
    }

    public void setHabitTriggers(List<HabitTriggers> habitTriggers)
    {
        this.habitTriggers = habitTriggers;
    }

    public void setIssueId(String issueId)
    {
        this.issueId = issueId;
    }

    public void setIssueInternalName(String issueInternalName)
    {
        this.issueInternalName = issueInternalName;
    }

    public void setLocaleId(String localeId)
    {
        this.localeId = localeId;
    }

}
