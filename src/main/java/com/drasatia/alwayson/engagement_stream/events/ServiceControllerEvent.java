/*
 * Carries one program id, stored as given with no validation of its value.
 */
package com.drasatia.alwayson.engagement_stream.events;

public class ServiceControllerEvent {
    public int actorProgramId;
    public ServiceControllerEvent(int actorProgramId) {
        this.actorProgramId = actorProgramId;
    }
}
