package com.pelsarix.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the stand-in for the Pager chat SDK's public types: the member's signed-in session with
 * the chat server. It opens the stand-in's chat and history screens and tells its listeners about
 * encounters; the chat server's refusal of its token ends it.
 */
public final class PagerSession {
    static final String EXTRA_REASON = "com.pelsarix.sdk.reason";
    static final String EXTRA_NOTES = "com.pelsarix.sdk.notes";
    static final String EXTRA_HISTORY = "com.pelsarix.sdk.history";

    final String token;
    private volatile boolean valid = true;
    private final List<SessionListener> listeners = new CopyOnWriteArrayList<>();

    PagerSession(String token) {
        this.token = token;
    }

    public boolean isValid() {
        return valid;
    }

    public void addListener(SessionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SessionListener listener) {
        listeners.remove(listener);
    }

    public Intent createEncounterIntent(Context context, EncounterConfig config) {
        return new Intent(context, PagerChatActivity.class)
                .putExtra(EXTRA_REASON, config.reason)
                .putExtra(EXTRA_NOTES, config.notes);
    }

    public Intent createAppointmentHistoryIntent(Context context) {
        return new Intent(context, PagerHistoryActivity.class).putExtra(EXTRA_HISTORY, "appointments");
    }

    public Intent createEncounterHistoryIntent(Context context) {
        return new Intent(context, PagerHistoryActivity.class).putExtra(EXTRA_HISTORY, "encounters");
    }

    void encounterCreated(Encounter encounter) {
        for (SessionListener listener : listeners) {
            listener.onCreateEncounter(this, encounter);
        }
    }

    void encounterUpdated(Encounter encounter) {
        for (SessionListener listener : listeners) {
            listener.onUpdateEncounter(this, encounter);
        }
    }

    void invalidate() {
        if (valid) {
            valid = false;
            for (SessionListener listener : listeners) {
                listener.onSessionInvalid(this);
            }
        }
    }
}
