package com.drasatia.alwayson.trackers;

import com.drasatia.alwayson.myfitness.MyFitnessConstants;

/**
 * Tracker names and their types.
 */
public class TrackerUtility {

    /** The tracker type of an English tracker title, the same token the goal requests use. */
    public String getTrackerType(String trackerTitle) {
        return MyFitnessConstants.getParameterToken(trackerTitle);
    }
}
