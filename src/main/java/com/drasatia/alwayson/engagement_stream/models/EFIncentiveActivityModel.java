/*
 * Wraps the incentives page response: a title, a description and the list of available incentives
 * under the JSON key HcscAvailableIncentives.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EFIncentiveActivityModel {

    @SerializedName("HcscAvailableIncentives")
    private ArrayList<EFIncentive> availableIncentives;

    @SerializedName("PageTitle")
    private String pageTitle;

    @SerializedName("PageDescription")
    private String pageDescription;

    /**
     * A missing list is replaced by an empty one kept in the field. The page then has zero items
     * rather than null, and additions to the returned list stay.
     */
    public ArrayList<EFIncentive> getAvailableIncentives() {
        if (availableIncentives==null) {
            availableIncentives = new ArrayList<>();
        }
        return availableIncentives;
    }

    public String getPageDescription() {
        return pageDescription;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setAvailableIncentives(ArrayList<EFIncentive> availableIncentives) {
        this.availableIncentives = availableIncentives;
    }

    public void setPageDescription(String pageDescription) {
        this.pageDescription = pageDescription;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }
}
