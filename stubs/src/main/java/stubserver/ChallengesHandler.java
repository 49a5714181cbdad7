package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

/**
 * Endpoints of challenges, coaching programs and rewards. Challenges: the member's challenge list (personal, group and team challenges with
 * the member's participation), joining and leaving, the active and completed challenge details,
 * the challenge trackers with the values the member posts, and the sharing status of a challenge;
 * team challenges: the teams to join, creating and joining a team, the team leaderboard, the
 * team's chat, invitations, leaving a team (a captain hands the captaincy on) and the team
 * challenge terms and the coaching program terms (added to the terms of service the start part serves).
 * A seeded challenge gives its dates as day offsets from today, so that its state (open, running,
 * ended) holds whatever day the server runs; its total and standing come from the posted values.
 * Coaching programs: the group's programs with the member's own, a program's overview (plan,
 * resources, journal), the actions tracked, plan edits, and quitting or finishing a program; the
 * member's coaching settings. Rewards: the incentive plan's texts, the eligible activities and their
 * types, the member's reward history by plan year (filtered by dates and activity types), a
 * redemption of a wallet, and the employer-funded incentives.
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

        registerTeams(server, store);
        registerCoaching(server, store);
        registerRewards(server, store);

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

    private static void registerTeams(StubServer server, Store store) {
        synchronized (store) {
            for (JsonElement terms : store.collection("section_terms_of_service")) {
                if (store.find("terms_of_service", "tos_type", terms.getAsJsonObject().get("tos_type").getAsString()) == null) {
                    store.collection("terms_of_service").add(terms);
                }
            }
        }
        server.on("GET", "/netapi/v1.0/teamchallenge/teamchallengeuseragreementstatus/9", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject terms = store.find("terms_of_service", "tos_type", "teamChallenge");
            boolean accepted = terms != null && member.has("accepted_agreements")
                    && member.getAsJsonArray("accepted_agreements").contains(terms.get("user_agreement_id"));
            call.send(200, String.valueOf(accepted));
        });
        server.on("GET", SVC + "/v1.0/teamchallenge/details", call -> {
            if (signedIn(call) == null) {
                return;
            }
            JsonArray list = new JsonArray();
            synchronized (store) {
                for (JsonObject team : teams(store, call.params().getOrDefault("challengeGuid", ""))) {
                    JsonObject available = teamSummary(team);
                    JsonArray actors = new JsonArray();
                    // the app's AvailableTeamChallenge reads the members as TeamMemberDetails under teamMemberDetailList, captain first
                    JsonArray members = new JsonArray();
                    for (JsonElement e : team.getAsJsonArray("members")) {
                        JsonObject person = person(store, e.getAsJsonObject().get("actor_id"));
                        JsonObject actor = new JsonObject();
                        actor.add("TeamParticipantActorId", e.getAsJsonObject().get("actor_id"));
                        actor.add("TeamId", team.get("TeamId"));
                        actor.add("FirstName", person.get("FirstName"));
                        actor.add("LastName", person.get("LastName"));
                        actor.add("NickName", person.get("NickName"));
                        actor.addProperty("IsCaptain", e.getAsJsonObject().get("actor_id").equals(team.get("captain_actor_id")));
                        actors.add(actor);
                        JsonObject member = actor.deepCopy();
                        member.remove("TeamParticipantActorId");
                        member.add("UserGuid", person.get("UserGuid"));
                        if (member.get("IsCaptain").getAsBoolean()) {
                            JsonArray captainFirst = new JsonArray();
                            captainFirst.add(member);
                            captainFirst.addAll(members);
                            members = captainFirst;
                        } else {
                            members.add(member);
                        }
                    }
                    available.add("TeamActorDetails", actors);
                    available.add("teamMemberDetailList", members);
                    list.add(available);
                }
            }
            call.json(200, list);
        });
        server.on("PUT", SVC + "/v1.0/teamchallenge/uploadavatar", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject body = call.json();
            if (!body.has("media") || body.get("media").getAsString().isEmpty()) {
                call.send(400, "{\"Message\":\"No image.\"}");
                return;
            }
            JsonObject media = new JsonObject();
            media.addProperty("MediaId", UUID.randomUUID().toString());
            JsonObject stored = media.deepCopy();
            stored.add("media", body.get("media"));
            synchronized (store) {
                store.collection("team_avatars").add(stored);
            }
            call.json(200, media);
        });
        // an uploaded avatar where a team's TeamAvatar (/teams/{ImageGuid}) points, after the app's image address
        server.on("GET", "/images/teams/([^/]+)", call -> {
            JsonObject stored = store.find("team_avatars", "MediaId", call.match.group(1));
            if (stored == null) {
                call.send(404, "{\"Message\":\"No such image.\"}");
                return;
            }
            call.send(200, "application/octet-stream", java.util.Base64.getMimeDecoder().decode(stored.get("media").getAsString()));
        });
        server.on("PUT", SVC + "/v1.0/teamchallenge/team/create", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject body = call.json();
            String name = body.has("TeamName") && !body.get("TeamName").isJsonNull() ? body.get("TeamName").getAsString().trim() : "";
            String challengeGuid = body.has("ChallengeInstanceGuid") ? body.get("ChallengeInstanceGuid").getAsString() : "";
            synchronized (store) {
                if (name.isEmpty() || store.find("challenges", "Guid", challengeGuid) == null) {
                    call.send(400, "{\"Message\":\"A team needs a name and a challenge.\"}");
                    return;
                }
                JsonObject edited = body.has("TeamGuid") && !body.get("TeamGuid").isJsonNull() ? store.find("challenge_teams", "TeamGuid", body.get("TeamGuid").getAsString()) : null;
                for (JsonObject other : teams(store, challengeGuid)) {
                    if (other != edited && other.get("TeamName").getAsString().equalsIgnoreCase(name)) {
                        call.send(400, "{\"Message\":\"Team name already exists. Please try again.\"}");
                        return;
                    }
                }
                JsonObject team = edited;
                if (team == null) {
                    team = new JsonObject();
                    int id = 1;
                    for (JsonElement e : store.collection("challenge_teams")) {
                        id = Math.max(id, e.getAsJsonObject().get("TeamId").getAsInt() + 1);
                    }
                    team.addProperty("challenge_guid", challengeGuid);
                    team.addProperty("TeamId", id);
                    team.addProperty("TeamGuid", UUID.randomUUID().toString());
                    team.addProperty("ConversationGuid", UUID.randomUUID().toString());
                    team.add("captain_actor_id", member.get("actor_id"));
                    team.add("members", new JsonArray());
                    store.collection("challenge_teams").add(team);
                    // the member who creates a team captains it and is in the challenge with it
                    enrol(store, store.find("challenges", "Guid", challengeGuid), team, member);
                } else if (!team.get("captain_actor_id").equals(member.get("actor_id"))) {
                    call.send(403, "{\"Message\":\"Only the captain edits the team.\"}");
                    return;
                }
                team.addProperty("TeamName", name);
                team.add("TeamMotto", body.get("TeamMotto"));
                if (body.has("ImageGuid") && !body.get("ImageGuid").isJsonNull()) {
                    team.add("ImageGuid", body.get("ImageGuid"));
                }
                call.json(200, teamSummary(team));
            }
        });
        server.on("POST", SVC + "/v1.0/teamchallenge/join", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject body = call.json();
            synchronized (store) {
                JsonObject seed = body.has("ChallengeGuid") ? store.find("challenges", "Guid", body.get("ChallengeGuid").getAsString()) : null;
                JsonObject team = body.has("TeamId") ? store.find("challenge_teams", "TeamId", body.get("TeamId").getAsString()) : null;
                if (seed == null || team == null || !team.get("challenge_guid").getAsString().equals(seed.get("Guid").getAsString())) {
                    call.send(400, "{\"Message\":\"No such team in the challenge.\"}");
                    return;
                }
                if (team.getAsJsonArray("members").size() >= seed.get("MaxMembersPerTeam").getAsInt() && teamOf(store, seed, member) != team) {
                    call.send(400, "{\"Message\":\"The team is full.\"}");
                    return;
                }
                enrol(store, seed, team, member);
                call.json(200, teamSummary(team));
            }
        });
        server.on("GET", SVC + "/v1.0/teamchallenge/leaderboarddetails/([^/]+)", call -> {
            JsonObject member = signedIn(call);
            JsonObject seed = member == null ? null : seedOrMissing(call, store);
            if (seed == null) {
                return;
            }
            synchronized (store) {
                JsonObject mine = teamOf(store, seed, member);
                if (mine == null) {
                    call.send(404, "{\"Message\":\"The member has no team in this challenge.\"}");
                    return;
                }
                java.util.List<JsonObject> ranked = new java.util.ArrayList<>(teams(store, seed.get("Guid").getAsString()));
                ranked.sort(java.util.Comparator.comparingDouble((JsonObject t) -> -teamTotal(store, seed, t)));
                JsonArray details = new JsonArray();
                java.util.List<double[]> people = new java.util.ArrayList<>();
                for (int i = 0; i < ranked.size(); i++) {
                    JsonObject team = ranked.get(i);
                    JsonObject detail = teamSummary(team);
                    detail.addProperty("TeamRank", i + 1);
                    detail.addProperty("TeamLeaderBoard", teamTotal(store, seed, team));
                    detail.add("MeasurementName", seed.get("UnitDisplayName"));
                    detail.addProperty("IsCurrentTeam", team == mine);
                    JsonArray members = new JsonArray();
                    for (JsonElement e : team.getAsJsonArray("members")) {
                        JsonElement actor = e.getAsJsonObject().get("actor_id");
                        JsonObject person = person(store, actor);
                        double total = memberTotal(store, seed, actor);
                        people.add(new double[]{actor.getAsDouble(), total});
                        JsonObject m = new JsonObject();
                        m.add("TeamId", team.get("TeamId"));
                        m.add("FirstName", person.get("FirstName"));
                        m.add("LastName", person.get("LastName"));
                        m.add("NickName", person.get("NickName"));
                        m.add("UserGuid", person.get("UserGuid"));
                        m.addProperty("MemberLeaderBoardSum", total);
                        m.add("MeasurementName", seed.get("UnitDisplayName"));
                        m.addProperty("IsCaptain", actor.equals(team.get("captain_actor_id")));
                        members.add(m);
                    }
                    detail.add("TeamMemberDetails", members);
                    details.add(detail);
                }
                double own = memberTotal(store, seed, member.get("actor_id"));
                int memberRank = 1;
                for (double[] p : people) {
                    if (p[1] > own) {
                        memberRank++;
                    }
                }
                JsonObject board = new JsonObject();
                board.add("TeamId", mine.get("TeamId"));
                board.addProperty("TeamTotal", teamTotal(store, seed, mine));
                board.addProperty("TeamRank", ranked.indexOf(mine) + 1);
                board.addProperty("TotalTeam", ranked.size());
                board.addProperty("PersonalTotal", own);
                board.addProperty("MemberRank", memberRank);
                board.addProperty("TotalParticipant", people.size());
                board.add("MeasurementName", seed.get("UnitDisplayName"));
                board.add("TeamMotto", mine.get("TeamMotto"));
                board.addProperty("IsCaptain", member.get("actor_id").equals(mine.get("captain_actor_id")));
                board.add("TeamLeaderboardDetails", details);
                board.addProperty("IsAdminCreatedTeam", false);
                call.json(200, board);
            }
        });
        server.on("GET", SVC + "/v1.0/teamchallenge/chatdetails/([^/]+)", call -> {
            JsonObject member = signedIn(call);
            JsonObject seed = member == null ? null : seedOrMissing(call, store);
            if (seed == null) {
                return;
            }
            synchronized (store) {
                JsonObject team = teamOf(store, seed, member);
                if (team == null || !team.get("TeamId").getAsString().equals(call.params().get("teamId"))) {
                    call.send(403, "{\"Message\":\"Not a member of the team.\"}");
                    return;
                }
                java.util.List<JsonObject> posts = new java.util.ArrayList<>();
                for (JsonElement e : store.collection("team_chat_posts")) {
                    if (e.getAsJsonObject().get("TeamId").getAsString().equals(team.get("TeamId").getAsString())) {
                        posts.add(e.getAsJsonObject());
                    }
                }
                int page = Math.max(1, Integer.parseInt(call.params().getOrDefault("page", "1")));
                int size = Math.max(1, Integer.parseInt(call.params().getOrDefault("size", "10")));
                JsonArray chat = new JsonArray();
                int unread = 0;
                for (int i = 0; i < posts.size(); i++) {
                    JsonObject post = posts.get(posts.size() - 1 - i);
                    boolean othersPost = !post.get("PostActorId").equals(member.get("actor_id"));
                    if (othersPost && !(post.has("read_by") && post.getAsJsonArray("read_by").contains(member.get("actor_id")))) {
                        unread++;
                    }
                    if (i >= (page - 1) * size && i < page * size) {
                        JsonObject shown = new JsonObject();
                        post.entrySet().stream().filter(x -> !x.getKey().equals("read_by")).forEach(x -> shown.add(x.getKey(), x.getValue()));
                        JsonObject person = person(store, post.get("PostActorId"));
                        shown.add("FirstName", person.get("FirstName"));
                        shown.add("LastName", person.get("LastName"));
                        shown.add("NickName", person.get("NickName"));
                        shown.add("TeamName", team.get("TeamName"));
                        shown.add("ConversationGuid", team.get("ConversationGuid"));
                        shown.addProperty("IsCaptain", post.get("PostActorId").equals(team.get("captain_actor_id")));
                        shown.addProperty("IsPostedByOthers", othersPost);
                        shown.addProperty("RowNumber", i + 1);
                        chat.add(shown);
                    }
                }
                JsonObject detail = new JsonObject();
                detail.add("ActorId", member.get("actor_id"));
                detail.add("ConversationGuid", team.get("ConversationGuid"));
                detail.add("TeamChat", chat);
                detail.addProperty("TotalMessages", posts.size());
                detail.addProperty("UnReadMessageCount", unread);
                call.json(200, detail);
            }
        });
        server.on("POST", SVC + "/api/member/postconversations", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject body = call.json();
            String text = body.has("PostContent") ? body.get("PostContent").getAsString().trim() : "";
            synchronized (store) {
                JsonObject team = body.has("ConversationGuid") ? store.find("challenge_teams", "ConversationGuid", body.get("ConversationGuid").getAsString()) : null;
                if (team == null || text.isEmpty() || !isMember(team, member)) {
                    call.send(400, "{\"Message\":\"A message needs text and the member's team conversation.\"}");
                    return;
                }
                JsonObject post = new JsonObject();
                int key = store.collection("team_chat_posts").size() + 1;
                post.addProperty("ConversationPostKey", key);
                post.add("TeamId", team.get("TeamId"));
                post.add("PostActorId", member.get("actor_id"));
                post.addProperty("PostBody", text);
                post.addProperty("PostedDate", DATE.format(LocalDateTime.now()));
                store.collection("team_chat_posts").add(post);
                call.json(200, post);
            }
        });
        server.on("POST", SVC + "/api/member/postconversationstatus/([^/]+)", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            synchronized (store) {
                JsonObject team = store.find("challenge_teams", "ConversationGuid", call.match.group(1));
                if (team == null || !isMember(team, member)) {
                    call.send(404, "{\"Message\":\"No such conversation of the member.\"}");
                    return;
                }
                for (JsonElement e : store.collection("team_chat_posts")) {
                    JsonObject post = e.getAsJsonObject();
                    if (post.get("TeamId").equals(team.get("TeamId"))) {
                        if (!post.has("read_by")) {
                            post.add("read_by", new JsonArray());
                        }
                        if (!post.getAsJsonArray("read_by").contains(member.get("actor_id"))) {
                            post.getAsJsonArray("read_by").add(member.get("actor_id"));
                        }
                    }
                }
            }
            call.send(200, "true");
        });
        server.on("GET", SVC + "/v1.0/teamchallenge/invitelist/([^/]+)", call -> {
            JsonObject member = signedIn(call);
            JsonObject seed = member == null ? null : seedOrMissing(call, store);
            if (seed == null) {
                return;
            }
            JsonArray list = new JsonArray();
            synchronized (store) {
                JsonObject team = teamOf(store, seed, member);
                for (JsonElement e : store.collection("team_invites")) {
                    JsonObject invite = e.getAsJsonObject();
                    if (team != null && invite.get("TeamId").equals(team.get("TeamId"))) {
                        list.add(invite);
                    }
                }
            }
            call.json(200, list);
        });
        server.on("POST", SVC + "/v1.0/teamchallenge/sendinvite/([^/]+)", call -> {
            JsonObject member = signedIn(call);
            JsonObject seed = member == null ? null : seedOrMissing(call, store);
            if (seed == null) {
                return;
            }
            String email = call.params().getOrDefault("emailId", "").trim();
            synchronized (store) {
                JsonObject team = teamOf(store, seed, member);
                if (team == null) {
                    call.send(400, "{\"Message\":\"Join a team before inviting friends.\"}");
                    return;
                }
                for (JsonElement e : store.collection("team_invites")) {
                    if (e.getAsJsonObject().get("EmailId").getAsString().equalsIgnoreCase(email) && e.getAsJsonObject().get("TeamId").equals(team.get("TeamId"))) {
                        call.send(400, "{\"Message\":\"This friend is already invited.\"}");
                        return;
                    }
                }
                JsonObject invite = new JsonObject();
                invite.addProperty("EmailId", email);
                invite.add("ParticipantActorId", member.get("actor_id"));
                invite.add("TeamId", team.get("TeamId"));
                store.collection("team_invites").add(invite);
                call.json(200, invite);
            }
        });
        server.on("POST", SVC + "/v1.0/teamchallenge/(participantleave|captainleave)/(\\d+)", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            synchronized (store) {
                JsonObject team = store.find("challenge_teams", "TeamId", call.match.group(2));
                if (team == null || !isMember(team, member)) {
                    call.send(404, "{\"Message\":\"The member is not in this team.\"}");
                    return;
                }
                boolean captain = member.get("actor_id").equals(team.get("captain_actor_id"));
                if (call.match.group(1).equals("captainleave")) {
                    String delegate = call.params().getOrDefault("delegateActorId", "");
                    boolean found = false;
                    for (JsonElement e : team.getAsJsonArray("members")) {
                        found |= e.getAsJsonObject().get("actor_id").getAsString().equals(delegate) && !delegate.equals(member.get("actor_id").getAsString());
                    }
                    if (!captain || !found) {
                        call.send(400, "{\"Message\":\"The captaincy goes to another member of the team.\"}");
                        return;
                    }
                    team.addProperty("captain_actor_id", Integer.parseInt(delegate));
                } else if (captain && team.getAsJsonArray("members").size() > 1) {
                    call.send(400, "{\"Message\":\"A captain hands the captaincy on before leaving.\"}");
                    return;
                }
                removeMember(team, member);
                JsonObject seed = store.find("challenges", "Guid", team.get("challenge_guid").getAsString());
                JsonObject joined = seed == null ? null : participation(store, member, seed);
                if (joined != null) {
                    store.collection("challenge_members").remove(joined);
                }
            }
            call.send(200, "true");
        });
    }

    private static java.util.List<JsonObject> teams(Store store, String challengeGuid) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : store.collection("challenge_teams")) {
            if (e.getAsJsonObject().get("challenge_guid").getAsString().equals(challengeGuid)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** Puts the member in the team (out of any other team of the challenge) and in the challenge. */
    private static void enrol(Store store, JsonObject seed, JsonObject team, JsonObject member) {
        JsonObject before = teamOf(store, seed, member);
        if (before != null) {
            removeMember(before, member);
        }
        JsonObject membership = new JsonObject();
        membership.add("actor_id", member.get("actor_id"));
        team.getAsJsonArray("members").add(membership);
        if (participation(store, member, seed) == null) {
            JsonObject joined = new JsonObject();
            joined.add("actor_id", member.get("actor_id"));
            joined.add("challenge_guid", seed.get("Guid"));
            store.collection("challenge_members").add(joined);
        }
    }

    private static JsonObject teamOf(Store store, JsonObject seed, JsonObject member) {
        for (JsonObject team : teams(store, seed.get("Guid").getAsString())) {
            if (isMember(team, member)) {
                return team;
            }
        }
        return null;
    }

    private static boolean isMember(JsonObject team, JsonObject member) {
        for (JsonElement e : team.getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("actor_id").equals(member.get("actor_id"))) {
                return true;
            }
        }
        return false;
    }

    private static void removeMember(JsonObject team, JsonObject member) {
        JsonArray members = team.getAsJsonArray("members");
        for (int i = members.size() - 1; i >= 0; i--) {
            if (members.get(i).getAsJsonObject().get("actor_id").equals(member.get("actor_id"))) {
                members.remove(i);
            }
        }
    }

    private static JsonObject teamSummary(JsonObject team) {
        JsonObject summary = new JsonObject();
        for (String key : new String[]{"TeamId", "TeamGuid", "TeamName", "TeamMotto", "ImageGuid"}) {
            summary.add(key, team.get(key));
        }
        summary.addProperty("MemberCount", team.getAsJsonArray("members").size());
        summary.addProperty("TeamAvatar", team.has("ImageGuid") ? "/teams/" + team.get("ImageGuid").getAsString() : "");
        return summary;
    }

    /** A participant's names: the member's own, or a seeded team mate's. */
    private static JsonObject person(Store store, JsonElement actorId) {
        JsonObject person = new JsonObject();
        JsonObject member = store.find("members", "actor_id", actorId.getAsString());
        JsonObject mate = store.find("team_mates", "actor_id", actorId.getAsString());
        if (member != null) {
            person.add("FirstName", member.get("first_name"));
            person.add("LastName", member.get("last_name"));
            person.add("NickName", member.get("first_name"));
            person.add("UserGuid", member.get("user_guid"));
        } else if (mate != null) {
            for (String key : new String[]{"FirstName", "LastName", "NickName", "UserGuid"}) {
                person.add(key, mate.get(key));
            }
        }
        return person;
    }

    /** A participant's challenge total: the member's posted values, or a team mate's seeded total. */
    private static double memberTotal(Store store, JsonObject seed, JsonElement actorId) {
        JsonObject member = store.find("members", "actor_id", actorId.getAsString());
        if (member != null) {
            double total = 0;
            for (JsonObject entry : entries(store, member, seed)) {
                total += entry.get("Value").getAsDouble();
            }
            return total;
        }
        JsonObject mate = store.find("team_mates", "actor_id", actorId.getAsString());
        return mate == null ? 0 : mate.get("total").getAsDouble();
    }

    private static double teamTotal(Store store, JsonObject seed, JsonObject team) {
        double total = 0;
        for (JsonElement e : team.getAsJsonArray("members")) {
            total += memberTotal(store, seed, e.getAsJsonObject().get("actor_id"));
        }
        return total;
    }

    private static void registerCoaching(StubServer server, Store store) {
        server.on("GET", SVC + "/v1.0/coach/CoachingSettings", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject settings = new JsonObject();
            settings.addProperty("IsCoachingEnabled", true);
            settings.addProperty("IsCoachingOptOut", member.has("coaching_opt_out") && member.get("coaching_opt_out").getAsBoolean());
            call.json(200, settings);
        });
        server.on("POST", SVC + "/v1.0/coach/coachingstatusupdate", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject body = call.json();
            if (!body.has("ActorStatusTypeID")) {
                call.send(400, "{\"message\":\"ActorStatusTypeID is required.\"}");
                return;
            }
            synchronized (store) {
                // 5 is the coaching opt-out status; any other status takes the member back in.
                member.addProperty("coaching_opt_out", body.get("ActorStatusTypeID").getAsString().equals("5"));
            }
            call.send(200, "true");
        });
        server.on("GET", SVC + "/v1.0/goal/allgoals", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonArray dashboard = new JsonArray();
            JsonArray actorGoals = new JsonArray();
            synchronized (store) {
                for (JsonElement e : store.collection("coaching_programs")) {
                    JsonObject program = e.getAsJsonObject();
                    JsonObject goal = new JsonObject();
                    for (String key : new String[]{"GoalName", "GoalSystemName", "TrackerGuid", "Recommended", "GoalImageSrc"}) {
                        goal.add(key, program.get(key));
                    }
                    dashboard.add(goal);
                }
                for (JsonObject actorGoal : actorGoals(store, member)) {
                    JsonObject program = store.find("coaching_programs", "GoalSystemName", actorGoal.get("GoalSystemName").getAsString());
                    JsonObject goal = new JsonObject();
                    goal.add("ActorGoalID", actorGoal.get("ActorGoalID"));
                    goal.add("ID", program.get("GoalNameID"));
                    goal.add("Name", program.get("GoalName"));
                    goal.add("GoalSystemName", program.get("GoalSystemName"));
                    goal.add("GoalImageSrc", program.get("GoalImageSrc"));
                    goal.addProperty("Complete", false);
                    goal.addProperty("Recommended", false);
                    actorGoals.add(goal);
                }
            }
            JsonObject goals = new JsonObject();
            goals.addProperty("ActiveGoals", actorGoals.size());
            goals.add("ActorGoals", actorGoals);
            goals.add("DashboardGoals", dashboard);
            goals.addProperty("MaxGoals", 3);
            goals.add("SuggestionGoals", new JsonArray());
            JsonObject body = new JsonObject();
            body.add("Goals", goals);
            body.addProperty("HasCoaching", true);
            body.addProperty("LocaleID", 1);
            call.json(200, body);
        });
        server.on("GET", SVC + "/v1.0/goal/goaloverview", call -> {
            JsonObject member = signedIn(call);
            JsonObject actorGoal = member == null ? null : actorGoalOrMissing(call, store, member);
            if (actorGoal != null) {
                synchronized (store) {
                    call.json(200, overview(store, member, actorGoal));
                }
            }
        });
        server.on("GET", SVC + "/v1.0/goal/goalactionplanhistory", call -> {
            JsonObject member = signedIn(call);
            JsonObject actorGoal = member == null ? null : actorGoalOrMissing(call, store, member);
            if (actorGoal == null) {
                return;
            }
            int actionId = Integer.parseInt(call.params().getOrDefault("actionId", "0"));
            JsonObject history = new JsonObject();
            synchronized (store) {
                JsonObject program = store.find("coaching_programs", "GoalSystemName", actorGoal.get("GoalSystemName").getAsString());
                JsonObject action = null;
                for (JsonElement e : program.getAsJsonArray("GoalActions")) {
                    if (e.getAsJsonObject().get("ActionID").getAsInt() == actionId) {
                        action = e.getAsJsonObject();
                    }
                }
                if (action == null) {
                    call.send(404, "{\"message\":\"No such action in the plan.\"}");
                    return;
                }
                history.addProperty("CurrentActionID", actionId);
                history.add("ActionDescription", action.get("ActionDescription"));
                history.add("ActorGoalId", actorGoal.get("ActorGoalID"));
                history.add("GoalName", program.get("GoalNameID"));
                history.add("GoalTitle", program.get("GoalName"));
                history.add("UserGuid", member.get("user_guid"));
                JsonArray details = new JsonArray();
                for (JsonElement e : store.collection("coaching_actions_tracked")) {
                    JsonObject entry = e.getAsJsonObject();
                    if (entry.get("actor_id").equals(member.get("actor_id")) && entry.get("ActionID").getAsInt() == actionId) {
                        JsonObject yesNo = new JsonObject();
                        yesNo.add("Completed", entry.get("Completed"));
                        JsonObject value = new JsonObject();
                        value.add("YesNo", yesNo);
                        JsonObject detail = new JsonObject();
                        detail.addProperty("RecordDate", entry.get("Date").getAsString() + "T00:00:00");
                        detail.add("DataValue", value);
                        details.add(detail);
                    }
                }
                JsonObject overview = overview(store, member, actorGoal);
                history.add("GoalStartDate", overview.get("GoalStartDate"));
                history.add("GoalEndDate", overview.get("GoalEndDate"));
                history.add("TrackerHistoryDetails", details);
            }
            call.json(200, history);
        });
        server.on("POST", "/netapi/v1.0/goal/saveTracker", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            String actionId = call.params().get("actionId");
            if (actionId == null || !actionId.matches("\\d+")) {
                call.send(400, "{\"message\":\"actionId is required.\"}");
                return;
            }
            synchronized (store) {
                JsonArray tracked = store.collection("coaching_actions_tracked");
                String today = LocalDate.now().toString();
                for (int i = tracked.size() - 1; i >= 0; i--) {
                    JsonObject entry = tracked.get(i).getAsJsonObject();
                    if (entry.get("actor_id").equals(member.get("actor_id")) && entry.get("ActionID").getAsString().equals(actionId)
                            && entry.get("Date").getAsString().equals(today)) {
                        tracked.remove(i);
                    }
                }
                JsonObject entry = new JsonObject();
                entry.add("actor_id", member.get("actor_id"));
                entry.addProperty("ActionID", Integer.parseInt(actionId));
                entry.addProperty("Date", today);
                entry.addProperty("Completed", Boolean.parseBoolean(call.params().get("track")));
                tracked.add(entry);
            }
            call.json(200, new JsonObject());
        });
        server.on("POST", SVC + "/v1.0/goal/addJournal", call -> {
            JsonObject member = signedIn(call);
            JsonObject actorGoal = member == null ? null : actorGoalOrMissing(call, store, member);
            if (actorGoal == null) {
                return;
            }
            String text = call.params().getOrDefault("journalMessage", "").trim();
            if (text.isEmpty()) {
                call.send(400, "{\"message\":\"The journal message is empty.\"}");
                return;
            }
            JsonObject message = new JsonObject();
            synchronized (store) {
                JsonArray journal = store.collection("coaching_journal");
                int id = 1;
                for (JsonElement e : journal) {
                    id = Math.max(id, e.getAsJsonObject().get("ActorJournalMessageID").getAsInt() + 1);
                }
                message.add("ActorID", member.get("actor_id"));
                message.add("ActorGoalID", actorGoal.get("ActorGoalID"));
                message.addProperty("ActorJournalMessageID", id);
                message.addProperty("InsertDate", java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).withNano(0).toString());
                message.addProperty("JournalMessage", text);
                message.addProperty("JournalTypeID", 1);
                journal.add(message);
            }
            call.json(200, message);
        });
        server.on("DELETE", SVC + "/v1.0/goal/deleteJournal", call -> {
            JsonObject member = signedIn(call);
            JsonObject actorGoal = member == null ? null : actorGoalOrMissing(call, store, member);
            if (actorGoal == null) {
                return;
            }
            synchronized (store) {
                JsonArray journal = store.collection("coaching_journal");
                for (int i = 0; i < journal.size(); i++) {
                    JsonObject message = journal.get(i).getAsJsonObject();
                    if (message.get("ActorGoalID").equals(actorGoal.get("ActorGoalID"))
                            && message.get("ActorJournalMessageID").getAsString().equals(call.params().get("actorJournalMessageID"))) {
                        journal.remove(i);
                        call.send(200, "true");
                        return;
                    }
                }
            }
            call.send(404, "{\"message\":\"No such journal message.\"}");
        });
        server.on("GET", SVC + "/v1.0/goal/goalRemoveRequest", call -> {
            JsonObject member = signedIn(call);
            JsonObject actorGoal = member == null ? null : actorGoalOrMissing(call, store, member);
            if (actorGoal == null) {
                return;
            }
            String reason = call.params().get("goalCloseReasonId");
            if (reason == null || !reason.matches("\\d+")) {
                call.send(400, "{\"message\":\"goalCloseReasonId is required.\"}");
                return;
            }
            synchronized (store) {
                actorGoal.addProperty("removal_reason", Integer.parseInt(reason));
                actorGoal.addProperty("removal_comments", call.params().getOrDefault("goalCloseComments", ""));
            }
            call.send(200, "true");
        });
        server.on("POST", SVC + "/v1.0/goal/goalComplete", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject body = call.json();
            synchronized (store) {
                JsonObject actorGoal = body.has("GoalId") ? ownActorGoal(store, member, body.get("GoalId").getAsString()) : null;
                if (actorGoal == null) {
                    call.send(404, "{\"message\":\"No such program of the member.\"}");
                    return;
                }
                actorGoal.addProperty("status", "complete");
                actorGoal.add("close_request", body);
            }
            call.send(200, "true");
        });
        server.on("POST", SVC + "/v1.0/goal/(editPlan|updateGoalPlan)", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject body = call.json();
            synchronized (store) {
                JsonObject actorGoal = body.has("ActorGoalId") ? ownActorGoal(store, member, body.get("ActorGoalId").getAsString()) : null;
                if (actorGoal == null) {
                    call.send(404, "{\"message\":\"No such program of the member.\"}");
                    return;
                }
                if (call.match.group(1).equals("updateGoalPlan")) {
                    actorGoal.add("plan", body);
                    call.send(200, "true");
                } else {
                    JsonObject program = store.find("coaching_programs", "GoalSystemName", actorGoal.get("GoalSystemName").getAsString());
                    // the plan's choices: its required actions, every action, and the optional ones the member chose
                    JsonObject plan = new JsonObject();
                    JsonArray all = program.getAsJsonArray("RequiredGoalActions").deepCopy();
                    all.addAll(program.getAsJsonArray("OptionalGoalActions"));
                    plan.add("RequiredGoalActions", program.get("RequiredGoalActions"));
                    plan.add("GoalActionPlans", all);
                    plan.add("SelectedActions", chosenActions(program, actorGoal));
                    call.json(200, plan);
                }
            }
        });
    }

    private static void registerRewards(StubServer server, Store store) {
        server.on("GET", SVC + "/v2.0/incentives/IncentivePlanRewards", call -> {
            if (signedIn(call) != null) {
                call.json(200, store.collection("reward_plan_texts"));
            }
        });
        server.on("GET", SVC + "/v2.0/incentives/activities", call -> {
            if (signedIn(call) != null) {
                call.json(200, store.collection("reward_activities"));
            }
        });
        server.on("GET", SVC + "/v2.0/incentives/IncentivePlanRewardsActivityType", call -> {
            if (signedIn(call) == null) {
                return;
            }
            JsonObject types = new JsonObject();
            synchronized (store) {
                for (JsonElement e : store.collection("reward_activities")) {
                    String type = e.getAsJsonObject().get("ActivityType").getAsString();
                    types.addProperty(type, type.replace('_', ' '));
                }
            }
            call.json(200, types);
        });
        server.on("POST", "/netapi/v2.0/incentives/history", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject query = call.json();
            if (!query.has("PlanId") || query.get("PlanId").isJsonNull()) {
                call.send(400, "{\"message\":\"PlanId is required.\"}");
                return;
            }
            LocalDate from = query.has("StartDatetime") ? LocalDate.parse(query.get("StartDatetime").getAsString().substring(0, 10)) : LocalDate.MIN;
            LocalDate to = query.has("EndDatetime") ? LocalDate.parse(query.get("EndDatetime").getAsString().substring(0, 10)) : LocalDate.MAX;
            java.util.Set<String> types = new java.util.HashSet<>();
            if (query.has("ActivityTypes") && query.get("ActivityTypes").isJsonArray()) {
                query.getAsJsonArray("ActivityTypes").forEach(t -> types.add(t.getAsString()));
            }
            boolean redeemOnly = query.has("RedeemOnly") && query.get("RedeemOnly").getAsBoolean();
            java.util.Map<String, JsonObject> years = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
            synchronized (store) {
                for (JsonElement e : store.collection("reward_history")) {
                    JsonObject seed = e.getAsJsonObject();
                    LocalDate day = LocalDate.now().plusDays(seed.get("days_ago").getAsInt() * -1L);
                    if (!seed.get("actor_id").equals(member.get("actor_id")) || !seed.get("PlanId").getAsString().equals(query.get("PlanId").getAsString())
                            || day.isBefore(from) || day.isAfter(to) || (!types.isEmpty() && !types.contains(seed.get("ActivityType").getAsString()))
                            || (redeemOnly && !seed.get("TransactionType").getAsString().equals("Redeemed"))) {
                        continue;
                    }
                    JsonObject record = new JsonObject();
                    seed.entrySet().stream().filter(x -> !x.getKey().equals("days_ago") && !x.getKey().equals("actor_id"))
                            .forEach(x -> record.add(x.getKey(), x.getValue()));
                    record.addProperty("RowInsertedDateTime", day.atTime(12, 0) + "Z");
                    record.addProperty("InsertDate", DATE.format(day.atTime(12, 0)));
                    record.addProperty("CompletedDate", DATE.format(day.atTime(12, 0)));
                    JsonObject year = years.computeIfAbsent(String.valueOf(day.getYear()), y -> {
                        JsonObject o = new JsonObject();
                        o.add("planTotals", new JsonObject());
                        o.add("IncentiveHistory", new JsonArray());
                        return o;
                    });
                    year.getAsJsonArray("IncentiveHistory").add(record);
                    JsonObject totals = year.getAsJsonObject("planTotals");
                    String plan = seed.get("PlanName").getAsString();
                    int sign = seed.get("TransactionType").getAsString().equals("Redeemed") ? -1 : 1;
                    totals.addProperty(plan, (totals.has(plan) ? totals.get(plan).getAsInt() : 0) + sign * seed.get("ActionValue").getAsInt());
                }
            }
            JsonObject byYear = new JsonObject();
            years.forEach(byYear::add);
            JsonObject body = new JsonObject();
            body.add("IncentivesByYear", byYear);
            call.json(200, body);
        });
        server.on("GET", SVC + "/api/redeem_points", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            JsonObject redemption = new JsonObject();
            synchronized (store) {
                JsonObject vendor = store.find("reward_redemption", "incentive_type_id", call.params().getOrDefault("incentiveTypeId", ""));
                if (vendor == null) {
                    redemption.addProperty("response_code", 1);
                    redemption.addProperty("response", "Failed");
                } else {
                    redemption.addProperty("response_code", 0);
                    redemption.addProperty("response", "Passed");
                    redemption.addProperty("redeem_token", UUID.randomUUID().toString());
                    redemption.add("redeem_platform", vendor.get("platform"));
                    redemption.add("redeem_vendor", vendor.get("vendor"));
                }
            }
            call.json(200, redemption);
        });
        server.on("GET", SVC + "/v2.0/incentives/redemptionvendor", call -> {
            if (signedIn(call) == null) {
                return;
            }
            JsonObject vendor = store.find("reward_redemption", "plan_id", call.params().getOrDefault("planId", ""));
            if (vendor == null) {
                call.send(404, "{\"message\":\"The plan has no redemption vendor.\"}");
                return;
            }
            call.json(200, vendor.get("details"));
        });
        server.on("GET", SVC + "/api/efi/hcsc/(availableincentives|earnedincentives)", call -> {
            if (signedIn(call) != null) {
                call.json(200, store.object("reward_efi").get(call.match.group(1)));
            }
        });
    }

    /** The member's current (not completed) coaching programs. */
    private static java.util.List<JsonObject> actorGoals(Store store, JsonObject member) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : store.collection("coaching_actor_goals")) {
            JsonObject goal = e.getAsJsonObject();
            if (goal.get("actor_id").equals(member.get("actor_id")) && !goal.has("status")) {
                list.add(goal);
            }
        }
        return list;
    }

    private static JsonObject ownActorGoal(Store store, JsonObject member, String actorGoalId) {
        for (JsonObject goal : actorGoals(store, member)) {
            if (goal.get("ActorGoalID").getAsString().equals(actorGoalId)) {
                return goal;
            }
        }
        return null;
    }

    /** The member's program named by the actorGoalId parameter, or null after answering 404. */
    private static JsonObject actorGoalOrMissing(StubServer.Call call, Store store, JsonObject member) throws IOException {
        JsonObject goal;
        synchronized (store) {
            goal = ownActorGoal(store, member, call.params().getOrDefault("actorGoalId", ""));
        }
        if (goal == null) {
            call.send(404, "{\"message\":\"No such program of the member.\"}");
        }
        return goal;
    }

    /** A program's overview for the member: dates from its start, the member's goal, the plan, resources and journal. */
    private static JsonObject overview(Store store, JsonObject member, JsonObject actorGoal) {
        JsonObject program = store.find("coaching_programs", "GoalSystemName", actorGoal.get("GoalSystemName").getAsString());
        JsonObject overview = new JsonObject();
        for (String key : new String[]{"GoalActions", "RequiredGoalActions", "GoalVideo", "GoalRecommendedArticles", "TrackerTypeName",
                "TrackerName", "TrackerTitle", "TrackerGuid", "Frequency", "TrackerMeasurements", "TrackerSourceType"}) {
            overview.add(key, program.get(key));
        }
        JsonArray actions = program.getAsJsonArray("GoalActions").deepCopy();
        actions.addAll(chosenActions(program, actorGoal));
        overview.add("GoalActions", actions);
        LocalDateTime start = LocalDate.now().plusDays(actorGoal.get("start_offset_days").getAsInt()).atStartOfDay();
        DateTimeFormatter zulu = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
        overview.add("ActorGoalId", actorGoal.get("ActorGoalID"));
        overview.add("GoalName", program.get("GoalNameID"));
        overview.add("GoalTitle", program.get("GoalName"));
        overview.addProperty("GoalStartDate", zulu.format(start));
        overview.addProperty("GoalEndDate", zulu.format(start.plusDays(actorGoal.get("duration_days").getAsInt())));
        overview.addProperty("IsVerified", true);
        overview.addProperty("ContextID", actorGoal.get("ActorGoalID").getAsInt());
        JsonArray messages = new JsonArray();
        for (JsonElement e : store.collection("coaching_journal")) {
            if (e.getAsJsonObject().get("ActorGoalID").equals(actorGoal.get("ActorGoalID"))) {
                messages.add(e);
            }
        }
        JsonObject journal = new JsonObject();
        journal.add("ActorGoalID", actorGoal.get("ActorGoalID"));
        journal.add("ActorJournalMessage", messages);
        journal.addProperty("CurrentPageNumber", 1);
        journal.addProperty("TotalPages", 1);
        journal.addProperty("TotalPostCount", messages.size());
        overview.add("Journal", journal);
        JsonObject errorResource = new JsonObject();
        errorResource.addProperty("CallInPhone", "1-800-555-0100");
        overview.add("ErrorResource", errorResource);
        JsonArray details = actorGoal.has("GoalTrackerDetails") ? actorGoal.getAsJsonArray("GoalTrackerDetails") : new JsonArray();
        overview.add("GoalTrackerDetails", details);
        // the member's goal: the target values sent when the program was started
        overview.add("GoalTargetValue", details.isEmpty() ? new JsonObject() : details.get(0).getAsJsonObject().get("TargetPoint"));
        return overview;
    }

    /** The program's optional actions that the member's plan selects (by name, as the plan update sends them). */
    private static JsonArray chosenActions(JsonObject program, JsonObject actorGoal) {
        JsonArray chosen = new JsonArray();
        JsonArray names = actorGoal.has("plan") ? actorGoal.getAsJsonObject("plan").getAsJsonArray("SelectedActions") : new JsonArray();
        for (JsonElement e : program.getAsJsonArray("OptionalGoalActions")) {
            if (names.contains(e.getAsJsonObject().get("ActionName"))) {
                chosen.add(e);
            }
        }
        return chosen;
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
        // the day of the challenge today: 1 on its first day, 0 before it starts, its last day once it ended; the days after it to go
        long day = java.time.temporal.ChronoUnit.DAYS.between(start.toLocalDate(), LocalDate.now()) + 1;
        challenge.addProperty("DaysElapsed", Math.max(0, Math.min(day, seed.get("duration_days").getAsInt())));
        challenge.addProperty("DaysRemaining", seed.get("duration_days").getAsInt() - challenge.get("DaysElapsed").getAsInt());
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
                    JsonObject measurement = new JsonObject();
                    measurement.add("Id", m.getAsJsonObject().get("Id"));
                    value.add("Measurement", measurement);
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
