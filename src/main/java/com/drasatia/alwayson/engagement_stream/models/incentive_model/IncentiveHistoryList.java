/*
 * One group of incentive history records, pairing the JSON "Key" string with the records under
 * "Value". Unlike IncentiveHistory, its getters pass null straight through.
 */
package com.drasatia.alwayson.engagement_stream.models.incentive_model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class IncentiveHistoryList {

    @SerializedName("Key")
    private String dateKey;

    @SerializedName("Value")
    private ArrayList<IncentiveHistoryRecord> values;

    public String getDateKey() {
        return dateKey;
    }

    public ArrayList<IncentiveHistoryRecord> getValues() {
        return values;
    }

    public void setDateKey(String dateKey) {
        this.dateKey = dateKey;
    }

    public void setValues(ArrayList<IncentiveHistoryRecord> values) {
        this.values = values;
    }
}
