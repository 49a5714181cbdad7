/*
 * Carries nutrient totals for one ActivityDate as raw strings from JSON and hands them out as
 * whole-number strings. Every nutrient getter passes its field through getValue, which turns a
 * missing or blank value into "-1" and rounds anything else. ActivityDate is returned unchanged
 * and is also the sort key used by compareTo.
 */
package com.drasatia.alwayson.services.ServicesModel;

import com.google.gson.annotations.SerializedName;

public class NutritionData implements Comparable<NutritionData> {

    @SerializedName("ActivityDate")
    private String ActivityDate;
    @SerializedName("Calcium")
    private String Calcium;
    @SerializedName("Calories")
    private String Calories;
    @SerializedName("Carbohydrates")
    private String Carbohydrates;
    @SerializedName("Fat")
    private String Fat;
    @SerializedName("Fiber")
    private String Fiber;
    @SerializedName("Iron")
    private String Iron;
    @SerializedName("Potassium")
    private String Potassium;
    @SerializedName("Protein")
    private String Protein;
    @SerializedName("SaturatedFat")
    private String SaturatedFat;
    @SerializedName("Sodium")
    private String Sodium;
    @SerializedName("Sugar")
    private String Sugar;

    public String getCarbohydrates() {
        return getValue(Carbohydrates);
    }

    public String getFat() {
        return getValue(Fat);
    }

    public String getProtein() {
        return getValue(Protein);
    }

    public String getSodium() {
        return getValue(Sodium);
    }

    public String getCalories() {
        return getValue(Calories);

    }

    public String getIron() {
        return getValue(Iron);
    }

    public String getSugar() {
        return getValue(Sugar);
    }

    public String getCalcium() {
        return getValue(Calcium);
    }

    public String getPotassium() {
        return getValue(Potassium);
    }

    public String getFiber() {
        return getValue(Fiber);
    }

    public String getSaturatedFat() {
        return getValue(SaturatedFat);
    }

    /**
     * Null, the literal text null in any case, and blank or whitespace-only input all return "-1".
     * Anything else is parsed as a double, rounded half up by Math.round and cast to int: "12.5"
     * gives "13", "7.49" gives "7" and "-2.5" gives "-2". Text that is not a number makes
     * Double.valueOf throw NumberFormatException, which reaches the caller of the getter.
     */
    private String getValue(String string) {
        if (string == null
                || string.equalsIgnoreCase("null")
                || string.trim().isEmpty()) {
            return "-1";
        }
        return (int) Math.round(Double.valueOf(string)) + "";
    }

    /**
     * Orders records by ActivityDate compared as text, ignoring case. Dates therefore sort
     * chronologically only when they are written in a fixed-width form that starts with the
     * largest unit. A null ActivityDate on this object throws NullPointerException.
     */
    @Override
    public int compareTo(NutritionData another) {
        return this.ActivityDate.compareToIgnoreCase(another.getActivityDate());
    }


    public String getActivityDate() {
        return ActivityDate;
    }

    public void setActivityDate(String activityDate) {
        ActivityDate = activityDate;
    }

    public void setCalcium(String calcium) {
        Calcium = calcium;
    }

    public void setCalories(String calories) {
        Calories = calories;
    }

    public void setCarbohydrates(String carbohydrates) {
        Carbohydrates = carbohydrates;
    }

    public void setFat(String fat) {
        Fat = fat;
    }

    public void setFiber(String fiber) {
        Fiber = fiber;
    }

    public void setIron(String iron) {
        Iron = iron;
    }

    public void setPotassium(String potassium) {
        Potassium = potassium;
    }

    public void setProtein(String protein) {
        Protein = protein;
    }

    public void setSaturatedFat(String saturatedFat) {
        SaturatedFat = saturatedFat;
    }

    public void setSodium(String sodium) {
        Sodium = sodium;
    }

    public void setSugar(String sugar) {
        Sugar = sugar;
    }
}
