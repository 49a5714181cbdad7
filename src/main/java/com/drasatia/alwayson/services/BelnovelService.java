/*
 * Links a member's login to the Belnovel SDK and drives Samsung Health and Google Fit sync through
 * it, keeping connection flags, daily fetch stamps and dialog flags in one private preferences
 * file. initialize must run first, because it builds the three listeners and the notification
 * channel that later calls use. startBelnovelSession opens a session with a User carrying the
 * current organization ID, then resumes each source whose connected flag is stored as true.
 * Samsung Health permission results come back through SHealthListener to onPermissionAccepted,
 * which subscribes and reports the connection; endBelnovelSession removes subscriptions, ends the
 * session and clears the flags at logout.
 */
package com.drasatia.alwayson.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.fitness.data.DataType;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.ManageDevices;
import com.drasatia.alwayson.engagement_stream.utility.ActionDropController;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.belnovel.mobile.NotificationParams;
import com.belnovel.mobile.Session;
import com.belnovel.mobile.SessionListener;
import com.belnovel.mobile.User;
import com.belnovel.mobile.BelnovelMobile;
import com.belnovel.mobile.aggregator.AggregatorException;
import com.belnovel.mobile.aggregator.AggregatorManager;
import com.belnovel.mobile.aggregator.fit.BelnovelFitManager;
import com.belnovel.mobile.record.Record;
import com.belnovel.mobile.record.Routine;
import com.belnovel.mobile.shealth.SHealthError;
import com.belnovel.mobile.shealth.SHealthException;
import com.belnovel.mobile.shealth.SHealthManager;
import com.belnovel.mobile.shealth.SHealthSubscription;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Single shared instance that links Belnovel sessions, Samsung Health and Google Fit, and keeps
 * their state in shared preferences.
 */
public class BelnovelService {

    /**
     * The subname constants go onto the device entries built by getSHealthDevice and getGoogleFit;
     * the package names are what the two install checks look up.
     */
    public static final String S_HEALTH_DEVICE_SUBNAME = "S Health";
    public static final String S_HEALTH_PACKAGE_URI = "com.sec.android.app.shealth";
    public static final String G_FIT_PACKAGE_URI = "com.google.android.apps.fitness";
    public static final String G_FIT_DEVICE_SUBNAME = "google_fit_sdk";
    /**
     * Fixed ID paired with every sync notification in getNotificationParams.
     */
    private static final int S_HEALTH_NOTIFICATION_ID = 1;
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static BelnovelService sInstance;
    static final String V1_SANDBOX_ID = "YOUR_BELNOVEL_V1_SANDBOX_ORG_ID";
    static final String V2_SANDBOX_ID = "YOUR_BELNOVEL_V2_SANDBOX_ORG_ID";
    private static final String PROD_ORG_ID = "YOUR_BELNOVEL_PROD_ORG_ID";
    /**
     * Static, and read only when startBelnovelSession builds a new User, so setBelnovelOrgId must
     * run before that call for the chosen environment to apply; a session that already exists
     * keeps the ID it started with.
     */
    private static String BELNOVEL_ORGANIZATION_ID = PROD_ORG_ID;//default value is prod org id
    static final String S_HEALTH_DEVICE_NAME = "Samsung Health";
    static final String G_FIT_DEVICE_NAME = "Google Fit";
    /**
     * Built in initialize and handed to the Google Fit manager in subscribeToGoogleFit; it is null
     * until initialize has run.
     */
    private AggregatorManager.AggregatorListener googleFitListener;
    private static final String TAG = "SAMSUNG_HEALTH";
    /**
     * This one preferences file holds every flag and timestamp in the class, the Google Fit keys
     * included.
     */
    private static final String S_HEALTH_SHARED_PREFS = "samsung_health_preferences";
    /**
     * Channel created in createNotificationChannel and named by the notification that
     * getSHealthNotification builds.
     */
    private static final String S_HEALTH_NOTIFICATION_CHANNEL_ID = "com.onlifehealth.alwayson.samsung.health.notifications";
    /**
     * Samsung Health data type names; getSHealthPermissionSet uses the routine, nutrition and
     * exercise ones.
     */
    private static final String S_HEALTH_ROUTINE = "com.samsung.shealth.step_daily_trend";
    private static final String S_HEALTH_NUTRITION = "com.samsung.health.nutrition";
    private static final String S_HEALTH_EXERCISE = "com.samsung.health.exercise";
    private static final String S_HEALTH_FOOD_INFO = "com.samsung.health.food_info";
    private static final String S_HEALTH_FOOD_INTAKE = "com.samsung.health.food_intake";

    /**
     * Both listeners are built in initialize with the application context and stay null before it
     * runs.
     */
    private SHealthListener samsungHealthListener;
    private BelnovelSessionListener belnovelListener;

    /**
     * Creates the instance lazily on the first call; every later call returns that same object.
     */
    public static BelnovelService getInstance() {
        if (null == sInstance) {
            sInstance = new BelnovelService();
        }
        return sInstance;
    }

    /*
    Call this method to initialize Belnovel Session and listener
     */
    public void initialize(Context context) {
        AlwaysOnLogger.INSTANCE.logEvent(TAG, "initialize");
        // The SDK is initialized before any listener is built or the session is queried.
        getBelnovelMobile().initialize(context);

        belnovelListener = new BelnovelSessionListener(context.getApplicationContext());
        googleFitListener = new GoogleFitListener(context);
        samsungHealthListener = new SHealthListener(context);
        // The channel must exist before the sync notification from getNotificationParams is shown
        // on it. Creating it again with the same ID on a later initialize keeps the existing
        // channel's user settings.
        createNotificationChannel(context);
        // A user is present here only if the Belnovel session already holds one from an earlier
        // login, so observation resumes without a new login.
        if (null != getSession().getUser()) {
            observeSHealthChanges(context);
        }
    }

    //This method will set organization id based on environment selection
    public void setBelnovelOrgId(int env) {//9 is prod, anything else is sandbox
        // Example: env 9 selects the production ID; 0, 1 or any other value selects the V2 sandbox
        // ID.
        if (env == 9) {
            BELNOVEL_ORGANIZATION_ID = PROD_ORG_ID;
        } else {
            BELNOVEL_ORGANIZATION_ID = V2_SANDBOX_ID;
        }
        AlwaysOnLogger.INSTANCE.logError("BELNOVEL_ORG", BELNOVEL_ORGANIZATION_ID);
    }

    /*
    Call this method every time a user login's successfully. This helps you start a session
    for this user and enable sync
     */
    public void startBelnovelSession(String userId, String userAccessToken, Context context) {
        // If the live session already holds this user ID, the session is kept. A different ID, or
        // no user at all, starts a new session that replaces the user and attaches
        // belnovelListener. Either way both sources are then resumed, and each of those calls
        // returns early unless its own connected flag is stored as true.
        if (null != getSession().getUser() &&
                getSession().getUser().getBelnovelUserID().equals(userId)) {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "GOOGLE_FIT Session already started for this user");
        } else {
            User belnovelUser = new User(BELNOVEL_ORGANIZATION_ID, userId, userAccessToken);
            // Starting New Session.
            getSession().startSessionWithUser(belnovelUser);
            // Relies on initialize having already built belnovelListener.
            getSession().setSessionListener(belnovelListener);
        }
        subscribeToGoogleFit(context);
        observeSHealthChanges(context);
    }

    /*
    This method will be called when the app closes and there are current subscriptions in session.
     */
    void observeSHealthChanges(Context context) {
        // Does nothing unless the stored Samsung Health flag is true. The listener is set before
        // observing so that callbacks reach SHealthListener.
        if (isSHealthConnected(context)) {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Observing Samsung Health subscriptions");
            getSHealthManager().setSHealthListener(samsungHealthListener);
            getSHealthManager().observeCurrentSubscriptions(getNotificationParams(context));
        }
    }

    /*
    This method needs to be called when a user logs out
     */
    public void endBelnovelSession(Context context) {
        // Teardown runs in this order: Samsung Health subscriptions, Google Fit, the session, then
        // the stored flags.
        AlwaysOnLogger.INSTANCE.logEvent(TAG, "endBelnovelSession");
        //Remove all samsung health subscriptions
        getSHealthManager().removeAllSubscriptions();
        //Removing all subscriptions of google fit
        removeAllGoogleFitSubscriptions();
        // endSession is called only when a user is present, so calling this with no session skips
        // it.
        if (null != getSession().getUser()) {
            getSession().endSession();
        }
        // The after-logout flags copy the connected state before the connected flags are cleared
        // below; clearing first would leave both after-logout flags unset. A source that was not
        // connected keeps whatever after-logout value it already had.
        if (isSHealthConnected(context)) {
            setSHealthConnectAfterLogout(context, true);
        }
        if (isGoogleFitConnected(context)) {
            setGoogleFitConnectAfterLogout(context, true);
        }
        // Cleared so that isGoogleFItReconnectionDialogShown reports false after logout.
        setGoogleFitReconnectionDialogShown(context, false);
        //upon successful logout , set connected device to 0
        setSHealthConnected(context, false);
        setGoogleFitConnected(context, false);
    }

    /**
     * Installed means the package is found and its enabled setting is neither DISABLED nor
     * DISABLED_USER, so the default state counts as installed. Example: a package the user turned
     * off returns false. A missing package throws NameNotFoundException, which is caught and
     * returned as false.
     */
    public boolean isSHealthInstalled(Context context) {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(S_HEALTH_PACKAGE_URI, PackageManager.GET_ACTIVITIES);

            // a disabled app counts as not installed
            app_installed = ((pm.getApplicationEnabledSetting(S_HEALTH_PACKAGE_URI) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
                    && (pm.getApplicationEnabledSetting(S_HEALTH_PACKAGE_URI) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER));
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }

        return app_installed;
    }

    /**
     * Builds a fresh device entry each call. When the SDK connected flag is false, the context is
     * cast to ComponentActivity to reach the activity result registry for Health Connect, so in
     * that case the context must be an activity of that type or the cast throws
     * ClassCastException.
     */
    public ManageDevices getSHealthDevice(Context context) {
        ManageDevices device = new ManageDevices();
        device.setName(S_HEALTH_DEVICE_NAME);
        device.setSubname(S_HEALTH_DEVICE_SUBNAME);
        device.setLogo_url(S_HEALTH_DEVICE_NAME);
        // The app's trademarked name fills the placeholder in both description strings.
        device.setExcerpt(context.getString(R.string.s_health_device_page_short_description,
                context.getString(R.string.app_name_trademark)));
        device.setExtra_excerpt(context.getString(R.string.s_health_device_page_expanded_description,
                context.getString(R.string.app_name_trademark)));
        // Samsung Health lists routine, fitness and nutrition kinds, with nutrition also as the
        // optional category.
        String[] type = {"Routine", "Fitness", "Nutrition"};
        device.setKind(new ArrayList<String>(Arrays.asList(type)));
        String[] platformType = {"Android"};
        device.setPlatform_types(new ArrayList<String>(Arrays.asList(platformType)));
        device.setDevice_category("fitness");
        device.setDevice_category_optional("nutrition");
        // Synced reflects the stored connected flags (the SDK's, or Health Connect's where the
        // member connected through it), not a live check of the Samsung Health app.
        device.setSynced(isSHealthConnected(context) || new HealthConnectService(
                ((ComponentActivity) context).getActivityResultRegistry(), context).isSamsungHealthConnected());
        return device;
    }

    /*
    This method will handle the permission and subscription logic
     */
    public void subscribeToSHealthUpdates(final Context context) {
        // Only requests permissions; subscribing follows in onPermissionAccepted once
        // SHealthListener reports that at least one permission was accepted.
        AlwaysOnLogger.INSTANCE.logEvent(TAG, "subscribeToSHealthUpdates");
        // Subscribing needs a Belnovel user, which only startBelnovelSession creates.
        if (null == getSession().getUser()) {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Belnovel User not created; cannot subscribe to Samsung Health");
            return;
        }
        // Setting the listener before the request lets the permission result reach
        // SHealthListener.onPermissionChange. Any exception is logged and not rethrown, so the
        // caller gets no signal and the connected flag stays as it was.
        try {
            //PermissionCheck and requesting permissions is handled by library
            getSHealthManager().setSHealthListener(samsungHealthListener);
            getSHealthManager().requestPermissions(getSHealthPermissionSet());
        } catch (IllegalArgumentException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Illegal argument exception while requesting permission for shealth sync");
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while requesting permission for shealth sync");
        }
    }

    /**
     * Reached from SHealthListener when any permission is accepted. In this order, it subscribes
     * to every type in the permission set, hands the manager the sync notification, stores the
     * connected flag and reports the connection to the backend.
     */
    public void onPermissionAccepted(Context context) {
        //PermissionReceived, Subscribe
        getSHealthManager().requestSubscriptions(getSHealthPermissionSet());
        //Set Notification
        getSHealthManager().setNotificationParams(getNotificationParams(context));
        setSHealthConnected(context, true);
        callSHealthConnectionAPI(context);
    }

    //Permission and subscription handled by adding samsung health from the menu
    public void addSamsungHealthDevice(Context context) {
        // Unlike onPermissionAccepted, this requests neither permissions nor subscriptions; it
        // only wires the listener and notification, stores the flag and reports the connection.
        getSHealthManager().setSHealthListener(samsungHealthListener);
        getSHealthManager().setNotificationParams(getNotificationParams(context));
        setSHealthConnected(context, true);
        callSHealthConnectionAPI(context);
    }

    public Set<String> getSHealthPermissionSet() {
        // A new set is built on every call, so a caller may change the returned set without
        // affecting later calls.
        Set<String> permissions = new HashSet<>();
        permissions.add(S_HEALTH_ROUTINE);
        permissions.add(S_HEALTH_NUTRITION);
        permissions.add(S_HEALTH_EXERCISE);
        AlwaysOnLogger.INSTANCE.logError(TAG, "Permission set ");
        return permissions;
    }

    public void fetchHistoricalSHealthData() {
        AlwaysOnLogger.INSTANCE.logEvent(TAG, "fetchHistoricalSHealthData");
        // Only routine and fitness history is requested; nutrition is not part of the historical
        // fetch.
        Set<SHealthSubscription.SHealthHistoricalSet> historicalSets = new HashSet<>();
        historicalSets.add(SHealthSubscription.SHealthHistoricalSet.ROUTINE);
        historicalSets.add(SHealthSubscription.SHealthHistoricalSet.FITNESS);
        getSHealthManager().fetchHistoricalSets(historicalSets);
    }

    public void fetchDailySHealthData(final Context context) {
        // Runs at most once per calendar day, tracked under the sHealthFetchTimestamp key. The
        // stamp is written as soon as the fetch request returns, whatever data arrives later, so a
        // second call on the same day does nothing.
        if (shouldPerformFitnessDailyFetch(context, "sHealthFetchTimestamp")) {
            fetchHistoricalSHealthData();
            //update timestamp
            setFitnessDailyFetchTimestamp(context, "sHealthFetchTimestamp");
        }
    }

    public boolean isSHealthConnected(Context context) {
        // Defaults to false when the key has never been written, as after a fresh install.
        return context.getApplicationContext().getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).getBoolean("sHealthConnected", false);
    }

    void setSHealthConnected(Context context, boolean isConnected) {
        context.getApplicationContext().getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).edit().putBoolean("sHealthConnected", isConnected).apply();
    }

    /**
     * Records whether Samsung Health was connected at logout; endBelnovelSession writes true here.
     */
    public boolean isSHealthConnectAfterLogout(Context context) {
        return context.getApplicationContext().getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).getBoolean("sHealthConnectLogout", false);
    }

    public void setSHealthConnectAfterLogout(Context context, boolean isConnected) {
        context.getApplicationContext().getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).edit().putBoolean("sHealthConnectLogout", isConnected).apply();
    }

    /**
     * Google Fit counterpart of the Samsung Health after-logout flag, also written true by
     * endBelnovelSession.
     */
    public boolean isGoogleFItConnectAfterLogout(Context context) {
        return context.getApplicationContext().getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).getBoolean("gFitConnectLogout", false);
    }

    public void setGoogleFitConnectAfterLogout(Context context, boolean isConnected) {
        context.getApplicationContext().getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).edit().putBoolean("gFitConnectLogout", isConnected).apply();
    }

    public boolean isGoogleFItReconnectionDialogShown(Context context) {
        return context.getApplicationContext().getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).getBoolean("gFitConnectReconnectNotify", false);
    }

    public void setGoogleFitReconnectionDialogShown(Context context, boolean isShown) {
        context.getApplicationContext().getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).edit().putBoolean("gFitConnectReconnectNotify", isShown).apply();
    }

    public boolean isSHealthDownloadDialogShown(final Context context) {
        setSHealthDownloadDialogShown(context, true);
        return true;
    }

    public void setSHealthDownloadDialogShown(final Context context, boolean isDownloadShown) {
        context.getApplicationContext().getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).edit().putBoolean("sHealthDownloadNotify", isDownloadShown).apply();
    }

    public boolean isSHealthAvailableDialogShown(final Context context) {
        setSHealthAvailableDialogShown(context, true);
        return true;
    }

    public void setSHealthAvailableDialogShown(final Context context, boolean isAvailableShown) {
        context.getApplicationContext().getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).edit().putBoolean("sHealthAvailableNotify", isAvailableShown).apply();
    }

    public boolean isSHealthConnectedDialogShown(final Context context) {
        return context.getApplicationContext().getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).getBoolean("sHealthConnectedNotify", false);
    }

    public void setSHealthConnectedDialogShown(final Context context, boolean isConnectedShown) {
        context.getApplicationContext().getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).edit().putBoolean("sHealthConnectedNotify", isConnectedShown).apply();
    }

    /**
     * True when today falls in a later year than the stored timestamp, or on a later day of the
     * year. The key defaults to 0, the epoch, so the first call for a key is true. Example: last
     * fetch on day 120 and today day 120 of the same year gives false; day 121 gives true; last
     * fetch on day 365 and today day 3 of the next year is true through the year test.
     */
    boolean shouldPerformFitnessDailyFetch(final Context context, String sDevice) {
        Calendar todayDate = Calendar.getInstance();
        Calendar lastFetchDate = Calendar.getInstance();
        lastFetchDate.setTimeInMillis(context.getApplicationContext().getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).getLong(sDevice, 0L));
        return todayDate.get(Calendar.YEAR) > lastFetchDate.get(Calendar.YEAR) ||
                todayDate.get(Calendar.DAY_OF_YEAR) > lastFetchDate.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Stores the current time in milliseconds under the given key; shouldPerformFitnessDailyFetch
     * reads it back in the device's current time zone.
     */
    void setFitnessDailyFetchTimestamp(final Context context,String sDevice) {
        context.getApplicationContext().getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).
                edit().putLong(sDevice, System.currentTimeMillis()).apply();
    }

    private void createNotificationChannel(Context context) {
        CharSequence name = context.getString(R.string.s_health_notification_category);
        // Low importance and no badge, so the sync notification stays quiet.
        NotificationChannel notificationChannel = new NotificationChannel(S_HEALTH_NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setShowBadge(false);
        // getSystemService can return null, so the channel is created only when the manager is
        // present.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != notificationManager) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    NotificationParams getNotificationParams(Context context) {
        // Builds a new Notification on each call and pairs it with the fixed ID.
        return new NotificationParams(S_HEALTH_NOTIFICATION_ID, getSHealthNotification(context));
    }

    private Notification getSHealthNotification(Context context) {
        // Uses the channel from createNotificationChannel, string resources for title and text,
        // the launcher icon, and no badge to match the channel.
        Notification s_health_notification = new NotificationCompat.Builder(context, S_HEALTH_NOTIFICATION_CHANNEL_ID)
                .setContentTitle(context.getString(R.string.s_health_notification_title))
                .setContentText(context.getString(R.string.s_health_notification_text,
                        context.getString(R.string.app_name_trademark)))
                .setChannelId(S_HEALTH_NOTIFICATION_CHANNEL_ID)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                .setSmallIcon(R.mipmap.ic_launcher).build();

        return s_health_notification;
    }

    void callSHealthConnectionAPI(final Context context) {
        // No request body is passed. When the request reports back, the connection is logged and a
        // deviceConnected action is dropped for incentiveManagement; the code and result are not
        // examined.
        ServiceController serviceController = getServiceController(context, null, (code, result) -> {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Samsung Health connected");
            ActionDropController.dropAction(context, null, "deviceConnected", "incentiveManagement", null);
        });
        serviceController.connectSamsungHealth();
    }

    public void callGoogleFitConnectionAPI(final Context context) {
        // Same flow as callSHealthConnectionAPI, but calls connectGoogleFit.
        ServiceController serviceController = getServiceController(context, null, (code, result) -> {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Google Fit connected");
            ActionDropController.dropAction(context, null, "deviceConnected", "incentiveManagement", null);
        });
        serviceController.connectGoogleFit();
    }

    /**
     * Reports one record to the backend for the current session user, so a session user must be
     * present when this runs.
     */
    void sendRecord(Context context, Record record, Error error) {
        // The pattern gives local time with a numeric offset, so the string ends like
        // T14:05:09+0530.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        String date_asString = dateFormatter.format(new Date(record.getTimestamp().getTime()));
        // ActivityID is put into the map from getExtras before the map is turned into text with
        // toString.
        Map<String, Object> extraMap = record.getExtras();
        extraMap.put("ActivityID", record.getActivityID());
        String errorMessage = "";
        // success is 1 when there is no error, and 0 when there is one, in which case the error's
        // message is sent as well.
        int success = 1;
        if (null != error) {
            success = 0;
            errorMessage = error.getMessage();
        }
        // Only Routine records carry a step count, which is cast and converted with intValue;
        // every other type sends 0. Example: a Routine with 8000 steps and no error sends 8000
        // with success 1.
        getServiceController(context, null, null).
                reportBelnovelEvent(getSession().getUser().getBelnovelUserID(), record.getSourcePeripheral(),
                        (record.getRecordType() == Record.RecordType.Routine) ? ((Routine) record).getSteps().intValue() : 0,
                        success, date_asString, errorMessage, record.getRecordType().getTypeName(), extraMap.toString(), null, null);
    }

    /**
     * Logs each submitted or failed record with its sources, timestamp, activity ID and extras;
     * nothing else is done with them.
     */
    private class BelnovelSessionListener implements SessionListener {
        Context context;

        BelnovelSessionListener(Context context) {
            // Keeps the application context, so an activity passed in is not held by the listener.
            this.context = context.getApplicationContext();
        }

        @Override
        public void didSubmitRecord(Record record) {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "GOOGLE_FIT " + "SessionListener didSubmitRecord: " + record.getIntermediarySource() + " " + record.getSource() + " " + record.getTimestamp() + " " + record.getActivityID() + " " + record.getExtras() + " ");
        }

        @Override
        public void didFailToSubmitRecord(Record record, Error error) {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "GOOGLE_FIT " + "SessionListener didFailToSubmitRecord: " + record.getIntermediarySource() + " " + record.getSource() + " " + record.getTimestamp() + " " + record.getActivityID() + " " + record.getExtras() + " ");
        }
    }

    /**
     * Logs Google Fit exceptions and per-type record counts, and does nothing more.
     */
    private static class GoogleFitListener implements AggregatorManager.AggregatorListener {

        Context context;

        GoogleFitListener(Context context) {
            this.context = context;
        }

        @Override
        public void onException(AggregatorException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "GOOGLE_FIT " + "Exception in listener " + e.getMessage());
        }

        @Override
        public void onRecords(Map<Record.RecordType, Integer> map) {
            Set<Record.RecordType> keys = map.keySet();
            for (Record.RecordType key : keys) {
                Integer value = map.get(key);
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "GOOGLE_FIT Received records from Google Fit: " + key.getTypeName() + " ,value : " + value);//this is invoked with type & size,not any record object.
            }
        }
    }

    /**
     * Inner, not static, so that onPermissionChange can call the outer onPermissionAccepted.
     */
    private class SHealthListener implements SHealthManager.SHealthListener {

        Context context;

        public SHealthListener(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        public void onPermissionChange(String[] accepted, String[] denied) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "SHealthListener: accepted permissions " + Arrays.toString(accepted) + " & denied permissions " + Arrays.toString(denied));
            // One accepted permission is enough. Example: accepted holds only the routine type and
            // denied the other two; the length of 1 leads to onPermissionAccepted, which
            // subscribes to all three types in the permission set.
            if (accepted.length > 0) {
                onPermissionAccepted(context);
            }
        }

        /**
         * Live and historical record callbacks are only logged.
         */
        @Override
        public void onRecords(Map<Record.RecordType, Integer> recordStats) {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "SHealthListener: onRecords");
        }

        @Override
        public void onHistoricalPull(Map<Record.RecordType, Integer> recordStats) {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "SHealthListener: onHistoricalPull");
        }

        @Override
        public void onError(SHealthException error) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "SHealthListener on Error: " + error.getSHealthError());

            // Only the two connection failures show a toast; every other error is only logged.
            if ((error.getSHealthError().equals(SHealthError.CONNECTION_FAILED))
                    ||
                    (error.getSHealthError().equals(SHealthError.RESOLVING_CONNECTION_FAILED))) {

                new LoginUtility().displayCustomErrorToast(context.getApplicationContext(),"Error","Unable to connect to Samsung Health. Please try after sometime.");
            }

        }
    }

    /**
     * Every ServiceController and SDK singleton is reached through these methods rather than
     * directly, so overriding one of them in a subclass changes it for the whole class.
     */
    ServiceController getServiceController(Context context, JSONObject jsonObject, ServiceController.IGetResultForVolley listener) {
        return new ServiceController(context, jsonObject, listener);
    }

    BelnovelMobile getBelnovelMobile() {
        return BelnovelMobile.getInstance();
    }

    Session getSession() {
        return Session.getInstance();
    }

    SHealthManager getSHealthManager() {
        return SHealthManager.getInstance();
    }

    BelnovelFitManager getGoogleFitManager() {
        return BelnovelFitManager.INSTANCE;
    }

    /**************** Google Fit support Methods ****************/

    public void onGoogleFitConnect(Context mContext) {
        // The flag is stored first because subscribeToGoogleFit returns early unless it is true;
        // the backend report comes last.
        setGoogleFitConnected(mContext, true);
        subscribeToGoogleFit(mContext);
        callGoogleFitConnectionAPI(mContext);
    }

    /**
     * Builds a fresh entry each call, with synced taken only from the stored Google Fit flag.
     */
    public ManageDevices getGoogleFit(Context context) {
        ManageDevices googleFit = new ManageDevices();
        googleFit.setName(G_FIT_DEVICE_NAME);
        googleFit.setSubname(G_FIT_DEVICE_SUBNAME);
        googleFit.setLogo_url(G_FIT_DEVICE_NAME);
        googleFit.setExcerpt(context.getString(R.string.google_fit_health_device_page_short_description,
                context.getString(R.string.app_name_trademark)));
        String[] type = {"Routine", "Fitness"};
        googleFit.setKind(new ArrayList<String>(Arrays.asList(type)));
        String[] platformType = {"Android"};
        googleFit.setPlatform_types(new ArrayList<String>(Arrays.asList(platformType)));
        googleFit.setDevice_category("fitness");
        googleFit.setSynced(isGoogleFitConnected(context));
        return googleFit;
    }

    public ManageDevices getGoogleFitWithWeightCategory(Context context) {
        // Same entry as getGoogleFit with only the category changed to weight; the weight data
        // type is among the subscribed Google Fit types.
        ManageDevices googleFit = getGoogleFit(context);
        googleFit.setDevice_category("weight");
        return googleFit;
    }

    public Set<DataType> getGoogleFitDataTypes() {
        // Five read data types, rebuilt into a new set for each subscribe.
        Set<DataType> readPermissions = new HashSet<>();
        readPermissions.add(DataType.TYPE_STEP_COUNT_DELTA);
        readPermissions.add(DataType.TYPE_WEIGHT);
        readPermissions.add(DataType.TYPE_CALORIES_EXPENDED);
        readPermissions.add(DataType.TYPE_MOVE_MINUTES);
        readPermissions.add(DataType.TYPE_DISTANCE_DELTA);
        return readPermissions;
    }

    public void subscribeToGoogleFit(Context context) {
        // Needs both a session user and the stored connected flag; with no user it logs an error,
        // and without the flag it does nothing.
        if (null == getSession().getUser()) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "GOOGLE_FIT Belnovel User not created; cannot subscribe to Google Fit");
            return;
        }
        if (isGoogleFitConnected(context)) {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "GOOGLE_FIT initiating Google Fit");
            // The listener is set before subscribing so callbacks reach GoogleFitListener.
            getGoogleFitManager().setListener(googleFitListener);
            getGoogleFitManager().subscribe(getGoogleFitDataTypes());
            // Summary history is fetched at most once per calendar day under gFitFetchTimestamp, a
            // stamp kept apart from Samsung Health's.
            if (shouldPerformFitnessDailyFetch(context, "gFitFetchTimestamp")) {
                getGoogleFitManager().fetchHistory(AggregatorManager.HistoryType.SUMMARY);
                setFitnessDailyFetchTimestamp(context,"gFitFetchTimestamp");
            }
        }
    }

    public void removeAllGoogleFitSubscriptions() {
        AlwaysOnLogger.INSTANCE.logEvent(TAG, "GOOGLE_FIT " + "Removing all subscriptions");
        // disconnect is the only call made here; the stored Google Fit flag is left alone, and
        // endBelnovelSession clears it afterwards.
        getGoogleFitManager().disconnect();
    }

    public boolean isGoogleFitConnected(Context context) {
        // Defaults to false until onGoogleFitConnect writes true.
        return context.getApplicationContext().getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).getBoolean("googleFitConnected", false);
    }

    public void setGoogleFitConnected(Context context, boolean isConnected) {
        context.getApplicationContext().getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).edit().putBoolean("googleFitConnected", isConnected).apply();
    }

    /**
     * Same check as isSHealthInstalled, for the Google Fit package, and it also logs when the
     * package is missing.
     */
    public boolean isGFitInstalled(Context context) {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(G_FIT_PACKAGE_URI, PackageManager.GET_ACTIVITIES);

            // a disabled app counts as not installed
            app_installed = ((pm.getApplicationEnabledSetting(G_FIT_PACKAGE_URI) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
                    && (pm.getApplicationEnabledSetting(G_FIT_PACKAGE_URI) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER));
        } catch (PackageManager.NameNotFoundException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Google Fit Package not found");
            app_installed = false;
        }

        return app_installed;
    }

    public boolean isGFitDownloadDialogShown(final Context context) {
        return context.getApplicationContext().getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).getBoolean("gFitDownloadNotify", false);
    }

    public void setGFitDownloadDialogShown(final Context context, boolean isDownloadShown) {
        context.getApplicationContext().getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).edit().putBoolean("gFitDownloadNotify", isDownloadShown).apply();
    }

    public boolean isGFitAvailableDialogShown(final Context context) {
        return context.getApplicationContext().getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).getBoolean("gFitAvailableNotify", false);
    }

    public void setGFitAvailableDialogShown(final Context context, boolean isAvailableShown) {
        context.getApplicationContext().getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).edit().putBoolean("gFitAvailableNotify", isAvailableShown).apply();
    }

    /**
     * Writes the same key that setSHealthConnected uses, without a BelnovelService instance. Only
     * the flag is cleared; subscriptions are left as they are.
     */
    public static void disconnectSHealth(Context context) {
        context.getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).edit().putBoolean("sHealthConnected", false).apply();
    }

    /**
     * Clears the googleFitConnected key that setGoogleFitConnected writes, without needing an
     * instance; the Google Fit manager itself is not touched.
     */
    public static void disconnectGoogleFit(Context context) {
        context.getSharedPreferences(S_HEALTH_SHARED_PREFS, Context.MODE_PRIVATE).edit().putBoolean("googleFitConnected", false).apply();
    }

    public static class BootReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any action other than boot completed is ignored.
            if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "BootReceiver onReceive");
                // initialize rebuilds the listeners and channel and resumes Samsung Health
                // observation when the session still has a user; Google Fit is not resubscribed on
                // this path.
                BelnovelService.getInstance().initialize(context.getApplicationContext());
            }
        }
    }

    /**
     * May be null; the subscribe methods check for that before using the session user.
     */
    public User getUser() {
        return getSession().getUser();
    }
}
