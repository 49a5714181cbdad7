package com.drasatia.alwayson.engagement_stream.views;

/**
 * Operations the status-update presenter drives on its screen. Implementations only render: the
 * count text and the button state come from the presenter.
 */
public interface ProfileStatusUpdateView extends BaseView {
    /**
     * Sets the toolbar of this activity.
     */
    void setUpToolBar();

    /**
     * Initializes the UI.
     *
     * @param profileMessage
     * @param maxTextLimit
     */
    void init(String profileMessage, int maxTextLimit);

    /**
     * Disables the Post button.
     */
    void disablePostButton();

    /**
     * Enables the Post button.
     */
    void enablePostButton();

    /**
     * Sets the text count.
     *
     * @param count
     */
    void setTextCount(String count);

    /**
     * Clears the status message.
     */
    void clearStatusMessage();

    /**
     * Sets the connection status which is tapped.
     *
     * @param connectionStatusId
     */
    void setConnectionStatus(int connectionStatusId);

    /**
     * Finishes the current activity.
     */
    void finishActivity();

    /**
     * Shows the error with given error title and error message.
     *
     * @param errorTitle
     * @param errorMessage
     */
    void showError(String errorTitle, String errorMessage);
}
