package com.belnovel.mobile.inform.models;

/**
 * Inform resource of type "nutrition".
 */
public class Nutrition extends InformRecord {

    public Nutrition(String logId) {
        super("nutrition", logId);
    }
}
