/*
 * Callbacks for a connections list screen: showing the connections or an empty message, opening a
 * profile, messages or search, showing an options menu for a connection and a View, and showing
 * disconnect and circle-change confirmations.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.view.View;

import com.drasatia.alwayson.engagement_stream.models.Connection;

import java.util.List;

public interface ConnectionsView extends BaseView
{
    void displayConnections(List<Connection> connections);
    void navigateToProfile(Connection clickedConnection);
    void displayNoConnectionsMessage();
    void navigateToMessages(Connection clickedConnection);
    void displayOptionsMenu(Connection clickedView, View clickedConnection);
    void displayDisconnectConfirmation(Connection clickedView);

    void displayDisconnectSuccess();

    void navigateToConnectionsSearch();

    void displayCircleChangeConfirmation(Connection.ConnectionDisplayStatus pending_followers);
}
