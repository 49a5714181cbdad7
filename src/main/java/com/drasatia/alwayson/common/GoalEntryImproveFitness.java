/*
 * Holds one set of goal entries as text: food groups, activity and stretching, strength,
 * cholesterol values and blood pressure. Each field has a matching getter and setter.
 */
package com.drasatia.alwayson.common;

public class GoalEntryImproveFitness {
    /**
     * All fifteen values are Strings and start as null, so readers must handle unset entries.
     * Numbers are neither parsed nor checked against the goal limits here.
     */
    private String dairy,activity_vigorous,fruit,protein,hdl,cholesterol;
    private String vegetables,activity_moderate,grains,stretching,ldl,triglycerides;
    /**
     * Systolic and diastolic are stored separately, so callers must set both to record a full
     * blood-pressure goal.
     */
    private String diastolic,systolic,strength;

    public String getDairy() {
        return dairy;
    }

    public void setDairy(String dairy) {
        this.dairy = dairy;
    }

    public String getActivity_vigorous() {
        return activity_vigorous;
    }

    public void setActivity_vigorous(String activity_vigorous) {
        this.activity_vigorous = activity_vigorous;
    }

    public String getFruit() {
        return fruit;
    }

    public void setFruit(String fruit) {
        this.fruit = fruit;
    }

    public String getProtein() {
        return protein;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public String getHdl() {
        return hdl;
    }

    public void setHdl(String hdl) {
        this.hdl = hdl;
    }

    public String getCholesterol() {
        return cholesterol;
    }

    public void setCholesterol(String cholesterol) {
        this.cholesterol = cholesterol;
    }

    public String getVegetables() {
        return vegetables;
    }

    public void setVegetables(String vegetables) {
        this.vegetables = vegetables;
    }

    public String getActivity_moderate() {
        return activity_moderate;
    }

    public void setActivity_moderate(String activity_moderate) {
        this.activity_moderate = activity_moderate;
    }

    public String getGrains() {
        return grains;
    }

    public void setGrains(String grains) {
        this.grains = grains;
    }

    public String getStretching() {
        return stretching;
    }

    public void setStretching(String stretching) {
        this.stretching = stretching;
    }

    public String getLdl() {
        return ldl;
    }

    public void setLdl(String ldl) {
        this.ldl = ldl;
    }

    public String getTriglycerides() {
        return triglycerides;
    }

    public void setTriglycerides(String triglycerides) {
        this.triglycerides = triglycerides;
    }

    public String getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(String diastolic) {
        this.diastolic = diastolic;
    }

    public String getSystolic() {
        return systolic;
    }

    public void setSystolic(String systolic) {
        this.systolic = systolic;
    }

    public String getStrength() {
        return strength;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }
}
