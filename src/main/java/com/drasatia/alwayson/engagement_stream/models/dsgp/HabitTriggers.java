/*
 * Plain data holder that Gson fills from a JSON object, mapping the Id, Name, CategoryId and
 * LocaleId keys onto the four string fields, which are exposed through matching getters and
 * setters.
 */
package com.drasatia.alwayson.engagement_stream.models.dsgp;

import com.google.gson.annotations.SerializedName;

public class HabitTriggers
{
    @SerializedName("Id")
    private String triggerId;

    @SerializedName("Name")
    private String triggerName;

    @SerializedName("CategoryId")
    private String categoryId;

    @SerializedName("LocaleId")
    private String localeId;

    /**
     * The empty constructor lets Gson create the object before it sets the fields, and every field
     * starts as null.
     */
    public HabitTriggers()
    {
    }
    public String getCategoryId()
    {
        return this.categoryId;
    }

    public String getLocaleId()
    {
        return this.localeId;
    }

    public String getTriggerId()
    {
        return this.triggerId;
    }

    public String getTriggerName()
    {
        return this.triggerName;
    }

    public void setCategoryId(String categoryId)
    {
        this.categoryId = categoryId;
    }

    public void setLocaleId(String localeId)
    {
        this.localeId = localeId;
    }

    public void setTriggerId(String triggerId)
    {
        this.triggerId = triggerId;
    }

    public void setTriggerName(String triggerName)
    {
        this.triggerName = triggerName;
    }

}
