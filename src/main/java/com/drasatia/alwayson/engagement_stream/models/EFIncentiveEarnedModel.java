/*
 * Wraps the earned-incentives page response: a title, a description and the top-level earned
 * incentives under HcscEarnedIncentives, each of which may nest further activities.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EFIncentiveEarnedModel {

    @SerializedName("HcscEarnedIncentives")
    private ArrayList<EFIncentiveEarned> earnedIncentives;

    @SerializedName("PageTitle")
    private String pageTitle;

    @SerializedName("PageDescription")
    private String pageDescription;

    /**
     * Null becomes a stored empty list, so callers can iterate and add without a null check.
     */
    public ArrayList<EFIncentiveEarned> getEarnedIncentives() {
        if (earnedIncentives==null) {
            earnedIncentives = new ArrayList<>();
        }
        return earnedIncentives;
    }

    public String getPageDescription() {
        return pageDescription;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setEarnedIncentives(ArrayList<EFIncentiveEarned> earnedIncentives) {
        this.earnedIncentives = earnedIncentives;
    }

    public void setPageDescription(String pageDescription) {
        this.pageDescription = pageDescription;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }
}
