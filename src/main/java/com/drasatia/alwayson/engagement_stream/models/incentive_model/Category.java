/*
 * Gson data holder for an action category: its id, plus a type id and type name, read from JSON
 * keys prefixed "ActionCategory". Fields are public and also have plain getters and setters.
 */
package com.drasatia.alwayson.engagement_stream.models.incentive_model;

import com.google.gson.annotations.SerializedName;

public class Category {

    /**
     * Both ids are primitive ints, so a missing key becomes 0 rather than null, the same as an
     * actual 0.
     */
    @SerializedName("ActionCategoryId")
    public int actionCategoryId;

    @SerializedName("ActionCategoryTypeId")
    public int actionCategoryTypeId;

    @SerializedName("ActionCategoryTypeName")
    public String actionCategoryTypeName;

    public int getActionCategoryId() {
        return actionCategoryId;
    }

    public int getActionCategoryTypeId() {
        return actionCategoryTypeId;
    }

    public String getActionCategoryTypeName() {
        return actionCategoryTypeName;
    }

    public void setActionCategoryId(int actionCategoryId) {
        this.actionCategoryId = actionCategoryId;
    }

    public void setActionCategoryTypeId(int actionCategoryTypeId) {
        this.actionCategoryTypeId = actionCategoryTypeId;
    }

    public void setActionCategoryTypeName(String actionCategoryTypeName) {
        this.actionCategoryTypeName = actionCategoryTypeName;
    }
}
