package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Endpoints of the home shell and its sections: the member's configuration (menu), profile and
 * avatar, account details and password, status message, notifications, the dashboard's in-progress
 * and completed activities, the primary care doctor and the apps and devices (connect, disconnect,
 * suspension). Each call answers for the member of its bearer token, from that member's record of
 * the "home" collection; changes are stored there and read back.
 */
public final class HomeHandler implements StubServer.Handler {

    private interface MemberRoute {
        void handle(StubServer.Call call, JsonObject member, JsonObject home) throws IOException;
    }

    @Override
    public void register(StubServer server) {
        on(server, "GET", "/mobileapi/api/configuration", (call, member, home) -> call.json(200, home.get("configuration")));

        on(server, "GET", "/mobileapi/api/get_avatar_details/1", (call, member, home) -> call.json(200, home.get("profile")));

        on(server, "GET", "/mobileapi/api/accountInfo", (call, member, home) -> call.json(200, home.get("account_info")));

        // PUT {svc}/api/accountInfo: the fields sent replace the stored ones
        on(server, "PUT", "/mobileapi/api/accountInfo", (call, member, home) -> {
            JsonObject account = home.getAsJsonObject("account_info");
            JsonObject sent = call.json();
            if (sent.has("Username")) {
                String username = sent.get("Username").getAsString();
                JsonObject other = call.server().store.member(username);
                if (other != null && other != member) {
                    call.send(400, "\"This username is already taken.\"");
                    return;
                }
                member.addProperty("user_name", username);
            }
            sent.entrySet().forEach(e -> account.add(e.getKey(), e.getValue()));
            call.json(200, account);
        });

        // PUT {svc}/api/password {CurrentPassword, NewPassword}: the current one must match
        on(server, "PUT", "/mobileapi/api/password", (call, member, home) -> {
            JsonObject sent = call.json();
            if (!sent.has("CurrentPassword") || !member.get("password").getAsString().equals(sent.get("CurrentPassword").getAsString())) {
                call.send(400, "{\"Message\":\"The current password is incorrect.\"}");
                return;
            }
            member.addProperty("password", sent.get("NewPassword").getAsString());
            call.send(200, "");
        });

        on(server, "GET", "/netapi/v1.0/statusmessage", (call, member, home) -> call.json(200, home.get("status_message")));

        on(server, "PUT", "/netapi/v1.0/statusmessage", (call, member, home) -> {
            JsonObject sent = call.json();
            JsonObject status = home.getAsJsonObject("status_message");
            status.add("Message", sent.get("Message"));
            status.add("ConnectionStatus", sent.get("ConnectionStatus"));
            call.json(200, status);
        });

        // notifications: the count is of those not seen yet (a bare number)
        on(server, "GET", "/netapi/v1.0/notification/notificationscount", (call, member, home) -> {
            int unseen = 0;
            for (JsonElement n : home.getAsJsonArray("notifications")) {
                unseen += n.getAsJsonObject().get("IsSeen").getAsBoolean() ? 0 : 1;
            }
            call.send(200, String.valueOf(unseen));
        });

        on(server, "GET", "/netapi/v1.0/notification/allnotifications", (call, member, home) -> call.json(200, home.get("notifications")));

        on(server, "PUT", "/netapi/v1.0/notification/reset-notificationseen", (call, member, home) -> {
            home.getAsJsonArray("notifications").forEach(n -> n.getAsJsonObject().addProperty("IsSeen", true));
            call.send(200, "true");
        });

        on(server, "PUT", "/netapi/v1.0/notification/notificationid/(\\d+)/markasread", (call, member, home) ->
                markRead(call, home, "NotificationId"));

        on(server, "PUT", "/netapi/v1.0/notification/notificationtype/(\\d+)/markasread", (call, member, home) ->
                markRead(call, home, "NotificationTypeId"));

        on(server, "GET", "/mobileapi/v1.0/dashboard/inprogressactivity", (call, member, home) -> {
            JsonObject answer = new JsonObject();
            answer.add("activities", home.get("in_progress_activities"));
            call.json(200, answer);
        });

        on(server, "GET", "/mobileapi/v1.0/dashboard/completedactivity", (call, member, home) -> call.json(200, home.get("completed_activities")));

        // no doctor on file: 204
        on(server, "GET", "/mobileapi/api/primarycaredetail", (call, member, home) -> {
            if (!home.has("primary_care_doctor") || home.get("primary_care_doctor").isJsonNull()) {
                call.send(204, "");
            } else {
                call.json(200, home.get("primary_care_doctor"));
            }
        });

        // devices of the categories asked for (comma-separated; empty or "All" for every one)
        on(server, "GET", "/mobileapi/api/device/biodevices", (call, member, home) -> {
            String categories = call.params().getOrDefault("deviceCategory", "");
            JsonArray devices = new JsonArray();
            for (JsonElement d : home.getAsJsonArray("devices")) {
                String category = d.getAsJsonObject().get("device_category").getAsString();
                if (categories.isEmpty() || categories.contains("All") || categories.contains(category)) {
                    devices.add(absolute(call, d.getAsJsonObject()));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("validicmarketingapps", devices);
            call.json(200, answer);
        });

        on(server, "GET", "/mobileapi/api/device/sync/([^/]+)", (call, member, home) -> setSynced(call, home, true));

        on(server, "GET", "/mobileapi/api/device/unsync/([^/]+)", (call, member, home) -> setSynced(call, home, false));

        on(server, "GET", "/mobileapi/api/device/useraccountsuspended", (call, member, home) -> {
            JsonObject answer = new JsonObject();
            answer.add("is_device_suspended", home.get("device_suspended"));
            call.json(200, answer);
        });

        on(server, "PUT", "/mobileapi/api/device/useraccountstatuschange", (call, member, home) -> {
            home.addProperty("device_suspended", false);
            call.json(200, new JsonObject());
        });
    }

    private static void on(StubServer server, String method, String path, MemberRoute route) {
        server.on(method, path, call -> {
            JsonObject member = call.member();
            if (member == null) {
                call.send(401, "{\"Message\":\"Authorization has been denied for this request.\"}");
                return;
            }
            JsonObject home = call.server().store.find("home", "actor_id", member.get("actor_id").getAsString());
            if (home == null) {
                call.send(404, "{\"Message\":\"No data for this member.\"}");
                return;
            }
            route.handle(call, member, home);
        });
    }

    private static void markRead(StubServer.Call call, JsonObject home, String field) throws IOException {
        String id = call.match.group(1);
        boolean found = false;
        for (JsonElement n : home.getAsJsonArray("notifications")) {
            JsonObject notification = n.getAsJsonObject();
            if (notification.get(field).getAsString().equals(id)) {
                notification.addProperty("IsRead", true);
                notification.addProperty("IsSeen", true);
                found = true;
            }
        }
        call.send(found ? 200 : 404, found ? "true" : "{\"Message\":\"No such notification.\"}");
    }

    private static void setSynced(StubServer.Call call, JsonObject home, boolean synced) throws IOException {
        for (JsonElement d : home.getAsJsonArray("devices")) {
            JsonObject device = d.getAsJsonObject();
            if (device.get("subname").getAsString().equals(call.match.group(1))) {
                device.addProperty("synced", synced);
                call.json(200, absolute(call, device));
                return;
            }
        }
        call.send(404, "{\"Message\":\"No such device.\"}");
    }

    /** The device with its sync addresses made absolute on this server. */
    private static JsonObject absolute(StubServer.Call call, JsonObject device) {
        JsonObject copy = device.deepCopy();
        for (String url : new String[]{"sync_url", "unsync_url"}) {
            copy.addProperty(url, call.server().baseUrl() + device.get(url).getAsString());
        }
        return copy;
    }
}
