package com.belnovel.mobile;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Record;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The signed-in user's session with the Belnovel platform: records submitted here are queued and
 * sent for that user. There is one session per app.
 */
public abstract class Session {

    static final Object LOCK = new Object();

    private static volatile Session instance;

    /**
     * Hears when a user's session starts and stops; records still unsent at the stop are handed over.
     */
    public interface SessionConnectionListener {
        void onSessionStarted(User user);

        void onSessionStopped(User user, List<Record> unsentRecords);
    }

    protected final AppComponent appComponent;
    protected WeakReference<SessionListener> sessionListener = new WeakReference<>(null);
    private final Set<SessionConnectionListener> connectionListeners = new CopyOnWriteArraySet<>();
    private volatile boolean ending;

    protected Session(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * The session of the initialized SDK.
     *
     * @throws IllegalStateException before BelnovelMobile is initialized
     */
    public static Session getInstance() {
        AppComponent component = BelnovelMobile.getInstance().getAppComponent();
        if (component == null) {
            throw new IllegalStateException("Must call BelnovelMobile#initialize(context) first");
        }
        return getInstance(component.getAppContext());
    }

    public static Session getInstance(Context context) {
        Session session = instance;
        if (session != null) {
            return session;
        }
        synchronized (LOCK) {
            if (instance == null) {
                instance = new SessionImpl(BelnovelMobile.getInstance(context).getAppComponent());
            }
            return instance;
        }
    }

    /**
     * Listener callbacks are held back while the session ends and drops its queue.
     */
    protected boolean callbacksAreSilenced() {
        return ending;
    }

    @Nullable
    public User getUser() {
        return appComponent.getAuthManager().getCurrentUser();
    }

    /**
     * Signs the user in; records submitted from now on are sent for this user.
     */
    public void startSessionWithUser(@NonNull User user) {
        try {
            appComponent.getAuthManager().login(user);
        } catch (InvalidUserException e) {
            BelnovelLog.e("Could not start session", e);
            throw new IllegalArgumentException("Could not start session", e);
        }
        for (SessionConnectionListener listener : connectionListeners) {
            listener.onSessionStarted(user);
        }
    }

    public void setSessionListener(SessionListener listener) {
        sessionListener = new WeakReference<>(listener);
    }

    public void addSessionConnectionListener(SessionConnectionListener listener) {
        connectionListeners.add(listener);
    }

    /**
     * Signs the user out and drops the records not yet sent, which the connection listeners get.
     */
    public void endSession() {
        synchronized (LOCK) {
            User user = getUser();
            List<Record> unsent = getQueuedRecords();
            ending = true;
            try {
                appComponent.getAuthManager().logout();
                appComponent.getAppStorage().clear();
            } finally {
                ending = false;
            }
            if (user != null) {
                for (SessionConnectionListener listener : connectionListeners) {
                    listener.onSessionStopped(user, unsent);
                }
            }
        }
    }

    public abstract List<Record> getQueuedRecords();

    public abstract void submitRecord(@NonNull Record record);

    public abstract void submitRecord(@NonNull Record record, @Nullable Bitmap bitmap);

    public abstract void submitRecords(@NonNull Collection<Record> records);
}
