/*
 * Stand-in for the ASP.NET SignalR Java client: told when a connection step fails.
 */
package microsoft.aspnet.signalr.client;

public interface ErrorCallback {
    void onError(Throwable error);
}
