/*
 * Holds one reported tracker value as Gson reads it from JSON: the value as a raw string, its
 * reporting dates as strings, the measurement's range, type and unit, and the tracker ids. Unlike
 * TrackerQuickUpdate, nothing here parses DataValue, so callers receive the text exactly as it was
 * sent.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

public class TrackerRecentValue {
    @SerializedName("AllowDecimal")
    private boolean allowDecimal;
    /**
     * Both dates stay as the JSON strings; any parsing or formatting is up to callers.
     */
    @SerializedName("DataReportedRangeEndDatetime")
    private String dataReportedRangeEndDatetime;
    /**
     * Has no default, so it is null when the key is absent. Callers that parse it must handle null
     * and non-numeric text themselves.
     */
    @SerializedName("DataValue")
    private String dataValue;
    @SerializedName("EndDate")
    private String endDate;
    /**
     * These primitive ints read as 0 when their key is absent, so a missing range cannot be told
     * apart from a real range of 0.
     */
    @SerializedName("MaxRangeValue")
    private int maxRangeValue;
    @SerializedName("MeasurementId")
    private int measurementId;
    @SerializedName("MeasurementName")
    private String measurementName;
    @SerializedName("MeasurementTypeId")
    private int measurementTypeId;
    @SerializedName("MinRangeValue")
    private int minRangeValue;
    @SerializedName("TrackerGuid")
    private String trackerGuid;
    @SerializedName("TrackerId")
    private int trackerId;
    /**
     * Unit id and unit name arrive as separate keys; nothing here checks that they agree.
     */
    @SerializedName("UnitId")
    private int unitId;
    @SerializedName("UnitName")
    private String unitName;

    public String getDataReportedRangeEndDatetime() {
        return dataReportedRangeEndDatetime;
    }

    public String getDataValue() {
        return dataValue;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getMaxRangeValue() {
        return maxRangeValue;
    }

    public int getMeasurementId() {
        return measurementId;
    }

    public String getMeasurementName() {
        return measurementName;
    }

    public int getMeasurementTypeId() {
        return measurementTypeId;
    }

    public int getMinRangeValue() {
        return minRangeValue;
    }

    public String getTrackerGuid() {
        return trackerGuid;
    }

    public int getTrackerId() {
        return trackerId;
    }

    public int getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    /**
     * Only reports the AllowDecimal flag; no rounding or parsing in this class depends on it.
     */
    public boolean isDecimalTracker() {
        return allowDecimal;
    }

    /**
     * Same literal test as TrackerQuickUpdate.isStressTracker. For example, type 3 with maximum 5
     * returns true, while type 3 with maximum 10 returns false.
     */
    public boolean isStressTracker() {
        if(measurementTypeId == 3 && maxRangeValue == 5){
            return true;
        }
        return false;
    }

    public void setAllowDecimal(boolean allowDecimal) {
        this.allowDecimal = allowDecimal;
    }

    public void setDataReportedRangeEndDatetime(String dataReportedRangeEndDatetime) {
        this.dataReportedRangeEndDatetime = dataReportedRangeEndDatetime;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMaxRangeValue(int maxRangeValue) {
        this.maxRangeValue = maxRangeValue;
    }

    public void setMeasurementId(int measurementId) {
        this.measurementId = measurementId;
    }

    public void setMeasurementName(String measurementName) {
        this.measurementName = measurementName;
    }

    public void setMeasurementTypeId(int measurementTypeId) {
        this.measurementTypeId = measurementTypeId;
    }

    public void setMinRangeValue(int minRangeValue) {
        this.minRangeValue = minRangeValue;
    }

    public void setTrackerGuid(String trackerGuid) {
        this.trackerGuid = trackerGuid;
    }

    public void setTrackerId(int trackerId) {
        this.trackerId = trackerId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
