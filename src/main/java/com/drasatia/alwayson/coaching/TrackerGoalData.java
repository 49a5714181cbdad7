/*
 * Holds one set of goal data: active goals, inactive goals and a flag saying whether more goals
 * may be created. The lists pass in and out by reference and are null until set.
 */
package com.drasatia.alwayson.coaching;

import java.util.ArrayList;

public class TrackerGoalData {
    private ArrayList<ActiveGoal> active_goals;
    private ArrayList<InActiveGoal> inactive_goals;
    /**
     * Defaults to false when never set, so unless it is set, this data allows no new goals.
     */
    private boolean can_create_more_goal;

    public ArrayList<ActiveGoal> getActive_goals() {
        return active_goals;
    }

    public ArrayList<InActiveGoal> getInactive_goals() {
        return inactive_goals;
    }

    public boolean isCan_create_more_goal() {
        return can_create_more_goal;
    }

    public void setActive_goals(ArrayList<ActiveGoal> active_goals) {
        this.active_goals = active_goals;
    }

    public void setCan_create_more_goal(boolean can_create_more_goal) {
        this.can_create_more_goal = can_create_more_goal;
    }

    public void setInactive_goals(ArrayList<InActiveGoal> inactive_goals) {
        this.inactive_goals = inactive_goals;
    }
}
