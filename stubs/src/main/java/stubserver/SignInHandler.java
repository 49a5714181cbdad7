package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;

/**
 * Endpoints of the sign-in and account screens: the one-time code of a forgotten password and the
 * reset it allows, the lookup of a coach's reset link, the login help answers, the registration of
 * a new member (the person lookup, the eligibility check and the account creation), and the
 * feedback categories and posts. The people who may register are the seed's "people"; a
 * registration adds a member that can then sign in.
 */
public final class SignInHandler implements StubServer.Handler {
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(StubServer server) {
        Store store = server.store;

        // GET {net}/api/users/otpstatus?userName=: where a one-time code can be sent
        server.on("GET", "/netapi/api/users/otpstatus", call -> {
            JsonObject member = store.member(call.params().getOrDefault("userName", ""));
            JsonObject answer = new JsonObject();
            answer.add("SupportPhone", store.object("support").get("phone"));
            if (member == null) {
                answer.addProperty("Message", "We could not find that username.");
                call.json(401, answer);
                return;
            }
            answer.add("ActorId", member.get("actor_id"));
            answer.addProperty("StatusCode", 200);
            answer.addProperty("Email", masked(text(member, "email")));
            JsonArray phones = new JsonArray();
            String mobile = text(member, "mobile_number");
            if (mobile.length() >= 4) {
                phones.add(mobile.substring(mobile.length() - 4));
            }
            answer.add("PhoneNumbers", phones);
            call.json(200, answer);
        });

        // POST {svc}/api/users/sendotp {username, email | phone_number}: a code to an address on file
        server.on("POST", "/mobileapi/api/users/sendotp", call -> {
            JsonObject body = call.json();
            JsonObject member = store.member(text(body, "username"));
            if (member == null) {
                call.send(401, "{\"message\":\"We could not find that username.\"}");
                return;
            }
            String email = text(body, "email");
            String phone = text(body, "phone_number").replaceAll("\\D", "");
            boolean toEmail = !email.isEmpty() && email.equalsIgnoreCase(masked(text(member, "email")));
            boolean toPhone = !phone.isEmpty() && phone.equals(text(member, "mobile_number"));
            if (!toEmail && !toPhone) {
                call.send(email.isEmpty() ? 404 : 412, "{\"message\":\"That address is not on file.\"}");
                return;
            }
            JsonObject code = new JsonObject();
            code.add("user_name", member.get("user_name"));
            code.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
            code.addProperty("sent_to", toEmail ? text(member, "email") : phone);
            store.collection("one_time_codes").add(code);
            // the mail or text the member reads it in: here it reaches the person running the app
            System.out.println("(the server sends " + text(code, "sent_to") + " the one-time code " + text(code, "code") + ")");
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "A code was sent.");
            answer.add("support_phone", store.object("support").get("phone"));
            call.json(200, answer);
        });

        // PUT {svc}/api/users/reset_password {username, otp, new_password}: the last code sent resets it
        server.on("PUT", "/mobileapi/api/users/reset_password", call -> {
            JsonObject body = call.json();
            JsonObject member = store.member(text(body, "username"));
            JsonObject code = member == null ? null : lastCode(store, member);
            if (code == null || !text(code, "code").equals(text(body, "otp"))) {
                call.send(401, "{\"message\":\"The code is not valid.\"}");
                return;
            }
            store.collection("one_time_codes").remove(code);
            member.addProperty("password", text(body, "new_password"));
            store.endSession(member);
            call.send(200, "true");
        });

        // GET {proxy}/login/proxylogin?username=: whether the user of a reset link exists
        server.on("GET", "/login/proxylogin", call -> {
            JsonObject member = store.member(call.params().getOrDefault("username", ""));
            call.send(member == null ? 404 : 200, member == null ? "{\"message\":\"Unknown user.\"}" : "{\"platform\":\"mobile\"}");
        });

        // GET {net}/api/loginhelp: the sign-in questions and answers
        server.on("GET", "/netapi/api/loginhelp", call -> call.json(200, store.collection("login_help")));

        // GET {net}/api/actors?firstName&lastName&dateOfBirth&postalCode: the person and the group's fields
        server.on("GET", "/netapi/api/actors", call -> {
            Map<String, String> query = call.params();
            JsonObject person = null;
            for (JsonElement e : store.collection("people")) {
                JsonObject p = e.getAsJsonObject();
                if (text(p, "first_name").equalsIgnoreCase(query.getOrDefault("firstName", ""))
                        && text(p, "last_name").equalsIgnoreCase(query.getOrDefault("lastName", ""))
                        && text(p, "date_of_birth").equals(query.getOrDefault("dateOfBirth", ""))
                        && text(p, "postal_code").equals(query.getOrDefault("postalCode", ""))) {
                    person = p;
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("issuccess", person != null);
            if (person == null) {
                answer.addProperty("errorcode", "NotFound");
                call.json(200, answer);
                return;
            }
            answer.add("externalid", person.get("external_unique_id"));
            answer.addProperty("platformtype", "mobile");
            answer.add("IsDualEligible", person.get("dual_eligible"));
            JsonObject group = store.find("registration_groups", "id", text(person, "group_id"));
            answer.add("group", group == null ? null : group.deepCopy());
            call.json(200, answer);
        });

        // POST {svc}/api/member/checkeligibility/dotnet: the card's fields must match the person
        server.on("POST", "/mobileapi/api/member/checkeligibility/dotnet", call -> {
            JsonObject body = call.json();
            JsonObject person = store.find("people", "external_unique_id", text(body, "ExternalUniqueId"));
            JsonObject answer = new JsonObject();
            boolean eligible = person != null;
            if (eligible) {
                for (Map.Entry<String, JsonElement> field : person.getAsJsonObject("auth_fields").entrySet()) {
                    eligible &= field.getValue().getAsString().equalsIgnoreCase(text(body, field.getKey()));
                }
            }
            answer.addProperty("iseligible", eligible);
            if (!eligible) {
                JsonObject error = new JsonObject();
                error.addProperty("ExceptionMessage", "We could not confirm your coverage with these details.");
                answer.add("error_message", error);
                call.json(200, answer);
                return;
            }
            JsonObject member = store.find("members", "actor_id", text(person, "actor_id"));
            answer.addProperty("username", member == null ? "" : text(member, "user_name"));
            answer.add("actorid", person.get("actor_id"));
            answer.add("email", person.get("email"));
            answer.add("mobile_number", person.get("mobile_number"));
            JsonObject terms = store.find("terms_of_service", "tos_type", "mobile");
            answer.add("terms_of_service", terms == null ? null : terms.get("content"));
            answer.add("group_logo_path", null);
            answer.add("group_contact_number", store.object("support").get("phone"));
            call.json(200, answer);
        });

        // POST {net}/api/mobileregistration: the account of an eligible person, once
        server.on("POST", "/netapi/api/mobileregistration", call -> {
            JsonObject body = call.json();
            JsonObject person = store.find("people", "actor_id", text(body, "actor_id"));
            JsonObject answer = new JsonObject();
            String error = person == null ? "We could not find your coverage."
                    : store.find("members", "actor_id", text(person, "actor_id")) != null ? "You already have an account."
                    : store.member(text(body, "user_name")) != null ? "That username is taken."
                    : text(body, "userInitials").length() < 2 ? "The terms of service were not accepted."
                    : null;
            answer.addProperty("is_registered", error == null);
            answer.addProperty("error_message", error);
            if (error == null) {
                JsonObject member = store.object("member_defaults").deepCopy();
                member.addProperty("user_name", text(body, "user_name"));
                member.addProperty("password", text(body, "password"));
                member.add("actor_id", person.get("actor_id"));
                member.addProperty("user_guid", java.util.UUID.randomUUID().toString());
                member.addProperty("email", text(body, "email"));
                member.addProperty("mobile_number", text(body, "mobile_number"));
                for (String key : new String[] {"first_name", "last_name", "group_id", "external_unique_id"}) {
                    member.add(key, person.get(key));
                }
                // initials given to the group's terms at registration accept them
                JsonObject terms = store.find("terms_of_service", "tos_type", "mobile");
                JsonArray accepted = new JsonArray();
                if (terms != null) {
                    accepted.add(terms.get("user_agreement_id"));
                }
                member.add("accepted_agreements", accepted);
                store.collection("members").add(member);
            }
            call.json(200, answer);
        });

        // GET {svc}/api/feedback_category and POST {svc}/api/post_user_feedback
        server.on("GET", "/mobileapi/api/feedback_category", call -> call.json(200, store.collection("feedback_categories")));
        server.on("POST", "/mobileapi/api/post_user_feedback", call -> {
            JsonObject member = call.member();
            if (member == null) {
                call.send(401, "{\"message\":\"Authorization has been denied for this request.\"}");
                return;
            }
            JsonObject feedback = call.json();
            feedback.add("actor_id", member.get("actor_id"));
            store.collection("feedback").add(feedback);
            call.send(200, "true");
        });
    }

    private static JsonObject lastCode(Store store, JsonObject member) {
        JsonObject last = null;
        for (JsonElement e : store.collection("one_time_codes")) {
            if (text(e.getAsJsonObject(), "user_name").equalsIgnoreCase(text(member, "user_name"))) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    /** "alex.morgan@example.com" as "a***@example.com". */
    private static String masked(String email) {
        int at = email.indexOf('@');
        return at < 1 ? email : email.charAt(0) + "***" + email.substring(at);
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
