package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.util.Locale;

/**
 * Endpoints of the Compose features: the engagement and journey tiles, the member's language
 * (the account information is HomeHandler's), the wellness companion (the Dialogflow messenger webhook it talks to),
 * the Cognito user (a plain stand-in of the sign-in service: the member a Cognito access token
 * belongs to) and the Titan member profile, survey and wellness score APIs. Data comes from
 * stubs/data/compose.json and what the app sends is kept in the store.
 */
public final class ComposeHandler implements StubServer.Handler {
    @Override
    public void register(StubServer server) {
        Store store = server.store;

        // GET {svc}/v1.0/member/engagementstream and /journey: the member's tiles
        server.on("GET", "/mobileapi/v1\\.0/member/(engagementstream|journey)", call -> {
            JsonObject member = signedIn(call);
            if (member != null) {
                JsonObject tiles = store.object("compose_tiles");
                call.json(200, tiles.has(call.match.group(1)) ? tiles.get(call.match.group(1)) : new JsonArray());
            }
        });

        // PATCH {svc}/api/changeLanguage?lcid=: the member's language (1033 English, 2058 Spanish)
        server.on("PATCH", "/mobileapi/api/changeLanguage", call -> {
            JsonObject member = signedIn(call);
            if (member == null) {
                return;
            }
            String lcid = call.params().getOrDefault("lcid", "");
            if (!lcid.equals("1033") && !lcid.equals("2058")) {
                call.send(400, "{\"message\":\"Unsupported language: " + lcid + "\"}");
                return;
            }
            // kept where the member's configuration (HomeHandler) hands it back at the next sign-in
            store.find("home", "actor_id", member.get("actor_id").getAsString()).getAsJsonObject("configuration")
                    .addProperty("locale_id", Integer.parseInt(lcid));
            call.send(200, "");
        });

        // POST .../sessions/{session}:detectIntent: the companion agent answers the event or text
        server.on("POST", "/v1/cx/locations/[^/]+/integrations/messenger/webhook/projects/[^/]+/agents/[^/]+/sessions/([^/:]+):detectIntent", call -> {
            JsonObject input = call.json().getAsJsonObject("queryInput");
            String said = input != null && input.has("event") ? input.getAsJsonObject("event").get("event").getAsString()
                    : input != null && input.has("text") ? input.getAsJsonObject("text").get("text").getAsString() : "";
            JsonObject session = store.find("companion_sessions", "session", call.match.group(1));
            if (session == null) {
                session = new JsonObject();
                session.addProperty("session", call.match.group(1));
                session.add("said", new JsonArray());
                store.collection("companion_sessions").add(session);
            }
            session.getAsJsonArray("said").add(said);
            // The first intent in store order whose phrase is contained in the text wins, matched
            // case-insensitively. Dialogflow instead matches intents with its natural-language
            // model, not by substring.
            JsonObject intent = intentFor(store, said);
            JsonObject answer = new JsonObject();
            answer.addProperty("responseId", call.match.group(1) + "-" + session.getAsJsonArray("said").size());
            answer.addProperty("responseType", "FINAL");
            JsonObject result = new JsonObject();
            // Here queryResult carries only responseMessages. A real Dialogflow CX detectIntent
            // result also includes details such as the matched intent and how it matched.
            result.add("responseMessages", intent.get("responseMessages"));
            answer.add("queryResult", result);
            // the messenger webhook prefixes its JSON with an anti-hijacking line
            call.send(200, ")]}'\n" + Store.GSON.toJson(answer));
        });

        // POST {cognito}/ (X-Amz-Target GetUser): the attributes of the member the token was given to
        server.on("POST", "/", call -> {
            // Only the GetUser operation is answered here, and any other X-Amz-Target gets a 400
            // UnknownOperationException. The real Cognito service accepts many operations through
            // this same POST to "/", choosing among them by that header.
            if (!"AWSCognitoIdentityProviderService.GetUser".equals(call.header("x-amz-target"))) {
                call.send(400, "{\"__type\":\"UnknownOperationException\"}");
                return;
            }
            // The access token is matched as an exact string in titan_members. Real Cognito
            // instead verifies a signed JWT access token, checking its signature and expiry.
            JsonObject member = titanMember(store, call.json().has("AccessToken") ? call.json().get("AccessToken").getAsString() : "");
            if (member == null) {
                call.send(400, "{\"__type\":\"NotAuthorizedException\",\"message\":\"Invalid Access Token\"}");
                return;
            }
            JsonObject user = new JsonObject();
            user.addProperty("Username", member.get("user_name").getAsString());
            // This returns only these four attributes, while a real Cognito user pool also reports
            // the user's "sub" attribute in GetUser.
            JsonArray attributes = new JsonArray();
            attributes.add(attribute("email", member.get("email").getAsString()));
            attributes.add(attribute("given_name", member.get("first_name").getAsString()));
            attributes.add(attribute("family_name", member.get("last_name").getAsString()));
            attributes.add(attribute("custom:memberId", member.get("titan_member_id").getAsString()));
            user.add("UserAttributes", attributes);
            call.json(200, user);
        });

        // GET /member-profile-api/members/{id} and .../attributes
        server.on("GET", "/member-profile-api/members/([^/]+)", call -> {
            JsonObject member = titanCaller(store, call);
            if (member != null) {
                call.json(200, store.object("titan_profiles").get(member.get("titan_member_id").getAsString()));
            }
        });
        server.on("GET", "/member-profile-api/members/([^/]+)/attributes", call -> {
            JsonObject member = titanCaller(store, call);
            if (member != null) {
                call.json(200, store.object("titan_attributes").get(member.get("titan_member_id").getAsString()));
            }
        });

        // GET /api/olh-settings/group-settings?attributeName=: one attribute of the member's group
        server.on("GET", "/api/olh-settings/group-settings", call -> {
            JsonObject member = titanCaller(store, call);
            if (member == null) {
                return;
            }
            String name = call.params().getOrDefault("attributeName", "");
            JsonObject group = store.object("group_settings").getAsJsonObject(member.get("group_id").getAsString());
            JsonObject attributes = new JsonObject();
            String key = name.equals("CallInPhoneNo") ? "PSCallInPhoneNo" : name;
            if (group != null && group.has(key)) {
                attributes.addProperty(name, group.get(key).getAsString());
            }
            JsonObject setting = new JsonObject();
            setting.addProperty("setting_definition", "Group Settings");
            setting.add("attributes", attributes);
            JsonArray settings = new JsonArray();
            settings.add(setting);
            JsonObject answer = new JsonObject();
            answer.addProperty("setting_type", "group");
            answer.add("settings", settings);
            answer.addProperty("group_id", member.get("group_id").getAsLong());
            call.json(200, answer);
        });

        // GET /api/members/{id}/survey-id: the member's health assessment
        server.on("GET", "/api/members/([^/]+)/survey-id", call -> {
            JsonObject member = titanCaller(store, call);
            if (member != null) {
                JsonObject answer = new JsonObject();
                answer.add("surveyId", survey(store, member).get("surveyId"));
                call.json(200, answer);
            }
        });

        // GET and PUT /api/surveys/{survey}/members/{id}: the member's survey and its status
        server.on("GET", "/api/surveys/([^/]+)/members/([^/]+)", call -> {
            JsonObject member = titanCaller(store, call, 2);
            JsonObject survey = member == null ? null : surveyFor(call, store, member);
            if (survey != null) {
                call.json(200, survey);
            }
        });
        server.on("PUT", "/api/surveys/([^/]+)/members/([^/]+)", call -> {
            JsonObject member = titanCaller(store, call, 2);
            JsonObject survey = member == null ? null : surveyFor(call, store, member);
            if (survey != null) {
                survey.add("status", call.json().get("status"));
                survey.addProperty("updatedAt", Instant.now().toString());
                call.json(200, survey);
            }
        });

        // PUT /api/surveys/{survey}/members/{id}/answers/{input}: the answer to one input
        server.on("PUT", "/api/surveys/([^/]+)/members/([^/]+)/answers/([^/]+)", call -> {
            JsonObject member = titanCaller(store, call, 2);
            JsonObject survey = member == null ? null : surveyFor(call, store, member);
            if (survey == null) {
                return;
            }
            JsonObject input = findInput(survey, call.match.group(3));
            if (input == null) {
                call.send(404, "{\"message\":\"No such input: " + call.match.group(3) + "\"}");
                return;
            }
            JsonObject answer = call.json();
            answer.addProperty("id", "answer-" + call.match.group(3));
            answer.addProperty("surveyTemplateInputId", call.match.group(3));
            answer.addProperty("updatedAt", Instant.now().toString());
            input.add("answer", answer);
            survey.addProperty("status", "InProgress");
            call.json(200, answer);
        });

        // GET /api/members/{id}/wellness-scores/{definition}: the score from the survey's answers
        server.on("GET", "/api/members/([^/]+)/wellness-scores/([^/]+)", call -> {
            JsonObject member = titanCaller(store, call);
            if (member == null) {
                return;
            }
            JsonObject survey = survey(store, member);
            if (!call.match.group(2).equals(survey.get("wellnessScoreDefinitionId").getAsString())) {
                call.send(404, "{\"message\":\"No such wellness score definition.\"}");
                return;
            }
            call.json(200, wellnessScore(store, member, survey));
        });
    }

    private static JsonObject signedIn(StubServer.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.send(401, "{\"message\":\"Authorization has been denied for this request.\"}");
        }
        return member;
    }

    /** The intent whose phrases the text or event contains, else the fallback intent. */
    private static JsonObject intentFor(Store store, String said) {
        JsonObject fallback = null;
        for (JsonElement e : store.collection("companion_intents")) {
            JsonObject intent = e.getAsJsonObject();
            if (!intent.has("phrases")) {
                fallback = intent;
                continue;
            }
            for (JsonElement phrase : intent.getAsJsonArray("phrases")) {
                if (said.toLowerCase(Locale.ROOT).contains(phrase.getAsString().toLowerCase(Locale.ROOT))) {
                    return intent;
                }
            }
        }
        return fallback;
    }

    private static JsonObject attribute(String name, String value) {
        JsonObject attribute = new JsonObject();
        attribute.addProperty("Name", name);
        attribute.addProperty("Value", value);
        return attribute;
    }

    /**
     * The member a Cognito access token (given with the health assessment details) belongs to,
     * with their Titan member id added.
     */
    private static JsonObject titanMember(Store store, String accessToken) {
        JsonObject titan = accessToken.isEmpty() ? null : store.find("titan_members", "cognito_access_token", accessToken);
        JsonObject member = titan == null ? null : store.member(titan.get("user_name").getAsString());
        if (member != null) {
            member.add("titan_member_id", titan.get("titan_member_id"));
        }
        return member;
    }

    private static JsonObject titanCaller(Store store, StubServer.Call call) throws IOException {
        return titanCaller(store, call, 1);
    }

    /** The member of the bearer token, who may only read their own member id's data. */
    private static JsonObject titanCaller(Store store, StubServer.Call call, int memberGroup) throws IOException {
        String auth = call.header("authorization");
        JsonObject member = titanMember(store, auth == null ? "" : auth.replaceFirst("(?i)^bearer\\s+", "").trim());
        if (member == null) {
            call.send(401, "{\"message\":\"Unauthorized\"}");
            return null;
        }
        if (!member.get("titan_member_id").getAsString().equals(call.match.group(memberGroup))) {
            call.send(403, "{\"message\":\"Forbidden\"}");
            return null;
        }
        return member;
    }

    private static JsonObject survey(Store store, JsonObject member) {
        return store.object("titan_surveys").getAsJsonObject(member.get("titan_member_id").getAsString());
    }

    private static JsonObject surveyFor(StubServer.Call call, Store store, JsonObject member) throws IOException {
        JsonObject survey = survey(store, member);
        if (survey == null || !call.match.group(1).equals(survey.get("surveyId").getAsString())) {
            call.send(404, "{\"message\":\"No such survey.\"}");
            return null;
        }
        return survey;
    }

    private static JsonObject findInput(JsonObject survey, String inputId) {
        for (JsonElement question : survey.getAsJsonArray("questions")) {
            for (JsonElement input : question.getAsJsonObject().getAsJsonArray("inputs")) {
                if (inputId.equals(input.getAsJsonObject().get("id").getAsString())) {
                    return input.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * Each category scores the points of the chosen answers of its questions (a choice's points,
     * or a numeric answer within the question's range), up to the category's maximum.
     */
    private static JsonObject wellnessScore(Store store, JsonObject member, JsonObject survey) {
        JsonArray categories = new JsonArray();
        int total = 0;
        for (JsonElement c : store.collection("titan_wellness_categories")) {
            JsonObject category = c.getAsJsonObject();
            int score = 0;
            for (JsonElement q : survey.getAsJsonArray("questions")) {
                JsonObject question = q.getAsJsonObject();
                if (!category.get("id").equals(question.get("wellnessCategoryId"))) {
                    continue;
                }
                for (JsonElement i : question.getAsJsonArray("inputs")) {
                    JsonObject input = i.getAsJsonObject();
                    if (!input.has("answer") || input.get("answer").isJsonNull()) {
                        continue;
                    }
                    JsonObject answer = input.getAsJsonObject("answer");
                    for (JsonElement choiceId : answer.getAsJsonArray("choices")) {
                        for (JsonElement choice : input.getAsJsonArray("choices")) {
                            if (choiceId.equals(choice.getAsJsonObject().get("id"))) {
                                score += choice.getAsJsonObject().get("points").getAsInt();
                            }
                        }
                    }
                    if (answer.has("numericValue") && !answer.get("numericValue").isJsonNull() && input.has("points")) {
                        double value = answer.get("numericValue").getAsDouble();
                        if (value >= input.get("minNumericValue").getAsDouble() && value <= input.get("maxNumericValue").getAsDouble()) {
                            score += input.get("points").getAsInt();
                        }
                    }
                }
            }
            score = Math.min(score, category.get("maximum").getAsInt());
            total += score;
            JsonObject entry = new JsonObject();
            entry.add("wellnessCategoryId", category.get("id"));
            entry.addProperty("score", score);
            entry.add("wellnessCategory", category);
            categories.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("memberId", member.get("titan_member_id"));
        answer.add("wellnessScoreDefinitionId", survey.get("wellnessScoreDefinitionId"));
        answer.addProperty("score", total);
        answer.add("categories", categories);
        return answer;
    }
}
