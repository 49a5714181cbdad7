package com.drasatia.alwayson.engagement_stream.models;

/**
 * A tracker measurement's input type, parsed by Gson from "MeasurementType" (2 boolean,
 * 3 slider; other ids are numeric).
 */
public class MeasurementType {

    private int Id;
    private String Name;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
