/*
 * Signals podcast start or stop: the two-argument constructor records address and title and marks
 * a start, while the no-argument one marks a stop. Address, title, duration and current time are
 * static, so every instance shares them, each start overwrites them and a stop leaves them
 * unchanged.
 */
package com.drasatia.alwayson.engagement_stream.events;

public class PodcastControlEvent {
    public static final int PODCAST_START =0;
    public static final int PODCAST_STOP =1;
    public static int duration;
    public static long currentTime;
    public static String podcastURL;
    public static String podcastTitle;
    private int podcastEvent;

    public PodcastControlEvent(String podcastURL,String podcastTitle) {
        this.podcastURL = podcastURL;
        this.podcastTitle = podcastTitle;
        this.podcastEvent = PODCAST_START;
    }

    public PodcastControlEvent() {
        this.podcastEvent = PODCAST_STOP;
    }

    /**
     * Get PodCast Event
     */
    public int getPodcastEvent() {
        return podcastEvent;
    }

    /**
     * Set PodCast Event Flag
     */
    public void setPodcastEvent(int podcastEvent) {
        this.podcastEvent = podcastEvent;
    }

}
