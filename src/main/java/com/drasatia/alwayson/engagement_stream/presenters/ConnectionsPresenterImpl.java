/*
 * Presents the signed-in member's connections list. fetchConnections shows progress and requests
 * the list for the current actor through ServiceController. onConnectionResponseReceived parses it
 * with Gson into the connections field that later lookups use, then shows either the list or an
 * empty message. Accept, decline, resend, cancel, circle change and disconnect each refetch the
 * list when their request succeeds. Taps go to messages or the profile depending on the
 * connection's display status.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;
import android.view.View;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.engagement_stream.models.Connection;
import com.drasatia.alwayson.engagement_stream.views.ConnectionsView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ConnectionsPresenterImpl extends ConnectionsPresenter {

    /**
     * Read once, at construction, so AlwaysOnConstants.loggedInUser must already be set when this
     * presenter is created.
     */
    private final int currentUserActorId = AlwaysOnConstants.loggedInUser.getActor_Id();
    /**
     * The most recently parsed list. It starts empty, so push lookups made before the first fetch
     * find nothing.
     */
    private List<Connection> connections = new ArrayList<>();


    public ConnectionsPresenterImpl() {
    }


    @Override
    protected void updateView() {

    }

    @Override
    public void onResume() {
        fetchConnections();
    }


    @Override
    public void onConnectionClicked(Connection connection) {

        // Pending requests open messages only when a recent message exists. Unconnected,
        // outer-circle and inner-circle rows always open messages. Any status not listed here does
        // nothing.
        switch (connection.getConnectionDisplayStatus()) {

            case WAITING_RESPONSE:
            case RESPONSE_NEEDED:
                if(!connection.getRecentMessage().isEmpty()) {
                    getView().navigateToMessages(connection);
                }
                break;
            case NO_CONNECTION:
            case OUTER_CIRCLE:
            case INNER_CIRCLE:
                getView().navigateToMessages(connection);
                break;
        }

    }

    @Override
    public void onConnectionAvatarClicked(Connection connection) {
        onNameOrAvatarClick(connection);
    }

    @Override
    public void onConnectionNameClicked(Connection connection) {
        onNameOrAvatarClick(connection);
    }

    private void onNameOrAvatarClick(Connection connection) {
        // Only inner-circle or outer-circle connections open the profile; other statuses ignore
        // the tap.
        switch (connection.getConnectionDisplayStatus()) {
            case OUTER_CIRCLE:
            case INNER_CIRCLE:
                getView().navigateToProfile(connection);
                break;
        }

    }

    @Override
    public void onOptionClicked(Connection connection, View itemView) {
        getView().displayOptionsMenu(connection, itemView);
    }

    @Override
    public void onMenuSearchClicked() {
        getView().navigateToConnectionsSearch();
    }

    /**
     * Goes to the same destination as the search menu item.
     */
    @Override
    public void onAddContactClicked() {
        getView().navigateToConnectionsSearch();
    }

    public void onPushNotificationReceived(int actorId, String pushMessageType) {

        // Navigates only when actorId matches an inner-circle or outer-circle connection in the
        // last fetched list and a type was given. A type containing "message" in any letter case,
        // e.g. "NEW_MESSAGE", opens messages; any other type opens the profile.
        if (null != getConnectedMemberToNavigate(actorId) && null != pushMessageType) {
            if (pushMessageType.toLowerCase().contains("message")) {
                getView().navigateToMessages(getConnectedMemberToNavigate(actorId));
            } else {
                getView().navigateToProfile(getConnectedMemberToNavigate(actorId));
            }
        }

    }

    /**
     * Linear scan that returns the first inner-circle or outer-circle connection with this actor
     * id, or null when none matches.
     */
    private Connection getConnectedMemberToNavigate(int actorId) {
        Connection connectedMember = null;
        for (Connection connection : connections) {
            if (connection.getActorId() == actorId && (Connection.ConnectionDisplayStatus.OUTER_CIRCLE == connection.getConnectionDisplayStatus() || Connection.ConnectionDisplayStatus.INNER_CIRCLE == connection.getConnectionDisplayStatus())) {
                connectedMember = connection;
                break;
            }
        }
        return connectedMember;
    }

    @Override
    public void onOptionProfileClicked(Connection connection) {
        getView().navigateToProfile(connection);
    }

    @Override
    public void onOptionMessageClicked(Connection connection) {
        getView().navigateToMessages(connection);
    }

    @Override
    public void onOptionInnerCircleClicked(Connection connection) {
        updateConnectionStatus(connection.getActorId(), Connection.ConnectionDisplayStatus.INNER_CIRCLE);
    }

    @Override
    public void onOptionOuterCircleClicked(Connection connection) {
        updateConnectionStatus(connection.getActorId(), Connection.ConnectionDisplayStatus.OUTER_CIRCLE);
    }

    private void updateConnectionStatus(int connectToActorId, final Connection.ConnectionDisplayStatus connectStatusId) {

        // Maps the display status to the ordinal of the matching ConnectionStatusId, and that
        // number is what the server receives. For example, INNER_CIRCLE sends
        // ConnectionStatusId.INNER_CIRCLE.ordinal(), and any other display status sends
        // NO_CONNECTION's ordinal. Reordering ConnectionStatusId would therefore change the values
        // sent.
        int connectionStatusId = (connectStatusId == Connection.ConnectionDisplayStatus.OUTER_CIRCLE) ?
                Connection.ConnectionStatusId.OUTER_CIRCLE.ordinal()
                : (connectStatusId == Connection.ConnectionDisplayStatus.INNER_CIRCLE) ?
                Connection.ConnectionStatusId.INNER_CIRCLE.ordinal()
                : Connection.ConnectionStatusId.NO_CONNECTION.ordinal();

        // On success the list is refetched and, if a view is still bound, the new circle is
        // confirmed.
        new ServiceController(getView().getActivityContext(), null, (rc, result) -> {
            fetchConnections();
            if (null != getView()) {
                getView().displayCircleChangeConfirmation(connectStatusId);
            }
        }).updateConnectionStatus(currentUserActorId, connectToActorId, connectionStatusId);
    }

    @Override
    public void onAcceptClicked(Connection connection) {
        // Accept passes the requester's actor id first and the current actor second. Decline,
        // resend and cancel below pass the current actor first.
        new ServiceController(getView().getActivityContext(), null, fetchOnSuccessListener).acceptConnectionRequest(connection.getActorId(), currentUserActorId);
    }

    @Override
    public void onDeclineClicked(Connection connection) {
        new ServiceController(getView().getActivityContext(), null, fetchOnSuccessListener).declineConnectionRequest(currentUserActorId, connection.getActorId());
    }

    @Override
    public void onResendClicked(Connection connection) {
        new ServiceController(getView().getActivityContext(), null, fetchOnSuccessListener).requestConnection(currentUserActorId, connection.getActorId());
    }

    @Override
    public void onCancelClicked(Connection connection) {
        new ServiceController(getView().getActivityContext(), null, fetchOnSuccessListener).cancelConnectionRequest(currentUserActorId, connection.getActorId());
    }

    @Override
    public void onOptionDisconnectClicked(Connection connection) {
        getView().displayDisconnectConfirmation(connection);
    }

    @Override
    public void onDisconnectConfirmed(Connection connection) {
        new ServiceController(getView().getActivityContext(), null, (rc, result) -> {
            fetchConnections();
            if (null != getView()) {
                getView().displayDisconnectSuccess();
            }
        }).disconnectConnections(currentUserActorId, connection.getActorId());
    }

    /**
     * Shared callback for accept, decline, resend and cancel. It ignores the response and
     * refetches the list.
     */
    private final ServiceController.IGetResultForVolley fetchOnSuccessListener = (rc, result) -> fetchConnections();

    protected void fetchConnections() {
        // Returns without requesting anything when no view is bound, for example when a callback
        // arrives after unbinding.
        if (null == getView()) {
            return;
        }
        getView().showProgress();
        fetchConnections(getView().getActivityContext(), null, (responseCode, response) -> {
            onConnectionResponseReceived(responseCode, response);

        }).fetchConnections(currentUserActorId);

    }

    void onConnectionResponseReceived(int responseCode, String response) {
        try {

            Gson gson = new Gson();
            // The anonymous TypeToken subclass carries the generic ArrayList<Connection> type, so
            // Gson builds Connection objects rather than generic maps.
            Type connectionListType = new TypeToken<ArrayList<Connection>>(){}.getType();

            List<Connection> parsed = gson.fromJson(response, connectionListType);
            // A null parse result, as Gson gives for an empty body, becomes an empty list, so
            // later lookups never iterate over null.
            connections = null != parsed ? parsed : new ArrayList<>();
            if(null != getView()) {
                getView().dismissProgress();
                if (!connections.isEmpty()) {
                    getView().displayConnections(connections);
                } else {
                    getView().displayNoConnectionsMessage();
                }
            }
            setModel(connections);
        } catch (Exception e) {
            if(null != getView()) {
                getView().dismissProgress();
                getView().displayNoConnectionsMessage();
            }
        }
    }


    /**
     * Package-private factory for the list request. Overriding it changes which controller
     * performs the fetch.
     */
    ServiceController fetchConnections(Context context, JSONObject json, ServiceController.IGetResultForVolley onSuccess) {
        return new ServiceController(context, json, onSuccess);
    }

    public void onDestroy(){/*left intentionally empty*/}
}
