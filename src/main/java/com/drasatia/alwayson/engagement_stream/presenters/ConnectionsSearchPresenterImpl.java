/*
 * Runs the connection search screen: a typed query is checked as an email address, then sent to
 * the service, and the JSON reply is shown as a list of connections. Each per-connection action
 * builds a ServiceController with a callback lambda. When that callback runs, it changes the
 * passed Connection's display status in place, without reading its status code or result, and asks
 * the view to redraw that connection's action button. Add and resend share one request path. The
 * logged-in user's actor id is read once at construction and used as the requesting side in most
 * calls.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import androidx.core.util.PatternsCompat;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.apiservices.ServiceController.IGetResultForVolley;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.engagement_stream.models.Connection;
import com.drasatia.alwayson.engagement_stream.views.ConnectionsSearchView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ConnectionsSearchPresenterImpl extends ConnectionsSearchPresenter {
    private static final String TAG = ConnectionsSearchPresenterImpl.class.getSimpleName();
    /**
     * Captured once, so this instance keeps the id of the user who was logged in when it was
     * built.
     */
    private final int currentUserActorId;

    public ConnectionsSearchPresenterImpl(ConnectionsSearchView view) {
        // AlwaysOnConstants.loggedInUser must already be set before construction, or this
        // dereference throws a NullPointerException.
        currentUserActorId = AlwaysOnConstants.loggedInUser.getActor_Id();
        bindView(view);
    }

    @Override
    protected void updateView() {
        // no OP
    }

    @Override
    public void onResume() {
        getView().dismissProgress();
    }

    @Override
    public void onSearchInput(String searchQuery) {
        searchQuery = searchQuery.replaceAll("^\\s+", "");
        if (isValidEmailAddress(searchQuery)) {
            // A parse failure leaves connections null, so it falls through to the same failure
            // help text as an empty result.
            IGetResultForVolley getResultForphoneSearchVolley = (statusCode, result) -> {
                List<Connection> connections = null;
                try {
                    Gson gson = new Gson();
                    // An empty or "null" body makes fromJson return null, and Arrays.asList then
                    // throws a NullPointerException, which lands in the catch below.
                    Connection[] connectionList = gson.fromJson(result, Connection[].class);
                    List<Connection> list = Arrays.asList(connectionList);
                    // Copied into an ArrayList because Arrays.asList gives a fixed-size list.
                    connections = new ArrayList<>(list);
                } catch (Exception ex) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "error in mapping Connection: " + ex.getMessage());
                }

                if (connections != null && !connections.isEmpty()) {
                    getView().displaySearchResults(connections);
                } else {
                    getView().showSearchHelp(R.string.connections_search_failure);
                }
            };
            // The search callback does not dismiss this progress indicator; onResume does.
            getView().showProgress();
            // Goes through the overridable factory and uses the application context, unlike the
            // action handlers, which construct ServiceController directly with the activity
            // context.
            ServiceController serviceController = getServiceController(getView().getAppContext(), null, getResultForphoneSearchVolley);
            serviceController.fetchConnectionsSearchResults(currentUserActorId, searchQuery);
        } else {
            // Also reached for an empty query, since isValidEmailAddress rejects the empty string
            // before running the regex.
            getView().showSearchHelp(R.string.connections_search_error_invalid_email_format);
        }
    }

    @Override
    public void onClearClicked() {
        getView().clearInputField();
        getView().showSearchHelp(R.string.connections_search_help_email);
    }

    @Override
    public void onAddClicked(Connection connection) {
        requestConnection(connection);
    }

    @Override
    public void onAcceptClicked(Connection connection) {
        IGetResultForVolley iGetResultForCommentsPostVolley = (statusCode, result) -> {
            // Accepting moves the connection to OUTER_CIRCLE; decline and cancel both reset it to
            // NO_CONNECTION.
            updateConnectionDisplay(connection, Connection.ConnectionDisplayStatus.OUTER_CIRCLE);
            getView().resetActionButton(connection);
        };
        ServiceController serviceController = new ServiceController(getView().getActivityContext(), null, iGetResultForCommentsPostVolley);
        // Here the other actor's id comes first and the live logged-in id second, the reverse of
        // the decline, cancel and request calls, which pass currentUserActorId first.
        serviceController.acceptConnectionRequest(connection.getActorId(), AlwaysOnConstants.loggedInUser.getActor_Id());
    }

    @Override
    public void onDeclineClicked(Connection connection) {
        IGetResultForVolley iGetResultForCommentsPostVolley = (statusCode, result) -> {
            updateConnectionDisplay(connection, Connection.ConnectionDisplayStatus.NO_CONNECTION);
            getView().resetActionButton(connection);
        };
        ServiceController serviceController = new ServiceController(getView().getActivityContext(), null, iGetResultForCommentsPostVolley);
        serviceController.declineConnectionRequest(currentUserActorId, connection.getActorId());
    }

    @Override
    public void onResendClick(Connection connection) {
        requestConnection(connection);
    }

    private void requestConnection(final Connection connection) {
        IGetResultForVolley getResultForPostResultVolley = (statusCode, result) -> {
            // Add and resend both end in WAITING_RESPONSE and show the request-sent confirmation.
            updateConnectionDisplay(connection, Connection.ConnectionDisplayStatus.WAITING_RESPONSE);
            getView().resetActionButton(connection);
            getView().displayConnectionRequestSent();
        };
        ServiceController serviceController = new ServiceController(getView().getActivityContext(), null, getResultForPostResultVolley);
        serviceController.requestConnection(currentUserActorId, connection.getActorId());
    }

    @Override
    public void onCancelClicked(Connection connection) {
        IGetResultForVolley iGetResultForCommentsPostVolley = (statusCode, result) -> {
            updateConnectionDisplay(connection, Connection.ConnectionDisplayStatus.NO_CONNECTION);
            getView().resetActionButton(connection);
        };
        ServiceController serviceController = new ServiceController(getView().getActivityContext(), null, iGetResultForCommentsPostVolley);
        serviceController.cancelConnectionRequest(currentUserActorId, connection.getActorId());
    }

    private void updateConnectionDisplay(Connection connection, Connection.ConnectionDisplayStatus status) {
        // Stores the enum ordinal, so reordering the ConnectionDisplayStatus constants changes the
        // id each status maps to.
        connection.setConnectionDisplayStatusId(status.ordinal());
    }

    @Override
    public void onViewProfileClicked(Connection connection) {
        getView().navigateToProfile(connection);
    }

    protected boolean isValidEmailAddress(String emailID) {
        return !emailID.isEmpty() && PatternsCompat.EMAIL_ADDRESS.matcher(emailID).matches();
    }

    /**
     * Package-private factory so a subclass or same-package test can replace the network
     * controller.
     */
    ServiceController getServiceController(Context context, JSONObject jsonObject, IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(context, jsonObject, iGetResultForVolley);
    }
}
