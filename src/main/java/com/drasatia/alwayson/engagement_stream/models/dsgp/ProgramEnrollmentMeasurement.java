/*
 * Holds one program measurement as Gson maps it from JSON keys such as BaselineValue and
 * MaxRangeValue, and carries it between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel are a matched pair that must handle every field in exactly the same order with
 * the same encoding, because a parcel has no field names and any drift shifts every later read.
 * Nullable Double and Integer fields are preceded by a presence byte, and booleans travel as
 * single bytes. Apart from plain accessors, the only logic is isStressTracker, which combines the
 * measurement type id with the parsed maximum range value.
 */
package com.drasatia.alwayson.engagement_stream.models.dsgp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills fields by their annotated JSON names; a primitive whose key is absent keeps 0 or
 * false, while a boxed Double or Integer stays null, which is why the parcel code guards each
 * boxed field with a flag.
 */
public class ProgramEnrollmentMeasurement implements Parcelable {

    /**
     * Boxed so that a missing baseline stays null rather than becoming 0.0; the parcel keeps that
     * distinction with its presence byte.
     */
    @SerializedName("BaselineValue")

    private Double baseLineValue;
    @SerializedName("TargetValue")

    private Double targetValue;

    /**
     * Kept as the raw JSON string; nothing in this class parses it as a date.
     */
    @SerializedName("LastTrackDate")

    private String lastTrackedDate;

    @SerializedName("LastTrackValue")

    private Double lastTrackValue;

    @SerializedName("TrackerSource")
    private String trackerSource;

    @SerializedName("ImagePath")
    private String imagePath;

    @SerializedName("UnitAbbreviation")
    private String unitAbbreviation;

    @SerializedName("MeasurementTip")
    private String measurementTip;

    @SerializedName("DesiredStatusText")
    private String desiredStatusText;

    @SerializedName("CurrentStatusText")
    private String currentStatusText;

    @SerializedName("UnitText")
    private String unitText;

    @SerializedName("LocaleId")
    private String localeId;

    @SerializedName("MeasurementId")
    private int measurementId;

    @SerializedName("Name")
    private String name;

    @SerializedName("Title")
    private String measurementTitle;

    /**
     * isStressTracker compares this id with 3; it is 0 when the JSON has no MeasurementTypeId.
     */
    @SerializedName("MeasurementTypeId")
    private int measurementTypeId;

    @SerializedName("MeasurementType")
    private String measurementType;

    @SerializedName("UnitId")
    private String unitId;

    @SerializedName("Unit")
    private String unit;

    /**
     * The only boxed Integer here, written as a presence byte followed by writeInt, so null
     * survives a parcel round trip.
     */
    @SerializedName("DeviceCategory")
    private Integer deviceCategory;

    /**
     * Stored as text even though isStressTracker reads it as a number, so it must hold a parseable
     * number whenever the type id is 3.
     */
    @SerializedName("MaxRangeValue")
    private String maxRangeValue;

    @SerializedName("MinRangeValue")
    private String minRangeValue;

    /**
     * This flag and the three after it default to false when absent from the JSON and each take
     * one byte in the parcel.
     */
    @SerializedName("IsMeasurementDeviceEnabled")
    private boolean isMeasurementDeviceEnabled;

    @SerializedName("AllowDecimal")
    private boolean isDecimalAllowed;

    @SerializedName("IsRequired")
    private boolean isRequired;

    @SerializedName("IsSelected")
    private boolean isMeasurementSelected;

    //Convenience Variables for selecting multiple measurements
    private Double currentMetricValue;


    //Mid and Post assessment
    @SerializedName("MidValue")
    private Double midAssessmentValue;

    /**
     * Boxed like the mid value, so an unset final assessment stays null rather than reading as
     * 0.0.
     */
    @SerializedName("FinalValue")
    private Double finalAssessmentValue;

    //Validation variables
    @SerializedName("EnrollmentValidationOperatorId")
    private int enrollmentValidationOperatorId;

    /**
     * This id and the other validation operator ids are plain ints, so an absent key leaves 0
     * rather than null.
     */
    @SerializedName("MidpointValidationOperatorIdOne")
    private int midpointValidationOperatorId1;

    @SerializedName("MidpointValidationOperatorIdTwo")
    private int midpointValidationOperatorId2;

    @SerializedName("BaselineTargetComparisonOperatorId")
    private int baselineTargetComparisonOperatorId;

    @SerializedName("ValidationMessage")
    private String validationMessage;


    /**
     * Used when an instance is built directly rather than from a parcel; every field keeps its
     * default until set.
     */
    public ProgramEnrollmentMeasurement() {
    }


    /**
     * Reads values in the exact order writeToParcel writes them; inserting, removing or reordering
     * a field on only one side misaligns every field after it.
     */
    protected ProgramEnrollmentMeasurement(Parcel in) {
        // A 0 byte means null and no double follows; any other byte means a double follows. For
        // example 72.5 is read as byte 1 then 72.5, while null is just byte 0, so readDouble must
        // be skipped in that case.
        if (in.readByte() == 0) {
            baseLineValue = null;
        } else {
            baseLineValue = in.readDouble();
        }
        if (in.readByte() == 0) {
            targetValue = null;
        } else {
            targetValue = in.readDouble();
        }
        // readString gives back null when a null string was written, so strings need no presence
        // byte.
        lastTrackedDate = in.readString();
        if (in.readByte() == 0) {
            lastTrackValue = null;
        } else {
            lastTrackValue = in.readDouble();
        }
        trackerSource = in.readString();
        imagePath = in.readString();
        unitAbbreviation = in.readString();
        measurementTip = in.readString();
        desiredStatusText = in.readString();
        currentStatusText = in.readString();
        unitText = in.readString();
        localeId = in.readString();
        measurementId = in.readInt();
        name = in.readString();
        measurementTitle = in.readString();
        measurementTypeId = in.readInt();
        measurementType = in.readString();
        unitId = in.readString();
        unit = in.readString();
        if (in.readByte() == 0) {
            deviceCategory = null;
        } else {
            deviceCategory = in.readInt();
        }
        maxRangeValue = in.readString();
        minRangeValue = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel stores.
        isMeasurementDeviceEnabled = in.readByte() != 0;
        isDecimalAllowed = in.readByte() != 0;
        isRequired = in.readByte() != 0;
        isMeasurementSelected = in.readByte() != 0;
        // currentMetricValue has no JSON name annotation but still travels in the parcel, between
        // the four boolean bytes and the mid assessment value.
        if (in.readByte() == 0) {
            currentMetricValue = null;
        } else {
            currentMetricValue = in.readDouble();
        }
        if (in.readByte() == 0) {
            midAssessmentValue = null;
        } else {
            midAssessmentValue = in.readDouble();
        }
        if (in.readByte() == 0) {
            finalAssessmentValue = null;
        } else {
            finalAssessmentValue = in.readDouble();
        }
        // The four validation operator ids are read as plain ints in this fixed order, then the
        // validation message last.
        enrollmentValidationOperatorId = in.readInt();
        midpointValidationOperatorId1 = in.readInt();
        midpointValidationOperatorId2 = in.readInt();
        baselineTargetComparisonOperatorId = in.readInt();
        validationMessage = in.readString();
    }

    /*
    Stress tracker: measurement type 3 with a max range value of 5
     */
    public boolean isStressTracker() {
        // The && only evaluates the parse when the type id is 3. The cast truncates toward zero,
        // so "5", "5.0" and "5.9" all match while "4.99" becomes 4 and fails. At type 3 a null
        // maxRangeValue makes Double.parseDouble throw NullPointerException, and non-numeric text
        // throws NumberFormatException.
        if (this.measurementTypeId == 3 && ((int) Double.parseDouble(maxRangeValue)) == 5) {
            return true;
        }

        return false;
    }


    /**
     * Mirrors the Parcel constructor field for field; the flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the presence byte first: 0 alone for null, or 1 followed by the double, so the
        // reader knows whether to call readDouble.
        if (baseLineValue == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(baseLineValue);
        }
        if (targetValue == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(targetValue);
        }
        parcel.writeString(lastTrackedDate);
        if (lastTrackValue == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(lastTrackValue);
        }
        parcel.writeString(trackerSource);
        parcel.writeString(imagePath);
        parcel.writeString(unitAbbreviation);
        parcel.writeString(measurementTip);
        parcel.writeString(desiredStatusText);
        parcel.writeString(currentStatusText);
        parcel.writeString(unitText);
        parcel.writeString(localeId);
        parcel.writeInt(measurementId);
        parcel.writeString(name);
        parcel.writeString(measurementTitle);
        parcel.writeInt(measurementTypeId);
        parcel.writeString(measurementType);
        parcel.writeString(unitId);
        parcel.writeString(unit);
        // Same flag scheme as the doubles, but the payload is an int.
        if (deviceCategory == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(deviceCategory);
        }
        parcel.writeString(maxRangeValue);
        parcel.writeString(minRangeValue);
        parcel.writeByte((byte) (isMeasurementDeviceEnabled ? 1 : 0));
        parcel.writeByte((byte) (isDecimalAllowed ? 1 : 0));
        parcel.writeByte((byte) (isRequired ? 1 : 0));
        parcel.writeByte((byte) (isMeasurementSelected ? 1 : 0));
        // currentMetricValue is written here even though Gson has no annotated key for it, so it
        // survives a parcel round trip.
        if (currentMetricValue == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(currentMetricValue);
        }
        if (midAssessmentValue == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(midAssessmentValue);
        }
        if (finalAssessmentValue == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(finalAssessmentValue);
        }
        parcel.writeInt(enrollmentValidationOperatorId);
        parcel.writeInt(midpointValidationOperatorId1);
        parcel.writeInt(midpointValidationOperatorId2);
        parcel.writeInt(baselineTargetComparisonOperatorId);
        parcel.writeString(validationMessage);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a parcel; createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<ProgramEnrollmentMeasurement> CREATOR = new Creator<ProgramEnrollmentMeasurement>() {
        @Override
        public ProgramEnrollmentMeasurement createFromParcel(Parcel in) {
            return new ProgramEnrollmentMeasurement(in);
        }

        @Override
        public ProgramEnrollmentMeasurement[] newArray(int size) {
            return new ProgramEnrollmentMeasurement[size];
        }
    };

    public Double getBaseLineValue() {
        return baseLineValue;
    }

    public int getBaselineTargetComparisonOperatorId() {
        return baselineTargetComparisonOperatorId;
    }

    public Double getCurrentMetricValue() {
        return currentMetricValue;
    }

    public String getCurrentStatusText() {
        return currentStatusText;
    }

    public String getDesiredStatusText() {
        return desiredStatusText;
    }

    public Integer getDeviceCategory() {
        return deviceCategory;
    }

    public int getEnrollmentValidationOperatorId() {
        return enrollmentValidationOperatorId;
    }

    public Double getFinalAssessmentValue() {
        return finalAssessmentValue;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Double getLastTrackValue() {
        return lastTrackValue;
    }

    public String getLastTrackedDate() {
        return lastTrackedDate;
    }

    public String getLocaleId() {
        return localeId;
    }

    /**
     * Returns the raw text; callers needing a number must parse it the way isStressTracker does.
     */
    public String getMaxRangeValue() {
        return maxRangeValue;
    }

    public int getMeasurementId() {
        return measurementId;
    }

    public String getMeasurementTip() {
        return measurementTip;
    }

    public String getMeasurementTitle() {
        return measurementTitle;
    }

    public String getMeasurementType() {
        return measurementType;
    }

    public int getMeasurementTypeId() {
        return measurementTypeId;
    }

    public Double getMidAssessmentValue() {
        return midAssessmentValue;
    }

    public int getMidpointValidationOperatorId1() {
        return midpointValidationOperatorId1;
    }

    public int getMidpointValidationOperatorId2() {
        return midpointValidationOperatorId2;
    }

    public String getMinRangeValue() {
        return minRangeValue;
    }

    public String getName() {
        return name;
    }

    public Double getTargetValue() {
        return targetValue;
    }

    public String getTrackerSource() {
        return trackerSource;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitAbbreviation() {
        return unitAbbreviation;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitText() {
        return unitText;
    }

    public String getValidationMessage() {
        return validationMessage;
    }

    public boolean isDecimalAllowed() {
        return isDecimalAllowed;
    }

    public boolean isMeasurementDeviceEnabled() {
        return isMeasurementDeviceEnabled;
    }

    public boolean isMeasurementSelected() {
        return isMeasurementSelected;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setBaseLineValue(Double baseLineValue) {
        this.baseLineValue = baseLineValue;
    }

    public void setBaselineTargetComparisonOperatorId(int baselineTargetComparisonOperatorId) {
        this.baselineTargetComparisonOperatorId = baselineTargetComparisonOperatorId;
    }

    public void setCurrentMetricValue(Double currentMetricValue) {
        this.currentMetricValue = currentMetricValue;
    }

    public void setCurrentStatusText(String currentStatusText) {
        this.currentStatusText = currentStatusText;
    }

    public void setDecimalAllowed(boolean decimalAllowed) {
        isDecimalAllowed = decimalAllowed;
    }

    public void setDesiredStatusText(String desiredStatusText) {
        this.desiredStatusText = desiredStatusText;
    }

    public void setDeviceCategory(Integer deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public void setEnrollmentValidationOperatorId(int enrollmentValidationOperatorId) {
        this.enrollmentValidationOperatorId = enrollmentValidationOperatorId;
    }

    public void setFinalAssessmentValue(Double finalAssessmentValue) {
        this.finalAssessmentValue = finalAssessmentValue;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setIsMeasurementSelected(boolean measurementSelected) {
        isMeasurementSelected = measurementSelected;
    }

    public void setLastTrackValue(Double lastTrackValue) {
        this.lastTrackValue = lastTrackValue;
    }

    public void setLastTrackedDate(String lastTrackedDate) {
        this.lastTrackedDate = lastTrackedDate;
    }

    public void setLocaleId(String localeId) {
        this.localeId = localeId;
    }

    public void setMaxRangeValue(String maxRangeValue) {
        this.maxRangeValue = maxRangeValue;
    }

    public void setMeasurementDeviceEnabled(boolean measurementDeviceEnabled) {
        isMeasurementDeviceEnabled = measurementDeviceEnabled;
    }

    public void setMeasurementId(int measurementId) {
        this.measurementId = measurementId;
    }

    public void setMeasurementTip(String measurementTip) {
        this.measurementTip = measurementTip;
    }

    public void setMeasurementTitle(String measurementTitle) {
        this.measurementTitle = measurementTitle;
    }

    public void setMeasurementType(String measurementType) {
        this.measurementType = measurementType;
    }

    public void setMeasurementTypeId(int measurementTypeId) {
        this.measurementTypeId = measurementTypeId;
    }

    public void setMidAssessmentValue(Double midAssessmentValue) {
        this.midAssessmentValue = midAssessmentValue;
    }

    public void setMidpointValidationOperatorId1(int midpointValidationOperatorId1) {
        this.midpointValidationOperatorId1 = midpointValidationOperatorId1;
    }

    public void setMidpointValidationOperatorId2(int midpointValidationOperatorId2) {
        this.midpointValidationOperatorId2 = midpointValidationOperatorId2;
    }

    public void setMinRangeValue(String minRangeValue) {
        this.minRangeValue = minRangeValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public void setTargetValue(Double targetValue) {
        this.targetValue = targetValue;
    }

    public void setTrackerSource(String trackerSource) {
        this.trackerSource = trackerSource;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitAbbreviation(String unitAbbreviation) {
        this.unitAbbreviation = unitAbbreviation;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    public void setValidationMessage(String validationMessage) {
        this.validationMessage = validationMessage;
    }
}
