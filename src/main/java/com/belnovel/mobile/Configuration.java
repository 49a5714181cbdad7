package com.belnovel.mobile;

import android.content.Context;

import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.auth.AuthManager;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * SDK configuration holding the services and executors used by a session.
 */
public final class Configuration {

    /**
     * Provider that builds a Configuration object.
     */
    public interface Provider {
        /**
         * Build a new Configuration object.
         *
         * @return a Configuration
         */
        Configuration provide();
    }

    /**
     * Builds a Configuration object.
     */
    public static class Builder {

        //Core
        private final Context application;
        /**
         * Every builder field left unset stays null and is passed to the Configuration as is.
         * build() fills in no defaults.
         */
        private SessionDataFileSerializer serializer;
        private ExecutorService executorService;
        private Executor callbackExecutor;
        private BelnovelLog.Logger logger;

        // Network
        private V1ApiService apiService;
        private ValidateCredentialsService credentialsService;

        // Auth
        private AuthManager authManager;

        // Queue
        private SessionQueue queue;

        /**
         * Constructor
         *
         * @param application Android application context
         */
        public Builder(Context application) {
            // The context must be non-null, because the Configuration constructor calls
            // getApplicationContext() on it.
            this.application = application;
        }

        /**
         * Builds a Configuration object.
         *
         * @return a Configuration
         */
        public Configuration build() {
            // The arguments are positional, and the constructor orders them differently from the
            // builder fields: serializer is second, logger seventh and authManager last. Keep this
            // list in step with the constructor signature.
            return new Configuration(
                    application,
                    serializer,
                    executorService,
                    callbackExecutor,
                    apiService,
                    credentialsService,
                    logger,
                    queue,
                    authManager
            );
        }

        /**
         * Sets a custom logger
         *
         * @param logger custom logger
         * @return builder for chaining
         */
        public Builder customLogger(BelnovelLog.Logger logger) {
            // A later call replaces an earlier logger, and null returns it to unset.
            this.logger = logger;
            return this;
        }

        /**
         * Sets a custom serializer
         *
         * @param serializer custom serializer
         * @return builder for chaining
         */
        public Builder serializer(SessionDataFileSerializer serializer) {
            this.serializer = serializer;
            return this;
        }

        // Internal Api
        Builder withAuth(AuthManager authManager) {
            this.authManager = authManager;
            return this;
        }

        /**
         * The methods below are package-private. Only code in com.belnovel.mobile can inject the
         * executors, network services, queue and auth manager.
         */
        Builder withBackgroundExecutor(ExecutorService executorService) {
            this.executorService = executorService;
            return this;
        }

        Builder withCallbackExecutor(Executor callbackExecutor) {
            this.callbackExecutor = callbackExecutor;
            return this;
        }

        Builder withCredentialsApi(ValidateCredentialsService credentialsService) {
            this.credentialsService = credentialsService;
            return this;
        }

        Builder withQueue(SessionQueue queue) {
            this.queue = queue;
            return this;
        }

        Builder withV1ApiService(V1ApiService apiService) {
            this.apiService = apiService;
            return this;
        }
    }

    // Session
    private final Context appContext;
    private final Executor callbackExecutor;
    private final SessionDataFileSerializer dataSerializer;
    private final BelnovelLog.Logger logger;

    // Network
    private final ExecutorService taskExecutor;
    private final V1ApiService apiService;
    private final ValidateCredentialsService credentialsService;

    // Auth
    private final AuthManager authManager;

    // Queue
    private final SessionQueue sessionQueue;

    /**
     * Constructor
     *
     * @param appContext Android application context
     * @param taskExecutor          executor service for background tasks
     * @param callbackExecutor      executor that runs callbacks
     * @param serializer            interprets session data object to save and read from serialized state
     * @param logger                SDK logger
     * @param apiService            retrofit network module for requests
     * @param credentialsService    retrofit service for authenticating user credentials
     * @param sessionQueue          manages record transmission
     * @param authManager           handles user credential management
     */
    private Configuration(
            Context appContext,
            SessionDataFileSerializer serializer,
            ExecutorService taskExecutor,
            Executor callbackExecutor,
            V1ApiService apiService,
            ValidateCredentialsService credentialsService,
            BelnovelLog.Logger logger,
            SessionQueue sessionQueue,
            AuthManager authManager) {

        // Only the application context is kept. A Configuration held for the life of the SDK
        // therefore does not keep an Activity alive when one was passed in.
        this.appContext = appContext.getApplicationContext();
        this.callbackExecutor = callbackExecutor;
        this.dataSerializer = serializer;
        this.taskExecutor = taskExecutor;
        this.apiService = apiService;
        this.credentialsService = credentialsService;
        this.logger = logger;
        this.sessionQueue = sessionQueue;
        this.authManager = authManager;
    }

    // App
    Context getAppContext() {
        return appContext;
    }

    // Auth
    AuthManager getAuthManager() {
        return authManager;
    }

    // Network
    ValidateCredentialsService getCredentialsService() {
        return credentialsService;
    }

    // Session
    ExecutorService getBackgroundExecutor() {
        return taskExecutor;
    }

    /**
     * This is the only public getter. The other getters are reachable only within the package.
     */
    public Executor getCallbackExecutor() {
        return callbackExecutor;
    }

    SessionDataFileSerializer getDataSerializer() {
        return dataSerializer;
    }

    BelnovelLog.Logger getLogger() {
        return logger;
    }

    // Queue
    SessionQueue getSessionQueue() {
        return sessionQueue;
    }

    // Network
    V1ApiService getV1ApiService() {
        return apiService;
    }
}
