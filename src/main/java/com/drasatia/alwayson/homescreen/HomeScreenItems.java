/*
 * Data holder for home screen values, mapped by Gson from a response; the incentives list and the
 * total earnable incentives are bound to their keys through @SerializedName. Besides plain
 * accessors, it reads points from the first incentive, finds an incentive by type id, and treats a
 * health assessment percentage of exactly 100 as complete. Lookups on incentives catch and log any
 * exception, returning -1 or null instead of throwing.
 */
package com.drasatia.alwayson.homescreen;

import com.google.gson.annotations.SerializedName;
import com.drasatia.alwayson.engagement_stream.models.IncentiveModel;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.ArrayList;

public class HomeScreenItems {
    /**
     * Log tag taken from the runtime class name.
     */
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Primitive scores and counts, so any value never set stays 0.
     */
    private int unread_messages_count, physical_activity, stress, nutrition,
            tobacco, ha_percentage, cholesterol, weight;
    /**
     * The only metric stored as text; it stays null when never set.
     */
    private String blood_pressure;
    @SerializedName("total_incentives_can_earn")
    private int totalIncentiveCanEarn;
    @SerializedName("incentives")
    private ArrayList<IncentiveModel> incentives;
    private int steps, minutes, calories, miles;

    public HomeScreenItems() {
    }

    /**
     * Returns the value of the first incentive. A null or empty list throws inside the try and
     * yields -1, so callers see -1 whenever no first incentive exists.
     */
    public int getPoints() {
        try {
            return incentives.get(0).getValue();
        } catch (Exception exc) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting points");
            return -1;
        }
    }

    /**
     * Linear scan that returns the first incentive whose type id matches incentiveType, or null
     * when none matches. A null list makes the loop throw, which is logged and also ends in null.
     */
    public IncentiveModel getIncentiveModel(Integer incentiveType) {
        try {
            for (IncentiveModel dollarModel : incentives) {
                if (incentiveType == dollarModel.getTypeId())
                    return dollarModel;
            }
        } catch (Exception exc) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting dollars symbol");
        }
        return null;
    }

    /**
     * In the null case a new empty list is returned each time, so items added to it are not stored
     * in this object.
     */
    public ArrayList<IncentiveModel> getIncentives() {
        if (incentives == null) // the response may carry no incentives
            return new ArrayList<>();
        else
            return incentives;
    }

    public void setIncentives(ArrayList<IncentiveModel> incentives) {
        this.incentives = incentives;
    }

    public String getBlood_pressure() {
        return blood_pressure;
    }

    public void setBlood_pressure(String blood_pressure) {
        this.blood_pressure = blood_pressure;
    }

    public int getMiles() {
        return miles;
    }

    public void setMiles(int miles) {
        this.miles = miles;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getTotalIncentiveCanEarn() {
        return totalIncentiveCanEarn;
    }

    public void setTotalIncentiveCanEarn(int totalIncentiveCanEarn) {
        this.totalIncentiveCanEarn = totalIncentiveCanEarn;
    }

    public int getStress() {
        return stress;
    }

    public void setStress(int stress) {
        this.stress = stress;
    }

    public int getNutrition() {
        return nutrition;
    }

    public void setNutrition(int nutrition) {
        this.nutrition = nutrition;
    }

    public int getCholesterol() {
        return cholesterol;
    }

    public void setCholesterol(int colestrol) {
        this.cholesterol = colestrol;
    }

    public int getTobacco() {
        return tobacco;
    }

    public void setTobacco(int tobacco) {
        this.tobacco = tobacco;
    }

    public int getHa_percentage() {
        return ha_percentage;
    }

    public void setHa_percentage(int ha_percentage) {
        this.ha_percentage = ha_percentage;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getPhysical_activity() {
        return physical_activity;
    }

    public void setPhysical_activity(int physical_activity) {
        this.physical_activity = physical_activity;
    }

    /**
     * Only exactly 100 counts as complete; 99, or any value above 100, returns false.
     */
    public boolean isHAComplete() {
        return ha_percentage == 100;
    }

    public int getUnread_messages_count() {
        return unread_messages_count;
    }

    public void setUnread_messages_count(int unread_messages_count) {
        this.unread_messages_count = unread_messages_count;
    }
}
