/*
 * Drives the configured tracker list screen: each onResume sets up the toolbar and view, then
 * fetches the list of configured trackers. A 200 response with a non-blank body is parsed with
 * Gson into a list of TrackersConfiguredList and shown; any other response shows an error toast.
 * Share option clicks post a new share status for the chosen tracker and reload the list only when
 * that post returns 200.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;
import android.view.View;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.engagement_stream.models.Connection;
import com.drasatia.alwayson.engagement_stream.models.TrackersConfiguredList;
import com.drasatia.alwayson.engagement_stream.views.ITrackerHomePresenter;
import com.drasatia.alwayson.engagement_stream.views.TrackerHomeView;
import com.drasatia.alwayson.login.LoginUtility;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class TrackerHomePresenter extends BasePresenter<TrackersConfiguredList, TrackerHomeView>
        implements ITrackerHomePresenter {
    /**
     * Only binds the view; the first fetch happens in onResume.
     */
    public TrackerHomePresenter(TrackerHomeView trackerHomeView) {
        bindView(trackerHomeView);
    }

    @Override
    public void onResume() {
        updateView();
    }

    @Override
    protected void updateView() {
        getView().setUpToolBar();
        getView().init();
        getTrackerList();
    }

    @Override
    public void getTrackerList() {
        getView().showProgress();
        ServiceController serviceController =
                getServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
                    // Results that arrive after the view or its context is gone are dropped, so a
                    // closed screen is not updated.
                    if (getView() == null || getView().getActivityContext() == null)
                        return;
                    // The progress indicator is closed for both success and failure.
                    getView().dismissProgress();
                    if (statusCode == 200 && result != null &&
                            !result.trim().isEmpty()) {
                        handleTrackerResponse(result);
                    } else {
                        LoginUtility loginUtility = new LoginUtility();
                        loginUtility.displayCustomErrorToast(getView().getActivityContext(),
                                getView().getActivityContext()
                                        .getString(R.string.txt_internal_server_error), "");
                    }
                });
        serviceController.getConfiguredTrackersList();
    }

    void handleTrackerResponse(String result) {
        try {
            Gson gson = new Gson();
            // A Guava TypeToken captures the generic list type so that Gson builds
            // TrackersConfiguredList elements.
            Type listOfTrackers = new TypeToken<ArrayList<TrackersConfiguredList>>() {
            }.getType();
            ArrayList<TrackersConfiguredList> lists = gson.fromJson(result, listOfTrackers);
            getView().disablePullToRefresh();
            getView().populateTrackers(lists);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrackerShareMenuClicked(TrackersConfiguredList tracker, View view) {
        getView().displayTrackerShareMenu(tracker, view);
    }

    @Override
    public void onTrackerShareOptionOnlyMeClicked(TrackersConfiguredList tracker) {
        // The status is sent as the enum ordinal, so the order of ConnectionStatusId matters.
        updateSharedStatus(getView().getActivityContext(), AlwaysOnConstants.loggedInUser.getActor_Id(),
                tracker.getGuid(), 1, Connection.ConnectionStatusId.NO_CONNECTION.ordinal(),
                trackerStatusCallback);
    }

    @Override
    public void onTrackerShareOptionInnerCircleClicked(TrackersConfiguredList tracker) {
        updateSharedStatus(getView().getActivityContext(), AlwaysOnConstants.loggedInUser.getActor_Id(),
                tracker.getGuid(), 1, Connection.ConnectionStatusId.INNER_CIRCLE.ordinal(),
                trackerStatusCallback);
    }

    @Override
    public void onTrackerShareOptionOuterCircleClicked(TrackersConfiguredList tracker) {
        updateSharedStatus(getView().getActivityContext(), AlwaysOnConstants.loggedInUser.getActor_Id(),
                tracker.getGuid(), 1, Connection.ConnectionStatusId.OUTER_CIRCLE.ordinal(),
                trackerStatusCallback);
    }

    /**
     * A failed share update leaves the shown list unchanged.
     */
    private final SharedStatusCallback trackerStatusCallback = (statusCode) -> {
        if (statusCode == 200)
            getTrackerList();
    };


    // region Helper methods

    ServiceController getServiceController(Context activityContext, JSONObject object, ServiceController.IGetResultForVolley result) {
        return new ServiceController(activityContext, object, result);
    }

    // endregion

    @Override
    public void handleTrackerNavigation() {}
}
