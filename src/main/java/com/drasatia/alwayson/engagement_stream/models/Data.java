/*
 * Holds one tracker reading: who recorded it, when, its source, its measurement and a numeric
 * value, plus a text override and three flags. The value readers use the text in ValueUpdated when
 * it is non-empty and fall back to the float field otherwise. The float path also rounds through
 * ESTRMTrackerUtility. A static comparator orders readings by their date string, newest first.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

/**
 * This class represents Tracker data by storing tracker info like userid, datetime etc
 */
public class Data {

    private static final String TAG = Data.class.getSimpleName();

    private String UserId;
    private String DataTime;

    private String Source;
    private String trackerGuid;
    private int DataSource;

    private TrackerMeasurement Measurement;
    /**
     * Starts at -1, so a reading whose value was never set reports -1 from getValue and passes -1
     * through getRoundedFloat in getValueFloat.
     */
    private float Value = -1;
    /**
     * Raw text of an edited value, read before Value whenever it is non-null and non-empty.
     */
    private String ValueUpdated;

    private boolean isValueModified;

    private boolean isValueChanged;

    private boolean isValueValid;

    public Data() {
    }

    /**
     * Copies user, value, time, measurement, source, data source and tracker id. ValueUpdated and
     * the three flags are not copied, so in the copy they start at their defaults and the value
     * readers return the source's float.
     */
    public Data(Data source) {
        UserId = source.getUserId();
        Value = source.getValueFloat();
        DataTime = source.getDataTime();
        Measurement = source.getMeasurement();
        Source = source.getSource();
        DataSource = source.getDataSource();
        trackerGuid = source.getTrackerGuid();
    }

    public String getDataTime() {
        return DataTime;
    }

    public String getSource() {
        return Source;
    }

    public TrackerMeasurement getMeasurement() {
        return Measurement;
    }

    public String getUserId() {
        return UserId;
    }

    public int getDataSource() {
        return DataSource;
    }

    /**
     * A null or empty override falls through to the rounded Value. Text such as "98.65" is parsed
     * and rounded, while "" returns getValueFloat().
     */
    public float getValueUpdatedFloat() {
        if(ValueUpdated!=null && !ValueUpdated.isEmpty())
            return getFloatValue(ValueUpdated);
        else
            return getValueFloat();
    }

    public int getValueUpdated() {
        if(ValueUpdated!=null && !ValueUpdated.isEmpty())
            return getIntValue(ValueUpdated);
        else
            return getValue();
    }

    /**
     * Parses as a float, then truncates toward zero: "72.9" gives 72 and "-1.5" gives -1. Text
     * that cannot be parsed is logged and yields -1.
     */
    private int getIntValue(String valueUpdated) {
        int value=-1;
        try{
            value=(int)Float.parseFloat(valueUpdated);
        }catch(Exception ex){
            AlwaysOnLogger.INSTANCE.logError("Data.java", "Its not the float value!");
        }
        return value;
    }

    /**
     * On a parse failure the -1 default is returned without rounding.
     */
    private float getFloatValue(String valueUpdated) {
        float value=-1;
        try{
            value=Float.parseFloat(valueUpdated);
            value = ESTRMTrackerUtility.getRoundedFloat(value);
        }catch(Exception ex){
            AlwaysOnLogger.INSTANCE.logError("Data.java", "Its not the float value!");
        }
        return value;
    }

    public float getValueFloat() {
        return ESTRMTrackerUtility.getRoundedFloat(Value);
    }

    public String getTrackerGuid() {
        return trackerGuid;
    }

    /**
     * The cast truncates, so 3.7 returns 3.
     */
    public int getValue() {
        return (int) Value;
    }

    public boolean isValueModified() {
        return isValueModified;
    }

    public void setDataSource(int dataSource) {
        DataSource = dataSource;
    }

    public void setDataTime(String dataTime) {
        DataTime = dataTime;
    }

    public void setMeasurement(TrackerMeasurement measurement) {
        Measurement = measurement;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setTrackerGuid(String trackerGuid) {
        this.trackerGuid = trackerGuid;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setValue(float value) {
        Value = value;
    }

    public void setValueModified(boolean valueModified) {
        isValueModified = valueModified;
    }

    public void setValueUpdated(String valueUpdated) {
        ValueUpdated = valueUpdated;
    }

    public boolean isValueChanged() {
        return isValueChanged;
    }

    public void setValueChanged(boolean valueChanged) {
        isValueChanged = valueChanged;
    }

    /**
     * Compares o2 against o1, so the later day sorts first. A ParseException makes the pair
     * compare as equal, so entries whose date cannot be parsed can end up anywhere in the sorted
     * result.
     */
    public static Comparator<Data> SortByDateWithNoTimeFormat = (o1, o2) -> {
        try {
            Date one = new AlwaysOnDates().convertStringToDate(o1.getDataTime(), "yyyy-MM-dd'T00:00:00Z'");
            Date two = new AlwaysOnDates().convertStringToDate(o2.getDataTime(), "yyyy-MM-dd'T00:00:00Z'");
            return two.compareTo(one);
        }catch (ParseException e){
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while sorting the date.");
            return 0;
        }
    };

    public boolean isValueValid() {
        return isValueValid;
    }

    public void setValueValid(boolean valueValid) {
        isValueValid = valueValid;
    }

}
