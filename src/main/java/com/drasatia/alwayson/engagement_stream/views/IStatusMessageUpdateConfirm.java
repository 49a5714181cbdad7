package com.drasatia.alwayson.engagement_stream.views;

/**
 * Callback for posting a status message. STATUS_MESSAGE_KEY and STATUS_SHARED_KEY are implicitly
 * public static final String constants.
 */
public interface IStatusMessageUpdateConfirm {

    String STATUS_MESSAGE_KEY = "STATUS_MESSAGE_KEY";
    String STATUS_SHARED_KEY = "STATUS_SHARED_KEY";

    /**
     * sharedStatus is an int share-level code.
     */
    void onStatusMessagePostTapped(String statusText, int sharedStatus);
}
