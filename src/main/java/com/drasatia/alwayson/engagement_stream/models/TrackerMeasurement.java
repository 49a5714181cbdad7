/*
 * Describes one tracker measurement as Gson reads it: its data points, range, unit, type, display
 * order and labels, plus local overrides for the range and description that start unset.
 * Measurements sort by display order. The stress and satisfaction checks classify a slider by its
 * maximum range, using constants from ESTRMTrackerUtility. getData swaps a missing array for an
 * empty one so callers can loop without a null check, and clone gives a shallow copy.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;

public class TrackerMeasurement implements Cloneable, Comparable<TrackerMeasurement> {
    /**
     * Fields without SerializedName take their JSON key from the field name under Gson's default
     * naming, so renaming one changes which key fills it.
     */
    private Data[] Data;
    private String Description;
    /**
     * Null until a caller sets it. getDescription does not consult it, so choosing between the
     * override and Description is left to callers.
     */
    private String descriptionOverride = null;
    private int DisplayOrder;
    private int Id;
    private boolean IsRequired;
    /**
     * -1 marks the override as unset. getMaxRangeValue ignores the override and returns
     * MaxRangeValue either way.
     */
    private int maxRangeValueOverride = -1;
    private int MaxRangeValue;
    private Unit Unit;

    private MeasurementType MeasurementType;

    /**
     * Same -1 unset marker as the max override; getMinRangeValue does not read it.
     */
    private int minRangeValueOverride = -1;
    private int MinRangeValue;
    private String Name;
    @SerializedName("AllowDecimal")
    private boolean allowDecimal;

    private String ToolTip;

    @SerializedName("ActionId")
    private Integer actionId;

    @SerializedName("MinDescription")
    private String minDescription;
    @SerializedName("MaxDescription")
    private String maxDescription;

    /**
     * True only when the type id equals the slider constant and the server maximum equals the
     * stress maximum. The range override is not consulted, and a null MeasurementType throws
     * NullPointerException.
     */
    public boolean isStressTracker() {
        if(getMeasurementType().getId() == ESTRMTrackerUtility.MEASUREMENT_TYPE_SLIDER && getMaxRangeValue() == ESTRMTrackerUtility.MAX_RANGE_STRESS_TRACKER){
            return true;
        }
        return false;
    }

    /**
     * Same slider check as isStressTracker, compared against the satisfaction maximum instead.
     */
    public boolean isSatisfactionTracker() {
        if(getMeasurementType().getId() == ESTRMTrackerUtility.MEASUREMENT_TYPE_SLIDER && getMaxRangeValue() == ESTRMTrackerUtility.MAX_RANGE_SATISFACTION_TRACKER){
            return true;
        }
        return false;
    }
    @Override
    public int compareTo(TrackerMeasurement trackerMeasurement) {
        // Ascending by DisplayOrder. Equal orders compare as 0, so a stable sort such as
        // Collections.sort keeps them in input order.
        return Integer.compare(getDisplayOrder(), trackerMeasurement.getDisplayOrder());
    }

    public Integer getActionId() {
        return actionId;
    }

    public Data[] getData() {
        // Replaces a null array with an empty one and stores it, so later calls return that same
        // instance instead of allocating again.
        if (Data == null) {
            Data = new Data[0];
        }
        return Data;
    }

    public String getDescription() {
        return Description;
    }

    public String getDescriptionOverride() {
        return descriptionOverride;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public int getId() {
        return Id;
    }

    public String getMaxDescription() {
        return maxDescription;
    }

    /**
     * Widens the integer maximum to float, so for example 10 becomes 10.0f, for callers that do
     * float arithmetic on the range.
     */
    public float getMaxRangeFloatValue() {
        return MaxRangeValue;
    }

    public int getMaxRangeValue() {
        return MaxRangeValue;
    }

    public int getMaxRangeValueOverride() {
        return maxRangeValueOverride;
    }

    public MeasurementType getMeasurementType() {
        return MeasurementType;
    }

    public String getMinDescription() {
        return minDescription;
    }

    public int getMinRangeValue() {
        return MinRangeValue;
    }

    public int getMinRangeValueOverride() {
        return minRangeValueOverride;
    }

    public String getName() {
        return Name;
    }

    public String getToolTip() {
        return ToolTip;
    }

    public Unit getUnit() {
        return Unit;
    }

    public boolean isDecimalTracker() {
        return allowDecimal;
    }

    public boolean isRequired() {
        return IsRequired;
    }

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    public void setAllowDecimal(boolean allowDecimal) {
        this.allowDecimal = allowDecimal;
    }

    public void setData(Data[] data) {
        Data = data;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDescriptionOverride(String descriptionOverride) {
        this.descriptionOverride = descriptionOverride;
    }

    public void setDisplayOrder(int displayOrder) {
        DisplayOrder = displayOrder;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setMaxDescription(String maxDescription) {
        this.maxDescription = maxDescription;
    }

    public void setMaxRangeValue(int maxRangeValue) {
        MaxRangeValue = maxRangeValue;
    }

    public void setMaxRangeValueOverride(int maxRangeValueOverride) {
        this.maxRangeValueOverride = maxRangeValueOverride;
    }

    public void setMeasurementType(MeasurementType measurementType) {
        MeasurementType = measurementType;
    }

    public void setMinDescription(String minDescription) {
        this.minDescription = minDescription;
    }

    public void setMinRangeValue(int minRangeValue) {
        MinRangeValue = minRangeValue;
    }

    public void setMinRangeValueOverride(int minRangeValueOverride) {
        this.minRangeValueOverride = minRangeValueOverride;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setRequired(boolean required) {
        IsRequired = required;
    }

    public void setToolTip(String toolTip) {
        ToolTip = toolTip;
    }

    public void setUnit(Unit unit) {
        Unit = unit;
    }

    /**
     * Shallow copy: the Data array, Unit and MeasurementType references are shared with the
     * original, so editing an element of the copy's array changes both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
