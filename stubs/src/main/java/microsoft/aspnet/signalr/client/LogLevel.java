/*
 * Stand-in for the ASP.NET SignalR Java client: how important a log line is.
 */
package microsoft.aspnet.signalr.client;

public enum LogLevel {
    Critical, Information, Verbose
}
