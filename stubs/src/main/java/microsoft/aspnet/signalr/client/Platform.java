/*
 * Stand-in for the ASP.NET SignalR Java client (not served by a package registry): the members the
 * app calls, carrying hub messages through the stand-in server (stubserver.ProgramsHandler).
 */
package microsoft.aspnet.signalr.client;

/** Holds the platform component the app loads before connecting. */
public class Platform {
    private static PlatformComponent component;

    public static void loadPlatformComponent(PlatformComponent platformComponent) {
        component = platformComponent;
    }

    public static PlatformComponent getComponent() {
        return component;
    }
}
