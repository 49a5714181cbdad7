/*
 * Contract for the connections list screen. The presenter holds the list of Connection models and
 * handles lifecycle calls, taps on rows, avatars and names, and the options menu. It also handles
 * request actions (accept, decline, resend, cancel), circle changes, disconnect confirmation and
 * push notifications.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.view.View;

import com.drasatia.alwayson.engagement_stream.models.Connection;
import com.drasatia.alwayson.engagement_stream.views.ConnectionsView;

import java.util.List;

public abstract class ConnectionsPresenter extends BasePresenter<List<Connection>, ConnectionsView> {

    public abstract void onResume();

    public abstract void onDestroy();

    public abstract void onConnectionClicked(Connection connection);

    public abstract void onConnectionAvatarClicked(Connection connection);

    public abstract void onConnectionNameClicked(Connection connection);

    public abstract void onMenuSearchClicked();

    public abstract void onAddContactClicked();

    /**
     * The tapped row's View is handed through to the view's options menu.
     */
    public abstract void onOptionClicked(Connection connection, View itemView);

    public abstract void onAcceptClicked(Connection connection);

    public abstract void onDeclineClicked(Connection connection);

    public abstract void onResendClicked(Connection connection);

    public abstract void onCancelClicked(Connection connection);

    public abstract void onOptionProfileClicked(Connection connection);

    public abstract void onOptionMessageClicked(Connection connection);

    public abstract void onOptionInnerCircleClicked(Connection connection);

    public abstract void onOptionOuterCircleClicked(Connection connection);

    public abstract void onOptionDisconnectClicked(Connection connection);

    /**
     * Disconnecting takes two steps: onOptionDisconnectClicked asks for confirmation, and this
     * call performs the disconnect.
     */
    public abstract void onDisconnectConfirmed(Connection connection);

    /**
     * In the implementation, pushMessageType is matched by substring to choose between messages
     * and profile.
     */
    public abstract void onPushNotificationReceived(int actorId, String pushMessageType);
}
