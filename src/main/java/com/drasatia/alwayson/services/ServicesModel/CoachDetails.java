/*
 * Groups a Coach and a Contact into one object. Either reference stays null until its setter runs,
 * so callers must check both before use.
 */
package com.drasatia.alwayson.services.ServicesModel;

public class CoachDetails {
    private Coach coach;
    private Contact contact;

    public Coach getCoach() {
        return coach;
    }

    public Contact getContact() {
        return contact;
    }

    public void setCoach(Coach coach) {
        this.coach = coach;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }
}
