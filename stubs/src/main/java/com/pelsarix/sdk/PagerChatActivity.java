package com.pelsarix.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the Pager chat SDK: the chat screen that PagerSession's encounter
 * intent opens. It opens an encounter on the chat server with the config's reason and notes,
 * shows the encounter's messages (the member's and the care team's), sends what the member types
 * and fetches new messages every few seconds. Views are built in code, as the stand-in has no
 * resources: the messages are android:id/list, the field android:id/edit, "Send" android:id/button1.
 */
public class PagerChatActivity extends Activity {
    private static final long REFRESH_MILLIS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::refreshAndSchedule;
    private PagerSession session;
    private Encounter encounter;
    private LinearLayout messages;
    private EditText field;
    private boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = Pager.getCurrentSession();
        if (session == null || !session.isValid()) {
            finish();
            return;
        }
        if (Pager.config != null && Pager.config.secureBackground) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(buildViews());
        JsonObject body = new JsonObject();
        body.addProperty("reason", getIntent().getStringExtra(PagerSession.EXTRA_REASON));
        body.addProperty("notes", getIntent().getStringExtra(PagerSession.EXTRA_NOTES));
        ChatServer.call("POST", "/encounters", session.token, body, (status, answer) -> {
            if (status == 201 && answer != null) {
                encounter = encounterOf(answer.getAsJsonObject());
                session.encounterCreated(encounter);
                refreshAndSchedule();
            } else {
                refused(status, answer);
            }
        });
    }

    private LinearLayout buildViews() {
        int accent = Pager.pagerUITheme() != null ? Pager.pagerUITheme().accentColor() : 0xFF0D47A1;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        messages = new LinearLayout(this);
        messages.setId(android.R.id.list);
        messages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(messages);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        field = new EditText(this);
        field.setId(android.R.id.edit);
        root.addView(field);
        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText("Send");
        send.setBackgroundColor(accent);
        send.setTextColor(0xFFFFFFFF);
        send.setOnClickListener(v -> send());
        root.addView(send);
        return root;
    }

    private void send() {
        String text = field.getText().toString().trim();
        if (encounter == null || text.isEmpty()) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("text", text);
        ChatServer.call("POST", "/encounters/" + encounter.identifier() + "/messages", session.token, body,
                (status, answer) -> {
                    if (status == 201) {
                        field.setText("");
                        session.encounterUpdated(encounter);
                        refreshMessages();
                    } else {
                        refused(status, answer);
                    }
                });
    }

    private void refreshAndSchedule() {
        handler.removeCallbacks(refresh);
        refreshMessages();
        if (resumed) {
            handler.postDelayed(refresh, REFRESH_MILLIS);
        }
    }

    private void refreshMessages() {
        if (encounter == null) {
            return;
        }
        ChatServer.call("GET", "/encounters/" + encounter.identifier() + "/messages", session.token, null,
                (status, answer) -> {
                    if (status != 200 || answer == null) {
                        refused(status, answer);
                        return;
                    }
                    messages.removeAllViews();
                    for (JsonElement element : answer.getAsJsonArray()) {
                        JsonObject message = element.getAsJsonObject();
                        TextView row = new TextView(this);
                        row.setText(message.get("sender_name").getAsString() + ": " + message.get("text").getAsString());
                        messages.addView(row);
                    }
                });
    }

    /** A refused session ends; other failures go to the error listener. */
    private void refused(int status, JsonElement answer) {
        Pager.failure(status, answer);
        if (status == 401) {
            session.invalidate();
            finish();
        }
    }

    static Encounter encounterOf(JsonObject json) {
        return new Encounter(json.get("id").getAsString(), json.get("reason").getAsString(),
                json.get("state").getAsString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (encounter != null) {
            refreshAndSchedule();
        }
    }

    @Override
    protected void onPause() {
        resumed = false;
        handler.removeCallbacks(refresh);
        super.onPause();
    }
}
