package com.drasatia.alwayson.engagement_stream.models.incentive_model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the incentive program summary: its description, shown as HTML.
 */
public class IncentiveSummary {

    @SerializedName("Description")
    private String description;

    public String getDescription() {
        return description;
    }
}
