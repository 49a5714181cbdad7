/*
 * Loads another user's tracker details and renders them through the tracker detail view, with the
 * share option always hidden. getTrackerDetails shows progress and requests the data keyed by the
 * connection's user id and guid. The callback dismisses progress, maps the JSON with Gson into
 * TrackersDataList, and then sets the toolbar title, tracker components and pagination dots. A
 * non-200 status, a blank body or a mapping failure goes to handleErroneousResponse, which hides
 * sharing and shows a generic internal-server-error message.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.apiservices.ServiceController.IGetResultForVolley;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.views.ConnectionsTrackerDetailView;
import com.drasatia.alwayson.engagement_stream.views.TrackerDetailView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import org.json.JSONObject;

public class ConnectionsTrackerDetailPresenterImpl extends TrackerDetailPresenter {
    private final String TAG = getClass().getSimpleName();
    private final ConnectionsTrackerDetailView connectionsTrackerDetailView;
    private TrackersDataList trackerData = new TrackersDataList();
    private final String mConnectionUserId;
    private final String mTrackerGuid;

    public ConnectionsTrackerDetailPresenterImpl(TrackerDetailView trackerView, String trackerGuid,
                                                 boolean launchFromTips, int connectionActorId,
                                                 String userId, String connectionGuid,
                                                 ConnectionsTrackerDetailView connectionsTrackerDetailView) {
        // The tracker guid and launchFromTips go to the base presenter. This class keeps only the
        // connection's user id and connection guid for its own request.
        super(trackerView, trackerGuid, launchFromTips, 0, null);
        mConnectionUserId = userId;
        // Holds connectionGuid, not the trackerGuid parameter, which only the superclass receives.
        mTrackerGuid = connectionGuid;
        this.connectionsTrackerDetailView = connectionsTrackerDetailView;
    }

    @Override
    public void getTrackerDetails() {
        getView().showProgress();
        // The user id fills the trackerId slot and the connection guid the goalId slot, with
        // forProgramId false.
        getDotNetTrackerDetails(mConnectionUserId, mTrackerGuid, false);
    }

    void getDotNetTrackerDetails(String trackerId, String goalId,  boolean forProgramId) {
        IGetResultForVolley getResultForTrackerDetailsVolley = (statusCode, result) -> {
            getView().dismissProgress();
            // All three checks must pass; for example, a 204 with an empty body is handled as an
            // error.
            if (statusCode == 200 &&  result != null && !result.trim().isEmpty()) {
                trackerData = extractDetails(result);
                setUpTrackerComponents(trackerData);
            } else {
                handleErroneousResponse();
            }
        };
        ServiceController serviceController = getServiceController(getView().getActivityContext(), null, getResultForTrackerDetailsVolley);
        serviceController.getTrackersData(trackerId, goalId, forProgramId, "");
    }

    protected TrackersDataList extractDetails(String result) {
        TrackersDataList trackerDataList1 = new TrackersDataList();
        try {
            Gson gson = new Gson();
            // If fromJson throws, the variable still holds the empty instance created above, so
            // the caller always gets a value back.
            trackerDataList1 = gson.fromJson(result, TrackersDataList.class);
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Mapped " + trackerDataList1.getName() + " tracker data.");
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Error in Mapping the tracker data!");
            // The error view is raised here inside the mapping helper, before the result returns
            // to the callback.
            handleErroneousResponse();
        }
        return trackerDataList1;
    }

    @Override
    public void setUpTrackerComponents(TrackersDataList trackerData) {
        getView().setupToolbarTitle(trackerData.getName());
        // One flag controls both the component setup and whether the pagination dots are shown.
        boolean isTrackerVisualizationRequired = isPaginationRequired(trackerData);
        getView().setUpTrackerSpecificComponents(trackerData, isTrackerVisualizationRequired);
        getView().showPaginationDots(isTrackerVisualizationRequired);
        // Sharing is hidden on success as well as in the error path.
        connectionsTrackerDetailView.hideShareOption();
    }

    void handleErroneousResponse() {
        connectionsTrackerDetailView.hideShareOption();
        getView().dismissProgress();
        getView().showError(getView().getActivityContext().getString(R.string.txt_hmm),
                getView().getActivityContext().getString(R.string.txt_internal_server_error));
    }

    /**
     * Package-private factory so tests in this package can substitute the network controller.
     */
    ServiceController getServiceController(Context context, JSONObject jsonObject, IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(context, jsonObject, iGetResultForVolley);
    }

    @Override
    protected void updateView() {
        // no OP
    }

}
