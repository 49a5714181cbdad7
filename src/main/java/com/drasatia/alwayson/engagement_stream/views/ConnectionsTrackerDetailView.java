package com.drasatia.alwayson.engagement_stream.views;

/**
 * Lets a presenter hide the share option on a connection's tracker detail screen.
 */
public interface ConnectionsTrackerDetailView {
    void hideShareOption();
}
