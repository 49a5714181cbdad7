package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.Notification;

import java.util.ArrayList;

/**
 * Notifications View
 *
 * @see BaseView
 */
public interface NotificationsView extends BaseView {

    /**
     * Set toolbar properties
     */
    void setUpToolBar();

    /**
     * Initialize views
     */
    void init();

    /**
     * Show error message
     *
     * @param header  error header
     * @param message error message
     */
    void showError(String header, String message);

    /**
     * Setup notifications.
     * Sets the adapter if none exists yet,
     * updates the adapter's notifications otherwise
     *
     * @param notificationArrayList list of {@link Notification}
     */
    void setUpNotifications(ArrayList<Notification> notificationArrayList);

    /**
     * Enable or disable load more link
     *
     * @param enableLoadMore if true show else hide
     */
    void enableLoadMore(boolean enableLoadMore);

    /**
     * Show or hide progress bar
     *
     * @param showProgress if true show progress else hide
     */
    void showProgressBar(boolean showProgress);

    /**
     * Show no notification message view
     *
     * @param showNoNotificationMessage if true show else hide
     */
    void showNoNotificationsMessage(boolean showNoNotificationMessage);

}
