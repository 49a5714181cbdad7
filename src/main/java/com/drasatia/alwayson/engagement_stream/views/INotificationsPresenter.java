package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;

import com.drasatia.alwayson.apiservices.ServiceController;

import org.json.JSONObject;

/**
 * Presenter for a notification list: it sets up, fetches, pages in more, resets the count and
 * changes one group's status by position. getServiceController builds the network controller from
 * a Context, a JSON request and a result callback.
 */
public interface INotificationsPresenter {

    void onResume();

    void setUpNotifications();

    void getNotificationData();

    void resetNotificationCount();

    void loadMoreNotifications();

    /**
     * groupPosition is an index into the group list, not a notification id.
     */
    void changeNotificationStatus(int groupPosition);

    /**
     * Returning the controller from the presenter lets another implementation supply a different
     * controller.
     */
    ServiceController getServiceController(Context context, JSONObject requestObject, ServiceController.IGetResultForVolley iGetResultForVolley);
}
