package com.belnovel.mobile.inform.models;

/**
 * Inform resource of type "measurement".
 */
public class Measurement extends InformRecord {

    public Measurement(String logId) {
        super("measurement", logId);
    }
}
