/*
 * Drives the tracker detail screen: the constructor binds and initializes the view, and
 * getTrackerDetails then fetches the tracker, parses it with Gson and hands it to the view. On a
 * successful response the measurements are sorted by display order, goal data is requested
 * asynchronously, and the view is configured, with device options added for blended trackers.
 * updateTrackerData posts new entries, and the share options post a new share status; both end by
 * calling getTrackerDetails again, so the screen always redraws from a fresh fetch. trackerData,
 * trackerGuId and arrayListPostData are shared by these callbacks, and some of them are copied
 * into static AlwaysOnConstants fields for the goal screens.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.coaching.GoalUtility;
import com.drasatia.alwayson.coaching.TrackerGoalData;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.FeedbackHandler;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.Connection;
import com.drasatia.alwayson.engagement_stream.models.Data;
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.engagement_stream.views.ITrackerDetailPresenter;
import com.drasatia.alwayson.engagement_stream.views.TrackerDetailView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.myfitness.MyFitnessConstants;
import com.drasatia.alwayson.pushnotifications.PushNotificationHandler;
import com.drasatia.alwayson.services.BelnovelService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrackerDetailPresenter extends BasePresenter<TrackersDataList, TrackerDetailView>
        implements ITrackerDetailPresenter {

    private final String TAG = getClass().getSimpleName();
    /**
     * Starts as the id given to the constructor; when hasGoalID is true, the first successful
     * response replaces it with the tracker's own GUID, which later posts, share updates and
     * fetches use.
     */
    private String trackerGuId;
    /**
     * Starts as an empty instance rather than null and is replaced by each successful fetch, so
     * methods that read it before the first response get empty values.
     */
    private TrackersDataList trackerData = new TrackersDataList();
    /**
     * Rebuilt from each response in setUpTrackerComponents and copied to AlwaysOnConstants when
     * goal screens are opened.
     */
    private ArrayList<Data> arrayListPostData = new ArrayList<Data>();
    /**
     * Recomputed from the source type on every response; device connection options are configured
     * only while it is true.
     */
    private boolean isBlendedTracker = false;
    private boolean hasGoalID;
    private boolean isTracked = false;
    /**
     * Sent unchanged with every post of tracker entries.
     */
    private final int measurementTrackingSourceType;
    /**
     * Sent with every post; when the caller passes null, it takes the tracker's id from the first
     * response and keeps that value afterwards.
     */
    private Integer contextId;

    /**
     * Only stores the arguments and prepares the view; no data is fetched until getTrackerDetails
     * is called.
     */
    public TrackerDetailPresenter(TrackerDetailView trackerHomeView,
                                  String idToGetTrackerDetails, boolean hasGoalID, int measurementTrackingSourceType, Integer contextId) {
        this.trackerGuId = idToGetTrackerDetails;
        this.hasGoalID = hasGoalID;
        this.measurementTrackingSourceType = measurementTrackingSourceType;
        this.contextId = contextId;
        bindView(trackerHomeView);
        updateView();
    }

    @Override
    protected void updateView() {
        getView().init();
        getView().setUpToolBar();
    }

    /**
     * This method will update the tracker data
     */
    @Override
    public void updateTrackerData(ArrayList<Data> arrayList, Date date, boolean isTracked) {
        // Stored before the asynchronous post because the post callback reads it to choose between
        // the two success messages.
        this.isTracked = isTracked;
        getView().showProgress();
        // The entry date is derived from the tracker's tracking frequency and the chosen date, so
        // trackerData must already hold a fetched tracker.
        JSONArray arrayTrackerData = ESTRMTrackerUtility.getTrackerUpdateJSONObject(
                ESTRMTrackerUtility.getTrackerEntryDate(trackerData.getTrackingFrequency(), date),
                arrayList, trackerData, 1);
        postTrackersData(arrayTrackerData);
    }

    private void setUpBlendedTrackerComponents(boolean isDataAvailable) {
        SharedPreferences preferences = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        // The device counts as connected if any one holds: the stored flag, S Health, Google Fit,
        // or data already recorded. For example, with no flag and no service but data present,
        // "connect device" is hidden and "manage devices" is shown.
        Boolean isDeviceConnected = preferences.getBoolean("deviceConnected", false) || BelnovelService.getInstance().isSHealthConnected(getView().getActivityContext()) || BelnovelService.getInstance().isGoogleFitConnected(getView().getActivityContext()) || isDataAvailable;
        // Offer connecting a device only when no device or data source is connected
        getView().enableConnectDeviceOption(!isDeviceConnected);
        // To Display "Manage Devices" option if connected
        getView().enableGraphPageManageDeviceOption(isDataAvailable);
    }

    @Override
    public void setUpTrackerComponents(TrackersDataList data) {
        arrayListPostData = ESTRMTrackerUtility.getPostDataObject(data);
        // The same flag drives the pagination dots and, for blended trackers, the device options.
        boolean isPageSlide = isPaginationRequired(data);
        if (contextId == null) {
            contextId = data.getId();
        }
        getView().setUpTrackerSpecificComponents(data, isPageSlide);
        getView().showPaginationDots(isPageSlide);
        getView().setupToolbarTitle(data.getName());
        getView().showShareOptionsMenu();

        if (isBlendedTracker) {
            setUpBlendedTrackerComponents(isPageSlide);
        }
        // Closes the progress indicator opened by getTrackerDetails or updateTrackerData.
        getView().dismissProgress();
        if (AlwaysOnConstants.askForFeedback) {
            FeedbackHandler feedbackHandler = new FeedbackHandler(getView().getActivityContext());
            feedbackHandler.requestFeedback();
        }
    }

    /**
     * Returns true at the first measurement that has any data entries; for lengths [0, 3] it
     * returns true, and an empty measurement array gives false.
     */
    protected boolean isPaginationRequired(TrackersDataList data) {
        boolean isPageSlide = false;
        for (int i = 0; i < data.getTrackerMeasurements().length; i++) {
            if (data.getTrackerMeasurements()[i].getData().length > 0) {
                isPageSlide = true;
                break;
            }
        }
        return isPageSlide;
    }

    @Override
    public void onTrackerShareMenuClicked(View view) {
        getView().displayTrackerShareMenu(trackerData.getSharedWithConnectionStatus(), view);
    }

    @Override
    public void getTrackerDetails() {
        getView().showProgress();
        getDotNetTrackerDetails();
    }

    void getDotNetTrackerDetails() {
        // Built through getDotNetTrackerData so a subclass can override that method to supply
        // another controller.
        ServiceController serviceController = getDotNetTrackerData(getView().getActivityContext(), null, (statusCode, result) -> {
            onTrackerDetailReceived(statusCode, result);
        });
        serviceController.getTrackersData(" ", trackerGuId, hasGoalID, "");
    }

    protected void onTrackerDetailReceived(int statusCode, String result) {
        // Only a 200 status with a non-blank body is treated as success; anything else closes the
        // progress indicator and shows a server error.
        if (statusCode == 200 && result != null && !result.trim().isEmpty()) {
            trackerData = extractTrackerDetails(result);
            isBlendedTracker = ESTRMTrackerUtility.isTrackerBlended(trackerData.getTrackerSourceType());

            // goals data
            if (hasGoalID) {
                trackerGuId = trackerData.getGuid();
                hasGoalID = false;
            }
            // Sorting comes before setUpTrackerComponents so the view receives measurements in
            // display order; the goal request started here completes independently of the view
            // setup.
            sortTrackerMeasurements();
            getGoalRelatedData();
            setUpTrackerComponents(trackerData);
        } else {
            getView().dismissProgress();
            getView().showError(getView().getActivityContext().getString(R.string.txt_hmm),
                    getView().getActivityContext().getString(R.string.txt_internal_server_error));
        }
    }


    @Override
    public void getGoalRelatedData() {

        // Runs only when goals are enabled and a goal is configured for this tracker. An empty
        // goal response is ignored, and an exception is logged without retrying.
        if (trackerData != null && trackerData.getGuid() != null) {
            if (ESUtility.isGoalsEnabled(getView().getActivityContext()) &&
                    ESTRMTrackerUtility.isGoalConfigured(trackerData.getGuid())) {
                try {
                    // The goal request is keyed by a token looked up from the tracker's trimmed
                    // English name.
                    String trackerToken = MyFitnessConstants.getParameterToken(ESTRMTrackerUtility.getTrackerNameInEnglish(trackerData.getGuid()).trim());

                    ServiceController sc = new ServiceController(getView().getActivityContext(), null, (statusCode, response) -> {
                        if (response != null && response.length() > 0) {
                            try {
                                Gson gson = new Gson();
                                AlwaysOnConstants.trackerGoalData = gson.fromJson(response, TrackerGoalData.class);
                                // Goal screens are opened only when arriving from a push
                                // notification or when GoalUtility requested it; the flag is then
                                // cleared so a later refresh does not open them again.
                                if (PushNotificationHandler.isInvokedFromPushNotification || GoalUtility.navigateToGoalDetail) {
                                    // The goal screens read this tracker and its entries from here.
                                    AlwaysOnConstants.trackerData = trackerData;
                                    AlwaysOnConstants.arrayListTrackerPostData = arrayListPostData;
                                    PushNotificationHandler.handleGoalRelatedNotification(getView().getActivityContext(), AlwaysOnConstants.trackerGoalData, 0);
                                    GoalUtility.navigateToGoalDetail = false;
                                }
                                PushNotificationHandler.dismissPushNotificationProcessDialog(getView().getActivityContext());
                            } catch (Exception e) {
                                // A parse failure is logged, and the push notification dialog is
                                // still dismissed.
                                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while fetching " + trackerData.getName() + " goal data");
                                PushNotificationHandler.dismissPushNotificationProcessDialog(getView().getActivityContext());
                            }
                        }
                    });
                    sc.getGoalDetails(trackerToken);
                } catch (Exception e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while fetching " + trackerData.getName() + " history");
                }
            }
        }
    }

    @Override
    public void onTrackerShareOptionOnlyMeClicked() {
        // The status sent is the enum's ordinal, so reordering ConnectionStatusId changes the
        // value sent to the server.
        updateSharedStatus(getView().getActivityContext(), AlwaysOnConstants.loggedInUser.getActor_Id(), trackerGuId, 1,
                Connection.ConnectionStatusId.NO_CONNECTION.ordinal(), trackerStatusCallback);
    }

    @Override
    public void onTrackerShareOptionInnerCircleClicked() {
        updateSharedStatus(getView().getActivityContext(), AlwaysOnConstants.loggedInUser.getActor_Id(), trackerGuId, 1,
                Connection.ConnectionStatusId.INNER_CIRCLE.ordinal(), trackerStatusCallback);
    }

    @Override
    public void onTrackerShareOptionOuterCircleClicked() {
        updateSharedStatus(getView().getActivityContext(), AlwaysOnConstants.loggedInUser.getActor_Id(), trackerGuId, 1,
                Connection.ConnectionStatusId.OUTER_CIRCLE.ordinal(), trackerStatusCallback);
    }

    // region Private Methods

    private final SharedStatusCallback trackerStatusCallback = (statusCode) -> getTrackerDetails();

    /**
     * On a 200 status it records the tracker for the animated ring, shows a success message,
     * passes the result to the feedback handler and refetches details, which keeps the progress
     * indicator open until the reload finishes.
     */
    private void postTrackersData(JSONArray jsonArrayTrackerUpdateData) {
        ServiceController serviceController = new ServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
            if (statusCode == 200) {
                String trackerNameInEnglish = ESTRMTrackerUtility.getTrackerNameInEnglish(trackerGuId);
                new GoalUtility().storeTrackerTypeToDisplayAnimatedRing(getView().getActivityContext(), trackerNameInEnglish);
                getView().showMessage(
                        getView().getActivityContext().getString(R.string.txt_success),
                        isTracked ? getView().getActivityContext().getString(R.string.txt_tracked_successfully) :
                                getView().getActivityContext().getString(R.string.txt_quick_trackers_success_message));
                ESTRMTrackerUtility.handleFeedBackResponse(result);
                getTrackerDetails();
            } else {
                getView().dismissProgress();
                getView().showError(getView().getActivityContext().getString(R.string.txt_hmm),
                        getView().getActivityContext().getString(R.string.txt_internal_server_error));
            }
        });
        serviceController.postTrackersData(trackerGuId, jsonArrayTrackerUpdateData, measurementTrackingSourceType, contextId);
    }

    /**
     * Returns an empty TrackersDataList when the JSON cannot be mapped, so the caller always
     * receives an object.
     */
    protected TrackersDataList extractTrackerDetails(String result) {
        TrackersDataList mTrackerData = new TrackersDataList();
        try {
            Gson gson = new Gson();
            mTrackerData = gson.fromJson(result, TrackersDataList.class);
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Mapped " + mTrackerData.getName() + " tracker data.");
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Error in Mapping the tracker data!");
        }
        return mTrackerData;
    }

    private void sortTrackerMeasurements() {
        ArrayList<TrackerMeasurement> list = new ArrayList<>();
        list.addAll(Arrays.asList(trackerData.getTrackerMeasurements()));
        // Sorts ascending by display order: orders 3, 1, 2 become 1, 2, 3.
        Collections.sort(list, (measurementA, measurementB) -> measurementA.getDisplayOrder() - measurementB.getDisplayOrder());
        trackerData.setTrackerMeasurements(list.toArray(new TrackerMeasurement[list.size()]));
    }

    // endregion

    // region Helper Methods

    ServiceController getDotNetTrackerData(Context activityContext, JSONObject object, ServiceController.IGetResultForVolley result) {
        return new ServiceController(activityContext, object, result);
    }
    // endregion

}
