/*
 * Holds coaching hours, a coaching phone number and a support phone number as strings, with plain
 * getters and setters and no formatting or validation.
 */
package com.drasatia.alwayson.coaching;

public class MyCoach {
    private String coaching_hours;
    private String coaching_phone;
    private String support_phone;

    public String getCoaching_hours() {
        return coaching_hours;
    }

    public String getCoaching_phone() {
        return coaching_phone;
    }

    public String getSupport_phone() {
        return support_phone;
    }

    public void setCoaching_hours(String coaching_hours) {
        this.coaching_hours = coaching_hours;
    }

    public void setCoaching_phone(String coaching_phone) {
        this.coaching_phone = coaching_phone;
    }

    public void setSupport_phone(String support_phone) {
        this.support_phone = support_phone;
    }
}
