/*
 * Shared Android helpers for the app: version checks, connectivity tests, permission requests, a
 * single app-wide loading dialog, image loading into views, downloads, keyboard hiding, clearing
 * session data and choosing the UI language. Most helpers run on their own, but a few share state.
 * The progress-dialog pair shares one static dialog field. The coach, support-phone and
 * session-reset code read or reset static fields on AlwaysOnConstants. Every language helper reads
 * the "languageSelected" entry of the encrypted preferences, which saveLanguageSelectedIntoPrefs
 * writes and clearAllStaticData carries over.
 */
package com.drasatia.alwayson.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.core.preferences.wrappers.SettingsPreferences;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.services.SecurePreferencesHelper;

import java.util.Locale;

import lombok.SneakyThrows;

import org.json.JSONObject;
import lombok.SneakyThrows;

/**
 * Mixes static helpers with instance methods, so callers of the instance methods build an instance
 * first; the instance state is only the TAG field used for logging.
 */
public class AlwaysOnUtilities {
    /**
     * Request codes passed as permissionId to checkPermission; Android hands the same code back in
     * the activity's permission-result callback so the caller can tell requests apart.
     */
    public final static int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 2;
    public final static int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 5;
    /**
     * Takes the simple name of the runtime class, so a subclass instance logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    public static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 3;
    /**
     * Holds the one loading dialog for the whole process and keeps a reference to the context that
     * built it until dismissProgressDialog clears it.
     */
    private static Dialog loadingCursorPD;

    /**
     * Only the text after the last dot is compared, and it is compared as an integer against the
     * app's version code. For example, "2.3.41" against 40 gives 41 > 40, which is true. With no
     * dot, lastIndexOf returns -1 and the whole string is parsed. Null, empty or non-numeric input
     * gives false; a parse failure is caught and logged.
     */
    public static boolean isUpgradeNeeded(String Mandatoryversion, int appversion) {
        boolean upgradeneeded = false;
        try {
            if (Mandatoryversion != null && !Mandatoryversion.isEmpty()) {
                int lastDotIndex = Mandatoryversion.lastIndexOf(".");
                if (Integer.parseInt(Mandatoryversion.substring(lastDotIndex + 1)) > appversion) {
                    upgradeneeded = true;
                }
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError("AlwaysOnUtilities", "Exception while comparing version details!");
        }
        return upgradeneeded;
    }

    public static boolean isInternetAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which the null test on the
        // next line turns into false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * With a non-empty URL the image loads asynchronously and this returns at once. On success the
     * view shows a circular crop with borderColor set as its background resource; on failure,
     * defaultImage is shown. Null or empty URLs show defaultImage at once.
     */
    public static void setProfileImage(final Context context, final ImageView memberImageView, String avatarURL,
                                       final int borderColor, final int defaultImage) {
        if (avatarURL != null && !avatarURL.isEmpty()) {
            Glide.with(context)
                    .load(avatarURL)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {

                            // Posting to the view moves the change onto the view's UI thread,
                            // which any view update needs.
                            memberImageView.post(() -> memberImageView.setImageResource(defaultImage));
                            // Returning false lets Glide finish its normal handling of the
                            // request; the listener only adds the view update.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {

                            // The decoded drawable is cast to BitmapDrawable because
                            // RoundedBitmapDrawableFactory needs the raw Bitmap to crop.
                            Bitmap src = ((BitmapDrawable) resource).getBitmap();
                            RoundedBitmapDrawable dr =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), src);
                            dr.setCircular(true);
                            memberImageView.post(() -> {
                                memberImageView.setImageDrawable(dr);
                                memberImageView.setBackgroundResource(borderColor);
                            });
                            return false;
                        }
                    })
                    .submit();
        } else {
            memberImageView.setImageResource(defaultImage);
        }
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts the system
     * request and returns false, and the answer arrives later in the activity's permission-result
     * callback. In that case context must be an Activity, because of the cast below.
     */
    public static boolean checkPermission(final Context context, final String permissionName, final int permissionId) {
        int permissionCheck = ContextCompat.checkSelfPermission(context, permissionName);
        boolean granted = true;
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            granted = false;
            ActivityCompat.requestPermissions((Activity) context, new String[]{permissionName}, permissionId);
        }
        return granted;
    }

    public static void showProgressDialog(Context context, String title, String msg) {
        try {
            // A call made while the dialog is showing does nothing, so nested calls still need
            // only one dismiss. A dialog that exists but is not showing is replaced.
            if (loadingCursorPD != null && loadingCursorPD.isShowing()) {
                return;
            }
            // A full-screen translucent theme with no title shows the custom loading layout over
            // the whole screen, and setCancelable(false) stops the back key from closing it.
            loadingCursorPD = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            loadingCursorPD.setContentView(R.layout.alwayson_loading_icon_custom_layout);
            loadingCursorPD.setCancelable(false);
            loadingCursorPD.show();
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError("AlwaysOnUtilities", "showProgressDialog failed!");
        }
    }

    /**
     * context must be an Activity. The dialog is dismissed unless that activity is already destroyed,
     * and the static field is cleared after a successful dismiss, or at once when it is destroyed.
     */
    public static void dismissProgressDialog(final Context context) {
        if (context == null) {
            return;
        }
        if (loadingCursorPD != null && loadingCursorPD.isShowing()) {
            Activity activity = (Activity) context;
            if (!activity.isDestroyed()) {
                try {
                    loadingCursorPD.dismiss();
                    loadingCursorPD = null;
                } catch (Exception e) {
                    AlwaysOnLogger.INSTANCE.logError("AlwaysOnUtilities", "Exception while dismissing progress dialog!");
                }
            } else {
                loadingCursorPD = null;
            }
        }
    }

    public static void setCustomLoadingCursorDrawable(Context ctxt, ProgressBar loadingCursor) {
        // The instanceof test passes for any non-null ProgressBar, so it only skips a null
        // argument.
        if (loadingCursor instanceof ProgressBar) {
            loadingCursor.setIndeterminateDrawable(ContextCompat.getDrawable(ctxt, R.drawable.alwayson_loading_icon_vector_drawable));
        }
    }

    /**
     * Queues the URL with the system DownloadManager, which runs the transfer and shows a
     * notification that stays after completion. The file goes to the public Downloads folder under
     * the fixed name "alwayson_data". The download id returned by enqueue is not kept.
     */
    public static void downloadFiles(Context context, String DataURL){
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(DataURL));
        request.setDescription("Download File");
        request.setTitle("Downloading..");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "alwayson_data");
        DownloadManager manager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }

    public static void setImageFromURL(String url, ImageView imageView){
        // Null or empty URLs become a null model, so Glide shows the placeholder, as no error or
        // fallback drawable is set. The override with CENTER_INSIDE fits the decode inside 1024 by
        // 512 without upscaling. A 2048 by 2048 image scales by min(0.5, 0.25) to 512 by 512.
        Glide.with(imageView).load(url != null && !url.isEmpty() ? url : null)
                .placeholder(R.drawable.challenge_default_image)
                .override(1024,512)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .centerInside()
                .into(imageView);
    }

    /**
     * Returns a body naming today's date in MM/dd/yyyy form and three fixed tile keys. It returns
     * null if building or parsing the string throws.
     */
    public static JSONObject getJSONObjectDashboardTile () {
        JSONObject jsonObject = null;
        try {
            String payload = "{"
                    + "\"date\":\"" + AlwaysOnDates.getDateOfToday("MM/dd/yyyy")
                    + "\","
                    + "\"tiles\":[\"incentives\",\"total_incentives_can_earn\",\"unread_messages_count\"]"
                    + "}";
            jsonObject = new JSONObject(payload);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError("AlwaysOnUtilities", "Exception while creating JSON object!");
        }
        return jsonObject;
    }

    public static void minimizeKeypad(Activity activity) {
        try {
            if(activity == null)
                return;
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View currentFocusView = activity.getCurrentFocus();
            // When nothing has focus, a fresh View is used so that getWindowToken is not called on
            // null.
            currentFocusView = currentFocusView != null ? currentFocusView : new View(activity);
            inputMethodManager.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError("AlwaysOnUtilities", "Exception while trying to minimize keypad!");
        }
    }

    /**
     * Only the exact string "en" maps to the English label; any other code, such as "fr", maps to
     * the Spanish label, and null throws NullPointerException.
     */
    public static int getCurrentLanguage(String currentLang) {
        if (currentLang.equals("en"))
            return R.string.settings_english;
        else
            return R.string.settings_spanish;
    }

    public Bitmap convertStringToBitmap(String encodedImage) {
        Bitmap decodedByte = null;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which is caught
            // here. decodeByteArray returns null for bytes that are not an image, so callers get
            // null in both cases.
            byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
            decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "String to Bitmap conversion failed.");
        }
        return decodedByte;
    }

    public void handleNetworkIssue(final Context context, String message) {
        LoginUtility loginUtility = new LoginUtility();
        loginUtility.displayCustomErrorToast(context, context.getResources().getString(R.string.txt_hmm), message);
    }

    /**
     * Same test as isInternetAvailable, but it also shows an error toast when there is no
     * connection.
     */
    public boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected())
            handleNetworkIssue(context, context.getResources()
                    .getString(R.string.connection_failed_message));
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * SneakyThrows lets checked exceptions from the calls below propagate without a throws clause.
     */
    @SneakyThrows
    public void clearAllStaticData(Context context, String appIsInstalled) {
        // Device-level values are read first so they survive the clear below
        SharedPreferences pref = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        SecurePreferencesHelper securePrefs = new SecurePreferencesHelper(context);
        boolean rememberUserCredentials = pref.getBoolean(AlwaysOnConstants.LOGIN_REMEMBER_USERNAME, false);
        String userName = securePrefs.getUsername();
        Boolean deviceRegistered = pref.getBoolean("registrationComplete", false);
        Boolean sentTokenToServer = pref.getBoolean("sentTokenToServer", false);
        String regId = pref.getString("deviceGcmToken", null);
        String lang = pref.getString("languageSelected", null);
        Boolean isPreIntroScreensShown = pref.getBoolean("is_pre_intro_screens_shown", false);
        String preferredTiles = pref.getString("PREFERRED_TILES", null);
        Boolean isAppUpdateShownOnAppLaunch = pref.getBoolean(AlwaysOnConstants.APP_UPDATE_SHOWN_ON_APP_LAUNCH, false);
        int pinEntryCount = pref.getInt("PIN_ENTRY_COUNT",0);
        long firstAppUseTime = pref.getLong("FIRST_APP_USE_TIME_STAMP", 0);
        boolean isShowFpaDisclaimerText = pref.getBoolean("IS_SHOW_FPA_DISCLAIMER_TEXT", false);
        boolean isFingerPrintAuthEnabled = pref.getBoolean("IS_FINGER_PRINT_ENABLED", false);
        boolean isFpaAlreadyShown = pref.getBoolean("IS_FPA_SHOWN", false);
        boolean esTRMDialogNotShow = pref.getBoolean("ESTRMCardDismissDialogNotShow", false);
        boolean recommendDialogNotShow = pref.getBoolean("RecommendedCardDismissDialogNotShow", false);
        boolean secureSharedPrefMigrationFlag = pref.getBoolean("secureInfoMigration", false);
        // The installation id is read before the clear and written back under "UniqueInstallation"
        // below, so it survives the reset.
        String uid = HandleSharedPreferenceData.getInstallationId(context);
        AlwaysOnConstants.isPointsRedeemEnabled = false;
        AlwaysOnConstants.myProfile = null;
        AlwaysOnConstants.welcomeAttributeData = null;
        AlwaysOnConstants.healthAssessmentCompleted = false;
        // Cancels every notification this app has posted, so none from the old session remain.
        NotificationManager notificationManagerNativeNotification = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManagerNativeNotification.cancelAll();

        SharedPreferences.Editor editor = pref.edit();
        // An editor applies clear() before any puts when it commits, whatever the call order. That
        // is why the values read above survive while every other key is removed.
        editor.clear();
        // The secure store is wiped at once. The username is written back below only when
        // remember-username was set, so otherwise it is lost.
        securePrefs.clearAll();
        // appIsInstalled is a key name chosen by the caller, and its flag is always stored as
        // true.
        editor.putBoolean(appIsInstalled, true);
        editor.putBoolean("registrationComplete", deviceRegistered);
        editor.putBoolean("sentTokenToServer", sentTokenToServer);
        editor.putBoolean(AlwaysOnConstants.APP_UPDATE_SHOWN_ON_APP_LAUNCH, isAppUpdateShownOnAppLaunch);
        editor.putString("deviceGcmToken", regId);
        editor.putBoolean("is_pre_intro_screens_shown", isPreIntroScreensShown);
        editor.putString("languageSelected", lang);
        // A null stored language is passed to SettingsPreferences as "", while the encrypted
        // preference stores the null as is.
        SettingsPreferences.INSTANCE.setLanguage(lang == null ? "" : lang);
        editor.putString("PREFERRED_TILES", preferredTiles);
        editor.putInt("PIN_ENTRY_COUNT", pinEntryCount);
        editor.putBoolean("IS_SHOW_FPA_DISCLAIMER_TEXT", isShowFpaDisclaimerText);
        editor.putBoolean("IS_FINGER_PRINT_ENABLED", isFingerPrintAuthEnabled);
        editor.putBoolean("IS_FPA_SHOWN", isFpaAlreadyShown);
        editor.putLong("FIRST_APP_USE_TIME_STAMP", firstAppUseTime);
        editor.putBoolean("ESTRMCardDismissDialogNotShow", esTRMDialogNotShow);
        editor.putBoolean("RecommendedCardDismissDialogNotShow", recommendDialogNotShow);
        editor.putBoolean("secureInfoMigration", secureSharedPrefMigrationFlag);
        editor.putBoolean(AlwaysOnConstants.LOGIN_REMEMBER_USERNAME, rememberUserCredentials);
        editor.putString("UniqueInstallation", uid);
        if(rememberUserCredentials) {
            securePrefs.storeUsername(userName);
        }

        // apply() writes asynchronously, so a read right after this call still sees the new
        // in-memory values.
        editor.apply();
    }

    public String getSupportPhoneNumberFromConfig() {
        return getGroupSpecificSupportPhoneNumber();
    }

    public String getGroupSpecificSupportPhoneNumber() {
        // memberConfiguration must be non-null here. The literal text "null" is treated as
        // missing, like null or empty, and falls back to defaultSupportPhone.
        String const_cms_support_phone = AlwaysOnConstants.memberConfiguration.getSupport_phone();

        if (const_cms_support_phone == null
                || const_cms_support_phone.isEmpty()
                || const_cms_support_phone.equalsIgnoreCase("null")) {
            const_cms_support_phone = AlwaysOnConstants.defaultSupportPhone;
        }

        return const_cms_support_phone;

    }

    public void setCoachName(Context ctx, TextView textViewCoachName) {
        if (AlwaysOnConstants.coachDetails.getCoach() != null){
            // The contains checks are case-sensitive. A name containing "Generic PHA" shows only
            // the localized coach label. A name without "Coach", such as "Pat", becomes the label
            // plus a space plus "Pat". A name already containing "Coach" is shown unchanged.
            String coachNameAPI = AlwaysOnConstants.coachDetails.getCoach().getName();
            textViewCoachName.setText(coachNameAPI.contains("Generic PHA") ? ctx.getString(R.string.coach) :
                    !coachNameAPI.contains("Coach") ? ctx.getString(R.string.coach) + " " + coachNameAPI : coachNameAPI);
        }
    }

    public void setCoachImage(Context ctx, ImageView coachImageView) {
        setCoachImage(ctx, coachImageView, R.drawable.border_rounded_edges);
    }

    public void setCoachImageWithBlueBorder(Context ctx, ImageView coachImageView) {
        setCoachImage(ctx, coachImageView, R.drawable.border_blue_rounded_edges);
    }

    /**
     * The avatar is a Base64 image string decoded by convertStringToBitmap. The literal text
     * "null", like null or empty, selects the built-in avatar instead. If there is no coach at
     * all, the view is left unchanged.
     */
    public void setCoachImage(Context ctx, ImageView coachImageView, int drawableBorderColor) {
            if (AlwaysOnConstants.coachDetails.getCoach() != null) {
                if (AlwaysOnConstants.coachDetails.getCoach().getAvatar() != null
                        && !AlwaysOnConstants.coachDetails.getCoach().getAvatar().isEmpty()
                        && !AlwaysOnConstants.coachDetails.getCoach().getAvatar().equalsIgnoreCase("null")) {
                RoundedBitmapDrawable dr;

                    dr = RoundedBitmapDrawableFactory.create(ctx.getResources(), convertStringToBitmap(
                            AlwaysOnConstants.coachDetails.getCoach().getAvatar()));

                // A fixed radius of 70 pixels rounds the corners whatever the bitmap's size.
                dr.setCornerRadius(70.0f);
                coachImageView.setImageDrawable(dr);
                coachImageView.setBackgroundResource(drawableBorderColor);
            } else {
                coachImageView.setImageResource(R.drawable.coach_avatar_2022);
            }
        }
    }

    public void setUserImage(Context ctx, ImageView coachImageView, Bitmap bitmap) {
        RoundedBitmapDrawable dr;

        dr = RoundedBitmapDrawableFactory.create(ctx.getResources(), bitmap);

        // The radius is half the larger side, so a 200 by 200 bitmap gets radius 100 and shows as
        // a circle.
        dr.setCornerRadius(Math.max(bitmap.getWidth(), bitmap.getHeight()) / 2.0f);
        coachImageView.setImageDrawable(dr);
        coachImageView.setBackgroundResource(R.drawable.border_rounded_edges);
    }

    public void setMemberProfileImage(final Context context, final ImageView memberImageView) {

        // The URL getter is called twice: once for the empty test and once for the load. Its
        // result must be non-null.
        if(!ESUtility.getUserProfileImageURL(context).isEmpty()) {
            Glide.with(context)
                    .load(ESUtility.getUserProfileImageURL(context))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {

                                // Posted to the view for the same UI-thread reason as in
                                // setProfileImage; the fallback is the same drawable as in the
                                // empty-URL branch.
                                memberImageView.post(() -> memberImageView.setImageResource(R.drawable.avatar_coach_new));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {

                            Bitmap src = ((BitmapDrawable)resource).getBitmap();
                            RoundedBitmapDrawable dr =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), src);
                            dr.setCircular(true);
                            memberImageView.post(() -> {
                                memberImageView.setImageDrawable(dr);
                                memberImageView.setBackgroundResource(R.drawable.border_rounded_edges);
                            });
                            return false;
                        }
                    })
                    .submit();
        } else
            memberImageView.setImageResource(R.drawable.avatar_coach_new);
    }

    /**
     * Returns the device default language reduced by getLanguageSupported, so only "es" or "en"
     * comes back.
     */
    public String getLocale() {
        Locale appLocale = Locale.getDefault();
        return getLanguageSupported(appLocale.getLanguage());
    }

    public void setLocale(Context context) {
        // A stored preference overrides the resources' configuration, for example "es" gives
        // Spanish with the US country. This branch leaves the JVM default locale unchanged.
        // Without a preference, a Spanish default locale is reset to Spanish with the US country.
        if (isLanguagePreferenceChanged()) {
            Resources resources = context.getResources();
            Configuration config = resources.getConfiguration();
            String selectedLanguage = getPreferredLanguage();
            config.locale = new Locale(selectedLanguage, Locale.US.getCountry());
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        } else if (Locale.getDefault().getLanguage().equalsIgnoreCase("es")) {
            Locale.setDefault(new Locale("es", Locale.US.getCountry()));
        }
    }

    public Locale getAppLocale(){
        // English is the fallback. A stored preference wins over the device locale, so a stored
        // "en" gives English even on a Spanish device.
        Locale appLocale = AlwaysOnDates.LOCALE_ENGLISH;
        if(isLanguagePreferenceChanged()){
            if(getPreferredLanguage().equalsIgnoreCase("es"))
                appLocale =  AlwaysOnDates.LOCALE_SPANISH;
        }
        else if (Locale.getDefault().getLanguage().equalsIgnoreCase("es"))
            appLocale =  AlwaysOnDates.LOCALE_SPANISH;
        return appLocale;
    }

    public boolean isSpanishLanguageEnabled(Context context){
        // context is only null-checked; the answer comes from getAppLocale alone.
        if(context == null) return false;
        if(getAppLocale().equals(AlwaysOnDates.LOCALE_SPANISH))
            return true;
        return false;
    }

    public boolean isLanguagePreferenceChanged() {
        // Any non-empty stored value counts, including "en", so once a language has been saved the
        // device locale is no longer consulted.
        return !PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getString("languageSelected", "").isEmpty();
    }

    public String getPreferredLanguage() {
        // A stored value other than "es", such as "fr", is reported as "en".
        return getLanguageSupported(PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getString("languageSelected", ""));
    }

    /**
     * The comparison is case-sensitive, so "ES" gives "en", and null throws NullPointerException.
     */
    String getLanguageSupported(String lang) {
        if (lang.equals("es"))
            return lang;
        return "en";
    }

    public void saveLanguageSelectedIntoPrefs(String lang) {
        SharedPreferences pref = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        SharedPreferences.Editor editor = pref.edit();
        // Writes the same key the language helpers read, so any non-empty value makes it override
        // the device locale, and "" returns control to the device locale. SettingsPreferences is
        // updated in step.
        editor.putString("languageSelected", lang);
        SettingsPreferences.INSTANCE.setLanguage(lang);
        editor.apply();
    }

    // Windows LCIDs: 2058 for Spanish, 1033 for English
    public String getLanguageCode() {
        if (isLanguagePreferenceChanged()) {
            String selectedLanguage = getPreferredLanguage();
            // The stored preference is checked first. For example, a stored "fr" becomes "en"
            // through getPreferredLanguage and yields "1033".
            return selectedLanguage.equalsIgnoreCase("es") ? "2058" : "1033";
        } else {
            Locale appLocale = Locale.getDefault();
            return appLocale.getLanguage().equalsIgnoreCase("es") ? "2058" : "1033";
        }
    }

    public String getLanguageCodeFromLCID(int lcid) {
        // Only 2058 maps to "es"; any other number, such as 1033 or 0, gives "en".
        return Integer.toString(lcid).equals("2058") ? "es": "en";
    }

    public void displayHASpanishAlert(Context context){
        SharedPreferences pref = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        // The flag is set only when OK is tapped. The dialog stays cancelable, so dismissing it
        // with back or an outside tap leaves "HASpanishSupportALert" unset.
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.health_assessment))
                .setMessage(context.getString(R.string.txt_spanish_support_next_release))
                .setNegativeButton(context.getString(R.string.ok), (dialog, which) -> {
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putBoolean("HASpanishSupportALert", true);
                    editor.apply();
                }).show();
    }
}
