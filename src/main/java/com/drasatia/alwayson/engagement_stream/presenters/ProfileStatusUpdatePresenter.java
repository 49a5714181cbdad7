/*
 * Lets the user edit a profile status message and its sharing level, then sends both to the
 * server. The constructor stores the starting message and connection status id and binds the view.
 * onResume redraws the view from those stored values, including the character counter. The
 * share-option handlers replace the stored id, and onDoneTapped posts the current text with that
 * id. A 200 response closes the screen; any other code re-enables the post button and shows an
 * error.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.Connection;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.utility.ConnectionsUtility;
import com.drasatia.alwayson.engagement_stream.views.IProfileStatusUpdatePresenter;
import com.drasatia.alwayson.engagement_stream.views.ProfileStatusUpdateView;

import org.json.JSONObject;

public class ProfileStatusUpdatePresenter extends BasePresenter<TrackersDataList,ProfileStatusUpdateView> implements IProfileStatusUpdatePresenter{
    private String profileStatusMessage;
    private int connectionStatusId;
    /**
     * The 70-character cap is passed to the view and used as the counter's denominator; the
     * presenter itself never truncates or rejects longer text.
     */
    private final int STATUS_CHARACTER_LIMIT_MAX = 70;

    public ProfileStatusUpdatePresenter(ProfileStatusUpdateView view, String profileStatus, int connectionStatusId){
        this.connectionStatusId = connectionStatusId;
        this.profileStatusMessage = profileStatus;
        bindView(view);
    }

    @Override
    public void onResume() {
        updateView();
    }

    @Override
    protected void updateView() {
        getView().init(this.profileStatusMessage, STATUS_CHARACTER_LIMIT_MAX);
        getView().setUpToolBar();
        getView().setConnectionStatus(this.connectionStatusId);
        // Refreshes the counter from the stored message so it is correct after a resume; a
        // 12-character message shows "12/70". A null message would throw NullPointerException at
        // length().
        onProfileMessageTextChanged(profileStatusMessage);
    }

    @Override
    public void onDoneTapped(String profileStatusMessage) {
        // The button is disabled before the request so repeated taps cannot send twice. Only the
        // failure branch of the callback re-enables it, because on success the activity finishes.
        getView().disablePostButton();
        this.profileStatusMessage = profileStatusMessage;
        JSONObject data =  new ConnectionsUtility().getProfileStatusJSONObject(connectionStatusId, profileStatusMessage);
        postProfileStatus(data);
    }

    @Override
    public void onProfileMessageTextChanged(String profileStatusMessage) {
        getView().setTextCount(profileStatusMessage.length()+"/"+ STATUS_CHARACTER_LIMIT_MAX);
    }

    @Override
    public void onClearTapped() {
        getView().clearStatusMessage();
    }

    @Override
    public void onShareOptionOnlyMeClicked() {
        // The stored and displayed id is the enum constant's ordinal, so reordering
        // Connection.ConnectionStatusId changes the id that gets posted.
        this.connectionStatusId = Connection.ConnectionStatusId.NO_CONNECTION.ordinal();
        getView().setConnectionStatus(Connection.ConnectionStatusId.NO_CONNECTION.ordinal());
    }

    @Override
    public void onShareOptionInnerCircleClicked() {
        this.connectionStatusId = Connection.ConnectionStatusId.INNER_CIRCLE.ordinal();
        getView().setConnectionStatus(Connection.ConnectionStatusId.INNER_CIRCLE.ordinal());
    }

    @Override
    public void onShareOptionOuterCircleClicked() {
        this.connectionStatusId = Connection.ConnectionStatusId.OUTER_CIRCLE.ordinal();
        getView().setConnectionStatus(Connection.ConnectionStatusId.OUTER_CIRCLE.ordinal());
    }

    private void postProfileStatus(JSONObject data){
        ServiceController serviceController = getServiceController(getView().getActivityContext(), data, (responseCode, responseJSON) -> {
            // Only 200 counts as success; every other code, including other 2xx codes, takes the
            // error path.
            if (responseCode == 200) {
               getView().finishActivity();
            } else {
                getView().enablePostButton();
                getView().showError(getView().getActivityContext().getString(R.string.txt_ha_max_value), getView().getActivityContext().getString(R.string.txt_internal_server_error));
            }
        });
        serviceController.putProfileStatus();
    }

    @VisibleForTesting
    ServiceController getServiceController(Context context, JSONObject data, ServiceController.IGetResultForVolley iGetResultForVolley){
        return new ServiceController(context, data, iGetResultForVolley);
    }
}
