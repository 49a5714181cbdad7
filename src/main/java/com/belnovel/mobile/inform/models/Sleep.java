package com.belnovel.mobile.inform.models;

/**
 * Inform resource of type "sleep".
 */
public class Sleep extends InformRecord {

    public Sleep(String logId) {
        super("sleep", logId);
    }
}
