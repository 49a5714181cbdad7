/*
 * Team-challenge terms screen. It shows the terms in a WebView and asks for the user's initials
 * before they can accept. onCreate only copies the challenge details from the launching intent,
 * and onResume creates the presenter once and forwards every resume to it. The view methods are
 * called from outside this class, and init must run first because getUserInitials and
 * handleTOSView use the fields it sets. Accepting stores a preference flag and sends the challenge
 * details back with RESULT_OK. Declining, by button or by back press, opens another screen and
 * finishes with RESULT_CANCELED.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.activities.InactiveTeamChallengeDetailActivity;
import com.drasatia.alwayson.engagement_stream.models.TeamActorDetail;
import com.drasatia.alwayson.engagement_stream.presenters.ITeamChallengeTermsOfServicesPresenter;
import com.drasatia.alwayson.engagement_stream.presenters.TeamChallengeTermsOfServicesPresenter;
import com.drasatia.alwayson.helpAndSettings.PrivacyPolicyActivity;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

import java.net.URISyntaxException;
import java.util.ArrayList;

public class TeamChallengeTermsOfServicesActivity extends TimeoutActivity implements TeamChallengeTermsOfServicesView {
    /**
     * Used as the log tag by the inner web client.
     */
    private final String TAG = this.getClass().getSimpleName();
    protected ITeamChallengeTermsOfServicesPresenter teamChallengeTOSPresenter;
    private WebView webViewTermsOfService;
    private EditText edtxtUserInitials;
    private boolean isInActiveTeamChallenge = false;
    private final LoginUtility loginUtility = new LoginUtility();

    /**
     * These challenge details are copied from the incoming extras and sent back unchanged as
     * result extras on acceptance.
     */
    private int teamID;
    private String teamName;
    private String challengeGUID;
    private String trackerGUID;
    private String startDate;
    private String challengeTitle;
    private ArrayList<TeamActorDetail> teamActorDetails;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_service);
        Bundle extras = getIntent().getExtras();
        // With no extras, teamID stays 0, the strings and member list stay null, and
        // isInActiveTeamChallenge stays false.
        if (getIntent() != null && getIntent().getExtras() != null) {
            teamID = extras.getInt("teamChallengeID");
            teamName = extras.getString("teamChallengeName");
            challengeGUID  = extras.getString("extraChallengeGuid");
            trackerGUID = extras.getString("challengeTrackerGUID");
            startDate  = extras.getString("challengeStartDate");
            // This reads the same key as teamName, so both fields hold the same value.
            challengeTitle  = extras.getString("teamChallengeName");
            isInActiveTeamChallenge = extras.getBoolean("isNavigationFromInactiveChallenge", false);
            // The member list is passed back on acceptance with putParcelableArrayListExtra.
            teamActorDetails = extras.getParcelableArrayList("teamChallengeMembers");
        }
    }

    @Override
    public void onBackPressed() {
        handleTOSDecline();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // The presenter is created lazily only once, but its onResume runs every time the screen
        // comes back to the front.
        if(null == teamChallengeTOSPresenter) {
            teamChallengeTOSPresenter = new TeamChallengeTermsOfServicesPresenter(this, "teamChallenge");
        }
        teamChallengeTOSPresenter.onResume();
    }

    @Override
    public void setupToolBar(){
        final Toolbar toolbar = findViewById(R.id.tos_toolbar);
        // Removing the navigation icon leaves the cancel button and back as the only ways out, and
        // both decline.
        toolbar.setNavigationIcon(null);
        TextView textView = toolbar.findViewById(R.id.tos_toolbar_title);
        textView.setText(getString(R.string.help_title_tos));
        setSupportActionBar(toolbar);
    }

    @Override
    public void init() {

        findViewById(R.id.tos_progress).setVisibility(View.GONE);
        webViewTermsOfService = findViewById(R.id.tos_webview);
        // Link taps in the terms go to TOSWebViewClient, not to the WebView's own navigation.
        webViewTermsOfService.setWebViewClient(new TOSWebViewClient(this));

        edtxtUserInitials = findViewById(R.id.edtxt_user_initials);
        edtxtUserInitials.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Any edit clears the error that showUserInitialsError set, so the message disappears
            // as soon as the user types again.
            resetUserInitialsError();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public void showProgress() {
        // A progress dialog needs the activity as its context, not the application context that
        // getAppContext returns.
        AlwaysOnUtilities.showProgressDialog(getActivityContext(), getString(R.string.submitting), getString(R.string.please_wait));
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(getActivityContext());
    }

    @Override
    public void setUpActions() {
        findViewById(R.id.tos_accept_text).setOnClickListener(view -> {
            // The length is taken after trimming. For example, " A " becomes "A" (length 1) and
            // shows the error, while "AB" goes on to the presenter.
            if(getUserInitials().length() < 2){
                showUserInitialsError();
            }else {
                teamChallengeTOSPresenter.acceptTermsOfServices();
            }
        });
        findViewById(R.id.tos_cancel_text).setOnClickListener(view -> {
            handleTOSDecline();
        });
    }

    @Override
    public void setTOSAcceptedDate(SpannableStringBuilder timestamp){
        ((TextView)findViewById(R.id.txt_accepted_date)).setText(timestamp);
    }

    @Override
    public void showTeamChallengeViews(){
        findViewById(R.id.team_challenge_header_view).setVisibility(View.VISIBLE);
        findViewById(R.id.user_initials_layout).setVisibility(View.VISIBLE);
    }

    /**
     * Marks the initials field with an error message and turns its label to the error colour.
     * resetUserInitialsError undoes both.
     */
    public void showUserInitialsError() {

        ((CustomTextInputLayout) findViewById(R.id.user_initials_text_input_layout)).setErrorEnabled(true);
        ((CustomTextInputLayout) findViewById(R.id.user_initials_text_input_layout)).setError(getActivityContext().getString(R.string.txt_initials_are_required));
        ((TextView)findViewById(R.id.txt_enter_initials)).setTextColor(getActivityContext().getColor(R.color.error_backgound));
    }

    public void resetUserInitialsError() {
        ((CustomTextInputLayout) findViewById(R.id.user_initials_text_input_layout)).setErrorEnabled(false);
        ((TextView)findViewById(R.id.txt_enter_initials)).setTextColor(getActivityContext().getColor(R.color.ui2022_text_color_grey_sub_heading1));
    }

    @Override
    public String getUserInitials() {
        // Only leading and trailing whitespace is removed. Inner spaces still count toward the
        // two-character minimum.
        return edtxtUserInitials.getText().toString().trim();
    }

    @Override
    public void handleTOSView(String strTermsOfServices){
        // Every backslash is removed from the markup before it loads. For example, href=\"x\"
        // becomes href="x". No base or history URL is given.
        webViewTermsOfService.loadDataWithBaseURL(null,strTermsOfServices.replace("\\",""), "text/html", "UTF-8", null);
        webViewTermsOfService.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleTOSAcceptance(){
        // The intent has no target because it serves only as result data for the activity that
        // started this screen.
        Intent intent = new Intent();
        intent.putExtra("teamChallengeID", teamID);
        intent.putExtra("teamChallengeName", teamName);
        intent.putExtra("extraChallengeGuid", challengeGUID);
        intent.putExtra("challengeTrackerGUID", trackerGUID);
        intent.putExtra("challengeStartDate", startDate);
        intent.putExtra("teamChallengeName", challengeTitle);
        intent.putParcelableArrayListExtra("teamChallengeMembers", teamActorDetails);
        loginUtility.displayCustomSuccessToast(getActivityContext(), "", getActivityContext().getString(R.string.agreement_accepted));
        // The flag goes into the encrypted preferences. apply updates memory at once and writes to
        // disk in the background, so finishing right after does not lose it.
        SharedPreferences.Editor editor = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).edit();
        editor.putBoolean("TEAM_CHALLENGE_TOS", true);
        editor.apply();
        // The result must be set before finish so that it reaches the caller.
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Shows a declined toast and opens the fallback screen. CLEAR_TOP brings back an existing
     * instance and drops the activities above it. The caller still receives RESULT_CANCELED.
     */
    private void handleTOSDecline(){
        loginUtility.displayCustomErrorToast(this,"", getActivityContext().getString(R.string.agreement_declined));
        if(isInActiveTeamChallenge) {
            Intent intent = new Intent(getActivityContext(), InactiveTeamChallengeDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else {
            Intent intent = new Intent(getActivityContext(), FanButtonContentActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The target screen receives "Challenges" under the selectedItem key.
            getActivityContext().startActivity(intent.putExtra("selectedItem", "Challenges"));
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    public class TOSWebViewClient extends WebViewClient {

        private final Context context;

        public TOSWebViewClient(Context context) {
            this.context = context;
        }

        /**
         * Returning true at the end means the WebView never navigates by itself. Every link is
         * handed off and the terms page stays loaded.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            //Check if url is for privacy policy..
            if (url.toLowerCase().contains("privacy_policy")
                    || url.toLowerCase().contains("privacy-policy")
                    || url.toLowerCase().contains("privacypolicy")) {
                // The match is a case-insensitive substring test on the whole URL. For example,
                // ".../Privacy-Policy.html" lowercases to contain "privacy-policy".
                Intent intent = new Intent(context, PrivacyPolicyActivity.class);
                intent.putExtra("privacy_policy_url", url);
                context.startActivity(intent);
            } else {
                try {
                    // other urls are opened as intents, e.g. mailto links
                    Intent mailToIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // The parsed intent is narrowed before launch. It gets the browsable category,
                    // loses any explicit component and selector, and has URI grant flags removed,
                    // so a link can only reach apps that accept browsable implicit intents.
                    mailToIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    mailToIntent.setComponent(null);
                    mailToIntent.setSelector(null);
                    mailToIntent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                    context.startActivity(mailToIntent);
                } catch (URISyntaxException | ActivityNotFoundException e) {
                    // A malformed URL, or one no app can open, is only logged, and the page stays as it is.
                    AlwaysOnLogger.INSTANCE.logEvent(TAG, "Exception while calling mail intent");
                }
            }

            return true;
        }
    }
}
