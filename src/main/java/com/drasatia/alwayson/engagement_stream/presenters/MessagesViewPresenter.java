/*
 * Shows a list of coach messages read from a JSON file bundled in the app assets, not fetched from
 * the network. Each onResume calls updateView, which initialises the view and then reparses the
 * file. Entries from the "messagesList" array become MessagesModel objects, and the resulting list
 * is handed to the view's adapter.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.drasatia.alwayson.engagement_stream.models.MessagesModel;
import com.drasatia.alwayson.engagement_stream.views.MessagesView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessagesViewPresenter extends BasePresenter<MessagesModel, MessagesView> {
    public MessagesViewPresenter(MessagesView messagesView) {
        bindView(messagesView);
    }

    public void onResume() {
        updateView();
    }

    @Override
    protected void updateView() {
        getView().init();
        readMessagesList();
    }

    public void readMessagesList() {
        // The adapter always receives this list, even when parsing stops early.
        ArrayList<MessagesModel> arrayList = new ArrayList<>();
        try {
            String jsonFileString = getMessagesListJsonFromAssets();
            JSONObject jsonObj = new JSONObject(jsonFileString);
            JSONArray jsonArray = jsonObj.getJSONArray("messagesList");
            // Each entry must have string fields title, message and timestamp. A missing key
            // throws and ends the loop.
            for (int i = 0; i < jsonArray.length(); i++) {
                MessagesModel object = new MessagesModel();
                object.setTitle(jsonArray.getJSONObject(i).getString("title"));
                object.setMessage(jsonArray.getJSONObject(i).getString("message"));
                object.setTimeStamp(jsonArray.getJSONObject(i).getString("timestamp"));
                arrayList.add(object);
            }
        } catch (Exception ignored) {
        }
        getView().setMyCoachAdapter(arrayList);
    }

    private String getMessagesListJsonFromAssets() {
        String json = null;
        try {
            InputStream is = getView().getActivityContext().getAssets().open("engagement_stream_coach_messages_list.json");
            // The buffer is sized from available() and filled by one read call, then decoded as
            // UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            AlwaysOnLogger.INSTANCE.logEvent("Exception", "Exception while reading json from assets");
        }

        // Null is returned when reading fails. Parsing null in readMessagesList then throws and is
        // caught, so the view shows an empty list.
        return json;
    }
}
