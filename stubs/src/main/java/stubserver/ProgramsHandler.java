/*
 * Serves a guided-programs, incentives, coaching, member-connections and chat-hub API as routes on
 * a StubServer, reading and changing the JSON collections of the server's shared Store. Routes
 * that need a member answer 401 through signedIn when the call has none, and mutations to the
 * store are made while holding the store's monitor. A program enrolment is looked up by member and
 * program guid, or created with status 2 and id 500 plus the enrolment count plus one by the
 * status-update route; turning it active stamps a StartDate and turns the chosen wizard habits
 * into the enrolment's habits, each with its own tracker guid. Hub connections live in hubClients
 * under a random connection id made by /connect: /send records team conversations to follow
 * (starting after the posts already stored) or delivers a connection message as addMessage events
 * to the sender's and recipient's connections, and /poll waits up to 2 s on that map for events,
 * then appends any new team posts and drains the queue.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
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
        final int actorId;
        final List<String> conversations = new ArrayList<>();
        final List<JsonObject> pending = new ArrayList<>();
        int lastTeamPost;

        HubClient(int actorId) {
            this.actorId = actorId;
        }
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
                if (status == STATUS_ACTIVE && !enrolment.has("StartDate")) {
                    enrolment.addProperty("StartDate", LocalDate.now().toString());
                    // the habits chosen in the enrolment become the member's habits
                    if (enrolment.has("Enrollment")) {
                        for (JsonElement chosen : enrolment.getAsJsonObject("Enrollment").getAsJsonArray("SelectedHabits")) {
                            habits(enrolment).add(newHabit(store, chosen.getAsJsonObject()));
                        }
                    }
                }
                enrolment.addProperty("ActorProgramStatus", status);
            }
            call.send(200, enrolment.get("ActorProgramID").getAsString());
        });
        server.on("GET", PROGRAMS + "/([0-9a-fA-F-]{36})/overview/(educational|interactive)", call -> {
            JsonObject member = signedIn(call);
            JsonObject program = member == null ? null : program(store, call);
            if (program != null) {
                call.json(200, overview(program, enrolment(store, member, call.match.group(1), false)));
            }
        });
        // A lesson: its title first, then its chapters (or the daily resources of a week).
        server.on("GET", PROGRAMS + "/list/details", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject enrolment = enrolmentById(store, member, call.params().get("actorprogramid"));
            JsonObject program = enrolment == null ? null : store.find("guidedPrograms", "Guid", enrolment.get("Guid").getAsString());
            JsonObject lesson = program == null ? null : lesson(program, Integer.parseInt(call.params().getOrDefault("segmentlevel1", "0")));
            if (lesson == null) {
                call.send(404, "{\"message\":\"No such lesson.\"}");
                return;
            }
            JsonArray content = new JsonArray();
            content.add(lessonContent(program, enrolment, lesson, 0, lesson.get("Title").getAsString(), ""));
            JsonArray chapters = lesson.getAsJsonArray("Chapters");
            for (int i = 0; i < chapters.size(); i++) {
                JsonObject chapter = chapters.get(i).getAsJsonObject();
                content.add(lessonContent(program, enrolment, lesson, i + 1, chapter.get("Title").getAsString(), chapter.get("Content").getAsString()));
            }
            call.json(200, content);
        });
        // The member has read a lesson up to the chapter.
        server.on("PUT", PROGRAMS + "/([0-9a-fA-F-]{36})/(\\d+)/(\\d+)", call -> {
            JsonObject member = signedIn(call);
            JsonObject program = member == null ? null : program(store, call);
            if (program == null) {
                return;
            }
            JsonObject enrolment = enrolment(store, member, call.match.group(1), false);
            int level1 = Integer.parseInt(call.match.group(2)), level2 = Integer.parseInt(call.match.group(3));
            JsonObject lesson = lesson(program, level1);
            if (enrolment == null || lesson == null || level2 < 1 || level2 > lesson.getAsJsonArray("Chapters").size()) {
                call.send(404, "{\"message\":\"No such chapter.\"}");
                return;
            }
            synchronized (store) {
                if (!enrolment.has("LessonProgress")) {
                    enrolment.add("LessonProgress", new JsonObject());
                }
                JsonObject progress = enrolment.getAsJsonObject("LessonProgress");
                String key = String.valueOf(level1);
                progress.addProperty(key, Math.max(level2, progress.has(key) ? progress.get(key).getAsInt() : 0));
            }
            call.send(200, "true");
        });
        // A program resource (article, video, picture) by its guid.
        server.on("GET", PROGRAMS + "/([0-9a-fA-F-]{36})/video-details", call -> {
            if (signedIn(call) == null) {
                return;
            }
            JsonObject resource = store.find("programResources", "Guid", call.match.group(1));
            if (resource == null) {
                call.send(404, "{\"message\":\"No such resource.\"}");
            } else {
                call.json(200, resource);
            }
        });
        // What the member did with a program's resource, and the program's action drops.
        server.on("PUT", PROGRAMS + "/([0-9a-fA-F-]{36})/(resource-log|program-progress|secure-message)", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject entry = call.request.body == null || call.request.body.isBlank() ? new JsonObject() : call.json();
            entry.addProperty("actor_id", member.get("actor_id").getAsInt());
            entry.addProperty("ProgramGuid", call.match.group(1));
            entry.addProperty("Kind", call.match.group(2));
            call.params().forEach(entry::addProperty);
            synchronized (store) {
                store.collection("programActions").add(entry);
            }
            call.send(200, "true");
        });
        // The incentive that finishing the program earns.
        server.on("GET", PROGRAMS + "/([0-9a-fA-F-]{36})/incentive", call -> {
            JsonObject program = signedIn(call) == null ? null : program(store, call);
            if (program != null) {
                JsonObject offer = program.getAsJsonArray("Incentives").get(0).getAsJsonObject();
                JsonObject incentive = new JsonObject();
                incentive.add("IncentiveValue", offer.get("Value"));
                incentive.add("IncentiveTypeName", offer.get("IncentiveTypeName"));
                incentive.add("IncentiveSymbol", offer.get("IncentiveSymbol"));
                incentive.add("FrequencyName", offer.get("FrequencyName"));
                incentive.add("CapValue", offer.get("CapValue"));
                incentive.add("AwardMet", offer.get("AwardMet"));
                call.json(200, incentive);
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
        // The active program's day: its habits as done or not on the day, the measurement and
        // its last value, and the assessments.
        server.on("GET", PROGRAMS + "/([0-9a-fA-F-]{36})/(details|user-progress)", call -> {
            JsonObject member = signedIn(call);
            JsonObject program = member == null ? null : program(store, call);
            if (program == null) {
                return;
            }
            JsonObject enrolment = enrolment(store, member, call.match.group(1), false);
            if (enrolment == null || !enrolment.has("StartDate")) {
                call.send(404, "{\"message\":\"No such enrolment.\"}");
                return;
            }
            String day = call.params().getOrDefault("recordDate", LocalDate.now().toString());
            call.json(200, dailyView(store, program, enrolment, day));
        });
        server.on("PUT", PROGRAMS + "/([0-9a-fA-F-]{36})/habit", call -> {
            JsonObject member = signedIn(call);
            JsonObject enrolment = member == null ? null : enrolmentById(store, member, call.params().get("actorProgramID"));
            if (member == null) {
                return;
            }
            if (enrolment == null || !enrolment.get("Guid").getAsString().equalsIgnoreCase(call.match.group(1))) {
                call.send(404, "{\"message\":\"No such enrolment.\"}");
                return;
            }
            JsonObject habit;
            synchronized (store) {
                habit = newHabit(store, call.json());
                habits(enrolment).add(habit);
            }
            call.json(200, habitOn(habit, LocalDate.now().toString()));
        });
        server.on("PATCH", PROGRAMS + "/habit", call -> {
            JsonObject member = signedIn(call);
            JsonObject enrolment = member == null ? null : enrolmentById(store, member, call.params().get("actorProgramID"));
            if (member == null) {
                return;
            }
            JsonObject changed = call.json();
            JsonObject habit = enrolment == null ? null : habit(enrolment, changed.get("ActorProgramHabitMapID").getAsInt());
            if (habit == null) {
                call.send(404, "{\"message\":\"No such habit.\"}");
                return;
            }
            synchronized (store) {
                for (String field : new String[]{"HabitCategoryID", "TriggerID", "ActionID", "TriggerText", "ActionText"}) {
                    habit.add(field, changed.get(field));
                }
            }
            call.json(200, habitOn(habit, LocalDate.now().toString()));
        });
        server.on("DELETE", PROGRAMS + "/habit", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            int id = Integer.parseInt(call.params().getOrDefault("actorprogramhabitmapid", "0"));
            for (JsonElement e : store.collection("programEnrollments")) {
                JsonObject enrolment = e.getAsJsonObject();
                JsonObject habit = enrolment.get("actor_id").getAsInt() == member.get("actor_id").getAsInt() ? habit(enrolment, id) : null;
                if (habit != null) {
                    synchronized (store) {
                        habit.addProperty("IsDeleted", true);
                    }
                    call.send(200, "true");
                    return;
                }
            }
            call.send(404, "{\"message\":\"No such habit.\"}");
        });
        // The active program's tracker (its measurements' values) and the habits' trackers (1 done, 0 not).
        server.on("GET", "/netapi/api/trackers/([0-9a-fA-F-]{36})", call -> {
            JsonObject member = call.member();
            JsonObject[] found = member == null ? null : programTracker(store, member, call.match.group(1));
            if (found == null) {
                call.pass();
                return;
            }
            JsonObject tracker = found[0].getAsJsonObject("Tracker").deepCopy();
            for (JsonElement m : tracker.getAsJsonArray("TrackerMeasurements")) {
                JsonArray data = new JsonArray();
                for (JsonElement entry : trackerData(found[1])) {
                    if (entry.getAsJsonObject().get("MeasurementId").getAsInt() == m.getAsJsonObject().get("Id").getAsInt()) {
                        data.add(entry);
                    }
                }
                m.getAsJsonObject().add("Data", data);
            }
            call.json(200, tracker);
        });
        server.on("POST", "/netapi/api/trackers/([0-9a-fA-F-]{36})", call -> {
            JsonObject member = call.member();
            String guid = call.match.group(1);
            JsonObject[] found = member == null ? null : programTracker(store, member, guid);
            JsonObject habit = member == null || found != null ? null : habitByTracker(store, member, guid);
            if (found == null && habit == null) {
                call.pass();
                return;
            }
            synchronized (store) {
                for (JsonElement e : jsonArray(call)) {
                    JsonObject entry = e.getAsJsonObject();
                    String day = entry.get("DataTime").getAsString().substring(0, 10);
                    if (habit != null) {
                        JsonArray dates = habit.getAsJsonArray("CompletedDates");
                        dates.remove(new JsonPrimitive(day));
                        if (entry.get("Value").getAsDouble() > 0) {
                            dates.add(day);
                        }
                    } else {
                        JsonObject value = new JsonObject();
                        value.add("MeasurementId", entry.getAsJsonObject("Measurement").get("Id"));
                        value.addProperty("Value", entry.get("Value").getAsDouble());
                        value.addProperty("DataTime", day + "T00:00:00Z");
                        trackerData(found[1]).add(value);
                    }
                }
            }
            call.send(200, "{\"allow_user_feedback\":false}");
        });
        // Assessments: a measurement's value at the mid-point or the end (PUT), and the
        // assessment marked done (GET with the assessment type).
        server.on("PUT", PROGRAMS + "/([0-9a-fA-F-]{36})/assessment-progress", call -> {
            JsonObject member = signedIn(call);
            JsonObject enrolment = member == null ? null : enrolment(store, member, call.match.group(1), false);
            if (member == null) {
                return;
            }
            if (enrolment == null || !enrolment.has("Enrollment")) {
                call.send(404, "{\"message\":\"No such enrolment.\"}");
                return;
            }
            Map<String, String> params = call.params();
            String field = "1".equals(params.get("assessmentType")) ? "MidValue" : "FinalValue";
            synchronized (store) {
                for (JsonElement m : enrolment.getAsJsonObject("Enrollment").getAsJsonArray("ProgramEnrollmentMeasurements")) {
                    if (m.getAsJsonObject().get("MeasurementId").getAsString().equals(params.get("measurementId"))) {
                        m.getAsJsonObject().addProperty(field, Double.parseDouble(params.get("value")));
                    }
                }
            }
            call.send(200, "true");
        });
        server.on("GET", PROGRAMS + "/([0-9a-fA-F-]{36})/assessment-progress", call -> {
            JsonObject member = signedIn(call);
            JsonObject enrolment = member == null ? null : enrolment(store, member, call.match.group(1), false);
            if (member == null) {
                return;
            }
            if (enrolment == null) {
                call.send(404, "{\"message\":\"No such enrolment.\"}");
                return;
            }
            synchronized (store) {
                enrolment.addProperty("1".equals(call.params().get("assessmentType")) ? "CompletedMidPointAssessment" : "CompletedFinalAssessment", true);
            }
            call.send(200, "true");
        });
        // A questionnaire a page of questions at a time, and the member's answers.
        server.on("GET", SVC + "/v1.0/questionnaires/(\\d+)/?", call -> {
            if (signedIn(call) == null) {
                return;
            }
            JsonObject questionnaire = store.find("questionnaires", "Id", call.match.group(1));
            if (questionnaire == null) {
                call.send(404, "{\"message\":\"No such questionnaire.\"}");
                return;
            }
            int size = Integer.parseInt(call.params().getOrDefault("pageSize", "10"));
            int page = Math.max(1, Integer.parseInt(call.params().getOrDefault("pageNumber", "1")));
            JsonObject answer = questionnaire.deepCopy();
            JsonArray questions = new JsonArray();
            JsonArray all = questionnaire.getAsJsonArray("Questions");
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                questions.add(all.get(i));
            }
            answer.add("Questions", questions);
            call.json(200, answer);
        });
        server.on("POST", SVC + "/v1.0/questionnaires/answers", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject answers = call.json();
            if (store.find("questionnaires", "Id", answers.get("QuestionnaireId").getAsString()) == null) {
                call.send(404, "{\"message\":\"No such questionnaire.\"}");
                return;
            }
            answers.add("actor_id", member.get("actor_id"));
            synchronized (store) {
                store.collection("questionnaireAnswers").add(answers);
            }
            call.send(200, "true");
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
        // a coach's avatar (/{file}, after the app's image address): the picture of that name in the data folder's images/
        server.on("GET", "/images/([\\w.-]+\\.png)", call -> {
            java.nio.file.Path file = java.nio.file.Paths.get(System.getProperty("stubs.data", "stubs/data"), "images", call.match.group(1));
            if (java.nio.file.Files.isRegularFile(file)) {
                call.send(200, "image/png", java.nio.file.Files.readAllBytes(file));
            } else {
                call.send(404, "{\"message\":\"No such image.\"}");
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
        // The member's awards (or only redemptions) of one incentive type, newest first, a page at a time, grouped by day.
        server.on("GET", SVC + "/api/incentives/history", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            Map<String, String> params = call.params();
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement e : store.collection("incentiveHistory")) {
                JsonObject record = e.getAsJsonObject();
                if (record.get("actor_id").equals(member.get("actor_id"))
                        && record.get("IncentiveTypeId").getAsString().equals(params.get("incentiveTypeId"))
                        && (!"true".equals(params.get("onlyRedemptionHistory")) || record.get("PointsAwarded").getAsInt() < 0)) {
                    records.add(record);
                }
            }
            records.sort((a, b) -> b.get("InsertDate").getAsString().compareTo(a.get("InsertDate").getAsString()));
            int rows = Integer.parseInt(params.getOrDefault("rowsPerPage", "30"));
            int from = Math.min(records.size(), (Integer.parseInt(params.getOrDefault("pageNumber", "1")) - 1) * rows);
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject record : records.subList(from, Math.min(records.size(), from + rows))) {
                String date = record.get("InsertDate").getAsString();
                days.computeIfAbsent(date.substring(5, 7) + "/" + date.substring(8, 10) + "/" + date.substring(0, 4), k -> new JsonArray()).add(record);
            }
            JsonArray history = new JsonArray();
            days.forEach((day, values) -> {
                JsonObject entry = new JsonObject();
                entry.addProperty("Key", day);
                entry.add("Value", values);
                history.add(entry);
            });
            JsonObject page = new JsonObject();
            page.add("IncentiveHistory", history);
            call.json(200, page);
        });
        // The member's answer to the coaching opt-out prompt that follows the health assessment.
        server.on("PUT", SVC + "/api/siteactivity/(\\d+)/update", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject assessment = store.find("health_assessments", "actor_id", member.get("actor_id").getAsString());
            JsonObject optOut = assessment == null ? null : assessment.getAsJsonObject("coach_opt_out");
            if (optOut == null || !call.match.group(1).equals(optOut.get("actor_siteactivity_id").getAsString())) {
                call.send(404, "{\"Message\":\"No such site activity.\"}");
                return;
            }
            optOut.add("response", call.json());
            call.send(200, "true");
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

        // Connections between members: requests (pending), connections (with each side's
        // circle), their conversations and a connection's profile. {a} is the signed-in member.
        server.on("GET", "/netapi/v1.0/users/(\\d+)/connections", call -> {
            int me = actorOfPath(call);
            if (me == 0) {
                return;
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : store.collection("connections")) {
                JsonObject link = e.getAsJsonObject();
                int other = link.get("from").getAsInt() == me ? link.get("to").getAsInt() : link.get("to").getAsInt() == me ? link.get("from").getAsInt() : 0;
                if (other != 0) {
                    list.add(connectionOf(store, me, other));
                }
            }
            call.json(200, list);
        });
        server.on("GET", SVC + "/v1.0/users/(\\d+)/socialSearch", call -> {
            int me = actorOfPath(call);
            if (me == 0) {
                return;
            }
            String phrase = call.params().getOrDefault("searchPhrase", "").trim().toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonElement e : store.collection("socialMembers")) {
                JsonObject person = e.getAsJsonObject();
                String name = (person.get("FirstName").getAsString() + " " + person.get("LastName").getAsString()).toLowerCase();
                if (!phrase.isEmpty() && person.get("ActorId").getAsInt() != me
                        && (name.contains(phrase) || person.get("Email").getAsString().toLowerCase().contains(phrase))) {
                    found.add(connectionOf(store, me, person.get("ActorId").getAsInt()));
                }
            }
            call.json(200, found);
        });
        server.on("POST", SVC + "/v1.0/users/(\\d+)/request/(\\d+)", call -> {
            int me = actorOfPath(call), other = Integer.parseInt(call.match.group(2));
            if (me == 0) {
                return;
            }
            if (store.find("socialMembers", "ActorId", String.valueOf(other)) == null || connection(store, me, other) != null) {
                call.send(400, "{\"message\":\"No request can be sent to this member.\"}");
                return;
            }
            JsonObject link = new JsonObject();
            link.addProperty("from", me);
            link.addProperty("to", other);
            link.addProperty("status", "pending");
            synchronized (store) {
                store.collection("connections").add(link);
            }
            call.send(200, "true");
        });
        // Cancels the member's own request, or (PUT, from the one asked) declines one.
        server.on("DELETE", SVC + "/v1.0/users/(\\d+)/request/(\\d+)", call -> removeLink(call, store, true, "pending"));
        server.on("PUT", SVC + "/v1.0/users/(\\d+)/request/(\\d+)", call -> removeLink(call, store, false, "pending"));
        server.on("DELETE", SVC + "/v1.0/users/(\\d+)/connection/(\\d+)", call -> removeLink(call, store, null, "connected"));
        // Accepts the other member's request (the asker first in the path); both start in the outer circle.
        server.on("POST", SVC + "/v1.0/users/(\\d+)/connection/(\\d+)", call -> {
            int me = actorOfPath(call, 2), other = Integer.parseInt(call.match.group(1));
            if (me == 0) {
                return;
            }
            JsonObject link = connection(store, me, other);
            if (link == null || !"pending".equals(link.get("status").getAsString()) || link.get("to").getAsInt() != me) {
                call.send(404, "{\"message\":\"No request from this member.\"}");
                return;
            }
            synchronized (store) {
                link.addProperty("status", "connected");
                link.addProperty("circle_" + me, 2);
                link.addProperty("circle_" + other, 2);
            }
            call.send(200, "true");
        });
        // Moves the connection to the member's inner (1) or outer (2) circle.
        server.on("PUT", SVC + "/v1.0/users/(\\d+)/connection/(\\d+)", call -> {
            int me = actorOfPath(call);
            JsonObject link = me == 0 ? null : connection(store, me, Integer.parseInt(call.match.group(2)));
            if (me == 0) {
                return;
            }
            int circle = call.json().get("StatusId").getAsInt();
            if (link == null || !"connected".equals(link.get("status").getAsString()) || circle < 1 || circle > 2) {
                call.send(400, "{\"message\":\"No such connection or circle.\"}");
                return;
            }
            synchronized (store) {
                link.addProperty("circle_" + me, circle);
            }
            call.send(200, "true");
        });
        server.on("GET", SVC + "/v1.0/users/(\\d+)/conversation/(\\d+)", call -> {
            int me = actorOfPath(call), other = Integer.parseInt(call.match.group(2));
            if (me == 0) {
                return;
            }
            JsonObject link = connection(store, me, other);
            JsonObject conversation = new JsonObject();
            JsonArray messages = new JsonArray();
            for (JsonElement e : store.collection("connectionMessages")) {
                JsonObject message = e.getAsJsonObject();
                if ((message.get("from").getAsInt() == me && message.get("to").getAsInt() == other)
                        || (message.get("from").getAsInt() == other && message.get("to").getAsInt() == me)) {
                    messages.add(conversationMessage(store, message));
                }
            }
            conversation.add("Messages", messages);
            conversation.addProperty("TalkingToActorId", other);
            conversation.addProperty("CurrentlyConnected", link != null && "connected".equals(link.get("status").getAsString()));
            call.json(200, conversation);
        });
        server.on("PUT", SVC + "/v1.0/users/(\\d+)/conversation/(\\d+)/isRead", call -> {
            int me = actorOfPath(call), other = Integer.parseInt(call.match.group(2));
            if (me == 0) {
                return;
            }
            synchronized (store) {
                for (JsonElement e : store.collection("connectionMessages")) {
                    JsonObject message = e.getAsJsonObject();
                    if (message.get("from").getAsInt() == other && message.get("to").getAsInt() == me) {
                        message.addProperty("read", true);
                    }
                }
            }
            call.send(200, "true");
        });
        server.on("GET", SVC + "/v1.0/users/(\\d+)/profile/(\\d+)", call -> {
            int me = actorOfPath(call), other = Integer.parseInt(call.match.group(2));
            if (me == 0) {
                return;
            }
            JsonObject link = connection(store, me, other);
            JsonObject person = store.find("socialMembers", "ActorId", String.valueOf(other));
            if (person == null || link == null || !"connected".equals(link.get("status").getAsString())) {
                call.send(403, "{\"message\":\"Only a connection's profile can be seen.\"}");
                return;
            }
            call.json(200, person);
        });

        // A challenge a connection shares with the member: its details with the connection's standing, and its tracker with the connection's values.
        server.on("GET", SVC + "/v1.0/challenge/activechallengedetails/([^/]+)", call -> {
            JsonObject challenge = sharedChallenge(store, call, "Guid", call.match.group(1));
            if (challenge == null) {
                call.pass();
                return;
            }
            double total = 0;
            for (JsonElement e : challenge.getAsJsonArray("TrackerEntries")) {
                total += e.getAsJsonObject().get("Value").getAsDouble();
            }
            challenge.addProperty("DataValue", total);
            JsonObject detail = new JsonObject();
            detail.add("Challenge", challenge);
            detail.addProperty("HasActiveChallenge", true);
            detail.addProperty("HasTracked", challenge.getAsJsonArray("TrackerEntries").size() > 0);
            detail.addProperty("HasDeviceConnected", false);
            call.json(200, detail);
        });
        server.on("GET", "/netapi/api/trackers/([0-9a-fA-F-]{36})", call -> {
            JsonObject challenge = sharedChallenge(store, call, "TrackerGuid", call.match.group(1));
            JsonObject seed = challenge == null ? null : store.find("challenge_trackers", "Guid", call.match.group(1));
            if (seed == null) {
                call.pass();
                return;
            }
            JsonObject tracker = seed.deepCopy();
            for (JsonElement m : tracker.getAsJsonArray("TrackerMeasurements")) {
                JsonArray data = new JsonArray();
                for (JsonElement e : challenge.getAsJsonArray("TrackerEntries")) {
                    JsonObject value = e.getAsJsonObject().deepCopy();
                    JsonObject measurement = new JsonObject();
                    measurement.add("Id", m.getAsJsonObject().get("Id"));
                    value.add("Measurement", measurement);
                    data.add(value);
                }
                m.getAsJsonObject().add("Data", data);
            }
            call.json(200, tracker);
        });

        server.on("POST", HUB + "/connect", call -> {
            JsonObject member = signedInByQuery(call);
            if (member == null) {
                return;
            }
            String id = UUID.randomUUID().toString();
            synchronized (hubClients) {
                hubClients.put(id, new HubClient(member.get("actor_id").getAsInt()));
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
            JsonArray arguments = invocation.getAsJsonArray("A");
            if ("joinTeamConversation".equalsIgnoreCase(invocation.get("M").getAsString())) {
                synchronized (hubClients) {
                    client.conversations.add(arguments.get(0).getAsString());
                    client.lastTeamPost = store.collection("team_chat_posts").size();
                }
            } else if ("sendMessage".equalsIgnoreCase(invocation.get("M").getAsString())) {
                // a message to a connection: kept in the conversation and handed to both members' connections
                int to = arguments.get(0).getAsInt();
                if (connection(store, client.actorId, to) == null || !"connected".equals(connection(store, client.actorId, to).get("status").getAsString())) {
                    call.send(403, "{\"message\":\"Not connected.\"}");
                    return;
                }
                JsonObject message = new JsonObject();
                message.addProperty("from", client.actorId);
                message.addProperty("to", to);
                message.addProperty("PostBody", arguments.get(1).getAsString());
                message.addProperty("ActorPostedDate", LocalDateTime.now().withNano(0).toString());
                message.addProperty("read", false);
                synchronized (store) {
                    store.collection("connectionMessages").add(message);
                }
                JsonObject event = new JsonObject();
                event.addProperty("H", invocation.get("H").getAsString());
                event.addProperty("M", "addMessage");
                JsonArray eventArguments = new JsonArray();
                eventArguments.add(conversationMessage(store, message));
                event.add("A", eventArguments);
                synchronized (hubClients) {
                    hubClients.values().stream().filter(c -> c.actorId == to || c.actorId == client.actorId).forEach(c -> c.pending.add(event));
                    hubClients.notifyAll();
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
                teamPosts(store, client);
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

    /** The posts of the client's team conversations it has not had yet, as "appendChatMessage" events. */
    private static void teamPosts(Store store, HubClient client) {
        JsonArray posts = store.collection("team_chat_posts");
        for (int i = client.lastTeamPost; i < posts.size(); i++) {
            JsonObject post = posts.get(i).getAsJsonObject();
            for (String conversation : client.conversations) {
                JsonObject team = store.find("challenge_teams", "ConversationGuid", conversation);
                if (team != null && team.get("TeamId").equals(post.get("TeamId"))) {
                    JsonObject author = store.find("members", "actor_id", post.get("PostActorId").getAsString());
                    JsonObject mate = store.find("team_mates", "actor_id", post.get("PostActorId").getAsString());
                    JsonArray arguments = new JsonArray();
                    arguments.add(conversation);
                    arguments.add(post.get("PostBody"));
                    arguments.add(post.get("PostActorId"));
                    arguments.add(post.get("PostedDate"));
                    arguments.add(JsonNull.INSTANCE);
                    arguments.add(author != null ? author.get("first_name") : mate.get("FirstName"));
                    arguments.add(author != null ? author.get("last_name") : mate.get("LastName"));
                    arguments.add(author != null ? author.get("first_name") : mate.get("NickName"));
                    JsonObject event = new JsonObject();
                    event.addProperty("H", "chatHub");
                    event.addProperty("M", "appendChatMessage");
                    event.add("A", arguments);
                    client.pending.add(event);
                }
            }
        }
        client.lastTeamPost = posts.size();
    }

    /** The challenge (by the field's value) that the connection named by the query's connectedUserGuid shares with the signed-in member, or null. */
    private static JsonObject sharedChallenge(Store store, StubServer.Call call, String field, String value) {
        JsonObject member = call.member();
        JsonObject person = store.find("socialMembers", "UserId", call.params().getOrDefault("connectedUserGuid", ""));
        JsonObject link = member == null || person == null ? null : connection(store, member.get("actor_id").getAsInt(), person.get("ActorId").getAsInt());
        if (link == null || !"connected".equals(link.get("status").getAsString())) {
            return null;
        }
        synchronized (store) {
            for (JsonElement e : person.getAsJsonArray("Challenges")) {
                JsonObject challenge = e.getAsJsonObject();
                if (challenge.has(field) && challenge.get(field).getAsString().equals(value) && challenge.get("SharedWithConnectionStatus").getAsInt() > 0) {
                    return challenge.deepCopy();
                }
            }
        }
        return null;
    }

    /** The link between two members, either way round, or null. */
    private static JsonObject connection(Store store, int one, int other) {
        synchronized (store) {
            for (JsonElement e : store.collection("connections")) {
                JsonObject link = e.getAsJsonObject();
                if ((link.get("from").getAsInt() == one && link.get("to").getAsInt() == other)
                        || (link.get("from").getAsInt() == other && link.get("to").getAsInt() == one)) {
                    return link;
                }
            }
            return null;
        }
    }

    /** The other member as the member sees them: display status, last message. */
    private static JsonObject connectionOf(Store store, int me, int other) {
        JsonObject person = store.find("socialMembers", "ActorId", String.valueOf(other));
        JsonObject connection = new JsonObject();
        for (String field : new String[]{"ActorId", "FirstName", "LastName", "Email", "AvatarURL", "Message"}) {
            connection.add(field, person.get(field));
        }
        JsonObject link = connection(store, me, other);
        int status = 0;
        if (link != null && "pending".equals(link.get("status").getAsString())) {
            status = link.get("from").getAsInt() == me ? 1 : 2;
        } else if (link != null) {
            status = link.get("circle_" + me).getAsInt() == 1 ? 4 : 3;
        }
        connection.addProperty("ConnectionDisplayStatusID", status);
        connection.addProperty("IsPostRead", true);
        for (JsonElement e : store.collection("connectionMessages")) {
            JsonObject message = e.getAsJsonObject();
            if (message.get("from").getAsInt() == other && message.get("to").getAsInt() == me
                    || message.get("from").getAsInt() == me && message.get("to").getAsInt() == other) {
                connection.add("RecentMessage", message.get("PostBody"));
                connection.add("LastActivityDate", message.get("ActorPostedDate"));
                connection.addProperty("IsPostRead", message.get("to").getAsInt() != me || message.get("read").getAsBoolean());
            }
        }
        return connection;
    }

    private static JsonObject conversationMessage(Store store, JsonObject message) {
        JsonObject shown = new JsonObject();
        shown.add("PostBody", message.get("PostBody"));
        shown.add("PostedActorID", message.get("from"));
        JsonObject person = store.find("socialMembers", "ActorId", message.get("from").getAsString());
        JsonObject member = store.find("members", "actor_id", message.get("from").getAsString());
        shown.add("PostedActorName", person != null ? person.get("FirstName") : member.get("first_name"));
        shown.add("ActorPostedDate", message.get("ActorPostedDate"));
        return shown;
    }

    /**
     * Ends a link between the member of the path and the other: a pending request the member
     * made (own = true) or was sent (own = false), or a connection (own = null).
     */
    private static void removeLink(StubServer.Call call, Store store, Boolean own, String status) throws IOException {
        // a declined request (own false) names the asker first, then the member
        int mine = Boolean.FALSE.equals(own) ? 2 : 1;
        int me = actorOfPath(call, mine), other = Integer.parseInt(call.match.group(3 - mine));
        if (me == 0) {
            return;
        }
        JsonObject link = connection(store, me, other);
        if (link == null || !status.equals(link.get("status").getAsString())
                || (own != null && (link.get("from").getAsInt() == me) != own)) {
            call.send(404, "{\"message\":\"No such request or connection.\"}");
            return;
        }
        synchronized (store) {
            store.collection("connections").remove(link);
        }
        call.send(200, "true");
    }

    /** The actor id of the path when it is the signed-in member's, else 0 (answered 401 or 403). */
    private static int actorOfPath(StubServer.Call call) throws IOException {
        return actorOfPath(call, 1);
    }

    /** The same for the path's actor id of the group (a request's answer names the asker first, then the member). */
    private static int actorOfPath(StubServer.Call call, int group) throws IOException {
        JsonObject member = signedIn(call);
        if (member == null) {
            return 0;
        }
        if (member.get("actor_id").getAsInt() != Integer.parseInt(call.match.group(group))) {
            call.send(403, "{\"message\":\"Not the signed-in member.\"}");
            return 0;
        }
        return member.get("actor_id").getAsInt();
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
                    return started(enrolment);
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

    /** The member's enrolment of the actor program id, or null. */
    private static JsonObject enrolmentById(Store store, JsonObject member, String actorProgramId) {
        synchronized (store) {
            for (JsonElement e : store.collection("programEnrollments")) {
                JsonObject enrolment = e.getAsJsonObject();
                if (enrolment.get("actor_id").getAsInt() == member.get("actor_id").getAsInt()
                        && enrolment.get("ActorProgramID").getAsString().equals(actorProgramId)) {
                    return started(enrolment);
                }
            }
            return null;
        }
    }

    /** A seeded enrolment's start (days ago) becomes its date. */
    private static JsonObject started(JsonObject enrolment) {
        if (enrolment.has("StartDaysAgo")) {
            enrolment.addProperty("StartDate", LocalDate.now().minusDays(enrolment.remove("StartDaysAgo").getAsInt()).toString());
        }
        return enrolment;
    }

    private static JsonObject lesson(JsonObject program, int level1) {
        for (JsonElement l : program.getAsJsonArray("Lessons")) {
            if (l.getAsJsonObject().get("Level1").getAsInt() == level1) {
                return l.getAsJsonObject();
            }
        }
        return null;
    }

    /** The lessons (weeks) of the program with the chapters the member has read and their resources. */
    private static JsonObject overview(JsonObject program, JsonObject enrolment) {
        JsonObject overview = new JsonObject();
        JsonArray content = new JsonArray(), maxLevels = new JsonArray(), resources = new JsonArray();
        JsonObject progress = enrolment != null && enrolment.has("LessonProgress") ? enrolment.getAsJsonObject("LessonProgress") : new JsonObject();
        for (JsonElement l : program.getAsJsonArray("Lessons")) {
            JsonObject lesson = l.getAsJsonObject();
            String level1 = lesson.get("Level1").getAsString();
            JsonObject entry = new JsonObject();
            entry.add("ProgramGuid", program.get("Guid"));
            entry.add("ProgramID", lesson.get("Level1"));
            entry.add("ProgramLevel1", lesson.get("Level1"));
            entry.add("DisplaySequence", lesson.get("Level1"));
            entry.add("Title", program.get("Title"));
            entry.add("ProgramDescription", program.get("Description"));
            entry.add("ContentTitle", lesson.get("Title"));
            entry.add("Content", lesson.get("Summary"));
            entry.addProperty("ActorCurrentSegmentLevel2", progress.has(level1) ? progress.get(level1).getAsInt() : 0);
            content.add(entry);
            JsonObject max = new JsonObject();
            max.add("ProgramSegmentLevel1", lesson.get("Level1"));
            max.addProperty("ProgramSegmentMaxLevel2", lesson.getAsJsonArray("Chapters").size());
            maxLevels.add(max);
            for (JsonElement r : lesson.getAsJsonArray("Resources")) {
                JsonObject resource = new JsonObject();
                resource.add("ProgramSegmentLevel1", lesson.get("Level1"));
                resource.addProperty("ProgramSegmentLevel2", 0);
                resource.add("ResourceGuid", r);
                resources.add(resource);
            }
        }
        overview.addProperty("ActorProgramId", enrolment == null ? 0 : enrolment.get("ActorProgramID").getAsInt());
        overview.add("ActorProgramProgressContent", content);
        overview.add("ProgramSegmentMaxLevel", maxLevels);
        overview.add("SegmentResources", resources);
        return overview;
    }

    /** One page of a lesson: its title page (chapter 0) or a chapter, with the lesson's resource. */
    private static JsonObject lessonContent(JsonObject program, JsonObject enrolment, JsonObject lesson, int chapter, String title, String text) {
        JsonObject page = new JsonObject();
        page.add("Guid", program.get("Guid"));
        page.add("Type", program.get("Type"));
        page.add("Title", lesson.get("Title"));
        page.add("ActorProgramID", enrolment.get("ActorProgramID"));
        page.addProperty("ProgramContentID", lesson.get("Level1").getAsInt() * 100 + chapter);
        page.add("SegmentLevel1", lesson.get("Level1"));
        page.addProperty("SegmentLevel2", chapter);
        page.addProperty("ContentTitle", title);
        page.addProperty("Content", text);
        page.add("Disclaimer", program.get("Disclaimer"));
        JsonArray resources = lesson.getAsJsonArray("Resources");
        if (chapter > 0 && chapter <= resources.size()) {
            page.add("DailyResourceGuid", resources.get(chapter - 1));
        }
        return page;
    }

    /** The enrolment's measurements (copied from the program's enrolment on first use). */
    private static JsonObject enrollment(JsonObject program, JsonObject enrolment) {
        if (!enrolment.has("Enrollment")) {
            JsonObject model = program.getAsJsonObject("Enrollment").deepCopy();
            model.add("ProgramGuid", program.get("Guid"));
            enrolment.add("Enrollment", model);
        }
        return enrolment.getAsJsonObject("Enrollment");
    }

    /** The day of an active interactive program as the daily view and the progress view read it. */
    private static JsonObject dailyView(Store store, JsonObject program, JsonObject enrolment, String day) {
        JsonObject view = new JsonObject();
        for (String field : new String[]{"Guid", "Title", "Type", "Length", "TrackerGuid", "TrackerSourceType", "TrackerTitle", "TrackerDescription",
                "MidPointAssessmentSurveyId", "FinalAssessmentSurveyId", "DailyResourceGuid", "Disclaimer"}) {
            if (program.has(field)) {
                view.add(field, program.get(field));
            }
        }
        view.add("ActorProgramID", enrolment.get("ActorProgramID"));
        view.add("StartDate", enrolment.get("StartDate"));
        view.addProperty("CompletedMidPointAssessment", enrolment.has("CompletedMidPointAssessment"));
        view.addProperty("CompletedFinalAssessment", enrolment.has("CompletedFinalAssessment"));
        JsonObject model;
        synchronized (store) {
            model = enrollment(program, enrolment);
        }
        JsonArray measurements = new JsonArray();
        for (JsonElement m : model.getAsJsonArray("ProgramEnrollmentMeasurements")) {
            JsonObject measurement = m.getAsJsonObject().deepCopy();
            if (!measurement.get("IsSelected").getAsBoolean()) {
                continue;
            }
            for (JsonElement entry : trackerData(enrolment)) {
                JsonObject value = entry.getAsJsonObject();
                if (value.get("MeasurementId").getAsInt() == measurement.get("MeasurementId").getAsInt()
                        && (!measurement.has("LastTrackDate") || value.get("DataTime").getAsString().compareTo(measurement.get("LastTrackDate").getAsString()) >= 0)) {
                    measurement.addProperty("LastTrackDate", value.get("DataTime").getAsString().substring(0, 19));
                    measurement.add("LastTrackValue", value.get("Value"));
                }
            }
            measurements.add(measurement);
        }
        view.add("ProgramMeasurements", measurements);
        view.add("HabitCategories", model.get("HabitCategories"));
        JsonArray habits = new JsonArray();
        for (JsonElement h : habits(enrolment)) {
            if (!h.getAsJsonObject().get("IsDeleted").getAsBoolean()) {
                habits.add(habitOn(h.getAsJsonObject(), day));
            }
        }
        view.add("Habits", habits);
        return view;
    }

    /** A habit as the app reads it on the day: done or not, and its days so far. */
    private static JsonObject habitOn(JsonObject habit, String day) {
        JsonObject copy = habit.deepCopy();
        JsonArray dates = copy.getAsJsonArray("CompletedDates");
        copy.remove("CompletedDates");
        copy.addProperty("IsCompletedToday", dates.contains(new JsonPrimitive(day)));
        copy.addProperty("TrackDate", day + "T00:00:00");
        copy.addProperty("SuccessfulDays", String.valueOf(Integer.parseInt(habit.get("SuccessfulDays").getAsString()) + dates.size()));
        return copy;
    }

    /** A new habit of the member from the chosen trigger and action, with its own tracker. */
    private static JsonObject newHabit(Store store, JsonObject chosen) {
        int id = 7000;
        for (JsonElement e : store.collection("programEnrollments")) {
            for (JsonElement h : habits(e.getAsJsonObject())) {
                id = Math.max(id, h.getAsJsonObject().get("ActorProgramHabitMapID").getAsInt());
            }
        }
        JsonObject habit = new JsonObject();
        habit.addProperty("ActorProgramHabitMapID", id + 1);
        for (String field : new String[]{"HabitCategoryID", "TriggerID", "ActionID", "TriggerText", "ActionText"}) {
            habit.add(field, chosen.get(field));
        }
        habit.addProperty("TrackerGuid", UUID.randomUUID().toString());
        habit.addProperty("MeasurementID", id + 1);
        habit.addProperty("TotalDays", "0");
        habit.addProperty("SuccessfulDays", "0");
        habit.addProperty("IsDeleted", false);
        habit.add("CompletedDates", new JsonArray());
        return habit;
    }

    private static JsonObject habit(JsonObject enrolment, int id) {
        for (JsonElement h : habits(enrolment)) {
            if (h.getAsJsonObject().get("ActorProgramHabitMapID").getAsInt() == id) {
                return h.getAsJsonObject();
            }
        }
        return null;
    }

    /** The member's habit whose tracker has the guid, or null. */
    private static JsonObject habitByTracker(Store store, JsonObject member, String trackerGuid) {
        synchronized (store) {
            for (JsonElement e : store.collection("programEnrollments")) {
                if (e.getAsJsonObject().get("actor_id").getAsInt() != member.get("actor_id").getAsInt()) {
                    continue;
                }
                for (JsonElement h : habits(e.getAsJsonObject())) {
                    if (h.getAsJsonObject().get("TrackerGuid").getAsString().equalsIgnoreCase(trackerGuid)) {
                        return h.getAsJsonObject();
                    }
                }
            }
            return null;
        }
    }

    /** The program whose tracker has the guid and the member's enrolment in it, or null. */
    private static JsonObject[] programTracker(Store store, JsonObject member, String trackerGuid) {
        for (JsonElement p : store.collection("guidedPrograms")) {
            JsonObject program = p.getAsJsonObject();
            if (program.has("Tracker") && program.get("TrackerGuid").getAsString().equalsIgnoreCase(trackerGuid)) {
                JsonObject enrolment = enrolment(store, member, program.get("Guid").getAsString(), false);
                return enrolment == null ? null : new JsonObject[]{program, enrolment};
            }
        }
        return null;
    }

    private static JsonArray trackerData(JsonObject enrolment) {
        if (!enrolment.has("TrackerData")) {
            enrolment.add("TrackerData", new JsonArray());
        }
        return enrolment.getAsJsonArray("TrackerData");
    }

    /** The program as the member sees it: its enrolment's id and status (0 when not enrolled). */
    private static JsonObject withEnrolment(Store store, JsonObject member, JsonObject program) {
        JsonObject copy = program.deepCopy();
        for (String serverOnly : new String[]{"Lessons", "Enrollment", "Tracker"}) {
            copy.remove(serverOnly);
        }
        JsonObject enrolment = enrolment(store, member, program.get("Guid").getAsString(), false);
        copy.addProperty("ActorProgramID", enrolment == null ? 0 : enrolment.get("ActorProgramID").getAsInt());
        copy.addProperty("ActorProgramStatus", enrolment == null ? 0 : enrolment.get("ActorProgramStatus").getAsInt());
        int total = 0, doneToday = 0;
        for (JsonElement habit : enrolment == null ? new JsonArray() : habits(enrolment)) {
            if (!habit.getAsJsonObject().get("IsDeleted").getAsBoolean()) {
                total++;
                doneToday += habit.getAsJsonObject().getAsJsonArray("CompletedDates").contains(new JsonPrimitive(LocalDate.now().toString())) ? 1 : 0;
            }
        }
        copy.addProperty("IsActive", enrolment != null && enrolment.get("ActorProgramStatus").getAsInt() == STATUS_ACTIVE);
        copy.addProperty("TotalHabits", total);
        copy.addProperty("HabitsCompletedToday", doneToday);
        if (enrolment != null && enrolment.has("StartDate")) {
            copy.add("StartDate", enrolment.get("StartDate"));
        }
        return copy;
    }

    /** The member's habits in an enrolment: [{ActorProgramHabitMapID, ..., CompletedDates}]. */
    private static JsonArray habits(JsonObject enrolment) {
        if (!enrolment.has("Habits")) {
            enrolment.add("Habits", new JsonArray());
        }
        return enrolment.getAsJsonArray("Habits");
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
