/*
 * Wraps a record with the user's token for the post and put calls of the record API; Gson writes
 * the two fields as access_token and record.
 */
package com.belnovel.mobile;

import com.google.gson.annotations.SerializedName;

import com.belnovel.mobile.record.Record;

/**
 * Body of a record post or put.
 */
public final class SingleRecordRequest {

    @SerializedName("access_token")
    private final String accessToken;
    @SerializedName("record")
    private final Record record;

    public SingleRecordRequest(String accessToken, Record record) {
        this.accessToken = accessToken;
        this.record = record;
    }
}
