/*
 * Stand-in for the ASP.NET SignalR Java client: how a connection reaches its server.
 */
package microsoft.aspnet.signalr.client.transport;

public interface ClientTransport {
}
