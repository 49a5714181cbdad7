/*
 * Stand-in for the ASP.NET SignalR Java client: the transport the app picks. The stand-in
 * connection polls its server over HTTP whatever the transport.
 */
package microsoft.aspnet.signalr.client.transport;

import microsoft.aspnet.signalr.client.Logger;

public class ServerSentEventsTransport implements ClientTransport {

    public ServerSentEventsTransport(Logger logger) {
    }
}
