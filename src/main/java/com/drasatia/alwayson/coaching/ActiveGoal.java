/*
 * Plain data holder for a goal in progress. It keeps the id, starting and target GoalStatus
 * values, target date, completion percentage, title, coach-created and recommended flags, and its
 * action steps. Getters and setters read and write the fields directly with no checks, so object
 * fields stay null and primitives stay zero or false until set.
 */
package com.drasatia.alwayson.coaching;

import com.drasatia.alwayson.services.ServicesModel.GoalStatus;

import com.drasatia.alwayson.coaching.program.data.GoalActionPlanActionResponse;

import java.util.ArrayList;

public class ActiveGoal {
    private int id;

    /**
     * start and goal share the GoalStatus type: one is the starting point, the other the value
     * being aimed for.
     */
    private GoalStatus start;

    private GoalStatus goal;

    private boolean is_coach_created;

    /**
     * target_date and percent_complete are kept as raw Strings and never parsed here, so callers
     * must convert them themselves.
     */
    private String target_date;

    private String percent_complete;

    private boolean is_recommended;

    private String title;

    private ArrayList<GoalActionPlanActionResponse> action_steps;

    public ArrayList<GoalActionPlanActionResponse> getAction_steps() {
        return action_steps;
    }

    public GoalStatus getGoal() {
        return goal;
    }

    public int getId() {
        return id;
    }

    public String getPercent_complete() {
        return percent_complete;
    }

    public GoalStatus getStart() {
        return start;
    }

    public String getTarget_date() {
        return target_date;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The boolean getters reuse the field name, is_coach_created() rather than a get or is prefix.
     */
    public boolean is_coach_created() {
        return is_coach_created;
    }

    public boolean is_recommended() {
        return is_recommended;
    }

    /**
     * Stores the list reference itself, so later changes the caller makes to that list show
     * through this object.
     */
    public void setAction_steps(ArrayList<GoalActionPlanActionResponse> action_steps) {
        this.action_steps = action_steps;
    }

    public void setGoal(GoalStatus goal) {
        this.goal = goal;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_coach_created(boolean is_coach_created) {
        this.is_coach_created = is_coach_created;
    }

    public void setIs_recommended(boolean is_recommended) {
        this.is_recommended = is_recommended;
    }

    public void setPercent_complete(String percent_complete) {
        this.percent_complete = percent_complete;
    }

    public void setStart(GoalStatus start) {
        this.start = start;
    }

    public void setTarget_date(String target_date) {
        this.target_date = target_date;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
