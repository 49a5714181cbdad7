/*
 * Records an incentive already earned, mapped from JSON by Gson. Each entry may hold qualifying
 * activities of the same type, so earned incentives form a tree. Callers walk it by calling
 * getQualifyingActivities recursively until a level returns an empty list.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EFIncentiveEarned {

    @SerializedName("DateEarned")
    private String dateEarned;

    @SerializedName("EarnedBy")
    private String earnedBy;

    @SerializedName("IncentiveTypeCode")
    private String incentiveTypeCode;

    @SerializedName("IncentiveTypeDescription")
    private String incentiveTypeDescription;

    @SerializedName("IncentiveValue")
    private String incentiveValue;

    @SerializedName("Name")
    private String name;

    /**
     * The JSON key is singular but maps to a list, so Gson expects a JSON array here.
     */
    @SerializedName("QualifyingActivity")
    private ArrayList<EFIncentiveEarned> qualifyingActivities;

    /**
     * Creates and stores an empty list when none was deserialized, so recursive walks need no null
     * check and stop at leaves.
     */
    public ArrayList<EFIncentiveEarned> getQualifyingActivities() {
        if (qualifyingActivities==null) {
            qualifyingActivities = new ArrayList<>();
        }
        return qualifyingActivities;
    }

    public String getDateEarned() {
        return dateEarned;
    }

    public String getEarnedBy() {
        return earnedBy;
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

    public String getName() {
        return name;
    }

    public void setDateEarned(String dateEarned) {
        this.dateEarned = dateEarned;
    }

    public void setEarnedBy(String earnedBy) {
        this.earnedBy = earnedBy;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setQualifyingActivities(ArrayList<EFIncentiveEarned> qualifyingActivities) {
        this.qualifyingActivities = qualifyingActivities;
    }
}
