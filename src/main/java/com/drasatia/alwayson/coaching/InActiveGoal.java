/*
 * Holds one inactive goal: text fields, a maximum number of target days, lists of required and
 * optional actions, and a tracker type. It has only getters and setters, with no checks. Unset
 * numbers read 0, the flag reads false, and unset strings and lists read null.
 */
package com.drasatia.alwayson.coaching;

import com.drasatia.alwayson.coaching.program.data.GoalActionPlanActionResponse;

import java.util.ArrayList;

public class InActiveGoal {
    private String description;
    private boolean is_recommended;
    private int max_target_days;
    /**
     * The getter and setter pass the same list object in and out, so changes a caller makes to a
     * returned list also change this goal.
     */
    private ArrayList<GoalActionPlanActionResponse> optional_actions;
    private String recommendation;
    private ArrayList<GoalActionPlanActionResponse> required_actions;
    private String title;
    private String tracker_type;

    public String getDescription() {
        return description;
    }

    public int getMax_target_days() {
        return max_target_days;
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

    /**
     * Returns the field under its own name, so the boolean getter has no "get" or plain "is"
     * prefix.
     */
    public boolean is_recommended() {
        return is_recommended;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIs_recommended(boolean is_recommended) {
        this.is_recommended = is_recommended;
    }

    public void setMax_target_days(int max_target_days) {
        this.max_target_days = max_target_days;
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
