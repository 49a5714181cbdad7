/*
 * Plain data holder for a goal's configuration: title, description, tracker type, recommendation
 * text, and action steps split into required and optional lists. Each getter returns the stored
 * reference, and each setter stores the passed object without copying. Callers that change a
 * returned list therefore change this object too.
 */
package com.drasatia.alwayson.coaching;

import com.drasatia.alwayson.coaching.program.data.GoalActionPlanActionResponse;

import java.util.ArrayList;

public class ConfiguredGoal {
    private String title;
    private String description;
    /**
     * tracker_type is free text here, so no value is checked or limited.
     */
    private String tracker_type;
    private String recommendation;
    /**
     * Both lists hold the same element type and stay null until set; only which list an action
     * sits in marks it as required or optional.
     */
    private ArrayList<GoalActionPlanActionResponse> required_actions;
    private ArrayList<GoalActionPlanActionResponse> optional_actions;

    public String getDescription() {
        return description;
    }

    public ArrayList<GoalActionPlanActionResponse> getOptional_actions() {
        return optional_actions;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public ArrayList<GoalActionPlanActionResponse> getRequired_actions() {
        return required_actions;
    }

    public String getTitle() {
        return title;
    }

    public String getTracker_type() {
        return tracker_type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOptional_actions(ArrayList<GoalActionPlanActionResponse> optional_actions) {
        this.optional_actions = optional_actions;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public void setRequired_actions(ArrayList<GoalActionPlanActionResponse> required_actions) {
        this.required_actions = required_actions;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTracker_type(String tracker_type) {
        this.tracker_type = tracker_type;
    }
}
