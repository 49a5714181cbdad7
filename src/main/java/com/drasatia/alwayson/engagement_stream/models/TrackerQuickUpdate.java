/*
 * Holds a tracker's value and range as Gson reads them, along with local UI state: whether the
 * entry is selected, whether its value was modified and is valid, and the edited text in
 * valueUpdated. Values are stored as strings and parsed on every read. getValueUpdated and
 * getValueUpdatedFloat prefer the edited text and fall back to the server DataValue when that text
 * is null or empty. A parse failure is logged and yields -1, and float reads are rounded through
 * ESTRMTrackerUtility.getRoundedFloat.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

public class TrackerQuickUpdate {

    @SerializedName("DataValue")
    private String dataValue = "-1";
    @SerializedName("Date")
    private String date;
    @SerializedName("MaxRangeValue")
    private int maxRangeValue;
    @SerializedName("MeasurementID")
    private int measurementID;

    @SerializedName("MeasurementTypeID")
    private int measurementTypeID;
    @SerializedName("MinRangeValue")
    private int minRangeValue;
    @SerializedName("Name")
    private String name;
    @SerializedName("Order")
    private int order;
    @SerializedName("Unit")
    private String unit;
    @SerializedName("AllowDecimal")
    private boolean allowDecimal;
    @SerializedName("IsRecommended")
    private boolean isRecommended;

    @SerializedName("TrackerFrequency")
    private int trackerFrequency;
    @SerializedName("TrackerGuid")
    private String trackerGuid;
    @SerializedName("TrackerId")
    private int trackerId;
    @SerializedName("TrackerSourceType")
    private int trackerSourceType;
    private boolean isValueModified;
    private boolean isSelected;
    private boolean isValueValid;
    /**
     * An empty string means no edit, and the value getters then fall back to dataValue.
     * setValueUpdated("") restores that fallback.
     */
    private String valueUpdated = "";

    public int getDataValue() {
        return getIntValue(dataValue);
    }

    public float getDataValueFloat() {
        return getFloatValue(dataValue);
    }

    /**
     * For example, with valueUpdated "" and dataValue "4.6" this returns 4; after
     * setValueUpdated("8") it returns 8.
     */
    public int getValueUpdated() {
        if (valueUpdated == null || valueUpdated.isEmpty()) {
            return getDataValue();
        } else {
            return getIntValue(valueUpdated);
        }
    }

    /**
     * Parses as a float and then truncates toward zero, so "7.9" gives 7 and "-2.5" gives -2.
     * Integer.parseInt would throw on such decimal text.
     */
    private int getIntValue(String strValue) {
        int value;
        try {
            value = (int) Float.parseFloat(strValue);
        } catch (Exception e) {
            value = -1;
            AlwaysOnLogger.INSTANCE.logError("Data.java", "Its not the float value!");
        }
        return value;
    }

    public float getValueUpdatedFloat() {
        if (valueUpdated == null || valueUpdated.isEmpty()) {
            return getDataValueFloat();
        } else {
            return getFloatValue(valueUpdated);
        }
    }

    private float getFloatValue(String strValue) {
        // Stays -1f if parsing fails. If parsing succeeds but rounding throws, the unrounded
        // parsed value is returned, because the assignment on the parse line has already happened.
        float value = -1f;
        try {
            value = Float.parseFloat(strValue);
            value = ESTRMTrackerUtility.getRoundedFloat(value);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError("Data.java", "Its not the float value!");
        }
        return value;
    }

    public String getDate() {
        return date;
    }

    /**
     * Widens the integer maximum to float for callers that do float arithmetic.
     */
    public float getMaxRangeFloatValue() {
        return maxRangeValue;
    }

    public int getMaxRangeValue() {
        return maxRangeValue;
    }

    public int getMeasurementID() {
        return measurementID;
    }

    public int getMeasurementTypeID() {
        return measurementTypeID;
    }

    public int getMinRangeValue() {
        return minRangeValue;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public int getTrackerFrequency() {
        return trackerFrequency;
    }

    public String getTrackerGuid() {
        return trackerGuid;
    }

    public int getTrackerId() {
        return trackerId;
    }

    public int getTrackerSourceType() {
        return trackerSourceType;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isDecimalTracker() {
        return allowDecimal;
    }

    public boolean isRecommended() {
        return isRecommended;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isStressTracker() {
        // Compares the raw type id with 3 and the maximum with 5. Changing the constants in
        // ESTRMTrackerUtility does not affect this check, unlike
        // TrackerMeasurement.isStressTracker.
        if(this.measurementTypeID == 3 && maxRangeValue == 5){
            return true;
        }
        return false;
    }


    public boolean isValueModified() {
        return isValueModified;
    }

    public boolean isValueValid() {
        return isValueValid;
    }

    public void setAllowDecimal(boolean allowDecimal) {
        this.allowDecimal = allowDecimal;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMaxRangeValue(int maxRangeValue) {
        this.maxRangeValue = maxRangeValue;
    }

    public void setMeasurementID(int measurementID) {
        this.measurementID = measurementID;
    }

    public void setMeasurementTypeID(int measurementTypeID) {
        this.measurementTypeID = measurementTypeID;
    }

    public void setMinRangeValue(int minRangeValue) {
        this.minRangeValue = minRangeValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setRecommended(boolean recommended) {
        isRecommended = recommended;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTrackerFrequency(int trackerFrequency) {
        this.trackerFrequency = trackerFrequency;
    }

    public void setTrackerGuid(String trackerGuid) {
        this.trackerGuid = trackerGuid;
    }

    public void setTrackerId(int trackerId) {
        this.trackerId = trackerId;
    }

    public void setTrackerSourceType(int trackerSourceType) {
        this.trackerSourceType = trackerSourceType;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValueModified(boolean valueModified) {
        isValueModified = valueModified;
    }

    public void setValueUpdated(String valueUpdated) {
        this.valueUpdated = valueUpdated;
    }

    public void setValueValid(boolean valueValid) {
        isValueValid = valueValid;
    }
}
