/*
 * Holds the yes/no answer flags that Gson reads from the Completed and @NotSure keys. Either flag
 * is null when its key is absent.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

public class TrackerHistoryDetailsDataValueContents {
    @SerializedName("Completed")
    public Boolean completed;
    @SerializedName("@NotSure")
    public Boolean notSure;
}
