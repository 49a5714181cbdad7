/*
 * Carries one flag telling receivers whether a password update applies.
 */
package com.drasatia.alwayson.engagement_stream.events;

public class UpdatePasswordEvent {
    public boolean updatePassword;

    public UpdatePasswordEvent(boolean updatePassword) {
        this.updatePassword = updatePassword;
    }
}
