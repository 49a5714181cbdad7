/*
 * Keeps an incentive's start and end dates as unparsed strings. EFIncentive parcels it as Gson
 * JSON, so these key names also define its parcel form.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

public class IncentiveDates {

    @SerializedName("effectiveEndDate")
    private String effectiveEndDate;

    @SerializedName("effectiveFromDate")
    private String effectiveFromDate;

    public String getEffectiveEndDate() {
        return effectiveEndDate;
    }

    public String getEffectiveFromDate() {
        return effectiveFromDate;
    }

    public void setEffectiveEndDate(String effectiveEndDate) {
        this.effectiveEndDate = effectiveEndDate;
    }

    public void setEffectiveFromDate(String effectiveFromDate) {
        this.effectiveFromDate = effectiveFromDate;
    }
}
