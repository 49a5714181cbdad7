package com.belnovel.mobile.record;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One health reading sent to the Belnovel platform. The identifier names it in the local queue,
 * the record ID is the platform's once it has been posted, and the activity ID is the source's
 * own id (a day for routines, the source app's record id otherwise). Values beyond the common ones
 * travel in the extras.
 */
public class Record implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String SHEALTH_SOURCE = "Samsung Health";
    public static final String GOOGLE_FIT_SOURCE = "Google Fit";
    static final String INTERMEDIARY_SOURCE = "Belnovel Mobile";

    /**
     * Kinds of records, each with its name in the platform's paths.
     */
    public enum RecordType {
        Routine("routine"),
        Fitness("fitness"),
        Nutrition("nutrition"),
        Weight("weight"),
        Sleep("sleep");

        private final String typeName;

        RecordType(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    @SerializedName("identifier")
    private final String identifier = UUID.randomUUID().toString();
    @SerializedName("id")
    private String recordID;
    @SerializedName("activity_id")
    private final String activityID;
    @SerializedName("type")
    private final RecordType recordType;
    @SerializedName("timestamp")
    private final Date timestamp;
    @SerializedName("source")
    private final String source;
    @SerializedName("intermediary_source")
    private final String intermediarySource = INTERMEDIARY_SOURCE;
    @SerializedName("source_peripheral")
    private final String sourcePeripheral;
    @SerializedName("extras")
    private final HashMap<String, Object> extras = new HashMap<>();

    public Record(RecordType recordType, String activityID, Date timestamp, String source, String sourcePeripheral) {
        this.recordType = recordType;
        this.activityID = activityID;
        this.timestamp = timestamp;
        this.source = source;
        this.sourcePeripheral = sourcePeripheral;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getRecordID() {
        return recordID;
    }

    public void setRecordID(String recordID) {
        this.recordID = recordID;
    }

    public String getActivityID() {
        return activityID;
    }

    public RecordType getRecordType() {
        return recordType;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * When the activity took place; records sort by it.
     */
    public Date getActivityDate() {
        return timestamp;
    }

    public String getSource() {
        return source;
    }

    public String getIntermediarySource() {
        return intermediarySource;
    }

    public String getSourcePeripheral() {
        return sourcePeripheral;
    }

    public boolean isSHealthRecord() {
        return SHEALTH_SOURCE.equals(source);
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    /**
     * Counts the records of each type.
     */
    public static Map<RecordType, Integer> createSummary(Collection<? extends Record> records) {
        Map<RecordType, Integer> summary = new EnumMap<>(RecordType.class);
        if (records != null) {
            for (Record record : records) {
                summary.merge(record.getRecordType(), 1, Integer::sum);
            }
        }
        return summary;
    }
}
