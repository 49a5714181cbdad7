/*
 * Carries one goal with its tracker definition, measurements and history entries. Gson maps the
 * JSON straight into public fields, with no accessors or defaults.
 */
package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoalActionHistory {
    /**
     * Boxed Integer fields stay null when the key is absent, so check them before unboxing.
     */
    @SerializedName("CurrentActionID")
    public Integer currentActionID;

    @SerializedName("ActionDescription")
    public String actionDescription;

    @SerializedName("LocaleId")
    public Integer localeId;

    @SerializedName("GoalEndDate")
    public String goalEndDate;

    @SerializedName("GoalName")
    public Integer goalName;

    @SerializedName("ActorGoalId")
    public Integer actorGoalId;

    @SerializedName("GoalStartDate")
    public String goalStartDate;

    @SerializedName("GoalTitle")
    public String goalTitle;

    @SerializedName("TrackerGuid")
    public String trackerGuid;

    @SerializedName("TrackerDescription")
    public String trackerDescription;

    @SerializedName("TrackerFrequency")
    public Integer trackerFrequency;

    @SerializedName("TrackerName")
    public String trackerName;

    @SerializedName("TrackerTypeName")
    public String trackerTypeName;

    @SerializedName("UserGuid")
    public String userGuid;

    /**
     * Both lists stay null when the response omits them.
     */
    @SerializedName("TrackerMeasurements")
    public List<TrackerMeasurement> trackerMeasurements;

    @SerializedName("TrackerHistoryDetails")
    public List<TrackerHistoryDetails> trackerHistoryDetails;
}
