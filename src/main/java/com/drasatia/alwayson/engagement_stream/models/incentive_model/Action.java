/*
 * Gson data holder for one action: its id, display texts, component name and sub-name, links,
 * display and completion flags, and an optional preference order. All fields are public and are
 * also exposed through getters and setters; nothing is validated or derived.
 */
package com.drasatia.alwayson.engagement_stream.models.incentive_model;

import com.google.gson.annotations.SerializedName;

public class Action {

    /**
     * Primitive int, so a missing "ActionId" reads as 0 and cannot be told apart from an actual id
     * of 0.
     */
    @SerializedName("ActionId")
    public int actionId;

    @SerializedName("ButtonText")
    public String buttonText;

    @SerializedName("ComponentName")
    public String componentName;

    @SerializedName("ComponentSubName")
    public String componentSubName;

    @SerializedName("ComponentUrl")
    public String componentUrl;

    /**
     * ForDisplay and IsCompleted keep capitalised names, and their accessors are
     * isForDisplay/setForDisplay and isCompleted/setCompleted. A JavaBean-based tool therefore
     * sees properties named forDisplay and completed, and both default to false when absent.
     */
    @SerializedName("ForDisplay")
    public boolean ForDisplay;

    @SerializedName("IsCompleted")
    public boolean IsCompleted;

    /**
     * Boxed Integer, so a missing or null "StatePreferenceOrder" stays null rather than 0; callers
     * that sort by it or unbox it must handle null.
     */
    @SerializedName("StatePreferenceOrder")
    public Integer statePreferenceOrder;

    @SerializedName("Title")
    public String title;

    @SerializedName("Url")
    public String url;

    public int getActionId() {
        return actionId;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getComponentSubName() {
        return componentSubName;
    }

    public String getComponentUrl() {
        return componentUrl;
    }

    public Integer getStatePreferenceOrder() {
        return statePreferenceOrder;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCompleted() {
        return IsCompleted;
    }

    public boolean isForDisplay() {
        return ForDisplay;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCompleted(boolean completed) {
        IsCompleted = completed;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public void setComponentSubName(String componentSubName) {
        this.componentSubName = componentSubName;
    }

    public void setComponentUrl(String componentUrl) {
        this.componentUrl = componentUrl;
    }

    public void setForDisplay(boolean forDisplay) {
        ForDisplay = forDisplay;
    }

    public void setStatePreferenceOrder(Integer statePreferenceOrder) {
        this.statePreferenceOrder = statePreferenceOrder;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
