package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

/**
 * Endpoints of goals, the coaching program start, the calorie target and the health assessment.
 * A member's goals live per tracker in "goal_trackers" (the tracker itself, its active goals and
 * the goals that can still be set up): setting up a goal moves it to the active ones with the
 * member's values, removing it moves it back, closing it ends it with the final values and moves it
 * back as well. Tracker
 * entries that the goal screens send are kept in the tracker's measurements. "calorie_targets"
 * holds each member's calorie target, "nutrition_log" the days that the member's nutrition devices
 * logged, and "health_assessments" the assessment's state, its pledge
 * and the pledge's answer; the assessment page itself is served under /ha.
 */
public final class GoalsHandler implements StubServer.Handler {
    private static final String SVC = "/mobileapi";
    private static final String NET = "/netapi";
    /** The trackers that goals are set for (the app's fixed tracker GUIDs), so other trackers stay with their own part. */
    private static final String GOAL_TRACKERS = "0607badc-01b2-4cf4-a662-b5daf0c3d3ea|2d8dbe51-7472-41e0-979d-88a97de30c9f"
            + "|b459f803-6450-437e-af59-9639409ea923|9c014a47-3f9d-4c9a-b7e5-5c7bbabe38c4|21af7916-ee5d-4cdc-a946-15598b611e55"
            + "|efd73fe7-e676-47e9-857e-6532ed9adf82|705641e3-47c5-430b-a867-765c4040b384";

    private interface MemberRoute {
        void handle(StubServer.Call call, Store store, String actorId) throws IOException;
    }

    @Override
    public void register(StubServer server) {
        on(server, "GET", SVC + "/api/goals/tracker", (call, store, actor) -> {
            JsonObject tracker = tracker(store, actor, "tracker_type", call.params().get("trackerType"));
            if (tracker == null) {
                call.send(404, "{\"Message\":\"No goals for this tracker.\"}");
                return;
            }
            JsonObject goals = new JsonObject();
            goals.add("active_goals", tracker.get("active_goals"));
            goals.add("inactive_goals", tracker.get("inactive_goals"));
            goals.add("can_create_more_goal", tracker.get("can_create_more_goal"));
            call.json(200, goals);
        });
        on(server, "POST", NET + "/api/goals/trackers/([^/]+)", (call, store, actor) -> {
            JsonObject tracker = tracker(store, actor, "tracker_guid", call.match.group(1));
            JsonObject body = call.json();
            JsonObject request = body.has("create_goal") ? body.getAsJsonObject("create_goal") : null;
            // Some set-up screens name the plan by its type, others by its tracker type.
            JsonObject plan = tracker == null || request == null ? null : find(plans(tracker), "type_name", text(request, "type_name"));
            if (plan == null && tracker != null && request != null) {
                plan = find(plans(tracker), "tracker_type", text(request, "type_name"));
            }
            if (plan == null) {
                call.send(400, "{\"Message\":\"No such goal to set up for this tracker.\"}");
                return;
            }
            if (!request.has("goal") || !request.has("action_steps") || request.getAsJsonArray("action_steps").isEmpty()) {
                call.send(400, "{\"Message\":\"A goal needs its target values and action steps.\"}");
                return;
            }
            JsonArray steps = new JsonArray();
            for (JsonElement symbol : request.getAsJsonArray("action_steps")) {
                for (String list : new String[]{"required_actions", "optional_actions"}) {
                    JsonObject action = find(plan.getAsJsonArray(list), "symbol", symbol.getAsString());
                    if (action != null) {
                        steps.add(action);
                    }
                }
            }
            JsonObject goal = new JsonObject();
            synchronized (store) {
                goal.addProperty("id", nextGoalId(store));
                goal.addProperty("title", text(plan, "title"));
                goal.addProperty("type_name", text(plan, "type_name"));
                goal.add("start", request.get("current"));
                goal.add("goal", request.get("goal"));
                // the tobacco a quit goal is about is the goal's, though the wizard sends it with the current use
                JsonElement tobacco = request.get("current") instanceof JsonObject current ? current.get("tobacco_type") : null;
                if (tobacco != null && request.get("goal") instanceof JsonObject target) {
                    target.add("tobacco_type", tobacco);
                }
                String date = request.has("target_date") ? text(request, "target_date") : text(request, "goal_date");
                goal.addProperty("target_date", date == null ? null : date.substring(0, Math.min(10, date.length())));
                goal.addProperty("percent_complete", "0");
                goal.addProperty("is_coach_created", false);
                goal.addProperty("is_recommended", plan.get("is_recommended").getAsBoolean());
                goal.add("action_steps", steps);
                goal.add("plan", plan);
                tracker.getAsJsonArray("inactive_goals").remove(plan);
                // a goal of the same plan that is still active gives way to the one set up now
                JsonArray active = tracker.getAsJsonArray("active_goals");
                for (int i = active.size() - 1; i >= 0; i--) {
                    if (plan.equals(active.get(i).getAsJsonObject().get("plan"))) {
                        active.remove(i);
                    }
                }
                active.add(goal);
                if (body.has("save_tracker")) {
                    saveEntries(tracker, body.getAsJsonArray("save_tracker"));
                }
                // the goal of a coaching program's tracker is the member's program, whose overview reads it from coaching_actor_goals
                JsonObject program = store.find("coaching_programs", "TrackerGuid", call.match.group(1));
                if (program != null) {
                    JsonObject actorGoal = new JsonObject();
                    actorGoal.add("actor_id", call.member().get("actor_id"));
                    actorGoal.add("ActorGoalID", goal.get("id"));
                    actorGoal.add("GoalSystemName", program.get("GoalSystemName"));
                    actorGoal.addProperty("start_offset_days", 0);
                    actorGoal.add("GoalTrackerDetails", trackerDetails(goal));
                    actorGoal.addProperty("duration_days", java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(),
                            java.time.LocalDate.parse(goal.get("target_date").getAsString())));
                    store.collection("coaching_actor_goals").add(actorGoal);
                }
            }
            JsonObject created = new JsonObject();
            created.addProperty("id", goal.get("id").getAsInt());
            created.addProperty("status", "open");
            created.addProperty("is_open", true);
            created.addProperty("percent_complete", 0);
            created.add("target_date", goal.get("target_date"));
            created.add("goal", goal.get("goal"));
            created.add("current", goal.get("start"));
            call.json(200, created);
        });
        on(server, "PUT", SVC + "/api/goals/(\\d+)", (call, store, actor) -> {
            JsonObject body = call.json();
            synchronized (store) {
                for (JsonObject tracker : trackers(store, actor)) {
                    JsonObject goal = find(tracker.getAsJsonArray("active_goals"), "id", call.match.group(1));
                    if (goal == null) {
                        continue;
                    }
                    tracker.getAsJsonArray("active_goals").remove(goal);
                    if (body.has("close") && body.get("close").getAsBoolean()) {
                        goal.add("not_sure", body.get("not_sure"));
                        goal.add("final", body.get("current"));
                        store.collection("closed_goals").add(goal);
                    }
                    // a closed goal, as a removed one, can be set up again
                    tracker.getAsJsonArray("inactive_goals").add(goal.get("plan"));
                    JsonObject answer = new JsonObject();
                    answer.addProperty("id", goal.get("id").getAsInt());
                    answer.addProperty("allow_user_feedback", false);
                    call.json(200, answer);
                    return;
                }
            }
            call.send(404, "{\"Message\":\"No such active goal.\"}");
        });
        on(server, "GET", SVC + "/v1.0/goal/goalactionplan", (call, store, actor) -> {
            JsonObject tracker = tracker(store, actor, "tracker_guid", call.params().get("trackerGuid"));
            if (tracker == null) {
                call.send(404, "{\"Message\":\"No such tracker.\"}");
                return;
            }
            JsonObject plans = new JsonObject();
            plans.add("GoalActionPlan", plans(tracker));
            plans.add("TrackerMeasurements", tracker.getAsJsonObject("tracker").get("TrackerMeasurements"));
            call.json(200, plans);
        });
        on(server, "GET", NET + "/api/trackers/(" + GOAL_TRACKERS + ")", (call, store, actor) -> {
            JsonObject tracker = tracker(store, actor, "tracker_guid", call.match.group(1));
            if (tracker == null) {
                call.send(404, "{\"Message\":\"No such tracker.\"}");
                return;
            }
            call.json(200, tracker.get("tracker"));
        });
        on(server, "POST", NET + "/api/trackers/(" + GOAL_TRACKERS + ")", (call, store, actor) -> {
            JsonObject tracker = tracker(store, actor, "tracker_guid", call.match.group(1));
            if (tracker == null) {
                call.send(404, "{\"Message\":\"No such tracker.\"}");
                return;
            }
            synchronized (store) {
                saveEntries(tracker, JsonParser.parseString(call.request.body).getAsJsonArray());
            }
            call.send(200, "{\"allow_user_feedback\":false}");
        });
        on(server, "GET", SVC + "/api/device/CalorieTarget", (call, store, actor) -> {
            JsonObject target = store.find("calorie_targets", "actor_id", actor);
            call.json(200, target == null ? new JsonObject() : target);
        });
        on(server, "POST", SVC + "/api/device/CalorieTarget", (call, store, actor) -> {
            JsonObject sent = call.json();
            if (!sent.has("ComputedCalorieTarget") && !sent.has("OverriddenCalorieTarget")) {
                call.send(400, "false");
                return;
            }
            synchronized (store) {
                JsonObject target = store.find("calorie_targets", "actor_id", actor);
                if (target == null) {
                    target = new JsonObject();
                    target.addProperty("actor_id", Integer.parseInt(actor));
                    store.collection("calorie_targets").add(target);
                }
                for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
                    target.add(e.getKey(), e.getValue());
                }
            }
            call.send(200, "true");
        });
        on(server, "GET", SVC + "/api/device/[^/]+/lastconnection", (call, store, actor) -> {
            JsonArray connected = new JsonArray();
            for (JsonElement e : store.find("home", "actor_id", actor).getAsJsonArray("devices")) {
                JsonObject device = e.getAsJsonObject();
                if (device.get("synced").getAsBoolean() && device.get("device_category").getAsString()
                        .equalsIgnoreCase(call.params().get("deviceCategory"))) {
                    JsonObject item = new JsonObject();
                    item.add("device", device.get("name"));
                    item.add("subname", device.get("subname"));
                    item.addProperty("connected", firstLogDate(store, actor));
                    connected.add(item);
                }
            }
            call.json(200, connected);
        });
        on(server, "GET", SVC + "/api/device/[^/]+/firstconnection", (call, store, actor) -> {
            String first = firstLogDate(store, actor);
            call.send(first == null ? 404 : 200, first == null ? "null"
                    : "\"" + first.substring(5, 7) + "-" + first.substring(8, 10) + "-" + first.substring(0, 4) + "\"");
        });
        on(server, "GET", SVC + "/api/nutrition/[^/]+/devicenutritionbydate/([^/?]+)", (call, store, actor) -> {
            JsonArray day = nutritionLog(store, actor, java.net.URLDecoder.decode(call.match.group(1), "UTF-8"),
                    call.params().get("selectedDate"), call.params().get("selectedDate"));
            JsonObject summary = day.isEmpty() ? new JsonObject() : day.get(0).getAsJsonObject().deepCopy();
            JsonObject target = store.find("calorie_targets", "actor_id", actor);
            if (target != null && "true".equals(call.params().get("withCalorieTarget"))) {
                JsonElement overridden = target.get("OverriddenCalorieTarget");
                summary.add("CalorieTarget", overridden == null || overridden.isJsonNull() ? target.get("ComputedCalorieTarget") : overridden);
            }
            JsonArray out = new JsonArray();
            out.add(summary);
            call.json(200, out);
        });
        on(server, "GET", SVC + "/api/device/[^/]+/devicenutritionsummarybydate/([^/]+)/null", (call, store, actor) ->
                call.json(200, nutritionLog(store, actor, java.net.URLDecoder.decode(call.match.group(1), "UTF-8"),
                        call.params().get("startDate"), call.params().get("endDate"))));
        on(server, "GET", SVC + "/api/ha/CheckActorHasMobileHAFeature", (call, store, actor) -> {
            JsonObject ha = new JsonObject();
            ha.addProperty("haUrl", call.server().baseUrl() + "/ha/assessment");
            ha.addProperty("cookieDomain", "127.0.0.1");
            ha.addProperty("newHa", true);
            ha.add("accessToken", java.util.Optional.ofNullable(store.find("titan_members", "user_name", call.member().get("user_name").getAsString())).map(t -> t.get("cognito_access_token")).orElse(null));
            call.json(200, ha);
        });
        server.on("GET", "/ha/assessment", call -> call.send(200,
                "<html><body><h1>Health assessment</h1><p>How often do you exercise?</p>"
                        + "<a href=\"/ha/complete\">Finish</a></body></html>"));
        on(server, "POST", SVC + "/api/ha/complete", (call, store, actor) -> {
            assessment(store, actor).addProperty("completed", true);
            call.send(200, "true");
        });
        on(server, "GET", SVC + "/api/siteactivity/HA_Finish/get", (call, store, actor) -> {
            JsonObject ha = assessment(store, actor);
            call.json(200, ha.get("pledge_response").isJsonNull() ? ha.get("pledge") : new JsonObject());
        });
        on(server, "GET", SVC + "/api/siteactivity/coachingOptOutConfigs",
                (call, store, actor) -> call.json(200, assessment(store, actor).get("coach_opt_out")));
        on(server, "PUT", SVC + "/api/siteactivity/(\\d+)/update", (call, store, actor) -> {
            JsonObject ha = assessment(store, actor);
            if (!call.match.group(1).equals(text(ha.getAsJsonObject("pledge"), "said"))) {
                call.pass();
                return;
            }
            ha.add("pledge_response", call.json());
            call.send(200, "true");
        });
    }

    private static void on(StubServer server, String method, String path, MemberRoute route) {
        server.on(method, path, call -> {
            JsonObject member = call.member();
            if (member == null) {
                call.send(401, "{\"Message\":\"Authorization has been denied for this request.\"}");
                return;
            }
            route.handle(call, call.server().store, member.get("actor_id").getAsString());
        });
    }

    private static Iterable<JsonObject> trackers(Store store, String actor) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : store.collection("goal_trackers")) {
            if (e.getAsJsonObject().get("actor_id").getAsString().equals(actor)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject tracker(Store store, String actor, String field, String value) {
        for (JsonObject tracker : trackers(store, actor)) {
            if (value != null && value.equalsIgnoreCase(text(tracker, field))) {
                return tracker;
            }
        }
        return null;
    }

    /** The plans a goal of the tracker can be set up with: those not in use, then those of its active goals. */
    private static JsonArray plans(JsonObject tracker) {
        JsonArray plans = tracker.getAsJsonArray("inactive_goals").deepCopy();
        for (JsonElement active : tracker.getAsJsonArray("active_goals")) {
            plans.add(active.getAsJsonObject().get("plan"));
        }
        return plans;
    }

    private static JsonObject assessment(Store store, String actor) {
        JsonObject ha = store.find("health_assessments", "actor_id", actor);
        if (ha == null) {
            throw new IllegalStateException("no health assessment for member " + actor);
        }
        return ha;
    }

    /** The member's logged days from one device between two yyyy-MM-dd dates, both included. */
    private static JsonArray nutritionLog(Store store, String actor, String device, String from, String to) {
        JsonArray days = new JsonArray();
        for (JsonElement e : store.collection("nutrition_log")) {
            JsonObject day = e.getAsJsonObject();
            String date = text(day, "ActivityDate").substring(0, 10);
            if (text(day, "actor_id").equals(actor) && text(day, "device").equalsIgnoreCase(device)
                    && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                days.add(day);
            }
        }
        return days;
    }

    /** The first day the member's nutrition was logged (yyyy-MM-dd), or null. */
    private static String firstLogDate(Store store, String actor) {
        String first = null;
        for (JsonElement e : store.collection("nutrition_log")) {
            String date = text(e.getAsJsonObject(), "ActivityDate").substring(0, 10);
            if (text(e.getAsJsonObject(), "actor_id").equals(actor) && (first == null || date.compareTo(first) < 0)) {
                first = date;
            }
        }
        return first;
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            if (value != null && value.equals(text(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int nextGoalId(Store store) {
        int max = 9000;
        for (JsonElement t : store.collection("goal_trackers")) {
            for (JsonElement g : t.getAsJsonObject().getAsJsonArray("active_goals")) {
                max = Math.max(max, g.getAsJsonObject().get("id").getAsInt());
            }
        }
        for (JsonElement g : store.collection("closed_goals")) {
            max = Math.max(max, g.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    /** Each entry becomes the latest value of its measurement (matched by the measurement's Id). */
    private static void saveEntries(JsonObject tracker, JsonArray entries) {
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject sentMeasurement = entry.getAsJsonObject("Measurement");
            if (sentMeasurement == null) {
                continue;
            }
            JsonObject measurement = find(tracker.getAsJsonObject("tracker").getAsJsonArray("TrackerMeasurements"),
                    "Id", text(sentMeasurement, "Id"));
            if (measurement == null) {
                continue;
            }
            JsonObject stored = new JsonObject();
            stored.add("Value", entry.get("Value"));
            stored.addProperty("ValueUpdated", entry.get("Value").getAsString());
            // an entry sent without its time (a goal's final value) is taken at the time it arrives
            JsonElement time = entry.get("DataTime");
            stored.addProperty("DataTime", time == null || time.isJsonNull()
                    ? java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString() : time.getAsString());
            stored.add("UserId", entry.get("UserId"));
            // each entry names its measurement, which the tracker screens and the goal wizard read back
            JsonObject of = new JsonObject();
            for (String field : new String[]{"Id", "Name", "MeasurementType", "Unit"}) {
                of.add(field, measurement.get(field));
            }
            stored.add("Measurement", of);
            JsonArray data = new JsonArray();
            data.add(stored);
            measurement.add("Data", data);
        }
    }

    /**
     * A program goal's start and target values (a dietary goal's servings, a weight, a stress level) as the coaching overview
     * reads them (GoalTrackerDetails' StartPoint and TargetPoint).
     */
    private static JsonArray trackerDetails(JsonObject goal) {
        String[][] names = {{"fruit", "FruitEndPoint", "Servings"}, {"vegetables", "VegetableEndPoint", "Servings"},
                {"dairy", "DairyEndPoint", "Servings"}, {"grains", "GrainsEndPoint", "Servings"}, {"protein", "MeatsAndBeansEndPoint", "Servings"},
                {"weight", "WeightEndPoint", "Weight"}, {"stress_level", "StressEndPoint", "ReportedLevel"}};
        JsonObject details = new JsonObject();
        for (String[] point : new String[][]{{"start", "StartPoint"}, {"goal", "TargetPoint"}}) {
            JsonObject values = goal.has(point[0]) && goal.get(point[0]).isJsonObject() ? goal.getAsJsonObject(point[0]) : new JsonObject();
            JsonObject endPoints = new JsonObject();
            for (String[] name : names) {
                if (values.has(name[0])) {
                    JsonObject endPoint = new JsonObject();
                    endPoint.addProperty("@NotSure", false);
                    endPoint.add(name[2], values.get(name[0]));
                    endPoints.add(name[1], endPoint);
                }
            }
            details.add(point[1], endPoints);
        }
        JsonArray list = new JsonArray();
        list.add(details);
        return list;
    }
}
