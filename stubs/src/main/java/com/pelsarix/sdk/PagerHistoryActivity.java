package com.pelsarix.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the Pager chat SDK: the member's appointment history or encounter
 * (chat) history, as the chat server keeps them, one row each in android:id/list.
 */
public class PagerHistoryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PagerSession session = Pager.getCurrentSession();
        if (session == null || !session.isValid()) {
            finish();
            return;
        }
        LinearLayout rows = new LinearLayout(this);
        rows.setId(android.R.id.list);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rows);
        setContentView(scroll);
        boolean appointments = "appointments".equals(getIntent().getStringExtra(PagerSession.EXTRA_HISTORY));
        ChatServer.call("GET", appointments ? "/appointments" : "/encounters", session.token, null, (status, answer) -> {
            if (status != 200 || answer == null) {
                Pager.failure(status, answer);
                if (status == 401) {
                    session.invalidate();
                    finish();
                }
                return;
            }
            for (JsonElement element : answer.getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                TextView row = new TextView(this);
                row.setText(appointments
                        ? text(item, "provider") + " · " + text(item, "kind") + " · " + text(item, "starts_at")
                        : text(item, "reason") + " · " + text(item, "state") + " · " + text(item, "created_at"));
                rows.addView(row);
            }
        });
    }

    private static String text(JsonObject item, String field) {
        return item.has(field) && !item.get(field).isJsonNull() ? item.get(field).getAsString() : "";
    }
}
