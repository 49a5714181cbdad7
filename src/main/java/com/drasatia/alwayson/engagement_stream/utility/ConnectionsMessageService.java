/*
 * Opens the hub connection when a client binds and relays the conversation both ways. onBind loads
 * the Android platform component, builds the connection from the parent's server URL, query string
 * and hub name, and hands the connection and proxy up to the parent so its closeConnection() and
 * onDestroy can stop it. It registers the addMessage handler before starting the connection. A
 * client takes the service from LocalBinder, sets a listener and then calls sendMessage.
 */
package com.drasatia.alwayson.engagement_stream.utility;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.engagement_stream.models.Message;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport;

/**
 * Chat with a connection over the hub: messages are sent with the hub method "sendMessage"
 * (recipient actor id, text), and the connection's messages arrive as "addMessage".
 */
public class ConnectionsMessageService extends ConnectedMemberMessageService {

    private static final String TAG = "ConnectionsMessageService";

    /** Receives the messages of the conversation. */
    public interface OnMessageReceived {
        void onMessageReceived(Message message);
    }

    private final IBinder localBinder = new LocalBinder();
    /**
     * This class keeps its own copy of the proxy for sendMessage, because the parent's field is
     * private. It stays null until onBind runs, so a sendMessage call before binding does nothing.
     */
    private HubProxy hubProxy;
    private OnMessageReceived listener;

    @Override
    public IBinder onBind(Intent intent) {
        Platform.loadPlatformComponent(new AndroidPlatformComponent());
        // If the credentials cannot be read or encoded, the connection still starts with an empty
        // query string; the failure is only logged.
        String query = "";
        try {
            query = getQueryStringParams();
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while getting query parameters!");
        }
        // The logger lambda is empty, so the SignalR client's own log output is dropped.
        HubConnection connection = new HubConnection(getServerUrl() + "/signalr", query, false, (message, level) -> {
        });
        setHubConnection(connection);
        hubProxy = connection.createHubProxy(getChatHub());
        setHubProxy(hubProxy);
        hubProxy.on("addMessage", json -> {
            Message message = new Gson().fromJson(json, Message.class);
            // The member's own messages are not passed on, because
            // ConnectionsMessageFragment.sendMessage already adds a local copy.
            if (listener != null && message.getSenderActorId() != AlwaysOnConstants.loggedInUser.getActor_Id()) {
                listener.onMessageReceived(message);
            }
        }, JsonElement.class);
        connection.start(new ServerSentEventsTransport(connection.getLogger()));
        return localBinder;
    }

    public void setMessageListener(OnMessageReceived listener) {
        this.listener = listener;
    }

    public void sendMessage(int toActorId, String text) {
        if (hubProxy != null) {
            hubProxy.invoke("sendMessage", toActorId, text);
        }
    }

    public class LocalBinder extends Binder {
        public ConnectionsMessageService getService() {
            return ConnectionsMessageService.this;
        }
    }
}
