/*
 * Abstract presenter contract for a connection search screen, typed by BasePresenter with a list
 * of Connection as its model and ConnectionsSearchView as its view. It declares handlers for
 * search input, clearing, resume, and the add, accept, decline, resend, cancel and view-profile
 * actions on one connection, which subclasses must implement.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.drasatia.alwayson.engagement_stream.models.Connection;
import com.drasatia.alwayson.engagement_stream.views.ConnectionsSearchView;

import java.util.List;

public abstract class ConnectionsSearchPresenter extends BasePresenter<List<Connection>, ConnectionsSearchView> {

    public abstract void onSearchInput(String searchQuery);

    public abstract void onClearClicked();

    public abstract void onAddClicked(Connection connection);

    public abstract void onAcceptClicked(Connection connection);

    public abstract void onDeclineClicked(Connection connection);

    public abstract void onResendClick(Connection connection);

    public abstract void onCancelClicked(Connection connection);

    public abstract void onViewProfileClicked(Connection connection);

    public abstract void onResume();
}
