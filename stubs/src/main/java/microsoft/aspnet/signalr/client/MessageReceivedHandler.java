/*
 * Stand-in for the ASP.NET SignalR Java client: receives each message of the connection.
 */
package microsoft.aspnet.signalr.client;

import com.google.gson.JsonElement;

public interface MessageReceivedHandler {
    void onMessageReceived(JsonElement json);
}
