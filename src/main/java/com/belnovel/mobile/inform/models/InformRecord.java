package com.belnovel.mobile.inform.models;

import com.google.gson.annotations.SerializedName;

/**
 * A resource of the Inform (V2) API. Its type names the kind ("measurement", "summary", ...), and
 * its log ID names it in the queue and in the path it is put to.
 */
public abstract class InformRecord {

    @SerializedName("type")
    private final String type;
    @SerializedName("log_id")
    private final String logId;

    protected InformRecord(String type, String logId) {
        this.type = type;
        this.logId = logId;
    }

    public String getType() {
        return type;
    }

    public String getLogId() {
        return logId;
    }
}
