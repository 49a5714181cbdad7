package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

/**
 * Endpoints of the start path: sign-in tokens, the member's login details, eligibility, group
 * hierarchy, maintenance status, terms of service, welcome experience, settings attributes,
 * dashboard tiles, the PIN audit, the journey rebuild, the error log and sign-out. Calls made with
 * the bearer token of a member answer for that member; without one they are refused with 401.
 */
public final class StartHandler implements StubServer.Handler {
    @Override
    public void register(StubServer server) {
        Store store = server.store;

        // POST {proxy}/login/auth/token, form-encoded (Volley) or multipart (Retrofit)
        server.on("POST", "/login/auth/token", call -> {
            Map<String, String> params = call.params();
            JsonObject member = store.member(params.getOrDefault("username", ""));
            if (member == null || !member.get("password").getAsString().equals(params.get("password"))) {
                call.send(401, "{\"message\":\"The username or password is incorrect.\"}");
                return;
            }
            store.issueTokens(member);
            call.json(200, token(member));
        });

        // POST {proxy}/login/auth/tokenrefresh: the refresh token the member was last given
        server.on("POST", "/login/auth/tokenrefresh", call -> {
            String refresh = call.params().getOrDefault("refresh_token", "");
            JsonObject member = store.memberByRefreshToken(refresh);
            if (member == null || refresh.isEmpty()) {
                call.send(401, "{\"message\":\"The refresh token is not valid.\"}");
                return;
            }
            store.issueTokens(member);
            JsonObject answer = new JsonObject();
            answer.addProperty("Item1", true);
            answer.add("Item2", token(member));
            call.json(200, answer);
        });

        // GET {net}/api/logindetails (header username): the signed-in member's ids
        server.on("GET", "/netapi/api/logindetails", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            if (!member.get("user_name").getAsString().equalsIgnoreCase(String.valueOf(call.header("username")))) {
                call.send(403, "{\"message\":\"The user name does not belong to this session.\"}");
                return;
            }
            JsonObject details = new JsonObject();
            details.addProperty("actor_Id", member.get("actor_id").getAsInt());
            details.addProperty("user_Id", member.get("user_guid").getAsString());
            details.addProperty("group_Id", member.get("group_id").getAsInt());
            details.addProperty("group_name", member.get("group_name").getAsString());
            details.addProperty("serviceCycle_Id", member.get("service_cycle_id").getAsInt());
            details.add("co_brand_data_url", member.get("co_brand_data_url"));
            call.json(200, details);
        });

        // GET {svc}/v1.0/membereligibility/status
        server.on("GET", "/mobileapi/v1.0/membereligibility/status", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            int status = member.get("member_status").getAsInt();
            JsonObject answer = new JsonObject();
            answer.addProperty("member_status", status);
            answer.addProperty("iseligible", status == 1);
            answer.add("external_unique_id", member.get("external_unique_id"));
            if (status != 1) {
                JsonObject error = new JsonObject();
                error.addProperty("ExceptionMessage", "Your coverage is not active.");
                answer.add("error_message", error);
            }
            call.json(200, answer);
        });

        // GET {svc}/api/grouphierarchy: the member's group
        server.on("GET", "/mobileapi/api/grouphierarchy", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject group = new JsonObject();
            group.addProperty("id", member.get("group_id").getAsString());
            group.add("name", member.get("group_name"));
            JsonArray list = new JsonArray();
            list.add(group);
            JsonObject answer = new JsonObject();
            answer.add("group_hierarchy", list);
            call.json(200, answer);
        });

        // GET {svc}/v1.0/systemmaintenance/group/status: "true" while the member's group is down
        server.on("GET", "/mobileapi/v1.0/systemmaintenance/group/status", call -> {
            JsonObject member = signedIn(call);
            if (member != null) {
                JsonArray down = store.object("maintenance").getAsJsonArray("group_ids");
                call.send(200, String.valueOf(down != null && down.contains(member.get("group_id"))));
            }
        });

        // GET {svc}/api/tos?tosType=X: the terms and whether this member accepted them
        server.on("GET", "/mobileapi/api/tos", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject terms = store.find("terms_of_service", "tos_type", call.params().getOrDefault("tosType", ""));
            if (terms == null) {
                call.send(404, "{\"message\":\"No such terms of service.\"}");
                return;
            }
            JsonObject answer = new JsonObject();
            answer.add("content", terms.get("content"));
            answer.add("header_content", terms.get("header_content"));
            answer.add("user_agreement_id", terms.get("user_agreement_id"));
            answer.add("user_agreement_loc_id", terms.get("user_agreement_loc_id"));
            answer.addProperty("is_accepted", accepted(member).contains(terms.get("user_agreement_id")));
            call.json(200, answer);
        });

        // POST {svc}/api/termsofservice: the member accepts an agreement with their initials
        server.on("POST", "/mobileapi/api/termsofservice", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject body = call.json();
            JsonObject terms = body.has("user_agreement_id")
                    ? store.find("terms_of_service", "user_agreement_id", body.get("user_agreement_id").getAsString()) : null;
            if (terms == null) {
                call.send(400, "{\"message\":\"Unknown user agreement.\"}");
                return;
            }
            if (!accepted(member).contains(terms.get("user_agreement_id"))) {
                accepted(member).add(terms.get("user_agreement_id"));
                HomeHandler.recordAcceptance(member, body);
            }
            call.send(200, "true");
        });

        // GET {svc}/api/welcomeexperience: whether the member has completed it
        server.on("GET", "/mobileapi/api/welcomeexperience", call -> {
            JsonObject member = signedIn(call);
            if (member != null) {
                call.send(200, String.valueOf(member.get("welcome_experience_completed").getAsBoolean()));
            }
        });

        // POST {svc}/api/settings/settingsbyattributelist {"Attributes":[names]}: the group's values
        server.on("POST", "/mobileapi/api/settings/settingsbyattributelist", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject groupSettings = store.object("group_settings").getAsJsonObject(member.get("group_id").getAsString());
            JsonObject attributes = new JsonObject();
            JsonArray names = call.json().getAsJsonArray("Attributes");
            for (JsonElement name : names == null ? new JsonArray() : names) {
                if (groupSettings != null && groupSettings.has(name.getAsString())) {
                    attributes.add(name.getAsString(), groupSettings.get(name.getAsString()));
                }
            }
            JsonObject setting = new JsonObject();
            setting.add("Attributes", attributes);
            setting.addProperty("SettingDefinition", "Group");
            JsonArray settings = new JsonArray();
            settings.add(setting);
            JsonObject answer = new JsonObject();
            answer.add("Settings", settings);
            answer.addProperty("SettingType", "Group");
            answer.add("GroupID", member.get("group_id"));
            call.json(200, answer);
        });

        // POST {svc}/api/dashboardtiles: the member's points and health assessment progress
        server.on("POST", "/mobileapi/api/dashboardtiles", call -> {
            JsonObject member = signedIn(call);
            if (member != null) {
                call.json(200, member.getAsJsonObject("dashboard"));
            }
        });

        // POST {svc}/api/auditing/pin: a PIN entry of the member, kept for reading back
        server.on("POST", "/mobileapi/api/auditing/pin", call -> record(call, "pin_audits"));

        // POST {net}/v1.0/member/buildprocessstatemerge: the daily journey rebuild
        server.on("POST", "/netapi/v1.0/member/buildprocessstatemerge", call -> record(call, "journey_rebuilds"));

        // POST {net}/api/log: an error the app reports
        server.on("POST", "/netapi/api/log", call -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("body", call.request.body);
            store.collection("error_logs").add(entry);
            call.send(200, "true");
        });

        // PUT {svc}/api/logout: the session ends and its tokens stop working
        server.on("PUT", "/mobileapi/api/logout", call -> {
            JsonObject member = record(call, "logouts");
            if (member != null) {
                store.endSession(member);
            }
        });
    }

    private static JsonObject token(JsonObject member) {
        JsonObject token = new JsonObject();
        token.add("Access_Token", member.get("access_token"));
        token.add("Refresh_Token", member.get("refresh_token"));
        token.addProperty("Expires_In", 7776000);
        token.addProperty("Scope", "manage");
        return token;
    }

    /** The member of the call's bearer token; answers 401 and gives null when there is none. */
    private static JsonObject signedIn(StubServer.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.send(401, "{\"message\":\"Authorization has been denied for this request.\"}");
        }
        return member;
    }

    private static JsonArray accepted(JsonObject member) {
        if (!member.has("accepted_agreements")) {
            member.add("accepted_agreements", new JsonArray());
        }
        return member.getAsJsonArray("accepted_agreements");
    }

    /** Keeps the signed-in member's call in a collection of the store and answers "true". */
    private static JsonObject record(StubServer.Call call, String collection) throws IOException {
        JsonObject member = signedIn(call);
        if (member != null) {
            JsonObject entry = new JsonObject();
            entry.add("actor_id", member.get("actor_id"));
            entry.addProperty("body", call.request.body);
            entry.addProperty("time", System.currentTimeMillis());
            call.server().store.collection(collection).add(entry);
            call.send(200, "true");
        }
        return member;
    }
}
