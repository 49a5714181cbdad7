/*
 * Wraps the fitness list from JSON together with four flags, one each for calories, miles, minutes
 * and steps. The list is returned and stored by reference, so changes made through the getter's
 * result show up in this object. If the fitness key is absent the list stays null, and each flag
 * defaults to false.
 */
package com.drasatia.alwayson.services.ServicesModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class FitnessCollection {

    @SerializedName("fitness")
    private ArrayList<FitnessData> fitnessDataArrayList;
    @SerializedName("isCalories")
    private boolean isCalories;
    @SerializedName("isMiles")
    private boolean isMiles;
    @SerializedName("isMinutes")
    private boolean isMinutes;
    @SerializedName("isSteps")
    private boolean isSteps;

    public ArrayList<FitnessData> getFitnessDataArrayList() {
        return fitnessDataArrayList;
    }

    public boolean isCalories() {
        return isCalories;
    }

    public boolean isMiles() {
        return isMiles;
    }

    public boolean isMinutes() {
        return isMinutes;
    }

    public boolean isSteps() {
        return isSteps;
    }

    /**
     * The setter names drop the "is" prefix that the getters keep, so setCalories pairs with
     * isCalories.
     */
    public void setCalories(boolean calories) {
        isCalories = calories;
    }

    public void setFitnessDataArrayList(ArrayList<FitnessData> fitnessDataArrayList) {
        this.fitnessDataArrayList = fitnessDataArrayList;
    }

    public void setMiles(boolean miles) {
        isMiles = miles;
    }

    public void setMinutes(boolean minutes) {
        isMinutes = minutes;
    }

    public void setSteps(boolean steps) {
        isSteps = steps;
    }
}
