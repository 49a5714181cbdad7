/*
 * Static service locator for the SDK. It holds the configuration, endpoints, keys, repositories,
 * analytics and current session that setup code stores here, and builds API clients, socket
 * clients and image downloaders from them. HTTP clients and downloaders are created lazily and
 * cached in static fields: setConfiguration drops the cached clients and clearPagerSession drops
 * the downloaders, so both are rebuilt with new settings or a new token. Most factories read
 * configuration, endpoints or the session without null checks, so those must be set first.
 */
package com.pelsarix.sdk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

abstract class SDKProvider<T> implements Injector.Provider<T> {

    private static AddressRepository addressRepository;
    private static ImageDownloader avatarDownloader;
    private static Configuration configuration;
    private static String customBaseUrl = null;
    private static Endpoints endpoints;
    /**
     * Passed to each RealPagerApi; filled by errorListeners and by pagerSession, which registers
     * the current session.
     */
    private static final List<Pager.ErrorListener> ERROR_LISTENERS = new ArrayList<>();
    private static HttpClient httpClient;
    private static ImageDownloader imageDownloader;
    private static Keys keys;
    private static LocationRepository locationRepository;
    private static Mixpanel mixpanel;
    private static OkHttpClient safeOkHttpClient;

    private static PagerSession pagerSession;
    /**
     * Grows by one entry per addRecentTrack call; mostRecentTracks returns this same list, not a
     * copy.
     */
    private static final List<Map<String, Map<String, Object>>> RECENT_TRACKS = new ArrayList<>();
    private static String tenant;
    private static OkHttpClient unsafeOkHttpClient;

    /**
     * Adds a bearer Authorization header built from the token's string form, then the API key and
     * basic headers; none of those keys is Authorization, so the bearer header is kept.
     */
    protected static Map<String, String> authorizedHeaders(ArmorToken armorToken) {
        final Map<String, String> map = new HashMap<>();

        map.put("Authorization", "Bearer " + armorToken);
        map.putAll(fullHeaders());

        return map;
    }

    static Map<String, String> authorizedHeaders(PagerSession pagerSession) {
        return authorizedHeaders(pagerSession.armorToken());
    }

    static PagerApi pagerApi() {
        return new RealPagerApi(
                apiCoreEndpoint(),
                authorizedHeaders(pagerSession()),
                httpClient(),
                ERROR_LISTENERS
        );
    }

    static PagerApi pagerApi(PagerSession pagerSession) {
        return new RealPagerApi(
                apiCoreEndpoint(),
                authorizedHeaders(pagerSession),
                httpClient(),
                ERROR_LISTENERS
        );
    }

    /**
     * Replacing the session first invalidates and unregisters the previous one and drops the
     * cached downloaders, whose interceptors hold the old token.
     */
    static void pagerSession(PagerSession pagerSession) {
        clearPagerSession();

        SDKProvider.pagerSession = pagerSession;
        ERROR_LISTENERS.add(pagerSession);
    }

    static void addRecentTrack(Map<String, Map<String, Object>> recentTrack) {
        RECENT_TRACKS.add(recentTrack);
    }

    static AddressRepository addressRepository() {
        return addressRepository;
    }

    static void addressRepository(AddressRepository addressRepository) {
        SDKProvider.addressRepository = addressRepository;
    }

    /**
     * A null endpoints object shows up as NullPointerException and, like a malformed URL, is
     * rethrown as IllegalArgumentException.
     */
    private static String apiCoreEndpoint() {
        try {
            return endpoints.core().toString();
        } catch (MalformedURLException | NullPointerException e) {

            throw new IllegalArgumentException("Api core endpoint doesn't exists.", e);
        }
    }

    private static String apiKey() {
        return configuration.apiKey();
    }

    private static String appId() {
        return configuration.appId();
    }

    private static String appVersion() {
        return configuration.appVersion();
    }

    static AuthenticationApi authenticationApi() {
        return new RealAuthenticationApi(
                httpClient(),
                apiCoreEndpoint(),
                fullHeaders(),
                tenant
        );
    }

    /**
     * Built once per session; the default drawable is the UI theme's incoming chat avatar when a
     * theme is set, otherwise the bundled neutral avatar.
     */
    static ImageDownloader avatarDownloader(Context context) {
        if (avatarDownloader == null) {
            Drawable defaultImage = defaultAvatar(context);

            avatarDownloader =
                    new PicassoImageDownloader.Builder(context)
                            .defaultDrawable(defaultImage)
                            .downloader(okHttp3Downloader())
                            .build();
        }

        return avatarDownloader;
    }

    private static String baseURL() {

        // A base URL set through customBaseUrl takes precedence over the built-in default.
        if (customBaseUrl != null) {
            return customBaseUrl;
        }

        return "https://sdk-api.service.example/sdk/";
    }

    /**
     * Reads the app id, app version and locale from configuration, so it throws
     * NullPointerException before setConfiguration has been called.
     */
    private static Map<String, String> basicHeaders() {
        Map<String, String> map = new HashMap<>();

        map.put("Client-Type", "YOUR_CLIENT_TYPE");
        map.put("x-pager-sdk-version", "3.20.3");
        map.put("x-pager-app-id", appId());
        map.put("x-pager-language", pagerLanguageHeader());
        map.put("x-pager-os-version", osVersion());
        map.put("x-pager-app-version", appVersion());

        return map;
    }

    /**
     * With pinning on, one CertificatePinner covers both the production and the development host
     * patterns, each with its own pin list; with pinning off the builder gets no pinner.
     */
    private static OkHttpClient buildOkHttpClient(boolean shouldPinCertificate) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (shouldPinCertificate) {
            Pinning productionPinning = new PagerProductionPinning();
            Pinning developmentPinning = new PagerDevelopmentPinning();

            builder.certificatePinner(new CertificatePinner.Builder()
                    .add(productionPinning.wildcard(), pins(productionPinning))
                    .add(developmentPinning.wildcard(), pins(developmentPinning))
                    .build()
            );
        }

        return builder.build();
    }

    /**
     * Needs a current session, otherwise the token lookup throws NullPointerException; the socket
     * uses the pinned client unless configuration disables pinning.
     */
    static SocketClient buildSocketClient() {
        String token = pagerSession().armorToken().value();

        return new RealSocketClient.Builder(apiCoreEndpoint())
               .okHttpClient(safeOkHttpClient())
                .token(token)
                .autoReconnection(true)
                .enableSecurity(true)
                .forceNew(true)
                .build();
    }

    /**
     * The downloaders are dropped so that the next call builds them with the new session's token;
     * the HTTP clients are kept.
     */
    static void clearPagerSession() {
        if (pagerSession != null) {
            if (pagerSession.isValid()) {
                pagerSession.invalidate();
            }

            ERROR_LISTENERS.remove(pagerSession);
        }

        pagerSession = null;
        avatarDownloader = null;
        imageDownloader = null;
    }

    static Configuration configuration() {
        return configuration;
    }

    static CoroutinePagerApi coroutinePagerApi() {
        return new CoroutinePagerApi(pagerApi());
    }

    /**
     * Uses the scheduling endpoint with the current session's authorization headers; with no
     * session the header lookup throws NullPointerException.
     */
    static CoroutineSchedulingApi coroutineSchedulingApi() {
        return new CoroutineSchedulingApi(new SchedulingApi(schedulingEndpoint(),
                authorizedHeaders(SDKProvider.pagerSession()), httpClient()));
    }

    static CoroutineSdkApi coroutineSdkApi() {
        return new CoroutineSdkApi(sdkApi());
    }

    static CoroutineStashApi coroutineStashApi() {
        return new CoroutineStashApi(stashApi());
    }

    protected static void customBaseUrl(String baseUrl) {
        customBaseUrl = baseUrl;
    }

    private static Drawable defaultAvatar(Context context) {
        return Pager.pagerUITheme() != null ?
                Pager.pagerUITheme().pagerUIConfigChat().defaultIncomingAvatar()
                : context.getResources().getDrawable(R.drawable.pager_ic_avatar_neutral, context.getTheme());
    }

    static Endpoints endpoints() {
        return endpoints;
    }

    static void endpoints(Endpoints endpoints) {
        SDKProvider.endpoints = endpoints;
    }

    /**
     * Clearing also removes any session added by pagerSession, so that session stops receiving
     * errors until pagerSession is called again; INTERNAL always comes first.
     */
    static void errorListeners(List<Pager.ErrorListener> errorListeners) {
        ERROR_LISTENERS.clear();
        ERROR_LISTENERS.add(Pager.ErrorListener.INTERNAL);
        ERROR_LISTENERS.addAll(errorListeners);
    }

    private static Map<String, String> fullHeaders() {
        final Map<String, String> map = new HashMap<>();

        map.put("x-pager-api-key", apiKey());
        map.putAll(basicHeaders());

        return map;
    }

    /**
     * Throws while keys has not been set.
     */
    static String googleKey() {
        if (keys == null) {
            throw new RuntimeException("Keys should be load before calling this method");
        }

        return keys.googleKey();
    }

    /**
     * Wraps the cached OkHttpClient, which pins certificates unless configuration disables
     * pinning.
     */
    private static HttpClient httpClient() {
        if (httpClient == null) {
            httpClient = new OkClient(safeOkHttpClient());
        }

        return httpClient;
    }

    static ImageDownloader imageDownloader(Context context) {
        if (imageDownloader == null) {
            imageDownloader = new PicassoImageDownloader.Builder(context).downloader(okHttp3Downloader()).build();
        }

        return imageDownloader;
    }

    static Keys keys() {
        return keys;
    }

    static void keys(Keys keys) {
        SDKProvider.keys = keys;
    }

    static LocationRepository locationRepository() {
        return locationRepository;
    }

    static void locationRepository(LocationRepository locationRepository) {
        SDKProvider.locationRepository = locationRepository;
    }

    static Mixpanel mixpanel() {
        return mixpanel;
    }

    static void mixpanel(Mixpanel mixpanel) {
        SDKProvider.mixpanel = mixpanel;
    }

    static List<Map<String, Map<String, Object>>> mostRecentTracks() {
        return RECENT_TRACKS;
    }

    /**
     * Needs a current session. It derives from the cached client without pinning through
     * newBuilder, so it shares that client's connection pool and dispatcher, and it adds an
     * interceptor that carries the session's token and the endpoints.
     */
    private static OkHttp3Downloader okHttp3Downloader() {
        ArmorToken armorToken = pagerSession().armorToken();
        OkHttpClient okHttpClient = unsafeOkHttpClient()
                .newBuilder()
                .addInterceptor(new AuthorizationInterceptor(armorToken, endpoints()))
                .build();

        return new OkHttp3Downloader(okHttpClient);
    }

    static String osVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    private static String pagerLanguageHeader() {
        return LocaleUtils.toPagerLanguageHeader(configuration.locale());
    }

    static PagerSession pagerSession() {
        return pagerSession;
    }

    /**
     * Throws NullPointerException when no session is set.
     */
    static PagerUser pagerUser() {
        return pagerSession.user();
    }

    /**
     * Sizes the array to the pin count, so toArray fills it in place.
     */
    private static String[] pins(Pinning pinning) {
        int sizeOfPins = pinning.pins().size();

        return pinning.pins().toArray(new String[sizeOfPins]);
    }

    private static OkHttpClient safeOkHttpClient() {
        if (safeOkHttpClient == null) {
            // Reads configuration on first use, so setConfiguration must come first; the pinning
            // choice stays fixed until setConfiguration clears the cache.
            safeOkHttpClient = buildOkHttpClient(!configuration.isCertificatePinningDisabled());
        }

        return safeOkHttpClient;
    }

    private static String schedulingEndpoint() {
        try {
            return endpoints.scheduling().toString();
        } catch (MalformedURLException e) {

            // A malformed scheduling URL is rethrown as IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Gets two clients, one without certificate pinning and the cached one that pins unless
     * pinning is disabled, plus basic headers without the API key.
     */
    static SdkApi sdkApi() {
        return new RealSdkApi(
                baseURL(),
                unsafeHttpClient(),
                httpClient(),
                basicHeaders()
        );
    }

    static void setConfiguration(Configuration configuration) {
        // The first call only stores the configuration; later calls also drop the cached clients
        // so they are rebuilt from the new one, while downloaders built earlier keep their client.
        if (SDKProvider.configuration != null) {
            httpClient = null;
            safeOkHttpClient = null;
            unsafeOkHttpClient = null;
        }

        SDKProvider.configuration = configuration;
    }

    private static StashApi stashApi() {
        return new RealStashApi(authorizedHeaders(pagerSession()), stashEndpoint(), httpClient());
    }

    private static String stashEndpoint() {
        try {
            return endpoints.stash().toString();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static void tenant(String tenant) {
        SDKProvider.tenant = tenant;
    }

    private static HttpClient unsafeHttpClient() {
        // Makes a new OkClient on each call, wrapping the single cached OkHttpClient built without
        // pinning.
        return new OkClient(unsafeOkHttpClient());
    }

    private static OkHttpClient unsafeOkHttpClient() {
        if (unsafeOkHttpClient == null) {
            unsafeOkHttpClient = buildOkHttpClient(false);
        }

        return unsafeOkHttpClient;
    }

}
