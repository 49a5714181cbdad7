package com.drasatia.alwayson.engagement_stream.views;

/**
 * The interface Confirm view.
 */
public interface IConfirmView {
    /**
     * Enable confirm view.
     *
     * @param phoneTypeId the phone type id
     */
    void enableConfirmView(int phoneTypeId);
}
