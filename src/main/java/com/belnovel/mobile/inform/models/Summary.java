package com.belnovel.mobile.inform.models;

/**
 * Inform resource of type "summary".
 */
public class Summary extends InformRecord {

    public Summary(String logId) {
        super("summary", logId);
    }
}
