/*
 * Holds one goal's data as plain fields with getters and setters that store and return the given
 * references as they are. A static list of selected action goal names sits beside them and is
 * shared by every instance and caller.
 */
package com.drasatia.alwayson.common;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Model holding the data of a goal
 */
public class CreateGoal {
    /**
     * List of the selected action goal names
     */
    public static ArrayList<String> selectedActionGoalNames;

    /**
     * Leaves every field at its default: id 0, references null, and stress_level -1.
     */
    public CreateGoal() {

    }

    /**
     * Querying the selected ArrayList goal names
     * @return returns the selected Arraylist goal names
     */
    public static ArrayList<String> getSelectedActionGoalNames() {
        // Returns null until setSelectedActionGoalNames has been called, and the same list
        // reference otherwise.
        return selectedActionGoalNames;
    }

    /**
     * Setting the selected Arraylist goal names
     * @param selectedActionGoalNames Selected Arraylist goal names to set
     */
    public static void setSelectedActionGoalNames(ArrayList<String> selectedActionGoalNames) {
        // Keeps the caller's list itself, so later changes the caller makes to it show through the
        // getter.
        CreateGoal.selectedActionGoalNames = selectedActionGoalNames;
    }

    private int id;
    private String type_name;
    private HashMap<String, String> mapMyGoalPageValues;
    private String[] action_steps;
    private String goal_date;
    /**
     * Starts at -1 rather than Java's default 0 until setStress_level is called.
     */
    private int stress_level = -1;
    private GoalEntryImproveFitness current, goal;
    private ArrayList<String> mapGoalKeys;

    public String[] getAction_steps() {
        return action_steps;
    }

    public GoalEntryImproveFitness getCurrent() {
        return current;
    }

    public GoalEntryImproveFitness getGoal() {
        return goal;
    }

    public String getGoal_date() {
        return goal_date;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this goal too.
     */
    public ArrayList<String> getMapGoalKeys() {
        return mapGoalKeys;
    }

    /**
     * Returns the stored map itself, so edits made through it change this goal.
     */
    public HashMap<String, String> getMapMyGoalPageValues() {
        return mapMyGoalPageValues;
    }

    public int getStress_level() {
        return stress_level;
    }

    public String getType_name() {
        return type_name;
    }

    /**
     * Stores the array reference, so later writes to the caller's array change this goal's steps.
     */
    public void setAction_steps(String[] action_steps) {
        this.action_steps = action_steps;
    }

    public void setCurrent(GoalEntryImproveFitness current) {
        this.current = current;
    }

    public void setGoal(GoalEntryImproveFitness goal) {
        this.goal = goal;
    }

    public void setGoal_date(String goal_date) {
        this.goal_date = goal_date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMapGoalKeys(ArrayList<String> mapGoalKeys) {
        this.mapGoalKeys = mapGoalKeys;
    }

    public void setMapMyGoalPageValues(HashMap<String, String> mapMyGoalPageValues) {
        this.mapMyGoalPageValues = mapMyGoalPageValues;
    }

    public void setStress_level(int stress_level) {
        this.stress_level = stress_level;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
