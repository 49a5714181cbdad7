/*
 * Stand-in for the ASP.NET SignalR Java client: the platform a connection runs on.
 */
package microsoft.aspnet.signalr.client;

public interface PlatformComponent {
}
