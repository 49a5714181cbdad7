/*
 * Carries one cholesterol entry: a date, four measured values, four goal strings and three ids.
 * Equality and hashing are keyed on the date alone, so hash-based collections keep one entry per
 * date.
 */
package com.drasatia.alwayson.services.ViewModel;

import java.util.Objects;

public class CholesterolTracker {

    private String date;

    /**
     * Each measured value starts at -1 instead of Java's default 0, so a value no setter touched
     * stays distinct from a stored 0.
     */
    private int total_cholesterol = -1;

    private int ldl = -1;

    private int hdl = -1;

    private int triglycerides = -1;

    /**
     * Goals are kept as strings, null until set, and are not converted to numbers here.
     */
    private String goalTotalCholesterol;
    private String goalLdl;
    private String goalHdl;
    private String goalTriglycerides;

    private int assessment_id;

    private int ledger_entry_id;

    private int source_id;

    @Override
    public boolean equals(Object obj) {
        // Only date is compared, so two entries with the same date but different values are equal,
        // and Objects.equals makes two null dates equal too.
        if (obj instanceof  CholesterolTracker) {
            CholesterolTracker compareValue = (CholesterolTracker) obj;
            return Objects.equals(this.date, compareValue.getDate());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes date directly, so date must be set before the object goes into a hash-based
        // collection, or this throws NullPointerException.
        return date.hashCode();
    }

    public String getDate() {
        return date;
    }

    public String getGoalHdl() {
        return goalHdl;
    }

    public String getGoalLdl() {
        return goalLdl;
    }

    public String getGoalTotalCholesterol() {
        return goalTotalCholesterol;
    }

    public String getGoalTriglycerides() {
        return goalTriglycerides;
    }

    public int getHdl() {
        return hdl;
    }

    public int getLdl() {
        return ldl;
    }

    public int getTotal_cholesterol() {
        return total_cholesterol;
    }

    public int getTriglycerides() {
        return triglycerides;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGoalHdl(String goalHdl) {
        this.goalHdl = goalHdl;
    }

    public void setGoalLdl(String goalLdl) {
        this.goalLdl = goalLdl;
    }

    public void setGoalTotalCholesterol(String goalTotalCholesterol) {
        this.goalTotalCholesterol = goalTotalCholesterol;
    }

    public void setGoalTriglycerides(String goalTriglycerides) {
        this.goalTriglycerides = goalTriglycerides;
    }

    public void setHdl(int hdl) {
        this.hdl = hdl;
    }

    public void setLdl(int ldl) {
        this.ldl = ldl;
    }

    public void setTotal_cholesterol(int total_cholesterol) {
        this.total_cholesterol = total_cholesterol;
    }

    public void setTriglycerides(int triglycerides) {
        this.triglycerides = triglycerides;
    }
}
