package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.UUID;

/**
 * Endpoints of health data. Under /belnovel/v1 the Belnovel platform that the SDK sends records to
 * (records by type, put by record or activity ID, record images, credential checks; users of
 * "belnovel_users", tokens in the token query parameter), and under /belnovel-inform its Inform
 * API. In the app's API: the device connections a member reports, Health Connect data and the
 * SDK event log.
 */
public final class HealthHandler implements StubServer.Handler {
    private static final String V1 = "/belnovel/v1/organizations/([^/]+)/users/([^/]+)";
    private static final String SVC = "/mobileapi";

    @Override
    public void register(StubServer server) {
        Store store = server.store;

        server.on("POST", V1 + "/validate_credentials", call -> {
            if (belnovelUser(call) != null) {
                call.json(200, new JsonObject());
            }
        });
        server.on("POST", V1 + "/([a-z_]+)", call -> {
            JsonObject user = belnovelUser(call);
            if (user == null) {
                return;
            }
            JsonObject record = recordOf(call);
            if (record == null) {
                return;
            }
            record.addProperty("id", UUID.randomUUID().toString());
            save(store, user, call.match.group(3), record);
            call.json(201, wrap(record));
        });
        server.on("PUT", V1 + "/([a-z_]+)/activity/([^/]+)", call -> {
            JsonObject user = belnovelUser(call);
            JsonObject record = user == null ? null : recordOf(call);
            if (record == null) {
                return;
            }
            JsonObject stored = find(store, user, call.match.group(3), "activity_id", call.match.group(4));
            record.addProperty("id", stored != null ? stored.get("id").getAsString() : UUID.randomUUID().toString());
            record.addProperty("activity_id", call.match.group(4));
            synchronized (store) {
                if (stored != null) {
                    store.collection("belnovel_records").remove(stored);
                }
            }
            save(store, user, call.match.group(3), record);
            call.json(200, wrap(record));
        });
        server.on("PUT", V1 + "/([a-z_]+)/([^/]+)", call -> {
            JsonObject user = belnovelUser(call);
            JsonObject record = user == null ? null : recordOf(call);
            if (record == null) {
                return;
            }
            JsonObject stored = find(store, user, call.match.group(3), "id", call.match.group(4));
            if (stored == null) {
                call.send(404, "{\"message\":\"No such record.\"}");
                return;
            }
            synchronized (store) {
                store.collection("belnovel_records").remove(stored);
            }
            record.addProperty("id", call.match.group(4));
            save(store, user, call.match.group(3), record);
            call.json(200, wrap(record));
        });
        server.on("POST", V1 + "/([a-z_]+)/([^/]+)/images", call -> {
            JsonObject user = belnovelUser(call);
            if (user == null) {
                return;
            }
            JsonObject stored = find(store, user, call.match.group(3), "id", call.match.group(4));
            if (stored == null || !call.request.body.contains("name=\"media\"")) {
                call.send(stored == null ? 404 : 400, "{\"message\":\"No such record or no media part.\"}");
                return;
            }
            String url = "/belnovel/images/" + UUID.randomUUID() + ".png";
            synchronized (store) {
                stored.addProperty("image_url", url);
            }
            JsonObject body = new JsonObject();
            body.addProperty("url", url);
            call.json(201, body);
        });

        // Inform API: the credentials come as query parameters and a header
        server.on("PUT", "/belnovel-inform/mobile/([a-z]+)/([^/]+)", call -> {
            JsonObject user = store.find("belnovel_users", "user_id", call.params().getOrDefault("user_id", ""));
            if (user == null || !user.get("access_token").getAsString().equals(call.header("X-Belnovel-Mobile-Token"))) {
                call.send(401, "{\"message\":\"Invalid credentials.\"}");
                return;
            }
            JsonObject resource = call.json();
            resource.addProperty("user_id", user.get("user_id").getAsString());
            synchronized (store) {
                store.collection("belnovel_inform").add(resource);
            }
            call.json(200, resource);
        });

        // the app's API
        server.on("POST", SVC + "/api/device/([^/]+)/validicdeviceconnectionpoints", call -> {
            JsonObject member = call.member();
            JsonObject user = store.find("belnovel_users", "user_id", call.match.group(1));
            if (member == null || user == null || !user.get("member").getAsString().equals(member.get("user_name").getAsString())) {
                call.send(401, "{\"message\":\"Not signed in as this device user.\"}");
                return;
            }
            JsonArray devices = JsonParser.parseString(call.request.body).getAsJsonArray();
            synchronized (store) {
                for (JsonElement device : devices) {
                    JsonObject connection = device.getAsJsonObject().deepCopy();
                    connection.addProperty("member", member.get("user_name").getAsString());
                    store.collection("device_connections").add(connection);
                }
            }
            call.json(200, devices);
        });
        server.on("POST", SVC + "/api/devicedata/applehealth", call -> {
            JsonObject member = call.member();
            if (member == null) {
                call.send(401, "{\"message\":\"Authorization has been denied for this request.\"}");
                return;
            }
            JsonArray data = call.json().getAsJsonArray("data");
            if (data == null) {
                call.send(400, "{\"message\":\"data is required.\"}");
                return;
            }
            synchronized (store) {
                for (JsonElement entry : data) {
                    JsonObject item = entry.getAsJsonObject().deepCopy();
                    JsonObject stored = item.has("id") ? store.find("health_connect_data", "id", item.get("id").getAsString()) : null;
                    if (stored != null) {
                        store.collection("health_connect_data").remove(stored);
                    }
                    item.addProperty("member", member.get("user_name").getAsString());
                    store.collection("health_connect_data").add(item);
                }
            }
            call.send(200, "{\"received\":" + data.size() + "}");
        });
        server.on("POST", "/netapi/api/device/validiclog", call -> {
            if (call.member() == null) {
                call.send(401, "{\"message\":\"Authorization has been denied for this request.\"}");
                return;
            }
            synchronized (store) {
                store.collection("belnovel_log").add(call.json());
            }
            call.json(200, new JsonObject());
        });
    }

    /** The SDK user of the path whose token the call carries; answers 401 and gives null otherwise. */
    private static JsonObject belnovelUser(StubServer.Call call) throws IOException {
        JsonObject user = call.server().store.find("belnovel_users", "user_id", call.match.group(2));
        if (user == null || !user.get("organization_id").getAsString().equals(call.match.group(1))
                || !user.get("access_token").getAsString().equals(call.params().get("token"))) {
            call.send(401, "{\"message\":\"Invalid credentials.\"}");
            return null;
        }
        return user;
    }

    /** The record of a record request's body; answers 400 and gives null without one. */
    private static JsonObject recordOf(StubServer.Call call) throws IOException {
        JsonObject body = call.json();
        if (!body.has("record") || !body.get("record").isJsonObject()) {
            call.send(400, "{\"message\":\"record is required.\"}");
            return null;
        }
        return body.getAsJsonObject("record");
    }

    private static JsonObject find(Store store, JsonObject user, String type, String field, String value) {
        synchronized (store) {
            for (JsonElement e : store.collection("belnovel_records")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("user_id").getAsString().equals(user.get("user_id").getAsString())
                        && r.get("record_type").getAsString().equals(type)
                        && r.has(field) && r.get(field).getAsString().equals(value)) {
                    return r;
                }
            }
            return null;
        }
    }

    private static void save(Store store, JsonObject user, String type, JsonObject record) {
        record.addProperty("user_id", user.get("user_id").getAsString());
        record.addProperty("record_type", type);
        synchronized (store) {
            store.collection("belnovel_records").add(record);
        }
    }

    private static JsonObject wrap(JsonObject record) {
        JsonObject body = new JsonObject();
        body.add("record", record);
        return body;
    }
}
