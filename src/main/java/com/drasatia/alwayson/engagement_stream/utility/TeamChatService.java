/*
 * A bound service that opens a SignalR hub connection for one team conversation and relays raw
 * incoming hub data to a presenter. onBind takes the conversation UUID from the intent extras and
 * starts the connection, and once it is connected the join method on the hub is invoked with that
 * UUID. Clients get the service through LocalBinder and register a presenter with
 * setTeamChatListener; anything received before that is only logged.
 */
package com.drasatia.alwayson.engagement_stream.utility;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.drasatia.alwayson.engagement_stream.views.ITeamMemberChatPresenter;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.UUID;

import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport;

public class TeamChatService extends ConnectedMemberMessageService {

    private static final String TAG = "TeamChatService";
    private final String SERVER_METHOD_JOIN_CONVERSION = "joinTeamConversation";
    /**
     * Stays null if the binding intent has no extras, and the join call is then made with null.
     */
    private UUID conversationKey;
    private ITeamMemberChatPresenter teamMemberChatPresenter;

    private final IBinder localBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            // The extra must hold a UUID; any other type fails this cast with ClassCastException.
            conversationKey = (UUID) intent.getExtras().get("conversationKey");
        }
        // onBind returns without waiting for the hub connection to start.
        startSignalR();
        return localBinder;
    }

    // Connects to the SignalR hub and joins the team conversation
    private void startSignalR() {
        // Registers the Android component with the SignalR client before the connection below is
        // created.
        Platform.loadPlatformComponent(new AndroidPlatformComponent());
        String query = "";

        // If building the query fails, the connection is still made, with an empty query string.
        try {
            query = getQueryStringParams();
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while getting query parameters!");
        }

        // Connect to the server
        HubConnection connection = new HubConnection(getServerUrl() + "/signalr", query, false, (message, level) -> {});

        setHubConnection(connection);

        HubProxy messagingProxy = connection.createHubProxy(getChatHub());
        setHubProxy(messagingProxy);

        // Server-sent events is chosen here and handed to start, rather than leaving the client to
        // negotiate a transport.
        ServerSentEventsTransport transport = new ServerSentEventsTransport(connection.getLogger());

        //Handle chat session message received
        messagingProxy.on("appendChatMessage", message -> {
            // appendChatMessage payloads are only logged. Delivery to the presenter goes through
            // the connection-level received handler below.
            AlwaysOnLogger.INSTANCE.logEvent(TAG, message.toString());

        }, Object.class);

        //Handle connection
        connection.connected(() -> {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Connected!");

            //Joining the conversation
            messagingProxy.invoke(SERVER_METHOD_JOIN_CONVERSION, conversationKey);

        });

        //Handle closed connection
        connection.closed(() -> AlwaysOnLogger.INSTANCE.logEvent(TAG, "Closed!"));

        //Handle reconnected connection
        connection.reconnected(() -> AlwaysOnLogger.INSTANCE.logEvent(TAG, "Reconnected!"));

        // Fires for every message on the connection, so the presenter gets the raw JSON element,
        // not a parsed chat message.
        connection.received(json -> {
            if (teamMemberChatPresenter != null) {
                teamMemberChatPresenter.onNewTeamChatReceived(json);
            }
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Received the messages: " + json);
        });

        SignalRFuture<Void> future = connection.start(transport);

        // Start completes in the background. A failure is only logged, and the service still
        // returns its binder.
        future.onError(error -> AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while starting the hub connection"));
    }

    /**
     * Replaces any earlier presenter; passing null stops forwarding.
     */
    public void setTeamChatListener(ITeamMemberChatPresenter teamMemberChatPresenter){
        this.teamMemberChatPresenter = teamMemberChatPresenter;
    }

    /**
     * Returns the running service object itself, so this binder only works for clients in the same
     * process.
     */
    public class LocalBinder extends Binder {
        public TeamChatService getService() {
            return TeamChatService.this;
        }
    }
}
