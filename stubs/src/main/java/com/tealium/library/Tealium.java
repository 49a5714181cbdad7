package com.tealium.library;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Tealium analytics SDK, which no registry here serves: it keeps the named
 * instances and records the views tracked through them, and sends nothing anywhere.
 */
public final class Tealium {
    private static final Map<String, Tealium> instances = new ConcurrentHashMap<>();

    private final Config config;
    private final List<String> trackedViews = new ArrayList<>();

    private Tealium(Config config) {
        this.config = config;
    }

    public static Tealium createInstance(String name, Config config) {
        Tealium tealium = new Tealium(config);
        instances.put(name, tealium);
        return tealium;
    }

    public static Tealium getInstance(String name) {
        return instances.get(name);
    }

    /**
     * Only the view name is recorded and the data map is ignored. The real trackView sends the
     * view and its data as an analytics event.
     */
    public void trackView(String viewName, Map<String, ?> data) {
        trackedViews.add(viewName);
    }

    public List<String> getTrackedViews() {
        return trackedViews;
    }

    public static final class Config {
        final Application application;
        final String account;
        final String profile;
        final String environment;

        private Config(Application application, String account, String profile, String environment) {
            this.application = application;
            this.account = account;
            this.profile = profile;
            this.environment = environment;
        }

        public static Config create(Application application, String account, String profile, String environment) {
            return new Config(application, account, profile, environment);
        }
    }
}
