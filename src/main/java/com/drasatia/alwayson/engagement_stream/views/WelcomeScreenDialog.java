/*
 * Shows a welcome dialog greeting the user by time of day and name. handleWelcomeScreen requests
 * the profile, and onProfileImageReceived parses the response into the shared
 * AlwaysOnConstants.myProfile before showWelcomeScreen builds and shows the dialog. State persists
 * in the encrypted preferences: a flag set on the first dismissal, the last-shown time in millis
 * and the last seen version code. isShowWelcomeMessage reads those three values to decide whether
 * to show the dialog again. handleWelcomeScreen itself does not check it.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.RoundedImageView;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.events.WelcomeScreenDisplayEvent;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.services.ServicesModel.MyProfile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class WelcomeScreenDialog {

    /**
     * Twelve-hour time with AM/PM; Locale.US keeps the AM/PM markers in a fixed form for
     * formatting and parsing.
     */
    private final String inputFormat = "hh:mm aa";
    private final String TAG = this.getClass().getSimpleName();
    /**
     * One parser is shared by getTimeSalutation and parseDate; SimpleDateFormat keeps mutable
     * state, so concurrent use from several threads can corrupt results.
     */
    private final SimpleDateFormat inputParser = new SimpleDateFormat(inputFormat, Locale.US);

    /**
     * Uses the display name unless it is null, empty or the literal text "null", then falls back
     * to the first name, which is not checked. AlwaysOnConstants.myProfile must already be set.
     */
    public static String getUserDisplayName() {
        if (AlwaysOnConstants.myProfile.getDisplay_name() != null && !AlwaysOnConstants.myProfile.getDisplay_name().isEmpty() && !AlwaysOnConstants.myProfile.getDisplay_name().equalsIgnoreCase("null")) {
            return AlwaysOnConstants.myProfile.getDisplay_name();
        } else {
            return AlwaysOnConstants.myProfile.getFirst_name();
        }
    }

    public void handleWelcomeScreen(Context mContext) {
        // The dialog is not shown here; it appears only if the profile request returns a usable
        // response.
        getProfileImage(mContext);
    }

    private void showWelcomeScreen(final Context context) {

        final Dialog welcomeDialog = new Dialog(context);
        welcomeDialog.setContentView(R.layout.activity_welcome_screen);

        final TextView welocmeSalutationTxt = welcomeDialog.findViewById(R.id.welocme_salutation_text);
        final TextView welcomeContentTxt = welcomeDialog.findViewById(R.id.welcome_content_text);
        final RoundedImageView userProfileImage = welcomeDialog.findViewById(R.id.img_profile);
        final ImageView imgWelComeClose = welcomeDialog.findViewById(R.id.welcome_close_image);

        // The salutation is computed while the first-dismissal flag is still false on a first run,
        // so that run greets with the welcome text instead of a time-of-day greeting.
        welocmeSalutationTxt.setText(getTimeSalutation(context) + ", " + getUserDisplayName() + "!");

        // getWelcomeMessage also records the current version code when it detects an upgrade, so
        // the upgrade message appears once.
        welcomeContentTxt.setText(getWelcomeMessage(context));

        final SharedPreferences sharedPref = PreferencesManager.INSTANCE
                .getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("display_name", getUserDisplayName());
        // The avatar URL is stored only when non-empty, so an empty URL leaves any earlier stored
        // value in place.
        if (AlwaysOnConstants.myProfile.getAvatar_url() != null && !AlwaysOnConstants.myProfile.getAvatar_url().isEmpty())
            editor.putString("user_profile_image", AlwaysOnConstants.myProfile.getAvatar_url());
        editor.apply();

        imgWelComeClose.setOnClickListener(v -> welcomeDialog.dismiss());

        welcomeDialog.setOnDismissListener(dialog -> {

            // Runs only on the first dismissal. apply() updates the in-memory preferences at once,
            // so the event built right after carries true.
            if (!isWelcomeScreenShownForFirstTime()) {
                final SharedPreferences sharedPrefWelcomeDismiss = PreferencesManager.INSTANCE
                        .getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);

                SharedPreferences.Editor editorDismiss = sharedPrefWelcomeDismiss.edit();
                editorDismiss.putBoolean(AlwaysOnConstants.WELCOME_SCREEN_FRESH_INSTALL_POPUP, true);
                editorDismiss.apply();
                WelcomeScreenDisplayEvent welcomeScreenDisplayEvent = new WelcomeScreenDisplayEvent(isWelcomeScreenShownForFirstTime());
                EventBus.getDefault().post(welcomeScreenDisplayEvent);

            }
        });

        handleProfileImage(userProfileImage);

        final SharedPreferences sharedPrefWelcomeScreen = PreferencesManager.INSTANCE
                .getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);

        SharedPreferences.Editor editorWelcome = sharedPrefWelcomeScreen.edit();
        // The show time is recorded at show, not at dismiss; getTimeDifferenceOfLastShown measures
        // from this value.
        editorWelcome.putLong(AlwaysOnConstants.WELCOME_SCREEN_SHOWN_DATE, Calendar.getInstance().getTime().getTime());
        editorWelcome.apply();

        // A tap outside dismisses the dialog and so also triggers the dismiss listener above.
        welcomeDialog.setCanceledOnTouchOutside(true);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        welcomeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        welcomeDialog.show();

    }

    private void handleProfileImage(RoundedImageView userProfileImage) {

        // The literal text "null" counts as missing; otherwise Glide loads the URL into the view.
        if(AlwaysOnConstants.myProfile.getAvatar_url()!= null && !AlwaysOnConstants.myProfile.getAvatar_url().isEmpty()
                && !AlwaysOnConstants.myProfile.getAvatar_url().equalsIgnoreCase("null")){

            userProfileImage.setVisibility(View.VISIBLE);
            Glide.with(userProfileImage).load(AlwaysOnConstants.myProfile.getAvatar_url())
                    .into(userProfileImage);

        } else{
            userProfileImage.setVisibility(View.GONE);
        }
    }

    public boolean isShowWelcomeMessage(Context context) {

        // True if the dialog was never dismissed, the version changed, or more than 240 minutes
        // passed since it was last shown. Example: shown at 9:00, checked at 13:01 → 241 → true;
        // checked at 13:00 → 240 → false.
        if (!isWelcomeScreenShownForFirstTime() || checkIsAppUpgraded(context) || (getTimeDifferenceOfLastShown() > 240)) {
            return true;
        } else
            return false;
    }

    public boolean isWelcomeScreenShownForFirstTime() {

        final SharedPreferences sharedPref = PreferencesManager
                .INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);

        return sharedPref.getBoolean(AlwaysOnConstants.WELCOME_SCREEN_FRESH_INSTALL_POPUP, false);
    }

    public long getTimeDifferenceOfLastShown() {

        long timeDifference = 0;

        try {
            final SharedPreferences sharedPref = PreferencesManager
                    .INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);

            // With no stored time the default is now, so the difference is 0 and the 240-minute
            // rule does not fire.
            long welcomeScreenLastShownInMillis = sharedPref.getLong(AlwaysOnConstants.WELCOME_SCREEN_SHOWN_DATE,
                    Calendar.getInstance().getTime().getTime());

            Calendar currentDateCalendar = Calendar.getInstance();

            long currentTimeInMillis = currentDateCalendar.getTimeInMillis();

            long timeDiff = currentTimeInMillis - welcomeScreenLastShownInMillis;

            // toMinutes truncates, so 299,999 ms counts as 4 minutes. An exception leaves the
            // result at 0.
            timeDifference = TimeUnit.MILLISECONDS.toMinutes(timeDiff);

        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while gettting the time difference");
        }

        return timeDifference;
    }

    private String getWelcomeMessage(Context context) {
        final SharedPreferences sharedPref = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);

        SharedPreferences.Editor editor = sharedPref.edit();

        String welcomeMessage = "";
        // Precedence is first run, then upgrade, then returning user; a first run never records
        // the version here.
        if (!isWelcomeScreenShownForFirstTime()) {
            welcomeMessage = context.getString(R.string.txt_welcome_fresh_install, context.getString(R.string.app_name_trademark));
        } else if (checkIsAppUpgraded(context)) {
            editor.putInt(AlwaysOnConstants.WELCOME_SCREEN_PREVIOUS_VERSION, getCurrentVersionCode(context));
            editor.apply();
            welcomeMessage = context.getString(R.string.txt_welcome_upgrade);
        } else {
            welcomeMessage = context.getString(R.string.txt_welcome_back);
        }
        return welcomeMessage;
    }

    private boolean checkIsAppUpgraded(Context context) {

        int currentVersionCode = getCurrentVersionCode(context);

        final SharedPreferences sharedPref = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);

        // With no stored version the default equals the current one, so a first install does not
        // count as an upgrade.
        int previousVersionCode = sharedPref.getInt(AlwaysOnConstants.WELCOME_SCREEN_PREVIOUS_VERSION, currentVersionCode);

        if (currentVersionCode == previousVersionCode)
            return false;
        else
            return true;
    }

    public int getCurrentVersionCode(Context context) {

        int currentVersionCode = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException nnfe) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while fetching the version code");
        }
        // Stays 0 when the package lookup fails, so a failed lookup reads as version 0.
        return currentVersionCode;
    }

    public String getTimeSalutation(Context context) {

        Calendar calendar = Calendar.getInstance();
        // Formatting now and parsing it back keeps only hour, minute and AM/PM, so it compares
        // with the fixed bounds below on the same base day.
        String currentTime = inputParser.format(calendar.getTime());

        Date inputTime = parseDate(currentTime);
        Date morningStartA = parseDate("12:00 AM"),
                morningEndA = parseDate("11:59 AM"),
                afternoonStartA = parseDate("12:00 PM"),
                afternoonEndA = parseDate("4:59 PM"),
                eveningStartA = parseDate("5:00 PM"),
                eveningEndA = parseDate("11:59 PM");

        // after and before are strict, so each bound is also tested for equality. Example: 11:59
        // AM equals morningEndA → morning; 12:00 PM equals afternoonStartA → afternoon.
        boolean morningTime = (inputTime.compareTo(morningStartA) == 0 || inputTime.compareTo(morningEndA) == 0),
                afternoonTime = (inputTime.compareTo(afternoonStartA) == 0 || inputTime.compareTo(afternoonEndA) == 0),
                eveningTime = (inputTime.compareTo(eveningStartA) == 0 || inputTime.compareTo(eveningEndA) == 0);

        // "Hello" is returned only when no range matches.
        String salutation = "Hello";

        // Until the first dismissal the greeting is always the welcome text, whatever the hour.
        if (!isWelcomeScreenShownForFirstTime()) {
            salutation = context.getString(R.string.txt_welcome);
        } else if (morningTime || (inputTime.after(morningStartA) && inputTime.before(morningEndA))) {
            salutation = context.getString(R.string.txt_good_morning);
        } else if (afternoonTime || (inputTime.after(afternoonStartA) && inputTime.before(afternoonEndA))) {
            salutation = context.getString(R.string.txt_good_afternoon);
        } else if (eveningTime || (inputTime.after(eveningStartA) && inputTime.before(eveningEndA))) {
            salutation = context.getString(R.string.txt_good_evening);
        }

        return salutation;
    }

    private Date parseDate(String basis) {
        try {
            return inputParser.parse(basis);
        } catch (ParseException e) {
            // A parse failure yields the epoch date instead of throwing.
            return new Date(0);
        }
    }

    private void getProfileImage(final Context context) {
        try {
            // The callback ignores the status code and passes only the response body on.
            ServiceController serviceController = new ServiceController(context, null, (statusCode, response) -> {
                onProfileImageReceived(context, response);
            });

            serviceController.getProfileImage();
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while updating profile image");
        }
    }

    public void onProfileImageReceived(Context context, String response) {

        // An empty response or the literal text "null" ends the flow, so no dialog is shown.
        if (response == null || response.isEmpty() || response.equalsIgnoreCase("null")) {
            return;
        }

        try {
            Gson gson = new Gson();
            MyProfile myProfile = gson.fromJson(response, MyProfile.class);

            // Replaces the shared profile before the dialog reads it, so every later reader of
            // myProfile sees this response.
            AlwaysOnConstants.myProfile = myProfile;
            showWelcomeScreen(context);
        } catch (Exception ex) {
            // A parse error or an exception while building the dialog is only logged, and the
            // dialog may not appear.
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting profile details");
        }
    }
}
