/*
 * Stand-in for the ASP.NET SignalR Java client: one hub of a connection. Invocations go to the
 * server; hub events the server sends reach the handlers subscribed with on().
 */
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import microsoft.aspnet.signalr.client.SignalRFuture;

public class HubProxy {
    private static final Gson GSON = new Gson();
    private final HubConnection connection;
    private final String hubName;
    private final List<Subscription<?>> subscriptions = new ArrayList<>();

    HubProxy(HubConnection connection, String hubName) {
        this.connection = connection;
        this.hubName = hubName;
    }

    public <E1> void on(String eventName, SubscriptionHandler1<E1> handler, Class<E1> parameterType) {
        subscriptions.add(new Subscription<>(eventName, handler, parameterType));
    }

    public SignalRFuture<Void> invoke(String method, Object... args) {
        JsonArray arguments = new JsonArray();
        for (Object arg : args) {
            // Each argument is sent as its toString text, and null as JSON null. The real proxy
            // serializes the argument object itself to JSON with Gson, so structured arguments
            // arrive here as plain strings.
            arguments.add(GSON.toJsonTree(arg == null ? null : arg.toString()));
        }
        SignalRFuture<Void> future = new SignalRFuture<>();
        connection.send(hubName, method, arguments, future);
        return future;
    }

    /** Hands a hub event {"H", "M", "A"} to the handlers subscribed to its method. */
    void dispatch(JsonObject message) {
        String method = message.get("M").getAsString();
        JsonArray arguments = message.has("A") ? message.getAsJsonArray("A") : new JsonArray();
        for (Subscription<?> subscription : subscriptions) {
            if (subscription.eventName.equalsIgnoreCase(method)) {
                subscription.run(arguments.size() > 0 ? arguments.get(0) : null);
            }
        }
    }

    private static final class Subscription<E1> {
        final String eventName;
        final SubscriptionHandler1<E1> handler;
        final Class<E1> type;

        Subscription(String eventName, SubscriptionHandler1<E1> handler, Class<E1> type) {
            this.eventName = eventName;
            this.handler = handler;
            this.type = type;
        }

        void run(com.google.gson.JsonElement argument) {
            handler.run(argument == null ? null : GSON.fromJson(argument, type));
        }
    }
}
