/*
 * Holds one habit action read from JSON: its id, display name, category id and locale id, all as
 * strings. The JSON keys Id, Name, CategoryId and LocaleId are fixed by @SerializedName, so the
 * Java fields can be renamed without changing the mapping. Any absent key leaves its field null.
 */
package com.drasatia.alwayson.engagement_stream.models.dsgp;

import com.google.gson.annotations.SerializedName;

public class HabitActions {


    @SerializedName("Id")
    private String actionId;

    @SerializedName("Name")
    private String actionName;

    @SerializedName("CategoryId")
    private String categoryId;


    @SerializedName("LocaleId")
    private String localeId;

    public String getActionId() {
        return actionId;
    }

    public String getActionName() {
        return actionName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getLocaleId() {
        return localeId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setLocaleId(String localeId) {
        this.localeId = localeId;
    }
}
