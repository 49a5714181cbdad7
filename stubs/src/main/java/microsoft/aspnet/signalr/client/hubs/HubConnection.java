/*
 * Stand-in for the ASP.NET SignalR Java client: a connection to a SignalR server. Starting it
 * registers the connection with the server ({url}/connect), then a background thread polls
 * {url}/poll for the messages the server holds for it and hands each to the received handler and
 * to the hub event subscriptions; hub invocations go to {url}/send. Stopping it tells the server
 * ({url}/abort).
 */
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.MessageReceivedHandler;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.transport.ClientTransport;

/**
 * This stub never reconnects: a failed poll is logged and retried after 500 ms, so the reconnected
 * handlers are never run. The real client reconnects through its transport and then runs them.
 */
public class HubConnection {
    private final String url;
    private final String queryString;
    private final Logger logger;
    private final Map<String, HubProxy> proxies = new LinkedHashMap<>();
    private final List<Runnable> connectedHandlers = new ArrayList<>();
    private final List<Runnable> closedHandlers = new ArrayList<>();
    private final List<Runnable> reconnectedHandlers = new ArrayList<>();
    private MessageReceivedHandler receivedHandler;
    private volatile String connectionId;
    private Thread poller;

    /**
     * This stub ignores useDefaultUrl and uses the URL as given. In the real client, true appends
     * the default signalr path to the URL.
     */
    public HubConnection(String url, String queryString, boolean useDefaultUrl, Logger logger) {
        this.url = url;
        this.queryString = queryString == null ? "" : queryString;
        this.logger = logger;
    }

    public Logger getLogger() {
        return logger;
    }

    public HubProxy createHubProxy(String hubName) {
        HubProxy proxy = new HubProxy(this, hubName);
        proxies.put(hubName.toLowerCase(), proxy);
        return proxy;
    }

    public void connected(Runnable handler) {
        connectedHandlers.add(handler);
    }

    public void closed(Runnable handler) {
        closedHandlers.add(handler);
    }

    public void reconnected(Runnable handler) {
        reconnectedHandlers.add(handler);
    }

    public void received(MessageReceivedHandler handler) {
        receivedHandler = handler;
    }

    /**
     * This stub ignores the transport and always uses its own HTTP polling. The real client
     * reaches the server through the given transport.
     */
    public SignalRFuture<Void> start(ClientTransport transport) {
        SignalRFuture<Void> future = new SignalRFuture<>();
        Thread starter = new Thread(() -> {
            try {
                JsonArray hubs = new JsonArray();
                proxies.keySet().forEach(hubs::add);
                JsonObject reply = JsonParser.parseString(request("POST", "/connect", hubs.toString())).getAsJsonObject();
                connectionId = reply.get("ConnectionId").getAsString();
                future.complete(null);
                connectedHandlers.forEach(Runnable::run);
                poll();
            } catch (Exception e) {
                logger.log("Connection failed: " + e, LogLevel.Critical);
                future.fail(e);
            }
        }, "signalr-" + url);
        starter.setDaemon(true);
        poller = starter;
        starter.start();
        return future;
    }

    public void stop() {
        String id = connectionId;
        connectionId = null;
        if (poller != null) {
            poller.interrupt();
        }
        if (id != null) {
            try {
                request("POST", "/abort?connectionId=" + id, "");
            } catch (IOException e) {
                logger.log("Abort failed: " + e, LogLevel.Information);
            }
            closedHandlers.forEach(Runnable::run);
        }
    }

    /** Sends a hub method call: {"H": hub, "M": method, "A": [arguments]}. */
    void send(String hubName, String method, JsonArray arguments, SignalRFuture<Void> future) {
        JsonObject call = new JsonObject();
        call.addProperty("H", hubName);
        call.addProperty("M", method);
        call.add("A", arguments);
        new Thread(() -> {
            try {
                request("POST", "/send?connectionId=" + connectionId, call.toString());
                future.complete(null);
            } catch (Exception e) {
                future.fail(new ExecutionException(e));
            }
        }, "signalr-send").start();
    }

    private void poll() {
        while (connectionId != null && !Thread.currentThread().isInterrupted()) {
            try {
                JsonArray messages = JsonParser.parseString(request("GET", "/poll?connectionId=" + connectionId, null)).getAsJsonArray();
                for (JsonElement message : messages) {
                    if (receivedHandler != null) {
                        receivedHandler.onMessageReceived(message);
                    }
                    if (message.isJsonObject() && message.getAsJsonObject().has("H")) {
                        HubProxy proxy = proxies.get(message.getAsJsonObject().get("H").getAsString().toLowerCase());
                        if (proxy != null) {
                            proxy.dispatch(message.getAsJsonObject());
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                if (connectionId != null) {
                    logger.log("Poll failed: " + e, LogLevel.Information);
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException interrupted) {
                        return;
                    }
                }
            }
        }
    }

    private String request(String method, String path, String body) throws IOException {
        String separator = path.contains("?") ? "&" : "?";
        HttpURLConnection http = (HttpURLConnection) new URL(url + path + (queryString.isEmpty() ? "" : separator + queryString)).openConnection();
        http.setRequestMethod(method);
        http.setReadTimeout(30000);
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (http.getResponseCode() >= 400) {
            throw new IOException("HTTP " + http.getResponseCode() + " from " + path);
        }
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            http.disconnect();
        }
    }
}
