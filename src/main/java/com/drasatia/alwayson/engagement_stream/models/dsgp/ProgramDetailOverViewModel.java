/*
 * Carries one program detail entry that Gson parses from JSON: string identifiers and text, plus
 * three nullable Integer levels. It moves between Android components as a Parcelable.
 * writeToParcel and the protected Parcel constructor form a matched pair. They walk the fields in
 * the same fixed order, which differs from the declaration order, and each must follow any change
 * to the other. The isExpanded flag has no @SerializedName, so Gson would use its field name as
 * the JSON key. Otherwise it starts false, and it travels as the last byte of the parcel.
 */
package com.drasatia.alwayson.engagement_stream.models.dsgp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProgramDetailOverViewModel implements Parcelable {
    @SerializedName("ProgramGuid")
    private String programGuid;

    @SerializedName("LocaleId")
    private String localeId;

    @SerializedName("ProgramTypeName")
    private String programTypeName;

    @SerializedName("ProgramContentID")
    private String programContentID;

    @SerializedName("ResourceGuid")
    private String resourceGUID;

    @SerializedName("ResourceContent")
    private String resourceContent;

    @SerializedName("SurveyID")
    private String surveyID;

    @SerializedName("ClinicalPriority")
    private String   clinicalPriority;

    @SerializedName("DisplaySequence")
    private String  displaySequence;

    @SerializedName("AdditionalText")
    private String  additionalText;

    @SerializedName("ProgramID")
    private String programID;

    /**
     * Declared as Integer rather than int so that a missing JSON value stays null. For that reason
     * the parcel code writes a presence byte before the value.
     */
    @SerializedName("ProgramLevel1")
    private Integer programSegmentLevel1;

    @SerializedName("ActorCurrentSegmentLevel2")
    private Integer actorCurrentSegmentLevel2;

    @SerializedName("Title")
    private String  title;

    @SerializedName("Content")
    private String  content;

    @SerializedName("ContentTitle")
    private String  contentTitle;

    @SerializedName("ProgramDescription")
    private String programDescription;

    @SerializedName("ProgramLevel2")
    private Integer programSegmentLevel2;

    @SerializedName("ImageGuid")
    private String  imageGuid;

    private boolean isExpanded;


    /**
     * Writes each nullable Integer as a marker byte: 0 for null, or 1 followed by the int. For
     * example, a level of 3 becomes the byte 1 and then the int 3, while null becomes a single 0
     * with no int. Strings go through writeString, which accepts null, and the boolean ends the
     * data as a 1 or 0 byte.
     */
    @Override
    public void writeToParcel(Parcel out, int i) {
        if (actorCurrentSegmentLevel2 == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeInt(actorCurrentSegmentLevel2);
        }
        out.writeString(this.clinicalPriority);
        out.writeString(this.imageGuid);
        out.writeString(this.programID);
        out.writeString(this.programGuid);
        out.writeString(this.localeId);
        out.writeString(this.title);
        out.writeString(this.content);
        out.writeString(this.additionalText);
        // Level 1 and level 2 follow the eight strings, and the reader expects them in this same
        // place.
        if (programSegmentLevel1 == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeInt(programSegmentLevel1);
        }
        if (programSegmentLevel2 == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeInt(programSegmentLevel2);
        }
        out.writeString(this.displaySequence);
        out.writeString(this.surveyID);
        out.writeString(this.resourceGUID);
        out.writeString(this.programTypeName);
        out.writeString(this.resourceContent);
        out.writeString(this.contentTitle);
        out.writeString(this.programContentID);
        out.writeString(this.programDescription);
        // Stored as one byte, 1 for true. The constructor turns any non-zero byte back into true.
        out.writeByte((byte) (this.isExpanded ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static factory that the Android framework looks up to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<ProgramDetailOverViewModel> CREATOR = new Creator<ProgramDetailOverViewModel>() {
        @Override
        public ProgramDetailOverViewModel createFromParcel(Parcel in) {
            return new ProgramDetailOverViewModel(in);
        }

        @Override
        public ProgramDetailOverViewModel[] newArray(int size) {
            return new ProgramDetailOverViewModel[size];
        }
    };

    /**
     * Mirrors writeToParcel step for step. A 0 marker byte restores null without reading an int,
     * and any other marker is followed by the int to read. Reading out of order would shift every
     * later field, because a Parcel stores no field names.
     */
    protected ProgramDetailOverViewModel(Parcel in) {
        if (in.readByte() == 0) {
            actorCurrentSegmentLevel2 = null;
        } else {
            actorCurrentSegmentLevel2 = in.readInt();
        }
        clinicalPriority = in.readString();
        imageGuid = in.readString();
        programID = in.readString();
        programGuid = in.readString();
        localeId = in.readString();
        title = in.readString();
        content = in.readString();
        additionalText = in.readString();
        // Uses the same presence-byte scheme as above for the two program levels.
        if (in.readByte() == 0) {
            programSegmentLevel1 = null;
        } else {
            programSegmentLevel1 = in.readInt();
        }
        if (in.readByte() == 0) {
            programSegmentLevel2 = null;
        } else {
            programSegmentLevel2 = in.readInt();
        }
        displaySequence = in.readString();
        surveyID = in.readString();
        resourceGUID = in.readString();
        programTypeName = in.readString();
        resourceContent = in.readString();
        contentTitle = in.readString();
        programContentID = in.readString();
        programDescription = in.readString();
        isExpanded = in.readByte() != 0;
    }

    /**
     * No-argument constructor used when Gson builds the object or when it is built by hand. All
     * references start null and isExpanded starts false.
     */
    public ProgramDetailOverViewModel()
    {

    }

    public void setIsExpanded(boolean isExpanded)
    {
        this.isExpanded = isExpanded;
    }

    public boolean isExpanded()
    {
        return isExpanded;
    }

    /**
     * May return null when the level was missing from the JSON or was null in the parcel.
     */
    public Integer getActorCurrentSegmentLevel2()
    {
        return actorCurrentSegmentLevel2;
    }

    public String getClinicalPriority()
    {
        return this.clinicalPriority;
    }

    public String getImageGuid()
    {
        return this.imageGuid;
    }

    public String getProgramID()
    {
        return this.programID;
    }

    public String getProgramGuid()
    {
        return this.programGuid;
    }

    public String getLocaleId()
    {
        return this.localeId;
    }

    public String getTitle()
    {
        return this.title;
    }

    public String getContent()
    {
        return this.content;
    }

    public String getAdditionalText()
    {
        return this.additionalText;
    }

    /**
     * Returns null when ProgramLevel1 was missing from the JSON. Unboxing that null to int would
     * throw NullPointerException.
     */
    public Integer getProgramSegmentLevel1()
    {
        return this.programSegmentLevel1;
    }

    /**
     * Follows the same null rule as getProgramSegmentLevel1, for the ProgramLevel2 key.
     */
    public Integer getProgramSegmentLevel2()
    {
        return this.programSegmentLevel2;
    }

    /**
     * Returns the raw string from DisplaySequence, which is not parsed into a number here.
     */
    public String getDisplaySequence()
    {
        return this.displaySequence;
    }

    public String getSurveyID()
    {
        return this.surveyID;
    }

    public String getResourceGUID()
    {
        return this.resourceGUID;
    }

    public String getProgramTypeName()
    {
        return this.programTypeName;
    }

    public String getResourceContent()
    {
        return this.resourceContent;
    }

    public String getContentTitle()
    {
        return this.contentTitle;
    }

    public String getProgramContentID()
    {
        return this.programContentID;
    }

    public String getProgramDescription()
    {
        return this.programDescription;
    }

    /**
     * Accepts null, which writeToParcel encodes as a single 0 byte.
     */
    public void setActorCurrentSegmentLevel2(Integer actorCurrentSegmentLevel2)
    {
        this.actorCurrentSegmentLevel2 = actorCurrentSegmentLevel2;
    }

    public void setClinicalPriority(String clinicalPriority)
    {
        this.clinicalPriority = clinicalPriority;
    }

    public void setImageGuid(String imageGuid)
    {
        this.imageGuid = imageGuid;
    }

    public void setProgramID(String programID)
    {
        this.programID = programID;
    }

    public void setProgramGuid(String programGuid)
    {
        this.programGuid = programGuid;
    }

    public void setLocaleId(String localeId)
    {
        this.localeId = localeId;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setAdditionalText(String additionalText)
    {
        this.additionalText = additionalText;
    }

    /**
     * Accepts null, which comes back as null after a parcel round trip.
     */
    public void setProgramSegmentLevel1(Integer programSegmentLevel1)
    {
        this.programSegmentLevel1 = programSegmentLevel1;
    }

    public void setProgramSegmentLevel2(Integer programSegmentLevel2)
    {
        this.programSegmentLevel2 = programSegmentLevel2;
    }

    public void setDisplaySequence(String displaySequence)
    {
        this.displaySequence = displaySequence;
    }

    public void setSurveyID(String surveyID)
    {
        this.surveyID = surveyID;
    }

    public void setResourceGUID(String resourceGUID)
    {
        this.resourceGUID = resourceGUID;
    }

    public void setProgramTypeName(String programTypeName)
    {
        this.programTypeName = programTypeName;
    }

    public void setResourceContent(String resourceContent)
    {
        this.resourceContent = resourceContent;
    }

    public void setContentTitle(String contentTitle)
    {
        this.contentTitle = contentTitle;
    }

    public void setProgramContentID(String programContentID)
    {
        this.programContentID = programContentID;
    }

    public void setProgramDescription(String programDescription)
    {
        this.programDescription = programDescription;
    }
}
