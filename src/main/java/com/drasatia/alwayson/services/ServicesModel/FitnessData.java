/*
 * One activity record read from JSON, ordered by its activity_date string through Comparable.
 */
package com.drasatia.alwayson.services.ServicesModel;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class FitnessData implements Comparable<FitnessData> {

    /**
     * Stored as a float so fractional JSON values are accepted. getActiveMinutes exposes it as a
     * rounded int, while the setter still takes a float.
     */
    @SerializedName("active_minutes")
    private float mActiveMinutes;
    @SerializedName("activity_date")
    private String mActivityDate;
    @SerializedName("calories")
    private int mCalories;
    @SerializedName("distance")
    private float mDistance;
    @SerializedName("duration")
    private int mDuration;
    @SerializedName("steps")
    private int mSteps;

    /**
     * Math.round rounds half up, so 12.5 becomes 13 and 12.4 becomes 12.
     */
    public int getActiveMinutes() {
        return Math.round(mActiveMinutes);
    }

    /**
     * Compares the date strings character by character, ignoring case. The result follows time
     * order only if every date uses one fixed-width, largest-unit-first layout. A null date on
     * either side throws NullPointerException.
     */
    @Override
    public int compareTo(FitnessData another) {
        return mActivityDate.compareToIgnoreCase(another.getActivityDate());
    }

    public String getActivityDate() {
        return mActivityDate;
    }

    public int getCalories() {
        return mCalories;
    }

    public float getDistance() {
        return mDistance;
    }

    public int getDuration() {
        return mDuration;
    }

    public int getSteps() {
        return mSteps;
    }
    public void setActiveMinutes(float mActiveMinutes) {
        this.mActiveMinutes = mActiveMinutes;
    }
    public void setActivityDate(String mActivityDate) {
        this.mActivityDate = mActivityDate;
    }
    public void setCalories(int mCalories) {
        this.mCalories = mCalories;
    }

    public void setDistance(float mDistance) {
        this.mDistance = mDistance;
    }

    public void setDuration(int mDuration) {
        this.mDuration = mDuration;
    }
    public void setSteps(int mSteps) {
        this.mSteps = mSteps;
    }
}
