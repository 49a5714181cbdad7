/*
 * Carries calorie-target inputs and results as strings, bound to JSON keys through @SerializedName
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the twelve fields in the same order, and that order differs from the declaration
 * order. Every field, numeric ones included, is a String, so all parsing is left to callers.
 */
package com.drasatia.alwayson.services.ServicesModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CalorieTargetData implements Parcelable {
    /**
     * Android uses this CREATOR to rebuild instances from a Parcel and to allocate typed arrays.
     * It must stay a public static final field named CREATOR, or unmarshalling cannot find it.
     */
    public static final Creator<CalorieTargetData> CREATOR = new Creator<CalorieTargetData>() {
        @Override
        public CalorieTargetData createFromParcel(Parcel in) {
            return new CalorieTargetData(in);
        }

        @Override
        public CalorieTargetData[] newArray(int size) {
            return new CalorieTargetData[size];
        }
    };
    @SerializedName("ActivityLevel")
    private String activityLevel;
    @SerializedName("Age")
    private String age;
    @SerializedName("ComputedCalorieTarget")
    private String computedCalorieTarget;
    @SerializedName("Gender")
    private String gender;
    @SerializedName("GoalTarget")
    private String goalTarget;
    @SerializedName("HeightInFeet")
    private String heightInFeet;
    @SerializedName("HeightInInches")
    private String heightInInches;
    /**
     * Stored as text rather than a boolean, so any test of this flag has to compare strings.
     */
    @SerializedName("IsMetricChanged")
    private String isMetricChanged;
    @SerializedName("LastUpdateDate")
    private String lastUpdateDate;
    @SerializedName("OverriddenCalorieTarget")
    private String overriddenCalorieTarget;
    @SerializedName("TargetDate")
    private String targetDate;
    @SerializedName("Weight")
    private String weight;

    /**
     * Leaves every field null. Even in that state, getActivityLevel and getGoalTarget return an
     * empty string.
     */
    public CalorieTargetData() {
    }

    /**
     * Reads the twelve strings in exactly the order writeToParcel writes them, starting with
     * heightInFeet. Dropping the heightInInches read alone would make weight receive the inches
     * value and shift every later field by one.
     */
    protected CalorieTargetData(Parcel in) {
        heightInFeet = in.readString();
        heightInInches = in.readString();
        weight = in.readString();
        gender = in.readString();
        age = in.readString();
        computedCalorieTarget = in.readString();
        overriddenCalorieTarget = in.readString();
        activityLevel = in.readString();
        goalTarget = in.readString();
        isMetricChanged = in.readString();
        lastUpdateDate = in.readString();
        targetDate = in.readString();
    }

    /**
     * flags is ignored. writeString accepts null and readString gives it back, so unset fields
     * round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(heightInFeet);
        dest.writeString(heightInInches);
        dest.writeString(weight);
        dest.writeString(gender);
        dest.writeString(age);
        dest.writeString(computedCalorieTarget);
        dest.writeString(overriddenCalorieTarget);
        dest.writeString(activityLevel);
        dest.writeString(goalTarget);
        dest.writeString(isMetricChanged);
        dest.writeString(lastUpdateDate);
        dest.writeString(targetDate);
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unlike most getters here, this one substitutes an empty string for null, so callers can
     * display or compare it without a null check. The stored field itself stays null.
     */
    public String getActivityLevel() {
        return activityLevel == null ? "" : activityLevel;
    }

    public String getAge() {
        return age;
    }

    public String getComputedCalorieTarget() {
        return computedCalorieTarget;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Follows the same null-to-empty rule as getActivityLevel; the other getters return null when
     * unset.
     */
    public String getGoalTarget() {
        return goalTarget == null ? "" : goalTarget;
    }

    public String getHeightInFeet() {
        return heightInFeet;
    }

    public String getHeightInInches() {
        return heightInInches;
    }

    public String getIsMetricChanged() {
        return isMetricChanged;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getOverriddenCalorieTarget() {
        return overriddenCalorieTarget;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public String getWeight() {
        return weight;
    }

    public void setActivityLevel(String activityLevel) {
        this.activityLevel = activityLevel;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setComputedCalorieTarget(String computedCalorieTarget) {
        this.computedCalorieTarget = computedCalorieTarget;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGoalTarget(String goalTarget) {
        this.goalTarget = goalTarget;
    }

    public void setHeightInFeet(String heightInFeet) {
        this.heightInFeet = heightInFeet;
    }

    public void setHeightInInches(String heightInInches) {
        this.heightInInches = heightInInches;
    }

    public void setIsMetricChanged(String isMetricChanged) {
        this.isMetricChanged = isMetricChanged;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setOverriddenCalorieTarget(String overriddenCalorieTarget) {
        this.overriddenCalorieTarget = overriddenCalorieTarget;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
