/*
 * Carries no data; receiving an instance is itself the signal.
 */
package com.drasatia.alwayson.engagement_stream.events;

public class ProgramWeekSummaryExpandEvent  {
    public ProgramWeekSummaryExpandEvent() {

    }
}
