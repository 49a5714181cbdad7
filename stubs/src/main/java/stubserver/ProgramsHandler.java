package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Endpoints of guided programs, incentives, coach messages and the team chat hub: the program
 * catalogue with the member's enrolments (start, leave with a reason), a program's overview; the
 * incentive tabs, eligible activities, achievements and program summary; the member's coach
 * messages (read, send, mark read), the coach's details; the enrolment wizard's measurements,
 * goals and habits; and the SignalR hub at {net}/signalr that the SignalR client
 * stand-in connects to, polls and calls (joining a team conversation).
 */
public final class ProgramsHandler implements StubServer.Handler {
    private static final String SVC = "/mobileapi";
    private static final String PROGRAMS = SVC + "/v1.0/guided-programs";
    private static final String HUB = "/netapi/signalr";
    private static final int STATUS_ACTIVE = 1;
    private static final int STATUS_ABANDONED = 3;

    /** Open hub connections: their conversation keys and the messages waiting for them. */
    private final Map<String, HubClient> hubClients = new LinkedHashMap<>();

    private static final class HubClient {
        final List<String> conversations = new ArrayList<>();
        final List<JsonObject> pending = new ArrayList<>();
    }

    @Override
    public void register(StubServer server) {
        Store store = server.store;

        server.on("GET", PROGRAMS + "/list", call -> {
            JsonObject member = signedIn(call);
            if (member != null) {
                JsonArray programs = new JsonArray();
                store.collection("guidedPrograms").forEach(p -> programs.add(withEnrolment(store, member, p.getAsJsonObject())));
                call.json(200, programs);
            }
        });
        server.on("GET", PROGRAMS + "/active-programs/list", call -> {
            JsonObject member = signedIn(call);
            if (member != null) {
                JsonArray active = new JsonArray();
                for (JsonElement p : store.collection("guidedPrograms")) {
                    JsonObject program = withEnrolment(store, member, p.getAsJsonObject());
                    if (program.get("ActorProgramStatus").getAsInt() == STATUS_ACTIVE) {
                        active.add(program);
                    }
                }
                call.json(200, active);
            }
        });
        // Starts (or changes the status of) the member's enrolment; answers the actor program id.
        server.on("PUT", PROGRAMS + "/([0-9a-fA-F-]{36})/status-update", call -> {
            JsonObject member = signedIn(call);
            if (member == null || program(store, call) == null) {
                return;
            }
            int status = Integer.parseInt(call.params().getOrDefault("actorProgramStatusId", "1"));
            JsonObject enrolment = enrolment(store, member, call.match.group(1), true);
            synchronized (store) {
                enrolment.addProperty("ActorProgramStatus", status);
            }
            call.send(200, enrolment.get("ActorProgramID").getAsString());
        });
        server.on("GET", PROGRAMS + "/([0-9a-fA-F-]{36})/overview/(educational|interactive)", call -> {
            JsonObject member = signedIn(call);
            JsonObject program = member == null ? null : program(store, call);
            if (program != null) {
                JsonObject overview = program.has("Overview") ? program.getAsJsonObject("Overview").deepCopy() : new JsonObject();
                JsonObject enrolment = enrolment(store, member, call.match.group(1), false);
                overview.addProperty("ActorProgramId", enrolment == null ? 0 : enrolment.get("ActorProgramID").getAsInt());
                call.json(200, overview);
            }
        });
        server.on("GET", PROGRAMS + "/closing-explanations", call -> {
            if (signedIn(call) != null) {
                call.json(200, store.collection("programCloseReasons"));
            }
        });
        // Leaves the program: the enrolment is abandoned with the reason of the body.
        server.on("PUT", PROGRAMS + "/([0-9a-fA-F-]{36})/close/(\\d+)", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject enrolment = enrolment(store, member, call.match.group(1), false);
            if (enrolment == null || !enrolment.get("ActorProgramID").getAsString().equals(call.match.group(2))) {
                call.send(404, "{\"message\":\"No such enrolment.\"}");
                return;
            }
            JsonObject body = call.json();
            synchronized (store) {
                enrolment.addProperty("ActorProgramStatus", STATUS_ABANDONED);
                enrolment.add("ProgramCloseReasonID", body.get("ProgramCloseReasonID"));
                enrolment.add("Description", body.get("Description"));
            }
            call.send(200, "true");
        });

        // Enrolment wizard: the measurements of the member's enrolment (copied from the program
        // on first read), the chosen ones, their baseline and target, and the habits.
        server.on("GET", PROGRAMS + "/([0-9a-fA-F-]{36})/measurement", call -> {
            JsonObject enrollment = enrollmentModel(store, call);
            if (enrollment != null) {
                call.json(200, enrollment);
            }
        });
        server.on("PUT", PROGRAMS + "/([0-9a-fA-F-]{36})/measurement", call -> {
            JsonObject enrollment = enrollmentModel(store, call);
            if (enrollment == null) {
                return;
            }
            JsonArray selected = jsonArray(call);
            synchronized (store) {
                for (JsonElement m : enrollment.getAsJsonArray("ProgramEnrollmentMeasurements")) {
                    m.getAsJsonObject().addProperty("IsSelected", selected.contains(m.getAsJsonObject().get("MeasurementId")));
                }
            }
            call.json(200, enrollment);
        });
        server.on("PUT", PROGRAMS + "/([0-9a-fA-F-]{36})/measurement-goal", call -> {
            JsonObject enrollment = enrollmentModel(store, call);
            if (enrollment == null) {
                return;
            }
            synchronized (store) {
                for (JsonElement goal : jsonArray(call)) {
                    for (JsonElement m : enrollment.getAsJsonArray("ProgramEnrollmentMeasurements")) {
                        if (m.getAsJsonObject().get("MeasurementId").equals(goal.getAsJsonObject().get("MeasurementID"))) {
                            m.getAsJsonObject().add("BaselineValue", goal.getAsJsonObject().get("BaselineValue"));
                            m.getAsJsonObject().add("TargetValue", goal.getAsJsonObject().get("TargetValue"));
                        }
                    }
                }
            }
            call.json(200, enrollment);
        });
        server.on("PUT", PROGRAMS + "/habits", call -> {
            JsonObject member = signedIn(call);
            String programGuid = call.params().get("programCardGuid");
            JsonObject enrolment = member == null || programGuid == null ? null : enrolment(store, member, programGuid, false);
            if (member == null) {
                return;
            }
            if (enrolment == null || !enrolment.has("Enrollment")) {
                call.send(404, "{\"message\":\"No such enrolment.\"}");
                return;
            }
            synchronized (store) {
                enrolment.getAsJsonObject("Enrollment").add("SelectedHabits", jsonArray(call));
            }
            call.json(200, enrolment.getAsJsonObject("Enrollment"));
        });
        server.on("GET", SVC + "/v1.0/coach/info", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject coach = store.find("coaches", "actor_id", member.get("actor_id").getAsString());
            if (coach == null) {
                call.send(404, "{\"message\":\"No coach.\"}");
            } else {
                call.json(200, coach);
            }
        });

        server.on("GET", SVC + "/api/incentives/tabs", call -> {
            if (signedIn(call) != null) {
                call.json(200, store.collection("incentiveTabs"));
            }
        });
        server.on("GET", SVC + "/api/incentives/activities", call -> {
            if (signedIn(call) != null) {
                call.json(200, store.object("incentiveActivities"));
            }
        });
        server.on("GET", SVC + "/api/incentives/achievements", call -> {
            if (signedIn(call) != null) {
                call.json(200, store.object("incentiveAchievements"));
            }
        });
        server.on("GET", SVC + "/api/incentives/programsummary", call -> {
            if (signedIn(call) != null) {
                call.json(200, store.collection("incentiveSummary"));
            }
        });

        // The member's coach messages, newest first, a page at a time; with newMessage=1, those from
        // the given post on.
        server.on("GET", SVC + "/api/messages", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            Map<String, String> params = call.params();
            int perPage = Integer.parseInt(params.getOrDefault("postPerPage", "10"));
            int page = Math.max(1, Integer.parseInt(params.getOrDefault("pageNumber", "1")));
            String fromPost = "1".equals(params.get("newMessage")) ? params.get("actorConversationPostID") : null;
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : store.collection("coachMessages")) {
                JsonObject message = e.getAsJsonObject();
                if (message.get("user_id").getAsInt() == member.get("actor_id").getAsInt()) {
                    mine.add(0, message);
                    if (message.get("id").getAsString().equals(fromPost)) {
                        mine.clear();
                        mine.add(message);
                    }
                }
            }
            JsonArray result = new JsonArray();
            mine.stream().skip((long) (page - 1) * perPage).limit(perPage).forEach(result::add);
            call.json(200, result);
        });
        server.on("POST", SVC + "/api/inbound_messages", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject body = call.json();
            String text = body.has("body") ? body.get("body").getAsString() : "";
            if (text.isBlank()) {
                call.send(400, "{\"message\":\"The message is empty.\"}");
                return;
            }
            JsonObject message = new JsonObject();
            message.addProperty("id", UUID.randomUUID().toString());
            message.add("actor_private_conversation_post_id", message.get("id"));
            message.addProperty("body", text);
            message.addProperty("direction", "inbound");
            message.addProperty("sender", member.get("first_name").getAsString());
            message.add("sender_id", member.get("actor_id"));
            message.add("user_id", member.get("actor_id"));
            message.addProperty("read", true);
            message.addProperty("created_at", Instant.now().toString());
            synchronized (store) {
                store.collection("coachMessages").add(message);
            }
            call.json(200, message);
        });
        server.on("PUT", SVC + "/api/outbound_messages/([^/]+)", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject message = store.find("coachMessages", "id", call.match.group(1));
            if (message == null || message.get("user_id").getAsInt() != member.get("actor_id").getAsInt()) {
                call.send(404, "{\"message\":\"No such message.\"}");
                return;
            }
            synchronized (store) {
                message.addProperty("read", true);
                message.addProperty("read_at", Instant.now().toString());
            }
            call.json(200, message);
        });

        server.on("POST", HUB + "/connect", call -> {
            if (signedInByQuery(call) == null) {
                return;
            }
            String id = UUID.randomUUID().toString();
            synchronized (hubClients) {
                hubClients.put(id, new HubClient());
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("ConnectionId", id);
            call.json(200, reply);
        });
        // A hub method call of a connection; joinTeamConversation subscribes it to a conversation.
        server.on("POST", HUB + "/send", call -> {
            HubClient client = hubClient(call);
            if (client == null) {
                return;
            }
            JsonObject invocation = call.json();
            if ("joinTeamConversation".equalsIgnoreCase(invocation.get("M").getAsString())) {
                synchronized (hubClients) {
                    client.conversations.add(invocation.getAsJsonArray("A").get(0).getAsString());
                }
            }
            call.send(200, "{}");
        });
        // Answers the messages waiting for the connection, waiting up to 2 s for one.
        server.on("GET", HUB + "/poll", call -> {
            HubClient client = hubClient(call);
            if (client == null) {
                return;
            }
            JsonArray messages = new JsonArray();
            synchronized (hubClients) {
                if (client.pending.isEmpty()) {
                    try {
                        hubClients.wait(2000);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                client.pending.forEach(messages::add);
                client.pending.clear();
            }
            call.json(200, messages);
        });
        server.on("POST", HUB + "/abort", call -> {
            synchronized (hubClients) {
                hubClients.remove(call.params().get("connectionId"));
            }
            call.send(200, "{}");
        });
    }

    private HubClient hubClient(StubServer.Call call) throws IOException {
        HubClient client;
        synchronized (hubClients) {
            client = hubClients.get(call.params().get("connectionId"));
        }
        if (client == null) {
            call.send(404, "{\"message\":\"No such connection.\"}");
        }
        return client;
    }

    private static JsonArray jsonArray(StubServer.Call call) {
        return call.request.body == null || call.request.body.isBlank() ? new JsonArray()
                : JsonParser.parseString(call.request.body).getAsJsonArray();
    }

    /** The enrolment model of the member's enrolment in the program of the path, 404 if none. */
    private static JsonObject enrollmentModel(Store store, StubServer.Call call) throws IOException {
        JsonObject member = signedIn(call);
        JsonObject program = member == null ? null : program(store, call);
        if (program == null) {
            return null;
        }
        JsonObject enrolment = enrolment(store, member, call.match.group(1), false);
        if (enrolment == null || !program.has("Enrollment")) {
            call.send(404, "{\"message\":\"No such enrolment.\"}");
            return null;
        }
        synchronized (store) {
            if (!enrolment.has("Enrollment")) {
                JsonObject model = program.getAsJsonObject("Enrollment").deepCopy();
                model.addProperty("ProgramGuid", program.get("Guid").getAsString());
                enrolment.add("Enrollment", model);
            }
            return enrolment.getAsJsonObject("Enrollment");
        }
    }

    /** The program of the guid in the path, answering 404 when there is none. */
    private static JsonObject program(Store store, StubServer.Call call) throws IOException {
        JsonObject program = store.find("guidedPrograms", "Guid", call.match.group(1));
        if (program == null) {
            call.send(404, "{\"message\":\"No such program.\"}");
        }
        return program;
    }

    /** The member's enrolment in the program, created (initiated) when asked for and missing. */
    private static JsonObject enrolment(Store store, JsonObject member, String programGuid, boolean create) {
        synchronized (store) {
            for (JsonElement e : store.collection("programEnrollments")) {
                JsonObject enrolment = e.getAsJsonObject();
                if (enrolment.get("actor_id").getAsInt() == member.get("actor_id").getAsInt()
                        && enrolment.get("Guid").getAsString().equalsIgnoreCase(programGuid)) {
                    return enrolment;
                }
            }
            if (!create) {
                return null;
            }
            JsonObject enrolment = new JsonObject();
            enrolment.add("actor_id", member.get("actor_id"));
            enrolment.addProperty("Guid", programGuid);
            enrolment.addProperty("ActorProgramID", 500 + store.collection("programEnrollments").size() + 1);
            enrolment.addProperty("ActorProgramStatus", 2);
            store.collection("programEnrollments").add(enrolment);
            return enrolment;
        }
    }

    /** The program as the member sees it: its enrolment's id and status (0 when not enrolled). */
    private static JsonObject withEnrolment(Store store, JsonObject member, JsonObject program) {
        JsonObject copy = program.deepCopy();
        copy.remove("Overview");
        JsonObject enrolment = enrolment(store, member, program.get("Guid").getAsString(), false);
        copy.addProperty("ActorProgramID", enrolment == null ? 0 : enrolment.get("ActorProgramID").getAsInt());
        copy.addProperty("ActorProgramStatus", enrolment == null ? 0 : enrolment.get("ActorProgramStatus").getAsInt());
        return copy;
    }

    private static JsonObject signedIn(StubServer.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.send(401, "{\"message\":\"Authorization has been denied for this request.\"}");
        }
        return member;
    }

    /** A hub connection carries the member's access token in its query string. */
    private static JsonObject signedInByQuery(StubServer.Call call) throws IOException {
        String token = call.params().get("access_token");
        JsonObject member = token == null ? null : call.server().store.memberByToken(token);
        if (member == null) {
            call.send(401, "{\"message\":\"Authorization has been denied for this request.\"}");
        }
        return member;
    }
}
