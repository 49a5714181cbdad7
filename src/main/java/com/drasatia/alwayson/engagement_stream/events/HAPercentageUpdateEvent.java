/*
 * Carries one completion flag, set at construction and read through the public field.
 */
package com.drasatia.alwayson.engagement_stream.events;

public class HAPercentageUpdateEvent {
    public boolean isHAComplete;
    public HAPercentageUpdateEvent(boolean isHAComplete) {
        this.isHAComplete= isHAComplete;
    }
}
