/*
 * Holds where a tap should lead, as a URL, a deep link, a category and a goal type, each a string
 * that Gson fills from the capitalized JSON key in its annotation. Notification holds one of these
 * under its MobileNavigate key. No field is defaulted, so each may be null.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

public class MobileNavigate {

    @SerializedName("URL")
    private String url;

    @SerializedName("DeepLink")
    private String deepLink;

    @SerializedName("Category")
    private String category;

    @SerializedName("GoalType")
    private String goalType;

    public String getCategory() {
        return category;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getGoalType() {
        return goalType;
    }

    public String getUrl() {
        return url;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setGoalType(String goalType) {
        this.goalType = goalType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
