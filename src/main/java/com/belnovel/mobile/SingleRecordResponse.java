package com.belnovel.mobile;

import com.google.gson.annotations.SerializedName;

import com.belnovel.mobile.record.Record;

/**
 * The record as the platform stored it, with its record ID.
 */
public final class SingleRecordResponse {

    @SerializedName("record")
    private Record record;

    public Record getRecord() {
        return record;
    }
}
