/*
 * Loads notifications 15 per page and appends each page to a single list. On resume it resets the
 * view, clears the server-side unread count and requests the next page. pageCount is raised before
 * each request and lowered again on failure, so a retry asks for the same page. The list and
 * pageCount are set only in the constructor, so a later resume continues from the last loaded
 * page. Tapping an item posts its read status, either by type or by notification id.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.Notification;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.views.INotificationsPresenter;
import com.drasatia.alwayson.engagement_stream.views.NotificationsView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationsPresenter extends BasePresenter<TrackersDataList, NotificationsView> implements INotificationsPresenter {

    private final String TAG = getClass().getSimpleName();
    private ArrayList<Notification> arrayListNotifications;
    /**
     * pageCount is the last page requested, counting from 1 after the first request.
     * notificationCount is the total the server last reported.
     */
    private int pageCount, notificationCount;
    /**
     * Becomes true once the collected list size equals notificationCount; while true, no further
     * page is requested.
     */
    private boolean hasReachedEnd;

    public NotificationsPresenter(NotificationsView view) {
        arrayListNotifications = new ArrayList<>();
        pageCount = 0;
        notificationCount = 0;
        hasReachedEnd = false;
        bindView(view);
    }

    @Override
    public void onResume() {
        updateView();
    }

    @Override
    protected void updateView() {
        getView().init();
        getView().setUpToolBar();
        getView().showProgress();
        resetNotificationCount();
        getNotificationData();
    }

    @Override
    public void getNotificationData() {
        // Once the end is reached no request is sent; load-more is disabled and the footer
        // progress bar hidden instead.
        if (!hasReachedEnd()) {
            pageCount = getPageCount();
            pageCount++;
            setPageCount(pageCount);
            getNotifications();
        } else {
            getView().enableLoadMore(false);
            getView().showProgressBar(false);
        }
    }

    @Override
    public void setUpNotifications() {
        // The empty message shows only when the first page came back with nothing. Otherwise the
        // whole accumulated list is shown, and load-more stays enabled until the end is reached.
        if (getPageCount() <= 1 && getArrayListNotifications().isEmpty()) {
            getView().showNoNotificationsMessage(true);
        } else {
            getView().showNoNotificationsMessage(false);
            getView().setUpNotifications(getArrayListNotifications());
            getView().enableLoadMore(!hasReachedEnd());
        }
        getView().dismissProgress();
    }

    @Override
    public void loadMoreNotifications() {
        getView().showProgressBar(true);
        getNotificationData();
    }

    @Override
    public void changeNotificationStatus(int position) {
        // Positions at or past the end of the list are ignored.
        if (getArrayListNotifications() == null || getArrayListNotifications().isEmpty() || getArrayListNotifications().size() <= position) {
            return;
        }
        Notification notification = getArrayListNotifications().get(position);
        int notificationType = notification.getNotificationType();
        // Types 1 and 3 are posted by type; the others by notification id
        if (1 == notificationType || 3 == notificationType) {
            postNotificationStatus(notificationType);
        } else if (2 == notificationType || 4 == notificationType
                || 7 == notificationType || 8 == notificationType
                || 9 == notificationType) {
            // Any type not listed above posts nothing.
            postNotificationStatusNonNull(notification.getNotificationId());
        }
    }

    void getNotifications() {
        ServiceController serviceController = getServiceController(getView().getActivityContext(), null, (responseCode, result) -> {
            // On success the page is appended and the end is checked. For example, with 32
            // reported, pages give 15, 30 and then 32 items, and only the third page ends loading.
            // On failure the page number is rolled back so the next call retries that page.
            if (responseCode == 200 && result != null && !result.trim().isEmpty()) {
                getArrayListNotifications().addAll(extractNotifications(result));
                setHasReachedEnd(getArrayListNotifications().size() == getNotificationCount());
                setUpNotifications();
                getView().dismissProgress();
            } else {
                setPageCount(getPageCount() - 1);
                getView().dismissProgress();
                getView().showError(getView().getActivityContext().getString(R.string.txt_hmm), getView().getActivityContext().getString(R.string.txt_internal_server_error));
            }
        });
        // The page size and the already-incremented pageCount together select which page the
        // server returns.
        serviceController.getNotifications(getNotificationsPerPage(), getPageCount());
    }

    @Override
    public void resetNotificationCount() {
        // The result is only logged; nothing on screen depends on it.
        ServiceController serviceController = getServiceController(getView().getActivityContext(), null, (responseCode, result) -> {
            if (responseCode == 200) {
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "Successfully reset the notification count!");
            } else {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Error while clearing the notification count!");
            }
        });
        serviceController.clearNotificationsCount();
    }

    private void postNotificationStatusNonNull(String notificationId) {
        // The status is only logged, with no retry and no change to the list.
        ServiceController serviceController = getServiceController(getView().getActivityContext(), null, (responseCode, result) -> {
            if (responseCode == 200) {
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "Successfully changed notification status!");
            } else {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Error while posting the notification status!");
            }
        });
        serviceController.postNotificationsStatusNonNull(notificationId);
    }

    private void postNotificationStatus(int notificationType) {
        ServiceController serviceController = getServiceController(getView().getActivityContext(), null, (responseCode, result) -> {
            if (responseCode == 200) {
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "Successfully changed notification status!");
            } else {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Error while posting the notification status!");
            }
        });
        serviceController.postNotificationsStatus(notificationType);
    }

    /**
     * Expects an object with an integer NotificationCount and a Notification array. The count is
     * stored before the array is read, so it can update even if the array fails to parse. Any
     * exception yields an empty list.
     */
    public ArrayList<Notification> extractNotifications(String response) {
        ArrayList<Notification> arrayListNotifications = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(response);
            setNotificationCount(object.getInt("NotificationCount"));
            JSONArray arrayNotifications = object.getJSONArray("Notification");
            String notificationObject = arrayNotifications.toString();
            Gson gson = new Gson();
            Type configType_notificationModel = new TypeToken<ArrayList<Notification>>() {
            }.getType();
            arrayListNotifications = gson.fromJson(notificationObject, configType_notificationModel);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting the notifications!");
        }
        return arrayListNotifications;
    }

    @Override
    public ServiceController getServiceController(Context context, JSONObject jsonObject, ServiceController.IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(context, jsonObject, iGetResultForVolley);
    }

    public ArrayList<Notification> getArrayListNotifications() {
        return arrayListNotifications;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    /**
     * This fixed page size is sent with every page request.
     */
    public int getNotificationsPerPage() {
        return 15;
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean hasReachedEnd() {
        return hasReachedEnd;
    }

    /**
     * Replaces the list that later pages are appended to and that the end check measures.
     */
    public void setArrayListNotifications(ArrayList<Notification> arrayListNotifications) {
        this.arrayListNotifications = arrayListNotifications;
    }

    public void setHasReachedEnd(boolean hasReachedEnd) {
        this.hasReachedEnd = hasReachedEnd;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
