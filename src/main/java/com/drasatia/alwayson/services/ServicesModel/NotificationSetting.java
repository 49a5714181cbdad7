/*
 * Holds one on/off flag per notification category as a Gson-mapped, Serializable model, with a
 * plain getter and setter for each flag. Nothing links the flags to one another, so each one is
 * read and written on its own. Gson builds an instance through the implicit no-argument
 * constructor, so any key missing from the JSON leaves its flag false.
 */
package com.drasatia.alwayson.services.ServicesModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationSetting implements Serializable {

    private boolean challenges;
    private boolean connections;
    private boolean custom_type;
    private boolean goal_close;
    private boolean goal_setup;
    private boolean goal_tracker;
    private boolean ha_notification;
    /**
     * The JSON key is self_guided_program while the Java name is programs, so isPrograms and
     * setPrograms read and write that key. Renaming the field leaves the name used in the JSON
     * unchanged.
     */
    @SerializedName(value = "self_guided_program")
    private boolean programs;
    private boolean sm_badge;

    public boolean isChallenges() {
        return challenges;
    }

    public boolean isConnections() {
        return connections;
    }

    public boolean isCustom_type() {
        return custom_type;
    }

    public boolean isGoal_close() {
        return goal_close;
    }

    public boolean isGoal_setup() {
        return goal_setup;
    }

    public boolean isGoal_tracker() {
        return goal_tracker;
    }

    public boolean isHa_notification() {
        return ha_notification;
    }

    public boolean isPrograms() {
        return programs;
    }

    public boolean isSm_badge() {
        return sm_badge;
    }

    public void setChallenges(boolean challenges) {
        this.challenges = challenges;
    }

    public void setConnections(boolean connections) {
        this.connections = connections;
    }

    public void setCustom_type(boolean custom_type) {
        this.custom_type = custom_type;
    }

    public void setGoal_close(boolean goal_close) {
        this.goal_close = goal_close;
    }

    public void setGoal_setup(boolean goal_setup) {
        this.goal_setup = goal_setup;
    }

    public void setGoal_tracker(boolean goal_tracker) {
        this.goal_tracker = goal_tracker;
    }

    public void setHa_notification(boolean ha_notification) {
        this.ha_notification = ha_notification;
    }

    public void setPrograms(boolean programs) {
        this.programs = programs;
    }

    public void setSm_badge(boolean sm_badge) {
        this.sm_badge = sm_badge;
    }
}
