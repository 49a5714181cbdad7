/*
 * Top-level result of an incentive history response: a page title, a description, and a list of
 * keyed groups of history records, mapped by Gson from the JSON names shown. The getters never
 * return null.
 */
package com.drasatia.alwayson.engagement_stream.models.incentive_model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class IncentiveHistory {

    @SerializedName("IncentiveHistory")
    private ArrayList<IncentiveHistoryList> incentiveHistoryLists;

    @SerializedName("Description")
    private String description;

    @SerializedName("PageTitle")
    private String pageTitle;

    /**
     * When the list is null a fresh empty list is returned but not stored, so items added to that
     * returned list are lost; use setIncentiveHistoryLists to keep them.
     */
    public ArrayList<IncentiveHistoryList> getIncentiveHistoryLists() {
        return incentiveHistoryLists == null ? new ArrayList<>() : incentiveHistoryLists;
    }

    /**
     * A null description comes back as "", as does a null page title in getPageTitle, so callers
     * can display either without a null check.
     */
    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getPageTitle() {
        return pageTitle == null ? "" : pageTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIncentiveHistoryLists(ArrayList<IncentiveHistoryList> incentiveHistoryLists) {
        this.incentiveHistoryLists = incentiveHistoryLists;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }
}
