/*
 * Callbacks a connection-search presenter uses to show help text, list matching connections, clear
 * the input, open a profile, reset a result's action button and confirm that a connection request
 * was sent.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.Connection;

import java.util.List;

public interface ConnectionsSearchView extends BaseView
{
    void showSearchHelp(int searchHelpId);
    void displaySearchResults(List<Connection> results);
    void clearInputField();
    void navigateToProfile(Connection clickedConnection);

    void resetActionButton(Connection connection);

    void displayConnectionRequestSent();
}
