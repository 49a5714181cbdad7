package com.belnovel.mobile.inform.models;

/**
 * Inform resource of type "intraday".
 */
public class Intraday extends InformRecord {

    public Intraday(String logId) {
        super("intraday", logId);
    }
}
