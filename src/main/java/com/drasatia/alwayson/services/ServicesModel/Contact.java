/*
 * Holds six support and coaching contact strings with no annotations or checks. Phone numbers,
 * hours and the email address are kept as free text, so formatting such as spaces, dashes or
 * leading zeros is kept exactly as stored, and any parsing is left to callers.
 */
package com.drasatia.alwayson.services.ServicesModel;

public class Contact {
    private String coaching_hours;
    private String coaching_phone;
    /**
     * Kept separate from coaching_phone and support_phone. Each getter returns only its own field
     * and never falls back to another number when that field is null.
     */
    private String ineligible_phone;
    private String support_call_times;
    private String support_email;
    private String support_phone;

    public String getCoaching_hours() {
        return coaching_hours;
    }

    public String getCoaching_phone() {
        return coaching_phone;
    }

    public String getIneligible_phone() {
        return ineligible_phone;
    }

    public String getSupport_call_times() {
        return support_call_times;
    }

    public String getSupport_email() {
        return support_email;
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

    public void setIneligible_phone(String ineligible_phone) {
        this.ineligible_phone = ineligible_phone;
    }

    public void setSupport_call_times(String support_call_times) {
        this.support_call_times = support_call_times;
    }

    public void setSupport_email(String support_email) {
        this.support_email = support_email;
    }

    public void setSupport_phone(String support_phone) {
        this.support_phone = support_phone;
    }
}
