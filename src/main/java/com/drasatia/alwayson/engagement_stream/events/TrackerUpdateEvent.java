/*
 * Carries one validity flag, set at construction and read from the public field.
 */
package com.drasatia.alwayson.engagement_stream.events;

public class TrackerUpdateEvent {
    public boolean isValidValue;

    public TrackerUpdateEvent(boolean isValidValue) {
        this.isValidValue = isValidValue;
    }
}
