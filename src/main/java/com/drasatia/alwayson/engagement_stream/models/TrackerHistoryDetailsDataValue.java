/*
 * Wraps the JSON DataValue object; Gson reads its YesNo entry into a nested contents object.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

public class TrackerHistoryDetailsDataValue {
    @SerializedName("YesNo")
    public TrackerHistoryDetailsDataValueContents yesNo;

}
