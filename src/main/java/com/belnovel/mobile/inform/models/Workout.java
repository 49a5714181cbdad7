package com.belnovel.mobile.inform.models;

/**
 * Inform resource of type "workout".
 */
public class Workout extends InformRecord {

    public Workout(String logId) {
        super("workout", logId);
    }
}
