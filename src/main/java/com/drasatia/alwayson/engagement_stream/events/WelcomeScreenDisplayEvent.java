/*
 * Carries one flag reporting whether the welcome screen has been shown, set at construction.
 */
package com.drasatia.alwayson.engagement_stream.events;

public class WelcomeScreenDisplayEvent {
    public boolean isWelcomeScreenShown;
    public WelcomeScreenDisplayEvent(boolean isWelcomeScreenShown) {
        this.isWelcomeScreenShown= isWelcomeScreenShown;
    }
}
