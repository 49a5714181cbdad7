/*
 * Holds one recorded history entry for a tracker as Gson reads it from JSON, including a nested
 * DataValue object and timestamps kept as raw strings. Entries sort by their application row id
 * through compareTo. clone gives a shallow copy, so scalar fields can be changed on the copy
 * without touching the original, while the nested data value object stays shared between the two.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

/**
 * Implements Cloneable so that the Object.clone call inside clone() does not throw
 * CloneNotSupportedException.
 */
public class TrackerHistoryDetails implements Cloneable, Comparable<TrackerHistoryDetails>{
    @SerializedName("ActorID")
    private Integer actorID;

    @SerializedName("ActorNotes")
    private String actorNotes;

    @SerializedName("AgentActorID")
    private Integer agentActorID;
    @SerializedName("ApplicationID")
    private Integer applicationID;
    @SerializedName("ApplicationRowID")
    private Integer applicationRowID;
    @SerializedName("ApplicationTableName")
    private String applicationTableName;
    @SerializedName("CDRMetricsID")
    private Integer cDRMetricsID;
    @SerializedName("DataValue")
    private TrackerHistoryDetailsDataValue dataValue;
    /**
     * All dates here stay as the JSON strings; nothing in this class parses or compares them.
     */
    @SerializedName("DeleteDate")
    private String deleteDate;
    @SerializedName("EndPointBit")
    private Boolean endPointBit;

    @SerializedName("InsertDate")
    private String insertDate;
    /**
     * isDeleted and isVerified have no SerializedName, so with Gson's default naming they fill
     * only from JSON keys spelled exactly like the field names. They stay null otherwise.
     */
    private Boolean isDeleted;
    private Boolean isVerified;
    @SerializedName("RecordDate")
    private String recordDate;
    @SerializedName("SourceActorID")
    private Integer sourceActorID;
    @SerializedName("VariableID")
    private Integer variableID;
    @SerializedName("VerifiedDate")
    private String verifiedDate;

    /**
     * Sorts ascending by applicationRowID. For example, rows 7 and 12 compare as negative, so 7
     * comes first.
     */
    @Override
    public int compareTo(TrackerHistoryDetails trackerMeasurement) {
        // Both Integer values are unboxed here, so a null row id on either side throws
        // NullPointerException.
        return Integer.compare(getApplicationRowID(), trackerMeasurement.getApplicationRowID());
    }

    public Integer getActorID() {
        return actorID;
    }

    public String getActorNotes() {
        return actorNotes;
    }

    public Integer getAgentActorID() {
        return agentActorID;
    }

    public Integer getApplicationID() {
        return applicationID;
    }

    public Integer getApplicationRowID() {
        return applicationRowID;
    }

    public String getApplicationTableName() {
        return applicationTableName;
    }

    public TrackerHistoryDetailsDataValue getDataValue() {
        return dataValue;
    }

    public String getDeleteDate() {
        return deleteDate;
    }

    /**
     * Returns the boxed field as it is, so callers get null rather than false when the value was
     * never set.
     */
    public Boolean getDeleted() {
        return isDeleted;
    }

    public Boolean getEndPointBit() {
        return endPointBit;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public Integer getSourceActorID() {
        return sourceActorID;
    }

    public Integer getVariableID() {
        return variableID;
    }

    public Boolean getVerified() {
        return isVerified;
    }

    public String getVerifiedDate() {
        return verifiedDate;
    }

    public Integer getcDRMetricsID() {
        return cDRMetricsID;
    }

    public void setActorID(Integer actorID) {
        this.actorID = actorID;
    }

    public void setActorNotes(String actorNotes) {
        this.actorNotes = actorNotes;
    }

    public void setAgentActorID(Integer agentActorID) {
        this.agentActorID = agentActorID;
    }

    public void setApplicationID(Integer applicationID) {
        this.applicationID = applicationID;
    }

    public void setApplicationRowID(Integer applicationRowID) {
        this.applicationRowID = applicationRowID;
    }

    public void setApplicationTableName(String applicationTableName) {
        this.applicationTableName = applicationTableName;
    }

    public void setDataValue(TrackerHistoryDetailsDataValue dataValue) {
        this.dataValue = dataValue;
    }

    public void setDeleteDate(String deleteDate) {
        this.deleteDate = deleteDate;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public void setEndPointBit(Boolean endPointBit) {
        this.endPointBit = endPointBit;
    }

    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setSourceActorID(Integer sourceActorID) {
        this.sourceActorID = sourceActorID;
    }

    public void setVariableID(Integer variableID) {
        this.variableID = variableID;
    }

    public void setVerified(Boolean verified) {
        isVerified = verified;
    }

    public void setVerifiedDate(String verifiedDate) {
        this.verifiedDate = verifiedDate;
    }

    public void setcDRMetricsID(Integer cDRMetricsID) {
        this.cDRMetricsID = cDRMetricsID;
    }

    /**
     * super.clone copies each field reference. The copy and the original therefore share the same
     * dataValue object, and any change inside it shows in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
