/*
 * Carries one flag telling receivers whether a profile image URL is available.
 */
package com.drasatia.alwayson.engagement_stream.events;

public class UpdateProfileImageEvent {
    public boolean isProfileImageUrlAvailable;
    public UpdateProfileImageEvent(boolean isProfileImageUrlAvailable) {
        this.isProfileImageUrlAvailable = isProfileImageUrlAvailable;
    }
}
