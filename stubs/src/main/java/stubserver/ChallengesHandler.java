package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Endpoints of challenges: the member's challenge list (personal, group and team challenges with
 * the member's participation), joining and leaving, the active and completed challenge details,
 * the challenge trackers with the values the member posts, and the sharing status of a challenge.
 * A seeded challenge gives its dates as day offsets from today, so that its state (open, running,
 * ended) holds whatever day the server runs; its total and standing come from the posted values.
 */
public final class ChallengesHandler implements StubServer.Handler {
    private static final String SVC = "/mobileapi";
    /** The challenge trackers' GUIDs (seeded with this prefix), so that other trackers stay with their own part. */
    private static final String TRACKERS = "3c4d5e60-[0-9a-f-]+";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    @Override
    public void register(StubServer server) {
        Store store = server.store;

        server.on("GET", SVC + "/v1.0/challenge/available", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonArray list = new JsonArray();
            synchronized (store) {
                for (JsonElement e : store.collection("challenges")) {
                    JsonObject challenge = challengeFor(store, e.getAsJsonObject(), member);
                    if (!ended(challenge) || challenge.get("IsParticipating").getAsBoolean()) {
                        list.add(challenge);
                    }
                }
            }
            JsonObject home = new JsonObject();
            home.addProperty("HasDeviceConnected", false);
            home.add("Challenge", list);
            call.json(200, home);
        });
        server.on("GET", SVC + "/v1.0/challenge/completed", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonArray list = new JsonArray();
            synchronized (store) {
                for (JsonElement e : store.collection("challenges")) {
                    JsonObject challenge = challengeFor(store, e.getAsJsonObject(), member);
                    if (challenge.get("IsParticipating").getAsBoolean() && ended(challenge)) {
                        list.add(challenge);
                    }
                }
            }
            call.json(200, list);
        });
        server.on("GET", SVC + "/v1.0/challenge/activechallengedetails/([^/]+)", call -> {
            JsonObject member = signedIn(call);
            JsonObject seed = member == null ? null : seedOrMissing(call, store);
            if (seed == null) {
                return;
            }
            JsonObject detail = new JsonObject();
            synchronized (store) {
                JsonObject challenge = challengeFor(store, seed, member);
                detail.add("Challenge", challenge);
                detail.addProperty("HasActiveChallenge", challenge.get("IsParticipating").getAsBoolean());
                detail.addProperty("HasTracked", !entries(store, member, seed).isEmpty());
            }
            detail.addProperty("HasDeviceConnected", false);
            call.json(200, detail);
        });
        server.on("GET", SVC + "/v1.0/challenge/completedchallengedetails/([^/]+)", call -> {
            JsonObject member = signedIn(call);
            JsonObject seed = member == null ? null : seedOrMissing(call, store);
            if (seed == null) {
                return;
            }
            JsonObject completed = new JsonObject();
            synchronized (store) {
                completed.add("ChallengeDetails", challengeFor(store, seed, member));
                completed.add("TrackerReportedData", trackerFor(store, member, seed.get("TrackerGuid").getAsString()));
            }
            JsonObject body = new JsonObject();
            body.add("Challenge", completed);
            body.addProperty("HasDeviceConnected", false);
            call.json(200, body);
        });
        server.on("PUT", SVC + "/v1.0/challenge/(personal|corporate)/join/([^/]+)", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            synchronized (store) {
                JsonObject seed = store.find("challenges", "Guid", call.match.group(2));
                if (seed == null) {
                    call.send(404, "{\"message\":\"No such challenge.\"}");
                    return;
                }
                boolean corporate = call.match.group(1).equals("corporate");
                if (corporate != (seed.get("ChallengeType").getAsInt() == 2)) {
                    call.send(400, "{\"message\":\"Wrong kind of challenge.\"}");
                    return;
                }
                if (LocalDate.now().isAfter(day(seed, "enroll_by_offset_days").toLocalDate())) {
                    call.send(400, "{\"message\":\"Enrollment has closed.\"}");
                    return;
                }
                if (participation(store, member, seed) == null) {
                    JsonObject joined = new JsonObject();
                    joined.add("actor_id", member.get("actor_id"));
                    joined.add("challenge_guid", seed.get("Guid"));
                    store.collection("challenge_members").add(joined);
                }
            }
            call.send(200, "\"" + call.match.group(2) + "\"");
        });
        server.on("DELETE", SVC + "/v1.0/challenge/personal/leave/([^/]+)", call -> leave(call, store));
        server.on("POST", SVC + "/v1.0/challenge/corporate/leave/([^/]+)", call -> leave(call, store));

        server.on("GET", "/netapi/api/trackers/(" + TRACKERS + ")", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject tracker;
            synchronized (store) {
                tracker = trackerFor(store, member, call.match.group(1));
            }
            if (tracker == null) {
                call.send(404, "{\"message\":\"No such tracker.\"}");
            } else {
                call.json(200, tracker);
            }
        });
        server.on("POST", "/netapi/api/trackers/(" + TRACKERS + ")", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            synchronized (store) {
                JsonObject tracker = store.find("challenge_trackers", "Guid", call.match.group(1));
                if (tracker == null) {
                    call.send(404, "{\"message\":\"No such tracker.\"}");
                    return;
                }
                JsonArray posted = com.google.gson.JsonParser.parseString(call.request.body).getAsJsonArray();
                for (JsonElement e : posted) {
                    JsonObject value = e.getAsJsonObject();
                    int measurement = value.getAsJsonObject("Measurement").get("Id").getAsInt();
                    if (measurement(tracker, measurement) == null || !value.has("Value") || !value.has("DataTime")) {
                        call.send(400, "{\"message\":\"Each value needs a measurement of the tracker, a value and a time.\"}");
                        return;
                    }
                    double number = value.get("Value").getAsDouble();
                    JsonObject range = measurement(tracker, measurement);
                    if (number < range.get("MinRangeValue").getAsDouble() || number > range.get("MaxRangeValue").getAsDouble()) {
                        call.send(400, "{\"message\":\"The value is out of range.\"}");
                        return;
                    }
                }
                for (JsonElement e : posted) {
                    JsonObject value = e.getAsJsonObject();
                    String day = value.get("DataTime").getAsString().substring(0, 10);
                    int measurement = value.getAsJsonObject("Measurement").get("Id").getAsInt();
                    JsonArray entries = store.collection("challenge_tracker_entries");
                    for (int i = entries.size() - 1; i >= 0; i--) {
                        JsonObject old = entries.get(i).getAsJsonObject();
                        if (old.get("actor_id").equals(member.get("actor_id")) && old.get("tracker_guid").getAsString().equals(call.match.group(1))
                                && old.get("measurement_id").getAsInt() == measurement && old.get("DataTime").getAsString().startsWith(day)) {
                            entries.remove(i);
                        }
                    }
                    JsonObject entry = new JsonObject();
                    entry.add("actor_id", member.get("actor_id"));
                    entry.addProperty("tracker_guid", call.match.group(1));
                    entry.addProperty("measurement_id", measurement);
                    entry.add("DataTime", value.get("DataTime"));
                    entry.add("Value", value.get("Value"));
                    entry.add("DataSource", value.get("DataSource"));
                    entries.add(entry);
                }
            }
            call.send(200, "{\"allow_user_feedback\":false}");
        });

        server.on("PUT", SVC + "/v1.0/sharedFeature", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject body = call.json();
            if (!body.has("FeatureGuid") || !body.has("VisibleToConnectionStatusId")) {
                call.send(400, "{\"message\":\"FeatureGuid and VisibleToConnectionStatusId are required.\"}");
                return;
            }
            synchronized (store) {
                JsonObject seed = store.find("challenges", "Guid", body.get("FeatureGuid").getAsString());
                JsonObject joined = seed == null ? null : participation(store, member, seed);
                if (joined == null) {
                    call.send(404, "{\"message\":\"Not a challenge of the member.\"}");
                    return;
                }
                joined.add("shared_status", body.get("VisibleToConnectionStatusId"));
            }
            call.send(200, body.get("VisibleToConnectionStatusId").getAsString());
        });
    }

    /** The seeded challenge named in the path, or null after answering 404. */
    private static JsonObject seedOrMissing(StubServer.Call call, Store store) throws IOException {
        JsonObject seed = store.find("challenges", "Guid", call.match.group(1));
        if (seed == null) {
            call.send(404, "{\"message\":\"No such challenge.\"}");
        }
        return seed;
    }

    private static void leave(StubServer.Call call, Store store) throws IOException {
        JsonObject member = signedIn(call);
        if (member == null) {
            return;
        }
        synchronized (store) {
            JsonObject seed = store.find("challenges", "Guid", call.match.group(1));
            JsonObject joined = seed == null ? null : participation(store, member, seed);
            if (joined == null) {
                call.send(404, "{\"message\":\"The member is not in this challenge.\"}");
                return;
            }
            store.collection("challenge_members").remove(joined);
        }
        call.send(200, "true");
    }

    /** The challenge as the member sees it: dates from today, participation, total and standing. */
    static JsonObject challengeFor(Store store, JsonObject seed, JsonObject member) {
        JsonObject challenge = new JsonObject();
        seed.entrySet().stream().filter(e -> !e.getKey().endsWith("_days"))
                .forEach(e -> challenge.add(e.getKey(), e.getValue()));
        LocalDateTime start = day(seed, "start_offset_days");
        LocalDateTime end = start.plusDays(seed.get("duration_days").getAsInt() - 1).withHour(23).withMinute(59).withSecond(59);
        challenge.addProperty("StartDate", DATE.format(start));
        challenge.addProperty("EndDate", DATE.format(end));
        challenge.addProperty("EnrollmentStartDate", DATE.format(start.minusDays(30)));
        challenge.addProperty("EnrollByDate", DATE.format(day(seed, "enroll_by_offset_days").withHour(23).withMinute(59)));
        challenge.addProperty("SoftCompletionDate", DATE.format(end.plusDays(seed.get("grace_days").getAsInt())));
        challenge.addProperty("IncentiveDistributionDate", DATE.format(end.plusDays(seed.get("grace_days").getAsInt() + 7)));
        challenge.addProperty("Duration", seed.get("duration_days").getAsInt());
        challenge.addProperty("TotalDays", seed.get("duration_days").getAsInt());
        JsonObject joined = participation(store, member, seed);
        challenge.addProperty("IsParticipating", joined != null);
        challenge.addProperty("IsAllowedToParticipate", true);
        challenge.addProperty("SharedWithConnectionStatus", joined != null && joined.has("shared_status") ? joined.get("shared_status").getAsInt() : 0);
        double total = 0;
        for (JsonObject entry : entries(store, member, seed)) {
            total += entry.get("Value").getAsDouble();
        }
        if (joined != null) {
            challenge.addProperty("DataValue", total);
            int standing = 1;
            for (JsonElement other : store.collection("challenge_standings")) {
                JsonObject o = other.getAsJsonObject();
                if (o.get("challenge_guid").getAsString().equals(seed.get("Guid").getAsString()) && o.get("total").getAsDouble() > total) {
                    standing++;
                }
            }
            challenge.addProperty("Standing", standing);
            challenge.addProperty("HasStandings", true);
            if (seed.has("TargetDataValue")) {
                challenge.addProperty("GoalProgressPercent", (int) Math.min(100, 100 * total / seed.get("TargetDataValue").getAsDouble()));
            }
        }
        challenge.addProperty("TotalParticipants", 1 + (int) store.collection("challenge_standings").asList().stream()
                .filter(o -> o.getAsJsonObject().get("challenge_guid").getAsString().equals(seed.get("Guid").getAsString())).count());
        return challenge;
    }

    /** The tracker with the member's values, those of the challenge days first. */
    static JsonObject trackerFor(Store store, JsonObject member, String trackerGuid) {
        JsonObject seed = store.find("challenge_trackers", "Guid", trackerGuid);
        if (seed == null) {
            return null;
        }
        JsonObject tracker = seed.deepCopy();
        tracker.add("UserId", member.get("user_guid"));
        for (JsonElement m : tracker.getAsJsonArray("TrackerMeasurements")) {
            JsonArray data = new JsonArray();
            for (JsonElement e : store.collection("challenge_tracker_entries")) {
                JsonObject entry = e.getAsJsonObject();
                if (entry.get("actor_id").equals(member.get("actor_id")) && entry.get("tracker_guid").getAsString().equals(trackerGuid)
                        && entry.get("measurement_id").getAsInt() == m.getAsJsonObject().get("Id").getAsInt()) {
                    JsonObject value = new JsonObject();
                    value.add("UserId", member.get("user_guid"));
                    value.add("DataTime", entry.get("DataTime"));
                    value.add("Value", entry.get("Value"));
                    value.add("DataSource", entry.get("DataSource"));
                    data.add(value);
                }
            }
            m.getAsJsonObject().add("Data", data);
        }
        return tracker;
    }

    /** The member's values on the challenge's tracker within the challenge days. */
    private static java.util.List<JsonObject> entries(Store store, JsonObject member, JsonObject seed) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        if (participation(store, member, seed) == null || !seed.has("TrackerGuid")) {
            return list;
        }
        LocalDate start = day(seed, "start_offset_days").toLocalDate();
        LocalDate end = start.plusDays(seed.get("duration_days").getAsInt() - 1);
        for (JsonElement e : store.collection("challenge_tracker_entries")) {
            JsonObject entry = e.getAsJsonObject();
            LocalDate when = LocalDate.parse(entry.get("DataTime").getAsString().substring(0, 10));
            if (entry.get("actor_id").equals(member.get("actor_id")) && entry.get("tracker_guid").getAsString().equals(seed.get("TrackerGuid").getAsString())
                    && !when.isBefore(start) && !when.isAfter(end)) {
                list.add(entry);
            }
        }
        return list;
    }

    static JsonObject participation(Store store, JsonObject member, JsonObject seed) {
        for (JsonElement e : store.collection("challenge_members")) {
            JsonObject joined = e.getAsJsonObject();
            if (joined.get("actor_id").equals(member.get("actor_id")) && joined.get("challenge_guid").getAsString().equals(seed.get("Guid").getAsString())) {
                return joined;
            }
        }
        return null;
    }

    private static JsonObject measurement(JsonObject tracker, int id) {
        for (JsonElement m : tracker.getAsJsonArray("TrackerMeasurements")) {
            if (m.getAsJsonObject().get("Id").getAsInt() == id) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean ended(JsonObject challenge) {
        return LocalDateTime.parse(challenge.get("EndDate").getAsString(), DATE).isBefore(LocalDateTime.now());
    }

    private static LocalDateTime day(JsonObject seed, String offset) {
        return LocalDate.now().plusDays(seed.get(offset).getAsInt()).atStartOfDay();
    }

    static JsonObject signedIn(StubServer.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.send(401, "{\"message\":\"Authorization has been denied for this request.\"}");
        }
        return member;
    }
}
