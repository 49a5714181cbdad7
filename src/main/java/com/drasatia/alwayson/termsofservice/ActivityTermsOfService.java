/*
 * Shows a terms-of-service screen and reports the user's accept or decline back to the calling
 * activity as a result. onCreate reads the TOS type from the intent and builds the presenter with
 * it. It picks a compose view for "flywheel" and the XML layout otherwise, and for "teamChallenge"
 * it copies challenge extras that acceptance later echoes back. The presenter drives the screen
 * through the TermsOfServiceView callbacks (toolbar, header, terms HTML, initials, buttons,
 * navigation). Button clicks, back presses, dialog confirmations, typed initials and tapped links
 * flow back into the presenter.
 */
package com.drasatia.alwayson.termsofservice;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.GoogleAnalyticConstants;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.challenges.jointeam.JoinAvailableTeamActivity;
import com.drasatia.alwayson.engagement_stream.models.TeamActorDetail;
import com.drasatia.alwayson.engagement_stream.presenters.TermsOfServicePresenter;
import com.drasatia.alwayson.engagement_stream.presenters.TermsOfServicePresenterImpl;
import com.drasatia.alwayson.engagement_stream.views.CustomTextInputLayout;
import com.drasatia.alwayson.engagement_stream.views.TermsOfServiceView;
import com.drasatia.alwayson.engagement_stream.views.customviews.MaintenanceDialog;
import com.drasatia.alwayson.helpAndSettings.PrivacyPolicyActivity;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

import java.util.ArrayList;
import java.util.Objects;

public class ActivityTermsOfService extends TimeoutActivity implements TermsOfServiceView {

    public static final String MIME_TYPE_TEXT_HTML = "text/html";
    /**
     * Prepended to every terms body in displayTerms so the WebView renders with this font stack;
     * the header HTML does not get it.
     */
    public static final String HTML_FONT = "<style>body{font-family: \"Helvetica Neue LT W01_55 Roman\",Helvetica,Arial,\"Lucida Grande\",sans-serif}</style>";
    public static final String ENCODING_UTF_8 = "UTF-8";
    private  final String TAG = this.getClass().getSimpleName();
    /**
     * Created in onCreate; every callback that reaches the presenter relies on onCreate having run
     * first.
     */
    public TermsOfServicePresenter mTermsOfServicePresenter;
    /**
     * Read from the isNavigationFromInactiveChallenge extra; when true, declining opens
     * JoinAvailableTeamActivity before this screen finishes.
     */
    private boolean isInActiveTeamChallenge = false;
    /**
     * This field and the challenge fields below are filled only for the teamChallenge type, and
     * handleTeamChallengeTOSAcceptance returns them unchanged.
     */
    private ArrayList<TeamActorDetail> teamActorDetails;

    private String challengeTitle;
    private String challengeGUID;
    private String trackerGUID;
    private String startDate;
    private Toolbar toolbar;
    private WebView mTosHeaderWebView;
    private WebView mTosWebView;
    private TextView mTosAcceptText;
    private TextView mTosCancelText;
    private EditText edtxtUserInitials;
    private int teamID;
    private String teamName;

    /**
     * Method is called when Activity is initiated.
     *
     * @param savedInstanceState {@link Bundle}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //update the locale specific strings
        AlwaysOnUtilities alwaysOnUtilities = new AlwaysOnUtilities();
        alwaysOnUtilities.setLocale(getActivityContext());
        // The extraTosType extra must be present, because the teamChallenge check below calls
        // equalsIgnoreCase on it.
        String mType = getIntent().getStringExtra("extraTosType");
        mTermsOfServicePresenter = new TermsOfServicePresenterImpl(this,mType);

        if (Objects.equals(mType, "flywheel")) {
            // The views looked up below are each null-checked before use, so a content view
            // without some of the TOS widgets still gets through onCreate.
            setContentView(ActivityTermsOfServiceExtensionsKt.getHAComposeView(this));
        } else {
            setContentView(R.layout.activity_terms_of_service);
        }

        Bundle extras = getIntent().getExtras();
        // The extras bundle must be non-null for this type, since every value is read from it
        // directly.
        if (mType.equalsIgnoreCase("teamChallenge")) {
            teamID = extras.getInt("teamChallengeID");
            teamName = extras.getString("teamChallengeName");
            challengeGUID = extras.getString("extraChallengeGuid");
            trackerGUID = extras.getString("challengeTrackerGUID");
            startDate = extras.getString("challengeStartDate");
            // teamChallengeName is read into both teamName and challengeTitle, so the two always
            // start equal.
            challengeTitle = extras.getString("teamChallengeName");
            isInActiveTeamChallenge = extras.getBoolean("isNavigationFromInactiveChallenge", false);
            teamActorDetails = extras.getParcelableArrayList("teamChallengeMembers");
        }

        mTosHeaderWebView = findViewById(R.id.tos_header_webview);
        mTosWebView = findViewById(R.id.tos_webview);
        mTosAcceptText = findViewById(R.id.tos_accept_text);
        mTosCancelText = findViewById(R.id.tos_cancel_text);
        toolbar = findViewById(R.id.tos_toolbar);
        edtxtUserInitials = findViewById(R.id.edtxt_user_initials);
        if (edtxtUserInitials != null) {
            // Clears the initials error on every keystroke, so an error shown by a failed accept
            // disappears as soon as the user types.
            edtxtUserInitials.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    /* do nothing */
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    resetUserInitialsError();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    /* do nothing */
                }
            });
        }
        // One listener serves both buttons and dispatches on the clicked view's id.
        View.OnClickListener onClickListener = view -> {
            switch (view.getId()) {
                case R.id.tos_accept_text:
                    // Initials are trimmed first, so "A" or " A " shows the error, while "AB" goes
                    // on to the presenter.
                    if (getUserInitials().length() < 2) {
                        showUserInitialsError();
                    } else {
                        mTermsOfServicePresenter.onAcceptClicked();
                    }
                    break;
                case R.id.tos_cancel_text:
                    mTermsOfServicePresenter.onCancelClicked();
                    break;
                default:
            }
        };
        if (null != mTosAcceptText) {
            mTosAcceptText.setOnClickListener(onClickListener);
        }

        if (null != mTosCancelText) {
            mTosCancelText.setOnClickListener(onClickListener);
        }

        // Both buttons start hidden; they appear only when the presenter calls
        // showAcceptDeclineOption.
        hideAcceptDeclineOption();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume is handed to the presenter, which then updates the screen through the view
        // callbacks in this class.
        mTermsOfServicePresenter.onResume();
    }

    @Override
    public void handleTeamChallengeTOSAcceptance() {
        Intent intent = new Intent();
        // Echoes the extras captured in onCreate back to the caller. teamChallengeName is written
        // twice, and the later challengeTitle value wins, though both came from the same extra.
        intent.putExtra("teamChallengeID", teamID);
        intent.putExtra("teamChallengeName", teamName);
        intent.putExtra("extraChallengeGuid", challengeGUID);
        intent.putExtra("challengeTrackerGUID", trackerGUID);
        intent.putExtra("challengeStartDate", startDate);
        intent.putExtra("teamChallengeName", challengeTitle);
        intent.putParcelableArrayListExtra("teamChallengeMembers", teamActorDetails);

        new LoginUtility().displayCustomSuccessToast(getActivityContext(),
                "",
                getActivityContext().getString(R.string.agreement_accepted));

        //To display TeamChallenge TOS once
        SharedPreferences.Editor encPreferenceEditor = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).edit();
        // Stored in the encrypted preferences; apply writes asynchronously, so the flag may not be
        // on disk yet when finish runs.
        encPreferenceEditor.putBoolean("TEAM_CHALLENGE_TOS", true);
        encPreferenceEditor.apply();

        setResult(Activity.RESULT_OK, intent);
        finish();

    }


    @Override
    public void handleTeamChallengeTOSDecline() {
        new LoginUtility().displayCustomErrorToast(this,
                "",
                getActivityContext().getString(R.string.agreement_declined));
        // When the flag is set, JoinAvailableTeamActivity is started with CLEAR_TOP before the
        // canceled result is set and this screen finishes.
        if (isInActiveTeamChallenge) {
            Intent intent = new Intent(getActivityContext(), JoinAvailableTeamActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void showMaintenancePage() {
        new MaintenanceDialog(this).show();
    }

    @Override
    public void showFetchTOSFailed() {
        new LoginUtility().displayCustomErrorToast(getActivityContext(),
                getString(R.string.txt_hmm),
                getString(R.string.txt_internal_server_error));
    }

    @Override
    public void showServiceDownPage() {
        new MaintenanceDialog(this, true).show();
    }

    /**
     * For the privacy disclosure title, this hides the framework action bar, or clears the support
     * action bar when there is none, and returns before any title is set.
     */
    @Override
    public void setUpToolBar(@StringRes int titleId) {
        //Flywheel Only: Hides the Native header ActionBar
        if (titleId == R.string.ha_privacy_disclosure) {
            final ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            } else {
                //Flywheel Only: Removes the Supported header ActionBar
                setSupportActionBar(null);
            }
            return;
        }
        TextView toolbTitle = findViewById(R.id.tos_toolbar_title);
        // The title text view must exist here, or setText throws.
        toolbTitle.setText(getString(titleId));
        setSupportActionBar(toolbar);
    }

    /**
     * Cancels the running timer
     */
    @Override
    public void handleTimer() {
        cancelTimer();
    }

    @Override
    public void showToolbarNavigation() {
        if (toolbar != null) {
            // Tapping the icon only finishes, without setResult, so the caller receives the
            // Activity default RESULT_CANCELED with no data.
            final Drawable navigationIcon = getResources().getDrawable(R.drawable.arrow_left_disabled, null);
            toolbar.setNavigationIcon(navigationIcon);
            toolbar.setNavigationOnClickListener(view -> finish());
        }
    }

    @Override
    public void hideToolbarNavigation() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(null);
        }
    }

    @Override
    public void showAcceptDeclineOption() {
        if (null != mTosAcceptText) {
            mTosAcceptText.setVisibility(View.VISIBLE);
        }
        if (null != mTosCancelText) {
            mTosCancelText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideAcceptDeclineOption() {
        if (null != mTosAcceptText) {
            mTosAcceptText.setVisibility(View.GONE);
        }
        if (null != mTosCancelText) {
            mTosCancelText.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideInitials() {
        final View header = findViewById(R.id.team_challenge_header_view);
        if (null != header) {
            header.setVisibility(View.GONE);
        }
        final View initialsLayout = findViewById(R.id.user_initials_layout);
        if (null != initialsLayout) {
            initialsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInitials() {
        final View header = findViewById(R.id.team_challenge_header_view);
        if (null != header) {
            header.setVisibility(View.VISIBLE);
        }
        final View initialsLayout = findViewById(R.id.user_initials_layout);
        if (null != initialsLayout) {
            initialsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void displayConfirmationPopup() {
        // The popup cannot be dismissed by tapping outside, so the user must choose. Only Confirm
        // reaches the presenter through onDeclineConfirmed.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        // The trademarked app name fills both placeholders of the decline message.
        builder.setMessage(getString(R.string.confirm_decline_tos, getString(R.string.app_name_trademark),
                getString(R.string.app_name_trademark)));
        // Create confirm button and set its click listener
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.confirm), (dialog, id) -> {
            /* confirm clicked */
            mTermsOfServicePresenter.onDeclineConfirmed();
            dialog.cancel();
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, id) -> {
            /* cancel clicked */
            dialog.cancel();
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * CLicking back button from TOS page is same as clicking cancel.
     */
    @Override
    public void onBackPressed() {
        // Does not call super, so back always goes through navigateCancel, which sets
        // RESULT_CANCELED and finishes.
        navigateCancel();
    }

    /**
     * Used to display the Terms
     *
     * @param terms terms to be displayed
     */
    @Override
    public void displayTerms(String terms) {
        // The font style is added, backslashes are stripped, and the HTML loads with a null base
        // URL. The flywheel type skips loading here, and its WebView stays untouched.
        terms = HTML_FONT + terms;
        if (!"flywheel".equals(mTermsOfServicePresenter.getCurrentTosType())) {
            mTosWebView.setVisibility(View.VISIBLE);
            // Installs TOSWebViewClient so every link inside the terms goes to the presenter
            // instead of navigating in place.
            mTosWebView.setWebViewClient(new TOSWebViewClient());
            mTosWebView.loadDataWithBaseURL(null, terms.replace("\\", ""),
                    MIME_TYPE_TEXT_HTML, ENCODING_UTF_8, null);
        }
    }

    /**
     * Used to display the header
     *
     * @param headerText header to be displayed
     */
    @Override
    public void displayHeader(String headerText) {
        if (null != mTosHeaderWebView) {
            mTosHeaderWebView.setVisibility(View.VISIBLE);
            // Unlike the terms, the header is loaded with loadData and gets no font style or
            // backslash stripping.
            mTosHeaderWebView.loadData(headerText, MIME_TYPE_TEXT_HTML, ENCODING_UTF_8);
        }

    }

    /**
     * Used to hide the header
     * <p>
     * hides Header
     * hides the Header
     */
    @Override
    public void hideHeader() {
        // Skipped for flywheel, which also avoids touching a header WebView in that view.
        if (!"flywheel".equals(mTermsOfServicePresenter.getCurrentTosType())) {
            mTosHeaderWebView.setVisibility(View.GONE);
        }
    }

    /**
     * Used for navigation after user has accepted TOS
     * <p>
     * sets the result after user has accepted TOS.
     */
    @Override
    public void navigateAccept() {
        // Sets RESULT_OK with an empty intent; the team challenge path uses
        // handleTeamChallengeTOSAcceptance instead to return its extras.
        dismissProgress();
        Intent activityResult = new Intent();
        setResult(Activity.RESULT_OK, activityResult);
        finish();
    }

    /**
     * Used for navigation after user has declined TOS
     * <p>
     * sets the result after user has declined TOS.
     */
    @Override
    public void navigateCancel() {
        dismissProgress();
        Intent activityResult = new Intent();
        setResult(Activity.RESULT_CANCELED, activityResult);
        finish();
    }

    /**
     * used to navigate back when there is any failure
     */
    @Override
    public void navigateError() {
        dismissProgress();
        new LoginUtility().displayCustomErrorToast(this,
                getResources().getString(R.string.txt_sorry),
                getResources().getString(R.string.txt_internal_server_error));
        // Reports a custom result code of 400, distinct from RESULT_OK (-1) and RESULT_CANCELED
        // (0), so the caller must check for it explicitly.
        setResult(400);
        finish();
    }

    /**
     * Called when to fetch the application context
     * <p>
     * used to return application context
     *
     * @return {@link Context}
     */
    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * Needs to be implemented by Interface View extenders, to show progress dialog.
     */
    @Override
    public void showProgress() {
        AlwaysOnUtilities.showProgressDialog(getActivityContext(), null, getString(R.string.please_wait));
    }

    @Override
    public void displayTosFetchError() {
        //Todo display the error when fetch TOS API fails.
    }

    @Override
    public void setTOSAcceptedDate(SpannableStringBuilder tosAcceptedDate) {
        TextView textViewAcceptDate = findViewById(R.id.txt_accepted_date);
        if (textViewAcceptDate != null) {
            textViewAcceptDate.setText(tosAcceptedDate);
        }
    }

    /**
     * Turns on the input layout error and recolors the label; resetUserInitialsError undoes both.
     */
    public void showUserInitialsError() {
        ((CustomTextInputLayout) findViewById(R.id.user_initials_text_input_layout)).setErrorEnabled(true);
        ((CustomTextInputLayout) findViewById(R.id.user_initials_text_input_layout))
                .setError(getActivityContext().getString(R.string.txt_initials_are_required));
        ((TextView) findViewById(R.id.txt_enter_initials))
                .setTextColor(getActivityContext().getColor(R.color.error_backgound));
    }

    public void resetUserInitialsError() {
        ((CustomTextInputLayout) findViewById(R.id.user_initials_text_input_layout)).setErrorEnabled(false);
        ((TextView) findViewById(R.id.txt_enter_initials))
                .setTextColor(getActivityContext().getColor(R.color.ui2022_text_color_grey_sub_heading1));
    }

    @Override
    public String getUserInitials() {
        // Returns the trimmed text, and the initials field must exist, since it is not
        // null-checked here.
        return edtxtUserInitials.getText().toString().trim();
    }

    /**
     * Needs to be implemented by Interface View extenders, to dismiss progress dialog.
     */
    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(getActivityContext());
    }


    @Override
    public void loadPrivacyPolicy(String url) {
        final Intent privacyPolicyIntent = new Intent(getActivityContext(), PrivacyPolicyActivity.class);
        privacyPolicyIntent.putExtra("privacy_policy_url", url);
        startActivity(privacyPolicyIntent);
    }

    @Override
    public void loadUrl(String url) {
        try {
            // The URL is parsed as an intent URI. Adding BROWSABLE and clearing the component and
            // selector means only activities whose intent filters accept browsable intents can
            // open it. Any parse or launch failure is logged and dropped.
            final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Exception while calling URI intent");
        }
    }

    /**
     * Returning true stops the WebView from loading the URL itself; the presenter decides what
     * happens next.
     */
    public class TOSWebViewClient extends WebViewClient {
        /**
         * When url is clicked within the TOS
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            mTermsOfServicePresenter.onLinkTapped(url);
            return true;
        }
    }

    /**
     * Triggered by TOS Html view when a link is tapped
     *
     * @param url of the link tapped
     */
    @FunctionalInterface
    public interface OnLinkTapped {
        /**
         * @param url of the link tapped
         */
        void onTapped(String url);
    }

    /**
     * Static, so it can be used without an activity instance; taps go to the supplied callback
     * instead of the presenter.
     */
    public static class NewHATOSWebViewClient extends WebViewClient {
        private final OnLinkTapped onLinkTapped;
        public NewHATOSWebViewClient(OnLinkTapped onLinkTapped) {
            this.onLinkTapped = onLinkTapped;
        }

        /**
         * When url is clicked within the TOS
         *
         * @return always true, the tapped link is handed to OnLinkTapped
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            onLinkTapped.onTapped(url);
            return true;
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * Called when a user taps on a link
     *
     * @param url of the link tapped
     */
    public void onLinkTapped(final String url) {
        // Null or empty URLs are ignored.
        if (url == null || url.isEmpty()) {
            //User tapped an invalid link
            return;
        }
        if (url.toLowerCase().contains("privacy_policy") ||
                url.toLowerCase().contains("privacy-policy") ||
                url.toLowerCase().contains("privacypolicy")) {
            triggerPrivacyPolicyGAEvent();
            loadPrivacyPolicy(url);
        } else {
            loadUrl(url);
        }
    }

    /**
     * Called when user enter their initial
     *
     * @param initialsInput initialsInput
     */
    public void onInitialsInputValueChanged(String initialsInput) {
        // Forwards the initials to the presenter as they change.
        mTermsOfServicePresenter.setUserInitials(initialsInput);
    }

    private void triggerPrivacyPolicyGAEvent() {
        GoogleAnalyticConstants.triggerEvent(getActivityContext(), "Term_of_services", getPrivacyPolicyGATAG());
    }

    /**
     * The current TOS type must be non-null, since a switch on a null String throws. Any type not
     * listed, such as teamChallenge, falls through to "Mobile Privacy Policy".
     */
    private String getPrivacyPolicyGATAG() {
        String currentTosType = mTermsOfServicePresenter.getCurrentTosType();
        String gaTag;
        switch (currentTosType) {
            case "flywheel":
                gaTag = "HA Privacy Policy";
                break;
            case "device":
                gaTag = "Device Privacy Policy";
                break;
            case "mobile":
            default:
                gaTag = "Mobile Privacy Policy";
        }
        return gaTag;
    }

}
