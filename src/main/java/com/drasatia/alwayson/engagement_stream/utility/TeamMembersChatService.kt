/*
 * Bound service that opens a SignalR hub connection over server-sent events when a client binds,
 * and forwards received chat messages to a registered listener. onBind reads the conversation key
 * and calls startSignalR. startSignalR builds the connection and proxy, hands them to the base
 * class, registers callbacks, then starts the connection. Once connected, it joins the
 * conversation by that key. Clients reach the instance through LocalBinder and attach either an
 * OnNewChatReceived listener or the team chat view model.
 */
package com.drasatia.alwayson.engagement_stream.utility

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.google.gson.JsonElement
import com.drasatia.alwayson.engagement_stream.challenges.teamchat.TeamChallengeChatViewModel
import com.drasatia.alwayson.logging.AlwaysOnLogger
import java.util.UUID
import microsoft.aspnet.signalr.client.Platform
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent
import microsoft.aspnet.signalr.client.hubs.HubConnection
import microsoft.aspnet.signalr.client.transport.ClientTransport
import microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport

class TeamMembersChatService : ConnectedMemberMessageService() {

    private val CLIENT_METHOD_BROADCAST_MESSAGE = "appendChatMessage"
    private val SERVER_METHOD_JOIN_CONVERSION = "joinTeamConversation"

    private var teamChallengeChatViewModel : TeamChallengeChatViewModel? = null
    private val localBinder: IBinder = LocalBinder()
    private var onNewChatReceived: OnNewChatReceived? = null
    private var conversationKey: UUID? = null

    override fun onBind(intent: Intent): IBinder {
        intent.extras?.let {
            // The extra must hold a UUID or be absent, since anything else fails the cast. Without
            // extras the key stays null, and null is sent when joining.
            conversationKey = it.get("conversationKey") as UUID?
        }
        // Each bind builds and starts a new connection.
        startSignalR()
        return localBinder
    }

    private fun startSignalR() {
        Platform.loadPlatformComponent(AndroidPlatformComponent())

        // If building the query string throws, the connection proceeds with an empty one.
        val queryParameters: String = try {
            this.getQueryStringParams()
        } catch (ex: Exception) {
            AlwaysOnLogger.logError(TAG, "Exception while getting query parameters!")
            ""
        }

        // false stops the client appending its default path, since /signalr is added here. The
        // trailing lambda discards connection log output.
        val hubConnection = HubConnection(
            getServerUrl() + "/signalr",
            queryParameters,
            false
        )
        { _, _ -> }

        this.setHubConnection(hubConnection)

        val hubProxy = hubConnection.createHubProxy(getChatHub())
        this.setHubProxy(hubProxy)

        val clientTransport: ClientTransport = ServerSentEventsTransport(hubConnection.logger)

        // Broadcasts to this client method are only logged. Delivery to listeners goes through
        // received below.
        hubProxy.on(
            CLIENT_METHOD_BROADCAST_MESSAGE,
            { message -> AlwaysOnLogger.logEvent(TAG, message.toString()) }, Any::class.java
        )

        // The join uses whatever conversationKey holds when the connect event fires.
        hubConnection.connected {
            AlwaysOnLogger.logEvent(TAG, "Connected!")
            hubProxy.invoke(SERVER_METHOD_JOIN_CONVERSION, conversationKey)
        }

        hubConnection.closed {
            AlwaysOnLogger.logEvent(TAG, "Closed!")
        }

        hubConnection.reconnected {
            AlwaysOnLogger.logEvent(TAG, "Reconnected!")
        }

        // The fallback works because the listener call returns Unit. When a listener is set, the
        // view model is not called. Only when the listener is null does the view model get the
        // message.
        hubConnection.received { message ->
            onNewChatReceived?.onNewChatReceived(message) ?: teamChallengeChatViewModel?.onNewTeamChatReceived(message)
            AlwaysOnLogger.logEvent(TAG, "Received the messages: $message")
        }

        val future = hubConnection.start(clientTransport)
        // Start completes in the background. Failures are only logged, and onBind still
        // returns the binder.
        future.onError { _ ->
            AlwaysOnLogger.logError(TAG, "Exception while starting the hub connection")
        }
    }

    /**
     * Passing null detaches the listener, and messages then go to the view model if one is set.
     */
    fun setTeamChatListener(onNewChatReceived: OnNewChatReceived?) {
        this.onNewChatReceived = onNewChatReceived
    }

    fun setTeamChatViewModelListener(teamChallengeChatViewModel: TeamChallengeChatViewModel?) {
        this.teamChallengeChatViewModel = teamChallengeChatViewModel
    }

    companion object {
        private const val TAG = "TeamMembersChatService"
    }

    /**
     * Lets in-process clients get this service instance directly to register listeners.
     */
    inner class LocalBinder : Binder() {
        fun getService(): TeamMembersChatService = this@TeamMembersChatService
    }

    interface OnNewChatReceived {
        fun onNewChatReceived(jsonElement: JsonElement)
    }


}
