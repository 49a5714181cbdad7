package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Endpoints of the home shell and its sections: the member's configuration (menu), profile and
 * avatar, account details and password, status message, notifications, the dashboard's in-progress
 * and completed activities, the primary care doctor, the apps and devices (connect, disconnect,
 * suspension), the trackers and the daily forecast, the welcome experience, the dashboard cards'
 * actions, the member's action drops and the agreements the member accepted. Each call answers for the member of its bearer token,
 * from that member's record of the "home" collection (made from new_member_home for a member who just registered); changes are
 * stored there and read back.
 */
public final class HomeHandler implements StubServer.Handler {

    private interface MemberRoute {
        void handle(StubServer.Call call, JsonObject member, JsonObject home) throws IOException;
    }

    @Override
    public void register(StubServer server) {
        // the device terms join the terms of service the start part serves (GET {svc}/api/tos?tosType=device)
        synchronized (server.store) {
            for (JsonElement terms : server.store.collection("device_terms_of_service")) {
                if (server.store.find("terms_of_service", "tos_type", "device") == null) {
                    server.store.collection("terms_of_service").add(terms);
                }
            }
        }
        on(server, "GET", "/mobileapi/api/configuration", (call, member, home) -> {
            JsonObject configuration = home.getAsJsonObject("configuration").deepCopy();
            // the daily forecast of a home that has one
            if (home.has("daily_forecast_tracker")) {
                JsonObject forecast = tracker(home, home.get("daily_forecast_tracker").getAsString());
                boolean today = answered(forecast, day(0)), yesterday = answered(forecast, day(-1));
                JsonObject info = new JsonObject();
                info.addProperty("TodayTrackerGuid", forecast.get("Guid").getAsString());
                info.addProperty("IsTodayTrackerComplete", today);
                info.addProperty("IsYesterdayTrackerComplete", yesterday);
                info.addProperty("IsPredictionReportExist", today);
                configuration.add("daily_forecast_tracker_info", info);
            }
            // what the member connected and accepted, as stored
            configuration.addProperty("has_device_connected", synced(home, "fitness"));
            configuration.addProperty("has_nutrient_app_connected", synced(home, "nutrition"));
            JsonObject deviceTerms = call.server().store.find("terms_of_service", "tos_type", "device");
            configuration.addProperty("has_accepted_device_terms_of_service", deviceTerms != null && member.has("accepted_agreements")
                    && member.getAsJsonArray("accepted_agreements").contains(deviceTerms.get("user_agreement_id")));
            // the member's account on the health-data platform (the health part's belnovel_users)
            JsonObject belnovel = call.server().store.find("belnovel_users", "member", member.get("user_name").getAsString());
            if (belnovel != null) {
                configuration.add("belnovel_user_id", belnovel.get("user_id"));
                configuration.add("belnovel_access_token", belnovel.get("access_token"));
            }
            call.json(200, configuration);
        });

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
                call.send(400, "\"The current password is incorrect.\"");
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
                unseen += n.getAsJsonObject().get("Seen").getAsBoolean() ? 0 : 1;
            }
            call.send(200, String.valueOf(unseen));
        });

        // one page of the notifications, newest first: postPageNumber a page, pageNumber from 1
        on(server, "GET", "/netapi/v1.0/notification/allnotifications", (call, member, home) -> {
            JsonArray all = home.getAsJsonArray("notifications");
            int size = Integer.parseInt(call.params().getOrDefault("postPageNumber", "15"));
            int page = Integer.parseInt(call.params().getOrDefault("pageNumber", "1"));
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
                items.add(all.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("NotificationCount", all.size());
            answer.add("Notification", items);
            call.json(200, answer);
        });

        on(server, "PUT", "/netapi/v1.0/notification/reset-notificationseen", (call, member, home) -> {
            home.getAsJsonArray("notifications").forEach(n -> n.getAsJsonObject().addProperty("Seen", true));
            call.send(200, "true");
        });

        on(server, "PUT", "/netapi/v1.0/notification/notificationid/([^/]+)/markasread", (call, member, home) ->
                markRead(call, home, "NotificationId"));

        on(server, "PUT", "/netapi/v1.0/notification/notificationtype/(\\d+)/markasread", (call, member, home) ->
                markRead(call, home, "NotificationType"));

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

        // the partner's connect page, opened in the app's web view (no bearer token: the address names the member);
        // its form connects the device and returns to the address the app gave the partner (redirect_uri)
        server.on("GET", "/mobileapi/api/device/sync/([^/]+)", call -> call.send(200, "<html><body><form method=\"post\">"
                + "<button type=\"submit\">Connect " + call.match.group(1) + "</button></form></body></html>"));
        server.on("POST", "/mobileapi/api/device/sync/([^/]+)", call -> {
            JsonObject home = call.server().store.find("home", "actor_id", call.params().getOrDefault("member", ""));
            for (JsonElement d : home == null ? new JsonArray() : home.getAsJsonArray("devices")) {
                if (d.getAsJsonObject().get("subname").getAsString().equals(call.match.group(1))) {
                    d.getAsJsonObject().addProperty("synced", true);
                    call.redirect(call.params().get("redirect_uri"));
                    return;
                }
            }
            call.send(404, "{\"Message\":\"No such device.\"}");
        });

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

        // GET {net}/api/activitydata/{platform id}/getDeviceData?activityStartDate&activityEndDate&device&dateRange (d, w, m):
        // the device's logged days between the dates, summed by day, week (from Monday) or month
        on(server, "GET", "/netapi/api/activitydata/[^/]+/getDeviceData", (call, member, home) -> {
            String from = call.params().getOrDefault("activityStartDate", ""), to = call.params().getOrDefault("activityEndDate", "");
            String range = call.params().getOrDefault("dateRange", "d");
            java.util.Map<String, JsonObject> periods = new java.util.TreeMap<>();
            for (JsonElement e : list(home, "fitness_log")) {
                JsonObject day = e.getAsJsonObject();
                // a seeded day is dated days_ago before today
                String date = day.has("days_ago") ? LocalDate.now().minusDays(day.get("days_ago").getAsInt()).toString()
                        : day.get("activity_date").getAsString().substring(0, 10);
                if (!day.get("device").getAsString().equalsIgnoreCase(call.params().getOrDefault("device", ""))
                        || date.compareTo(from) < 0 || date.compareTo(to.isEmpty() ? date : to.substring(0, 10)) > 0) {
                    continue;
                }
                LocalDate d = LocalDate.parse(date);
                String key = (range.equals("w") ? d.minusDays(d.getDayOfWeek().getValue() - 1) : range.equals("m") ? d.withDayOfMonth(1) : d).toString();
                JsonObject sum = periods.computeIfAbsent(key, k -> {
                    JsonObject period = new JsonObject();
                    period.addProperty("activity_date", k + "T00:00:00");
                    return period;
                });
                for (String field : new String[]{"steps", "calories", "distance", "active_minutes", "duration"}) {
                    float value = day.has(field) ? day.get(field).getAsFloat() : 0;
                    sum.addProperty(field, (sum.has(field) ? sum.get(field).getAsFloat() : 0) + value);
                }
            }
            JsonArray fitness = new JsonArray();
            periods.values().forEach(fitness::add);
            JsonObject answer = new JsonObject();
            answer.add("fitness", fitness);
            for (String measure : new String[]{"isSteps", "isCalories", "isMiles", "isMinutes"}) {
                answer.addProperty(measure, true);
            }
            call.json(200, answer);
        });

        // the agreements the member accepted (StartHandler keeps each acceptance through recordAcceptance)
        on(server, "GET", "/netapi/v1.0/tos/actoraccepteduseragreement", (call, member, home) -> {
            JsonArray list = new JsonArray();
            for (JsonElement a : list(member, "acceptances")) {
                list.add(acceptedAgreement(call, a.getAsJsonObject(), false));
            }
            call.json(200, list);
        });

        // one accepted agreement with its text: the agreement id and the acceptance's context key
        on(server, "GET", "/netapi/v1.0/tos/accepteduseragreementdata/(\\d+)", (call, member, home) -> {
            for (JsonElement a : list(member, "acceptances")) {
                JsonObject acceptance = a.getAsJsonObject();
                if (acceptance.get("user_agreement_id").getAsString().equals(call.match.group(1))
                        && acceptance.get("context_key").getAsString().equals(call.params().get("ActorAcceptedAgreementContextKey"))) {
                    call.json(200, acceptedAgreement(call, acceptance, true));
                    return;
                }
            }
            call.send(404, "{\"Message\":\"No such accepted agreement.\"}");
        });

        registerTrackers(server);
        registerActivity(server);
    }

    /** Keeps the member's acceptance of an agreement {user_agreement_id, user_initials}: its initials and time. */
    public static void recordAcceptance(JsonObject member, JsonObject sent) {
        JsonArray acceptances = list(member, "acceptances");
        JsonObject acceptance = new JsonObject();
        acceptance.add("user_agreement_id", sent.get("user_agreement_id"));
        acceptance.add("user_initials", sent.get("user_initials"));
        acceptance.addProperty("accepted_on", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")));
        acceptance.addProperty("context_key", acceptances.size() + 1);
        acceptances.add(acceptance);
    }

    /** An acceptance as the accepted agreements list gives it, with the agreement's text when asked. */
    private static JsonObject acceptedAgreement(StubServer.Call call, JsonObject acceptance, boolean withText) {
        JsonObject terms = call.server().store.find("terms_of_service", "user_agreement_id", acceptance.get("user_agreement_id").getAsString());
        JsonObject agreement = new JsonObject();
        agreement.add("UserAgreementId", acceptance.get("user_agreement_id"));
        agreement.add("UserAgreement_LocID", terms.get("user_agreement_loc_id"));
        agreement.add("Application", terms.get("application_id"));
        agreement.add("Title", terms.get("header_content"));
        agreement.add("UserInitials", acceptance.get("user_initials"));
        agreement.add("RowInsertedDate", acceptance.get("accepted_on"));
        agreement.add("RowUpdatedDate", acceptance.get("accepted_on"));
        agreement.add("ActorAcceptedAgreementContextKey", acceptance.get("context_key"));
        if (withText) {
            agreement.add("UserAgreementText", terms.get("content"));
        }
        return agreement;
    }

    /**
     * Trackers: each stored tracker has its measurements and their entries ("Data", newest
     * first, one a day); entries sent are stored and read back in the tracker, its recent values
     * and the quick-entry rows. The daily forecast is a tracker of its own whose answers give the
     * prediction.
     */
    private static void registerTrackers(StubServer server) {
        // the trackers grid: the configured trackers with their latest values
        on(server, "GET", "/netapi/api/trackers", (call, member, home) -> {
            JsonArray list = new JsonArray();
            for (JsonElement t : home.getAsJsonArray("trackers")) {
                JsonObject tracker = t.getAsJsonObject();
                if (!tracker.get("Guid").getAsString().equals(home.get("daily_forecast_tracker").getAsString())) {
                    list.add(configured(tracker));
                }
            }
            call.json(200, list);
        });

        // the quick-entry rows: the chosen measurements with their latest value
        on(server, "GET", "/netapi/api/trackers/quickEntryPage", (call, member, home) -> {
            JsonArray rows = new JsonArray();
            int order = 0;
            for (JsonElement id : home.getAsJsonArray("quick_entry_measurements")) {
                JsonObject[] found = measurement(home, id.getAsInt());
                if (found != null) {
                    JsonObject row = recentValue(found[0], found[1]);
                    row.addProperty("MeasurementID", id.getAsInt());
                    row.addProperty("MeasurementTypeID", row.remove("MeasurementTypeId").getAsInt());
                    row.addProperty("Name", row.remove("MeasurementName").getAsString());
                    row.add("Unit", row.remove("UnitName"));
                    row.addProperty("Order", ++order);
                    row.addProperty("TrackerFrequency", found[0].get("TrackingFrequency").getAsInt());
                    row.addProperty("TrackerSourceType", found[0].get("TrackerSourceType").getAsInt());
                    rows.add(row);
                }
            }
            call.json(200, rows);
        });

        // quick entries: [{MeasurementID, DataValue, Date}]
        on(server, "POST", "/netapi/api/trackers/quickEntryPage", (call, member, home) -> {
            for (JsonElement e : JsonParser.parseString(call.request.body).getAsJsonArray()) {
                JsonObject entry = e.getAsJsonObject();
                JsonObject[] found = measurement(home, entry.get("MeasurementID").getAsInt());
                if (found == null) {
                    call.send(400, "{\"Message\":\"No such measurement.\"}");
                    return;
                }
                store(found[1], entry.get("Date").getAsString(), entry.get("DataValue").getAsFloat(), member);
            }
            call.send(200, "true");
        });

        // the measurements chosen for quick entry: {MeasurementIDs: [...]}
        on(server, "PUT", "/netapi/api/trackers/quickEntryRows", (call, member, home) -> {
            home.add("quick_entry_measurements", call.json().getAsJsonArray("MeasurementIDs"));
            call.send(200, "true");
        });

        // one tracker, its entries between startDate and endDate when they are given
        on(server, "GET", "/netapi/api/trackers/((?!3c4d5e60-)[^/]+)", (call, member, home) -> {
            JsonObject tracker = tracker(home, call.match.group(1));
            if (tracker == null) {
                call.pass();
                return;
            }
            String start = call.params().getOrDefault("startDate", ""), end = call.params().getOrDefault("endDate", "");
            JsonObject answer = tracker.deepCopy();
            answer.addProperty("UserId", member.get("user_guid").getAsString());
            for (JsonElement m : answer.getAsJsonArray("TrackerMeasurements")) {
                // each entry names its measurement
                JsonObject of = new JsonObject();
                for (String field : new String[]{"Id", "Name", "MeasurementType", "Unit"}) {
                    of.add(field, m.getAsJsonObject().get(field));
                }
                JsonArray data = new JsonArray();
                for (JsonElement d : m.getAsJsonObject().getAsJsonArray("Data")) {
                    String date = d.getAsJsonObject().get("DataTime").getAsString().substring(0, 10);
                    if ((start.isEmpty() || date.compareTo(start.substring(0, 10)) >= 0) && (end.isEmpty() || date.compareTo(end.substring(0, 10)) <= 0)) {
                        d.getAsJsonObject().add("Measurement", of);
                        data.add(d);
                    }
                }
                m.getAsJsonObject().add("Data", data);
            }
            call.json(200, answer);
        });

        // entries of one tracker: [{Measurement: {Id}, Value, DataTime}]
        on(server, "POST", "/netapi/api/trackers/((?!3c4d5e60-)[^/]+)", (call, member, home) -> {
            JsonObject tracker = tracker(home, call.match.group(1));
            JsonArray entries = JsonParser.parseString(call.request.body).getAsJsonArray();
            if (tracker == null) {
                call.pass();
                return;
            }
            if (entries.isEmpty()) {
                call.send(400, "{\"Message\":\"No entries for this tracker.\"}");
                return;
            }
            for (JsonElement e : entries) {
                JsonObject entry = e.getAsJsonObject();
                JsonObject[] found = measurement(home, entry.getAsJsonObject("Measurement").get("Id").getAsInt());
                if (found == null || found[0] != tracker) {
                    call.send(400, "{\"Message\":\"No such measurement in this tracker.\"}");
                    return;
                }
                store(found[1], entry.get("DataTime").getAsString(), entry.get("Value").getAsFloat(), member);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("allow_user_feedback", false);
            call.json(200, answer);
        });

        // the prediction from today's forecast answers: their share of each question's range
        on(server, "GET", "/mobileapi/api/dailyforecast", (call, member, home) -> {
            JsonObject forecast = tracker(home, home.get("daily_forecast_tracker").getAsString());
            if (!answered(forecast, day(0))) {
                call.send(204, "");
                return;
            }
            float share = 0;
            JsonArray measurements = forecast.getAsJsonArray("TrackerMeasurements");
            for (JsonElement m : measurements) {
                JsonObject measurement = m.getAsJsonObject();
                float min = measurement.get("MinRangeValue").getAsFloat(), max = measurement.get("MaxRangeValue").getAsFloat();
                share += (latest(measurement, day(0)).get("Value").getAsFloat() - min) / (max - min) / measurements.size();
            }
            JsonArray levels = home.getAsJsonArray("daily_forecast_predictions");
            JsonObject prediction = levels.get(Math.min(levels.size() - 1, (int) (share * levels.size()))).getAsJsonObject().deepCopy();
            prediction.addProperty("ReportDate", day(0));
            call.json(200, prediction);
        });

        // PUT {svc}/v1.0/action: an action of the member (sign-out, device connected, program step), kept in order
        on(server, "PUT", "/mobileapi/v1.0/action", (call, member, home) -> {
            list(home, "actions").add(call.json());
            call.send(200, "true");
        });
    }

    /** The welcome experience's choice and the pages seen, the dashboard cards' actions, what a tracker is shared with. */
    private static void registerActivity(StubServer server) {
        // POST {svc}/api/welcomeexperience?takeToDashboard&beginMyAssessment&skipexperience&welcomeexperiencescreenkey: done
        on(server, "POST", "/mobileapi/api/welcomeexperience", (call, member, home) -> {
            JsonObject choice = new JsonObject();
            call.params().forEach(choice::addProperty);
            home.add("welcome_experience", choice);
            member.addProperty("welcome_experience_completed", true);
            call.send(200, "true");
        });

        on(server, "POST", "/mobileapi/api/welcomeexperience/actionlog", (call, member, home) -> {
            list(home, "welcome_pages_seen").add(call.params().get("welcomeExperienceScreenKey"));
            call.send(200, "true");
        });

        // POST {svc}/v1.0/member/actionlog?category=: [{CardGuid, ActionDate, CardAction (1 took action, 2 dismissed, 3 viewed), ViewContainerID}]
        on(server, "POST", "/mobileapi/v1.0/member/actionlog", (call, member, home) -> {
            for (JsonElement e : JsonParser.parseString(call.request.body).getAsJsonArray()) {
                JsonObject action = e.getAsJsonObject();
                action.addProperty("Category", call.params().get("category"));
                list(home, "card_actions").add(action);
            }
            call.send(200, "true");
        });

        // PUT {svc}/v1.0/sharedFeature {ActorId, FeatureGuid, FeatureTypeId, VisibleToConnectionStatusId}
        on(server, "PUT", "/mobileapi/v1.0/sharedFeature", (call, member, home) -> {
            JsonObject shared = call.json();
            JsonObject tracker = tracker(home, shared.get("FeatureGuid").getAsString());
            if (tracker == null) {
                call.send(404, "{\"Message\":\"No such feature.\"}");
                return;
            }
            tracker.add("SharedWithConnectionStatus", shared.get("VisibleToConnectionStatusId"));
            call.send(200, "true");
        });
    }

    /** A device of the category is connected. */
    private static boolean synced(JsonObject home, String category) {
        for (JsonElement d : home.getAsJsonArray("devices")) {
            JsonObject device = d.getAsJsonObject();
            if (device.get("device_category").getAsString().equals(category) && device.get("synced").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray list(JsonObject home, String name) {
        if (!home.has(name)) {
            home.add(name, new JsonArray());
        }
        return home.getAsJsonArray(name);
    }

    private static JsonObject tracker(JsonObject home, String guid) {
        for (JsonElement t : home.getAsJsonArray("trackers")) {
            if (t.getAsJsonObject().get("Guid").getAsString().equalsIgnoreCase(guid)) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    /** The tracker and the measurement of the id, or null. */
    private static JsonObject[] measurement(JsonObject home, int id) {
        for (JsonElement t : home.getAsJsonArray("trackers")) {
            for (JsonElement m : t.getAsJsonObject().getAsJsonArray("TrackerMeasurements")) {
                if (m.getAsJsonObject().get("Id").getAsInt() == id) {
                    return new JsonObject[]{t.getAsJsonObject(), m.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The entry replaces one of the same day and goes first. */
    private static void store(JsonObject measurement, String dataTime, float value, JsonObject member) {
        JsonArray data = measurement.getAsJsonArray("Data");
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).getAsJsonObject().get("DataTime").getAsString().startsWith(dataTime.substring(0, 10))) {
                data.remove(i);
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("DataTime", dataTime);
        entry.addProperty("Value", value);
        entry.addProperty("UserId", member.get("user_guid").getAsString());
        JsonArray sorted = new JsonArray();
        sorted.add(entry);
        sorted.addAll(data);
        measurement.add("Data", sorted);
    }

    /** The tracker as the grid lists it. */
    private static JsonObject configured(JsonObject tracker) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"Id", "Guid", "Name", "Title", "Description", "ImagePath", "SharedWithConnectionStatus", "TrackerSourceType", "DisplayOrder"}) {
            item.add(field, tracker.get(field));
        }
        item.addProperty("TrackingFrequency", "Daily");
        JsonArray recent = new JsonArray();
        for (JsonElement m : tracker.getAsJsonArray("TrackerMeasurements")) {
            recent.add(recentValue(tracker, m.getAsJsonObject()));
        }
        item.add("RecentValues", recent);
        return item;
    }

    private static JsonObject recentValue(JsonObject tracker, JsonObject measurement) {
        JsonArray data = measurement.getAsJsonArray("Data");
        JsonObject value = new JsonObject();
        value.addProperty("TrackerGuid", tracker.get("Guid").getAsString());
        value.addProperty("TrackerId", tracker.get("Id").getAsInt());
        value.addProperty("MeasurementId", measurement.get("Id").getAsInt());
        value.addProperty("MeasurementName", measurement.get("Name").getAsString());
        value.addProperty("MeasurementTypeId", measurement.getAsJsonObject("MeasurementType").get("Id").getAsInt());
        value.add("MinRangeValue", measurement.get("MinRangeValue"));
        value.add("MaxRangeValue", measurement.get("MaxRangeValue"));
        value.add("AllowDecimal", measurement.get("AllowDecimal"));
        value.add("UnitName", measurement.getAsJsonObject("Unit").get("Abbreviation"));
        value.addProperty("DataValue", data.isEmpty() ? "-1" : data.get(0).getAsJsonObject().get("Value").getAsString());
        if (!data.isEmpty()) {
            value.add("EndDate", data.get(0).getAsJsonObject().get("DataTime"));
            value.add("Date", data.get(0).getAsJsonObject().get("DataTime"));
        }
        return value;
    }

    /** The measurement's entry of the day (yyyy-MM-dd), or null. */
    private static JsonObject latest(JsonObject measurement, String day) {
        for (JsonElement d : measurement.getAsJsonArray("Data")) {
            if (d.getAsJsonObject().get("DataTime").getAsString().startsWith(day)) {
                return d.getAsJsonObject();
            }
        }
        return null;
    }

    /** Every question of the tracker has an answer of the day. */
    private static boolean answered(JsonObject tracker, String day) {
        for (JsonElement m : tracker.getAsJsonArray("TrackerMeasurements")) {
            if (latest(m.getAsJsonObject(), day) == null) {
                return false;
            }
        }
        return true;
    }

    /** Today plus the days given, as yyyy-MM-dd. */
    private static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    private static void on(StubServer server, String method, String path, MemberRoute route) {
        server.on(method, path, call -> {
            JsonObject member = call.member();
            if (member == null) {
                call.send(401, "{\"Message\":\"Authorization has been denied for this request.\"}");
                return;
            }
            JsonObject home;
            synchronized (call.server().store) {
                home = call.server().store.find("home", "actor_id", member.get("actor_id").getAsString());
                if (home == null) {
                    home = newHome(call.server().store, member);
                }
            }
            route.handle(call, member, home);
        });
    }

    /** The home of a member who has none yet (one who just registered): the seed's new_member_home, with the member's names. */
    private static JsonObject newHome(Store store, JsonObject member) {
        JsonObject home = store.object("new_member_home").deepCopy();
        home.add("actor_id", member.get("actor_id"));
        JsonObject profile = new JsonObject(), account = new JsonObject(), status = new JsonObject();
        profile.addProperty("avatar_url", "");
        profile.add("display_name", member.get("first_name"));
        profile.add("first_name", member.get("first_name"));
        profile.add("last_name", member.get("last_name"));
        home.add("profile", profile);
        account.add("FirstName", member.get("first_name"));
        account.add("LastName", member.get("last_name"));
        account.add("NickName", member.get("first_name"));
        account.add("Email", member.get("email"));
        account.add("PhoneNumber", member.get("mobile_number"));
        account.add("Username", member.get("user_name"));
        home.add("account_info", account);
        status.add("ActorId", member.get("actor_id"));
        status.addProperty("ConnectionStatus", 0);
        status.addProperty("Message", "");
        home.add("status_message", status);
        store.collection("home").add(home);
        return home;
    }

    private static void markRead(StubServer.Call call, JsonObject home, String field) throws IOException {
        String id = call.match.group(1);
        boolean found = false;
        for (JsonElement n : home.getAsJsonArray("notifications")) {
            JsonObject notification = n.getAsJsonObject();
            if (notification.get(field).getAsString().equals(id)) {
                notification.addProperty("Read", true);
                notification.addProperty("Seen", true);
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
