/*
 * Describes one goal for display and coaching: texts, image resource ids, completion percent,
 * start and goal statuses, flags, action lists and a target date. Beyond the getters and setters,
 * its logic lies in getDisplayTitle and getTitleAlias. Both rename "Quit Smoking / Tobacco Use" to
 * "Quit Tobacco", and getDisplayTitle also adds HTML markup for recommended goals. The open flag
 * has two getter/setter pairs over the same field.
 */
package com.drasatia.alwayson.coaching;

import com.drasatia.alwayson.services.ServicesModel.GoalStatus;

import com.drasatia.alwayson.coaching.program.data.GoalActionPlanActionResponse;

import java.util.ArrayList;

public class MyGoal {

    private String[] actionSteps;
    private String description;
    private int id;
    /**
     * The three image fields hold int ids, probably Android resource ids; they default to 0 when
     * never set.
     */
    private int imageResource;
    private int imageResourceSupplementary;
    private int imageResourceColored;
    private int percentComplete;
    private GoalStatus start;
    private GoalStatus goal;
    /**
     * isExpired, isActive and isRecommended start false. isRecommended decides whether
     * getDisplayTitle adds markup.
     */
    private boolean isExpired = false;
    private boolean isActive = false;
    private String status;
    private String title;
    private String typeName;
    private String displayTitle;
    private boolean isRecommended = false;
    /**
     * Read by both is_open() and isOpen(), and written by both setIsOpen and setOpen; either pair
     * sees the other's changes.
     */
    private boolean isOpen;
    private final String DOT_ORANGE = "\u25cf";

    private String tracker_type;
    private ArrayList<GoalActionPlanActionResponse> required_actions;
    private String recommendation;
    private ArrayList<GoalActionPlanActionResponse> optional_actions;
    private String targetDate;

    /**
     * Recommended goals are prefixed with an orange dot.
     * @return  String
     */
    public String getDisplayTitle() {
        // displayTitle must be set first, since calling equals on a null field throws
        // NullPointerException. For example, a recommended "Quit Smoking / Tobacco Use" gives a
        // font-tagged dot followed by "Quit Tobacco" in a second font tag.
        String str = displayTitle;
        if (displayTitle.equals("Quit Smoking / Tobacco Use")){
            str = "Quit Tobacco";
        }
        // A non-recommended goal gets the alias as plain text. A recommended goal gets HTML font
        // markup, which callers must render as HTML or the tags will show.
        return isRecommended ? "<font color=#E16B1F>●</font> <font color=#54575a>" + str + "</font>" : str;
    }

    public String getTitleAlias() {
        // Gives the same alias as getDisplayTitle but from title, with no markup. A null title
        // throws.
        String str = title;
        if (title.equals("Quit Smoking / Tobacco Use")){
            str = "Quit Tobacco";
        }
        return str;
    }

    /**
     * Returns displayTitle exactly as stored, with no alias and no markup, unlike getDisplayTitle.
     */
    public String getDisplayTitleCoaching() {
        return displayTitle;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it also change this goal.
     */
    public String[] getActionSteps() {
        return actionSteps;
    }

    public String getDescription() {
        return description;
    }

    public GoalStatus getGoal() {
        return goal;
    }

    public int getId() {
        return id;
    }

    public int getImageResource() {
        return imageResource;
    }

    public int getImageResourceColored() {
        return imageResourceColored;
    }

    public int getImageResourceSupplementary() {
        return imageResourceSupplementary;
    }

    public int getPercentComplete() {
        return percentComplete;
    }

    public GoalStatus getStart() {
        return start;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean is_open() {
        return isOpen;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setActionSteps(String[] actionSteps) {
        this.actionSteps = actionSteps;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public void setGoal(GoalStatus goal) {
        this.goal = goal;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public void setImageResourceColored(int imageResourceColored) {
        this.imageResourceColored = imageResourceColored;
    }

    public void setImageResourceSupplementary(int imageResourceSupplementary) {
        this.imageResourceSupplementary = imageResourceSupplementary;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setPercentComplete(int percentComplete) {
        this.percentComplete = percentComplete;
    }

    public void setStart(GoalStatus start) {
        this.start = start;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getTracker_type() {
        return tracker_type;
    }

    public void setTracker_type(String tracker_type) {
        this.tracker_type = tracker_type;
    }

    public ArrayList<GoalActionPlanActionResponse> getRequired_actions() {
        return required_actions;
    }

    public void setRequired_actions(ArrayList<GoalActionPlanActionResponse> required_actions) {
        this.required_actions = required_actions;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public ArrayList<GoalActionPlanActionResponse> getOptional_actions() {
        return optional_actions;
    }

    public void setOptional_actions(ArrayList<GoalActionPlanActionResponse> optional_actions) {
        this.optional_actions = optional_actions;
    }

    public boolean isRecommended() {
        return isRecommended;
    }

    public void setIsRecommended(boolean recommended) {
        this.isRecommended = recommended;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }
}
