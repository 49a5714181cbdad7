/*
 * Plain holder for a set of fitness goal values: a current status and a goal string for each of
 * strength, m_cardio, v_cardio and stretch, plus launch page title and description, a target date,
 * a key list and a string map. Each getter returns the stored reference as is and each setter
 * stores the argument reference without copying, so later changes to a list or map passed in show
 * through this object. The one exception to per-instance state is selectedActionGoalNames, which
 * is static and so shared by every instance and every caller in the process.
 */
package com.drasatia.alwayson.common;

import java.util.ArrayList;
import java.util.HashMap;

public class ImproveFitnessGoalValues
{
    /**
     * Static, so setSelectedActionGoalNames on any instance replaces the list seen by all
     * instances; it is null until first set.
     */
    public static ArrayList<String> selectedActionGoalNames;
    private ArrayList<String> mapGoalKeys;
    private HashMap<String, String> mapMyGoalPageValues;
    /**
     * The four current_Status_ fields pair up with the four my_Goal_ fields below by their suffix;
     * no field here is given a value except through its setter.
     */
    private String current_Status_strength;
    private String current_Status_m_cardio;
    private String current_Status_v_cardio;
    private String current_Status_stretch;
    private String my_Goal__strength;
    private String my_Goal_m_cardio;
    private String my_Goal_v_cardio;
    private String my_Goal_stretch;
    private String launchPageTitle;
    private String launchPageDescription;
    /**
     * Written only by setCurrentStatusTargetDate, despite that setter's name, and read back by
     * getTargetDate.
     */
    private String targetDate;

    public String getCurrentStatusM_cardio()
    {
        return current_Status_m_cardio;
    }

    public String getCurrentStatusStrength()
    {
        return current_Status_strength;
    }

    public String getCurrentStatusStretch()
    {
        return current_Status_stretch;
    }

    public String getCurrentStatusV_cardio()
    {
        return current_Status_v_cardio;
    }

    public String getLaunchPageDescription()
    {
        return launchPageDescription;
    }

    public String getLaunchPageTitle()
    {
        return launchPageTitle;
    }

    public ArrayList<String> getMapGoalKeys()
    {
        return mapGoalKeys;
    }

    public HashMap<String, String> getMapMyGoalPageValues()
    {
        return mapMyGoalPageValues;
    }

    public String getMy_Goal__strength()
    {
        return my_Goal__strength;
    }

    public String getMy_Goal_m_cardio()
    {
        return my_Goal_m_cardio;
    }

    public String getMy_Goal_stretch()
    {
        return my_Goal_stretch;
    }

    public String getMy_Goal_v_cardio()
    {
        return my_Goal_v_cardio;
    }

    /**
     * An instance method that reads the shared static field, so two instances always return the
     * same list.
     */
    public ArrayList<String> getSelectedActionGoalNames()
    {
        return selectedActionGoalNames;
    }

    public String getTargetDate()
    {
        return targetDate;
    }

    public void setCurrentStatusM_cardio(String current_Status_m_cardio)
    {
        this.current_Status_m_cardio = current_Status_m_cardio;
    }

    public void setCurrentStatusStrength(String current_Status_strength)
    {
        this.current_Status_strength = current_Status_strength;
    }

    public void setCurrentStatusStretch(String current_Status_stretch)
    {
        this.current_Status_stretch = current_Status_stretch;
    }

    /**
     * The only setter for targetDate; there is no setTargetDate.
     */
    public void setCurrentStatusTargetDate(String newtargetDate)
    {
        this.targetDate = newtargetDate;
    }

    public void setCurrentStatusV_cardio(String current_Status_v_cardio)
    {
        this.current_Status_v_cardio = current_Status_v_cardio;
    }

    public void setLaunchPageDescription(String launchPageDescription)
    {
        this.launchPageDescription = launchPageDescription;
    }

    public void setLaunchPageTitle(String launchPageTitle)
    {
        this.launchPageTitle = launchPageTitle;
    }

    public void setMapGoalKeys(ArrayList<String> mapGoalKeys)
    {
        this.mapGoalKeys = mapGoalKeys;
    }

    public void setMapMyGoalPageValues(HashMap<String, String> mapMyGoalPageValues)
    {
        this.mapMyGoalPageValues = mapMyGoalPageValues;
    }

    public void setMy_Goal__strength(String my_Goal__strength)
    {
        this.my_Goal__strength = my_Goal__strength;
    }

    public void setMy_Goal_m_cardio(String my_Goal_m_cardio)
    {
        this.my_Goal_m_cardio = my_Goal_m_cardio;
    }

    public void setMy_Goal_stretch(String my_Goal_stretch)
    {
        this.my_Goal_stretch = my_Goal_stretch;
    }

    public void setMy_Goal_v_cardio(String my_Goal_v_cardio)
    {
        this.my_Goal_v_cardio = my_Goal_v_cardio;
    }

    /**
     * Assigns the static field through the class name, so the call affects every instance, not
     * just this one.
     */
    public void setSelectedActionGoalNames(ArrayList<String> selectedActionGoalNames)
    {
        ImproveFitnessGoalValues.selectedActionGoalNames = selectedActionGoalNames;
    }
}
