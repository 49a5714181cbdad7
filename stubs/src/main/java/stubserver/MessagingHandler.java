package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.Instant;
import java.util.Map;
import java.util.UUID;

/**
 * Endpoints of push messages, notification settings, support and chat: the member's notification
 * settings, the push audit, the group's support configuration and the Pager chat data and one-time
 * chat codes of the app's API; and, under /pager-sdk, the chat server that the Pager SDK stand-in
 * talks to (sign-in with a chat code, encounters, their messages, appointments), with the care
 * team's side of a chat at /pager-sdk/care-team.
 */
public final class MessagingHandler implements StubServer.Handler {
    private static final String SVC = "/mobileapi";
    private static final String SDK = "/pager-sdk";

    @Override
    public void register(StubServer server) {
        Store store = server.store;

        server.on("GET", SVC + "/api/member_notification_setting", call -> {
            JsonObject member = signedIn(call);
            if (member != null) {
                call.json(200, withoutActor(settingsOf(store, member)));
            }
        });
        server.on("PUT", SVC + "/api/member_notification_setting/(\\d+)", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            if (!call.match.group(1).equals(member.get("actor_id").getAsString())) {
                call.send(403, "{\"message\":\"Not your settings.\"}");
                return;
            }
            JsonObject settings = settingsOf(store, member);
            synchronized (store) {
                call.json().entrySet().forEach(e -> settings.add(e.getKey(), e.getValue()));
            }
            call.json(200, withoutActor(settings));
        });
        server.on("POST", SVC + "/api/auditing/notification", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject body = call.json();
            if (!body.has("type_name") || !body.has("push_notification_id")) {
                call.send(400, "{\"message\":\"type_name and push_notification_id are required.\"}");
                return;
            }
            body.add("actor_id", member.get("actor_id"));
            add(store, "notification_audits", body);
            call.send(200, "true");
        });
        server.on("GET", "/netapi/api/groupConfig", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject group = store.find("group_configs", "group_id", member.get("group_id").getAsString());
            if (group == null) {
                call.send(404, "{\"message\":\"No configuration for the group.\"}");
            } else {
                call.json(200, group);
            }
        });

        server.on("GET", SVC + "/v1.0/pagerchat/pagerchatdata", call -> {
            JsonObject member = signedIn(call);
            if (member != null) {
                JsonObject chat = chatOf(store, member);
                call.json(200, chat == null ? new JsonObject() : withoutActor(chat));
            }
        });
        server.on("GET", SVC + "/v1.0/pagerchat/pagerchataccesstoken", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject chat = chatOf(store, member);
            if (chat == null || !chat.get("IsPagerChatEnabled").getAsBoolean()) {
                call.send(403, "{\"message\":\"Chat is not enabled for the member.\"}");
                return;
            }
            JsonObject code = new JsonObject();
            code.addProperty("code", UUID.randomUUID().toString());
            code.add("actor_id", member.get("actor_id"));
            code.addProperty("used", false);
            add(store, "pager_auth_codes", code);
            call.json(200, new JsonPrimitive(code.get("code").getAsString()));
        });
        server.on("GET", SVC + "/v1.0/pagerchat/contextualization", call -> {
            JsonObject member = signedIn(call);
            if (member == null || !sameActor(call, member)) {
                return;
            }
            JsonObject rule = openRule(store, member);
            if (rule == null) {
                call.send(204, "");
            } else {
                JsonObject answer = new JsonObject();
                for (String key : new String[]{"ReasonCode", "ButtonText", "BubbleText"}) {
                    answer.add(key, rule.get(key));
                }
                call.json(200, answer);
            }
        });
        server.on("PUT", SVC + "/v1.0/pagerchat/contextualization/actionTakenStatusUpdate", call -> {
            JsonObject member = signedIn(call);
            if (member == null || !sameActor(call, member)) {
                return;
            }
            JsonObject rule = openRule(store, member);
            String key = call.params().get("actionTakenKey");
            if (rule == null || key == null || !key.matches("[1-5]")) {
                call.send(rule == null ? 404 : 400, "{\"message\":\"No open rule, or no valid actionTakenKey.\"}");
                return;
            }
            synchronized (store) {
                rule.addProperty("action_taken", Integer.parseInt(key));
            }
            call.send(200, "true");
        });

        // The chat server of the Pager SDK stand-in.
        server.on("POST", SDK + "/auth", call -> {
            String apiKey = call.header("x-api-key");
            JsonObject code = store.find("pager_auth_codes", "code", text(call.json(), "auth_code"));
            if (apiKey == null || store.find("pager_chat_settings", "PagerSDKAndroidAPIKey", apiKey) == null
                    || code == null || code.get("used").getAsBoolean()) {
                call.send(401, "{\"message\":\"The chat code or API key is not valid.\"}");
                return;
            }
            JsonObject session = new JsonObject();
            synchronized (store) {
                code.addProperty("used", true);
                session.addProperty("token", UUID.randomUUID().toString());
                session.add("actor_id", code.get("actor_id"));
                session.addProperty("push_token", text(call.json(), "push_token"));
            }
            add(store, "pager_sessions", session);
            JsonObject member = store.find("members", "actor_id", code.get("actor_id").getAsString());
            JsonObject user = new JsonObject();
            user.add("id", code.get("actor_id"));
            user.add("first_name", member.get("first_name"));
            user.add("last_name", member.get("last_name"));
            JsonObject answer = new JsonObject();
            answer.add("token", session.get("token"));
            answer.add("user", user);
            call.json(200, answer);
        });
        server.on("POST", SDK + "/encounters", call -> {
            JsonObject session = chatSession(call);
            if (session == null) {
                return;
            }
            JsonObject body = call.json();
            JsonObject encounter = new JsonObject();
            encounter.addProperty("id", UUID.randomUUID().toString());
            encounter.add("actor_id", session.get("actor_id"));
            encounter.addProperty("reason", text(body, "reason"));
            encounter.addProperty("notes", text(body, "notes"));
            encounter.addProperty("state", "open");
            encounter.addProperty("created_at", Instant.now().toString());
            add(store, "pager_encounters", encounter);
            call.json(201, encounter);
        });
        server.on("GET", SDK + "/encounters", call -> {
            JsonObject session = chatSession(call);
            if (session != null) {
                call.json(200, ofActor(store, "pager_encounters", session));
            }
        });
        server.on("GET", SDK + "/encounters/([^/]+)/messages", call -> {
            JsonObject encounter = encounterOf(call, store);
            if (encounter != null) {
                JsonArray messages = new JsonArray();
                synchronized (store) {
                    for (JsonElement e : store.collection("pager_messages")) {
                        if (e.getAsJsonObject().get("encounter_id").equals(encounter.get("id"))) {
                            messages.add(e);
                        }
                    }
                }
                call.json(200, messages);
            }
        });
        server.on("POST", SDK + "/encounters/([^/]+)/messages", call -> {
            JsonObject encounter = encounterOf(call, store);
            if (encounter != null) {
                JsonObject member = store.find("members", "actor_id", encounter.get("actor_id").getAsString());
                addMessage(call, store, encounter, "member", member.get("first_name").getAsString());
            }
        });
        server.on("POST", SDK + "/care-team/encounters/([^/]+)/messages", call -> {
            JsonObject encounter = store.find("pager_encounters", "id", call.match.group(1));
            if (encounter == null) {
                call.send(404, "{\"message\":\"No such encounter.\"}");
                return;
            }
            String sender = text(call.json(), "sender_name");
            addMessage(call, store, encounter, "care_team", sender.isEmpty() ? "Care team" : sender);
        });
        server.on("GET", SDK + "/appointments", call -> {
            JsonObject session = chatSession(call);
            if (session != null) {
                call.json(200, ofActor(store, "pager_appointments", session));
            }
        });
    }

    /** The member the app's bearer token belongs to; answers 401 and gives null when none. */
    private static JsonObject signedIn(StubServer.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.send(401, "{\"message\":\"Authorization has been denied for this request.\"}");
        }
        return member;
    }

    /** The actorId parameter must name the signed-in member; answers 403 otherwise. */
    private static boolean sameActor(StubServer.Call call, JsonObject member) throws IOException {
        if (member.get("actor_id").getAsString().equals(call.params().get("actorId"))) {
            return true;
        }
        call.send(403, "{\"message\":\"actorId is not the signed-in member.\"}");
        return false;
    }

    /** The chat session the SDK's bearer token belongs to; answers 401 and gives null when none. */
    private static JsonObject chatSession(StubServer.Call call) throws IOException {
        String auth = call.header("authorization");
        JsonObject session = auth == null ? null
                : call.server().store.find("pager_sessions", "token", auth.replaceFirst("(?i)^bearer\\s+", "").trim());
        if (session == null) {
            call.send(401, "{\"message\":\"The chat session is not valid.\"}");
        }
        return session;
    }

    /** The encounter of the path, if it is the session member's; answers 401 or 404 otherwise. */
    private static JsonObject encounterOf(StubServer.Call call, Store store) throws IOException {
        JsonObject session = chatSession(call);
        if (session == null) {
            return null;
        }
        JsonObject encounter = store.find("pager_encounters", "id", call.match.group(1));
        if (encounter == null || !encounter.get("actor_id").equals(session.get("actor_id"))) {
            call.send(404, "{\"message\":\"No such encounter.\"}");
            return null;
        }
        return encounter;
    }

    private static void addMessage(StubServer.Call call, Store store, JsonObject encounter, String sender,
                                   String senderName) throws IOException {
        String text = text(call.json(), "text").trim();
        if (text.isEmpty()) {
            call.send(400, "{\"message\":\"The message is empty.\"}");
            return;
        }
        JsonObject message = new JsonObject();
        message.add("encounter_id", encounter.get("id"));
        message.addProperty("sender", sender);
        message.addProperty("sender_name", senderName);
        message.addProperty("text", text);
        message.addProperty("sent_at", Instant.now().toString());
        add(store, "pager_messages", message);
        call.json(201, message);
    }

    private static JsonObject settingsOf(Store store, JsonObject member) {
        synchronized (store) {
            JsonObject settings = store.find("notification_settings", "actor_id", member.get("actor_id").getAsString());
            if (settings == null) {
                settings = new JsonObject();
                settings.add("actor_id", member.get("actor_id"));
                store.collection("notification_settings").add(settings);
            }
            return settings;
        }
    }

    private static JsonObject chatOf(Store store, JsonObject member) {
        return store.find("pager_chat_settings", "actor_id", member.get("actor_id").getAsString());
    }

    /** The member's contextualization rule that no action has been taken on yet (key 1, created). */
    private static JsonObject openRule(Store store, JsonObject member) {
        synchronized (store) {
            for (JsonElement e : store.collection("pager_contextualization")) {
                JsonObject rule = e.getAsJsonObject();
                if (rule.get("actor_id").equals(member.get("actor_id")) && rule.get("action_taken").getAsInt() == 1) {
                    return rule;
                }
            }
            return null;
        }
    }

    private static JsonArray ofActor(Store store, String collection, JsonObject session) {
        JsonArray out = new JsonArray();
        synchronized (store) {
            for (JsonElement e : store.collection(collection)) {
                if (e.getAsJsonObject().get("actor_id").equals(session.get("actor_id"))) {
                    out.add(e);
                }
            }
        }
        return out;
    }

    private static void add(Store store, String collection, JsonObject item) {
        synchronized (store) {
            store.collection(collection).add(item);
        }
    }

    private static JsonObject withoutActor(JsonObject item) {
        JsonObject copy = item.deepCopy();
        copy.remove("actor_id");
        return copy;
    }

    private static String text(JsonObject body, String field) {
        return body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsString() : "";
    }
}
