/*
 * Sets up the whole process when the app starts: loggers and the preferences manager first, then
 * activity focus tracking, the sqlcipher native library, monitoring and crash reporting, the
 * Belnovel service and its logging, and Tealium if enabled. It then migrates secure data and, from
 * the stored app state, either resets the encrypted preferences or restores the saved session.
 * Only after that are remote config values updated and engagement messaging configured. The order
 * matters because determineActivitiesToLaunch reads through PreferencesManager and
 * securePrefsHelper, which are both set up earlier in onCreate. On each configuration change the
 * app's locale is applied again.
 */
package com.drasatia.alwayson.login;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.NewRelic;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.HandleSharedPreferenceData;
import com.drasatia.alwayson.core.logging.Logger;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.core.preferences.wrappers.AlwaysOnPreferences;
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility;
import com.drasatia.alwayson.engagementmessaging.EngagementMessagingUtils;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.services.SecurePreferencesHelper;
import com.drasatia.alwayson.services.BelnovelService;
import com.belnovel.common.BelnovelLog;

import dagger.hilt.android.HiltAndroidApp;
import lombok.SneakyThrows;

@HiltAndroidApp(Application.class)
public class PinApplicationClass extends Hilt_PinApplicationClass {

    /**
     * Holds the runtime simple class name and is used as the tag for Belnovel messages forwarded
     * to the logger.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Null until onCreate builds it; determineActivitiesToLaunch reads the username and tokens
     * through it, so it must be set before that call.
     */
    private SecurePreferencesHelper securePrefsHelper;

    @SneakyThrows
    @Override
    public void onCreate() {

        super.onCreate();

        Logger.INSTANCE.initLoggers();
        AlwaysOnLogger.INSTANCE.initLoggers();
        // Must come before determineActivitiesToLaunch, which reads the encrypted preferences
        // through this manager.
        PreferencesManager.INSTANCE.init(this);
        // From here on the shared focusTracker receives the lifecycle callbacks of every activity
        // in the process.
        registerActivityLifecycleCallbacks(AlwaysOnConstants.focusTracker);

        // Loads the native sqlcipher library into the process.
        System.loadLibrary("sqlcipher");

        String applicationID = "YOUR_NEW_RELIC_APPLICATION_TOKEN";
        NewRelic.withApplicationToken(applicationID).start(this);

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        BelnovelService.getInstance().initialize(this);
        BelnovelLog.globalLoggingEnabled(true);
        BelnovelLog.setLogLevel(3);

        // Every Belnovel message is sent to logError, whatever its level, with the Belnovel tag in
        // the text.
        BelnovelLog.setLogger((logLevel, tag, message) -> AlwaysOnLogger.INSTANCE.logError(TAG, "BELNOVEL LOG : " + tag + " : " + message));

        if(TealiumUtility.isTealiumEnabled()){
            TealiumUtility.createInstance(this);
        }

        securePrefsHelper = new SecurePreferencesHelper(getApplicationContext());
        // Migration runs before the stored username, tokens and ids are read back in
        // determineActivitiesToLaunch.
        securePrefsHelper.migrateSecureInfo();

        determineActivitiesToLaunch();

        RemoteConfigManager.INSTANCE.updateValues();

        EngagementMessagingUtils.INSTANCE.configureOnApplicationCreate(this);

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The app's chosen locale is set again on the application context after every
        // configuration change.
        new AlwaysOnUtilities().setLocale(getApplicationContext());
    }

    /**
     * Despite its name, starts no activity. It applies the locale if the language preference
     * changed. Then, when the app state is -1, it wipes the encrypted preferences but keeps a
     * fixed set of keys; for any other state it loads the saved session into the shared
     * loggedInUser.
     */
    private void determineActivitiesToLaunch() {
        AlwaysOnUtilities pm = new AlwaysOnUtilities();
        if (pm.isLanguagePreferenceChanged()) {
            pm.setLocale(this);
        }

        // -1 is the only value that leads to the reset; every other value takes the
        // session-restore branch.
        int isLoggedin = AlwaysOnPreferences.INSTANCE.getAppState();

        if (isLoggedin == -1) {
            SharedPreferences alwaysOnEncryptedPref = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
            SharedPreferences.Editor editor = alwaysOnEncryptedPref.edit();
            // Each kept value is read before the clear so it can be written back; missing keys
            // come back as false or null.
            boolean userNameCheckBox = alwaysOnEncryptedPref.getBoolean(AlwaysOnConstants.LOGIN_REMEMBER_USERNAME, false);
            String userName = securePrefsHelper.getUsername();
            boolean appInstalledFlag = alwaysOnEncryptedPref.getBoolean("app_installed_flag", false);
            Boolean registrationComplete = alwaysOnEncryptedPref.getBoolean("registrationComplete", false);
            Boolean sentTokenToServer = alwaysOnEncryptedPref.getBoolean("sentTokenToServer", false);
            Boolean is_pre_intro_screens_shown = alwaysOnEncryptedPref.getBoolean("is_pre_intro_screens_shown", false);
            String deviceGcmToken = alwaysOnEncryptedPref.getString("deviceGcmToken", null);
            Boolean showAppUpdateMessage= alwaysOnEncryptedPref.getBoolean(AlwaysOnConstants.APP_UPDATE_SHOWN_ON_APP_LAUNCH, false);
            String languageSelected = alwaysOnEncryptedPref.getString("languageSelected", null);
            Boolean ESTRMCardDismissDialogNotShow = alwaysOnEncryptedPref.getBoolean("ESTRMCardDismissDialogNotShow", false);
            Boolean RecommendedCardDismissDialogNotShow = alwaysOnEncryptedPref.getBoolean("RecommendedCardDismissDialogNotShow", false);
            boolean secureInfoMigration = alwaysOnEncryptedPref.getBoolean("secureInfoMigration",false);
            String installationId = HandleSharedPreferenceData.getInstallationId(this);

            // SharedPreferences applies clear() before the puts at commit, whatever the call
            // order, so the values put below survive the wipe.
            editor.clear(); //Clear all preferences
            //Save all our other persistent variables...
            editor.putBoolean("app_installed_flag", appInstalledFlag);
            editor.putBoolean("registrationComplete", registrationComplete);
            editor.putBoolean("sentTokenToServer", sentTokenToServer);
            editor.putBoolean(AlwaysOnConstants.APP_UPDATE_SHOWN_ON_APP_LAUNCH,showAppUpdateMessage);
            // Putting a null string acts as a remove, so a token that was missing before stays
            // missing.
            editor.putString("deviceGcmToken", deviceGcmToken);
            editor.putBoolean("is_pre_intro_screens_shown", is_pre_intro_screens_shown);
            editor.putString("languageSelected", languageSelected);
            editor.putBoolean("ESTRMCardDismissDialogNotShow", ESTRMCardDismissDialogNotShow);
            editor.putBoolean("RecommendedCardDismissDialogNotShow", RecommendedCardDismissDialogNotShow);
            editor.putBoolean("secureInfoMigration", secureInfoMigration);
            editor.putBoolean(AlwaysOnConstants.LOGIN_REMEMBER_USERNAME, userNameCheckBox);
            // The installation id is read through HandleSharedPreferenceData and stored here under
            // the key "UniqueInstallation".
            editor.putString("UniqueInstallation", installationId);
            // The username is stored again through the secure helper only when the
            // remember-username box was set.
            if (userNameCheckBox)
                securePrefsHelper.storeUsername(userName);
            // commit() writes synchronously, so the reset is on disk before onCreate goes on to
            // remote config and messaging.
            editor.commit();

        } else {

            // Tokens, actor id and user GUID come from the secure helper; group and service cycle
            // ids come from the encrypted preferences and fall back to 0 when absent.
            AlwaysOnConstants.loggedInUser.setAccess_Token(securePrefsHelper.getAuthToken());
            AlwaysOnConstants.loggedInUser.setRefresh_Token(securePrefsHelper.getRefreshToken());
            AlwaysOnConstants.loggedInUser.setActor_Id(securePrefsHelper.getActorId());
            AlwaysOnConstants.loggedInUser.setGroup_Id(PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getInt("group_Id", 0));
            AlwaysOnConstants.loggedInUser.setServiceCycle_Id(PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getInt("serviceCycle_Id", 0));
            AlwaysOnConstants.loggedInUser.setUser_Id(securePrefsHelper.getUserGuid());
        }
    }


}
