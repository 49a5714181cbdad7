package com.drasatia.alwayson.engagement_stream.utility;

import android.app.Service;

import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.restapi.URLProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;

/**
 * Bound service that keeps a member's chat connection to the SignalR hub of the .NET API. The
 * subclasses open the connection when bound and hand it here; closeConnection() ends it.
 */
public abstract class ConnectedMemberMessageService extends Service {

    private static final String CHAT_HUB = "chatHub";

    private HubConnection hubConnection;
    private HubProxy hubProxy;

    /** The signed-in member's credentials, sent when the connection is made. */
    protected String getQueryStringParams() throws UnsupportedEncodingException {
        return "access_token=" + URLEncoder.encode(AlwaysOnConstants.loggedInUser.getAccess_Token(), "UTF-8")
                + "&actor_id=" + AlwaysOnConstants.loggedInUser.getActor_Id();
    }

    protected String getServerUrl() {
        return URLProvider.getBaseServiceUrlDotNet();
    }

    protected String getChatHub() {
        return CHAT_HUB;
    }

    protected void setHubConnection(HubConnection hubConnection) {
        this.hubConnection = hubConnection;
    }

    protected void setHubProxy(HubProxy hubProxy) {
        this.hubProxy = hubProxy;
    }

    /** Stops the hub connection, if one was made. */
    public void closeConnection() {
        if (hubConnection != null) {
            hubConnection.stop();
            hubConnection = null;
        }
    }

    @Override
    public void onDestroy() {
        closeConnection();
        super.onDestroy();
    }
}
