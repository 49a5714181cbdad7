/*
 * Describes an incentive read from JSON through Gson key names, with nested qualifying activities
 * of the same type forming a tree. It also implements Parcelable so Android can pass it in a
 * Parcel. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * including the nested list, which recurses through CREATOR. The getters for name, date ranges and
 * qualifying activities replace null with an empty value and store it, so later reads see that
 * same object.
 */
package com.drasatia.alwayson.engagement_stream.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EFIncentive implements Parcelable {

    @SerializedName("Description")
    private ArrayList<String> description;

    @SerializedName("AdditionalCompleteByComment")
    private String additionalCompleteByComment;

    @SerializedName("CompleteByDates")
    private IncentiveDates completeByDates;

    @SerializedName("EligibilityDetails")
    private ArrayList<String> eligibilityDetails;

    @SerializedName("IncentiveTypeCode")
    private String incentiveTypeCode;

    @SerializedName("IncentiveTypeDescription")
    private String incentiveTypeDescription;

    @SerializedName("Limits")
    private ArrayList<String> limits;

    @SerializedName("Name")
    private String name;

    @SerializedName("MandatoryIndicator")
    private boolean mandatoryIndicator;

    @SerializedName("PreRequisiteIndicator")
    private boolean preRequisiteIndicator;

    @SerializedName("RewardedByDates")
    private IncentiveDates rewardedByDates;

    @SerializedName("StackingNumber")
    private Integer stackingNumber;

    @SerializedName("IncentiveValue")
    private String incentiveValue;

    /**
     * Children are full EFIncentive objects, so each level is deserialized and parcelled by the
     * same rules as the root.
     */
    @SerializedName("QualifyingActivities")
    private ArrayList<EFIncentive> qualifyingActivities;

    /**
     * UI expansion state; it travels through the Parcel as the last byte.
     */
    private boolean isExpanded;

    public EFIncentive() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: name first, then the string lists and
     * codes, then a presence byte and optional int for stackingNumber. Two flag bytes follow, then
     * two JSON date strings, the value, the child list and the expansion byte. Moving or adding a
     * field on only one side shifts every later read.
     */
    protected EFIncentive(Parcel in) {
        name = in.readString();
        description = in.createStringArrayList();
        additionalCompleteByComment = in.readString();
        eligibilityDetails = in.createStringArrayList();
        incentiveTypeCode = in.readString();
        incentiveTypeDescription = in.readString();
        limits = in.createStringArrayList();

        // A zero byte means the writer had no stacking number; otherwise an int follows.
        if (in.readByte() == 0) {
            stackingNumber = null;
        } else {
            stackingNumber = in.readInt();
        }
        mandatoryIndicator = in.readByte() != 0;
        preRequisiteIndicator = in.readByte() != 0;

        // Dates arrive as JSON text. A null date object was written as the JSON literal null and
        // comes back as null here.
        completeByDates = new Gson().fromJson(in.readString(), IncentiveDates.class);
        rewardedByDates = new Gson().fromJson(in.readString(), IncentiveDates.class);
        incentiveValue = in.readString();
        // Rebuilds each child through CREATOR, so nested activities unparcel recursively.
        qualifyingActivities = in.createTypedArrayList(EFIncentive.CREATOR);
        isExpanded = in.readByte() != 0;
    }

    public static final Creator<EFIncentive> CREATOR = new Creator<EFIncentive>() {
        @Override
        public EFIncentive createFromParcel(Parcel in) {
            return new EFIncentive(in);
        }

        @Override
        public EFIncentive[] newArray(int size) {
            return new EFIncentive[size];
        }
    };

    /**
     * A null name is replaced with "" in the field. Mandatory incentives get " *" appended on each
     * call without changing the field: name "Flu Shot" with the flag set returns "Flu Shot *".
     */
    public String getName() {
        if (name==null) {
            name = "";
        }
        return name.concat(isMandatoryIndicator()?" *":"");
    }

    /**
     * Creates and stores an empty IncentiveDates when absent, so callers never get null. The dates
     * are written to the Parcel, so an unparcelled copy keeps any dates it had.
     */
    public IncentiveDates getCompleteByDates() {
        if (completeByDates==null) {
            completeByDates = new IncentiveDates();
        }
        return completeByDates;
    }

    /**
     * Same lazy creation as getCompleteByDates, so callers can read the dates without a null
     * check.
     */
    public IncentiveDates getRewardedByDates() {
        if (rewardedByDates==null) {
            rewardedByDates = new IncentiveDates();
        }
        return rewardedByDates;
    }

    /**
     * Returns the stored list, creating and keeping an empty one when absent, so edits to the
     * returned list change this incentive.
     */
    public ArrayList<EFIncentive> getQualifyingActivities() {
        if (qualifyingActivities==null) {
            qualifyingActivities = new ArrayList<>();
        }
        return qualifyingActivities;
    }

    /**
     * The field order here is the parcel format; keep it identical to the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeStringList(description);
        dest.writeString(additionalCompleteByComment);
        dest.writeStringList(eligibilityDetails);
        dest.writeString(incentiveTypeCode);
        dest.writeString(incentiveTypeDescription);
        dest.writeStringList(limits);
        // The presence byte lets a null Integer round-trip, since Parcel has no null int.
        if (stackingNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(stackingNumber);
        }
        dest.writeByte((byte) (mandatoryIndicator ? 1 : 0));
        dest.writeByte((byte) (preRequisiteIndicator ? 1 : 0));
        // IncentiveDates does not implement Parcelable, so Gson turns each date object into a JSON
        // string for the Parcel.
        dest.writeString(new Gson().toJson(completeByDates));
        dest.writeString(new Gson().toJson(rewardedByDates));
        dest.writeString(incentiveValue);
        dest.writeTypedList(qualifyingActivities);
        dest.writeByte((byte) (isExpanded ? 1 : 0));
    }

    /**
     * No file descriptors are written, so this returns zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }



    public String getAdditionalCompleteByComment() {
        return additionalCompleteByComment;
    }

    public ArrayList<String> getDescription() {
        return description;
    }


    public ArrayList<String> getEligibilityDetails() {
        return eligibilityDetails;
    }

    public String getIncentiveTypeCode() {
        return incentiveTypeCode;
    }

    public String getIncentiveTypeDescription() {
        return incentiveTypeDescription;
    }

    public String getIncentiveValue() {
        return incentiveValue;
    }

    public ArrayList<String> getLimits() {
        return limits;
    }

    public Integer getStackingNumber() {
        return stackingNumber;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isMandatoryIndicator() {
        return mandatoryIndicator;
    }

    public boolean isPreRequisiteIndicator() {
        return preRequisiteIndicator;
    }

    public void setAdditionalCompleteByComment(String additionalCompleteByComment) {
        this.additionalCompleteByComment = additionalCompleteByComment;
    }

    public void setCompleteByDates(IncentiveDates completeByDates) {
        this.completeByDates = completeByDates;
    }

    public void setDescription(ArrayList<String> description) {
        this.description = description;
    }

    public void setEligibilityDetails(ArrayList<String> eligibilityDetails) {
        this.eligibilityDetails = eligibilityDetails;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setIncentiveTypeCode(String incentiveTypeCode) {
        this.incentiveTypeCode = incentiveTypeCode;
    }

    public void setIncentiveTypeDescription(String incentiveTypeDescription) {
        this.incentiveTypeDescription = incentiveTypeDescription;
    }

    public void setIncentiveValue(String incentiveValue) {
        this.incentiveValue = incentiveValue;
    }

    public void setLimits(ArrayList<String> limits) {
        this.limits = limits;
    }

    public void setMandatoryIndicator(boolean mandatoryIndicator) {
        this.mandatoryIndicator = mandatoryIndicator;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreRequisiteIndicator(boolean preRequisiteIndicator) {
        this.preRequisiteIndicator = preRequisiteIndicator;
    }

    public void setQualifyingActivities(ArrayList<EFIncentive> qualifyingActivities) {
        this.qualifyingActivities = qualifyingActivities;
    }

    public void setRewardedByDates(IncentiveDates rewardedByDates) {
        this.rewardedByDates = rewardedByDates;
    }

    public void setStackingNumber(Integer stackingNumber) {
        this.stackingNumber = stackingNumber;
    }
}
