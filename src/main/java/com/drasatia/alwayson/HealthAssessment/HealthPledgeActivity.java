/*
 * Shows a health pledge and sends the user's acceptance to the server. onCreate reads the
 * SiteActivity and the event name from the Intent. Every onResume then loads the pledge HTML into
 * a WebView, reveals the layout and wires the Accept and Decline buttons. Accept posts a JSON body
 * through ServiceController; only a 200 response with a non-null body returns RESULT_OK and
 * finishes, and any other response shows an error dialog while the screen stays open. Decline
 * returns RESULT_CANCELED without calling the server, and the back key is ignored.
 */
package com.drasatia.alwayson.HealthAssessment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;
import com.drasatia.alwayson.services.ServicesModel.SiteActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthPledgeActivity extends TimeoutActivity {

    final String mimeType = "text/html";
    final String encoding = "UTF-8";
    private final String TAG = HealthPledgeActivity.class.getSimpleName();
    /**
     * The only HTTP status code that counts as a successful acceptance.
     */
    private final int RESPONSE_CODE_PLEDGE_ACCEPTED = 200;
    private final int REQUEST_CODE_FOR_ACCEPT = 1;
    private TextView btnAcceptHealthPledge;
    private TextView btnDeclineHealthPledge;
    private String eventName = "";
    private SiteActivity siteActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_pledge);
        // siteActivity must be present in the Intent, because enableAndSetActivityComponents
        // dereferences it on every resume, and a null extras Bundle throws on the next line.
        this.siteActivity = (SiteActivity) getIntent().getSerializableExtra("siteActivity");
        eventName = getIntent().getExtras().getString("eventName");
        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        TextView tvGoalTitleHeading = toolbar.findViewById(R.id.txt_goal_title);
        tvGoalTitleHeading.setText(getString(R.string.txt_toolbar_pledge));
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the views are looked up again and new click listeners replace
        // the previous ones every time the screen returns.
        enableAndSetActivityComponents();
    }

    private void enableAndSetActivityComponents() {
        WebView webView = findViewById(R.id.web_view_health_pledge_content);
        btnAcceptHealthPledge = findViewById(R.id.text_view_health_pledge_accept);
        btnDeclineHealthPledge = findViewById(R.id.text_view_health_pledge_decline);
        ProgressBar progressBar = findViewById(R.id.health_pledge_progressbar);
        LinearLayout pledgeLayout = findViewById(R.id.lyt_health_pledge);
        webView.getSettings().setJavaScriptEnabled(true);
        // With no pledge content, the progress bar is hidden and only the buttons are shown.
        if (siteActivity.getPledge_content() != null) {
            // The pledge is rendered from the HTML string with empty base and history URLs rather
            // than fetched from a URL.
            webView.loadDataWithBaseURL("", siteActivity.getPledge_content(), mimeType, encoding, "");
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            pledgeLayout.setVisibility(View.VISIBLE);
            enableOnClickListenerForButtons();
        } else {
            progressBar.setVisibility(View.GONE);
            pledgeLayout.setVisibility(View.VISIBLE);
            enableOnClickListenerForButtons();
        }
    }

    private void enableOnClickListenerForButtons() {
        btnAcceptHealthPledge.setOnClickListener(v -> {
            try {
                // The body sent looks like {"mobile_event_name": eventName, "response": 1}; a null
                // eventName leaves that key out, because JSONObject.put with a null value removes
                // the mapping.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile_event_name", eventName);
                jsonObject.put("response", 1);
                new ServiceController(HealthPledgeActivity.this, jsonObject, (response_code, response_body) -> {
                    // Both checks must pass, so a 200 response with a null body still shows the
                    // error dialog.
                    if ((response_body != null) && (response_code == RESPONSE_CODE_PLEDGE_ACCEPTED)) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                    else {
                        new LoginUtility().displayCustomErrorDialog
                                (HealthPledgeActivity.this, getString(R.string.thats_weird), getString(R.string.txt_internal_server_error));
                    }
                }).acceptHealthPledge(siteActivity.getSiteActivityID());
            } catch (JSONException e) {
                // On a JSONException no request is sent, and the user sees nothing beyond this log
                // entry.
                AlwaysOnLogger.INSTANCE.logError(TAG, "Error while converting JSON");
            }
        });
        btnDeclineHealthPledge.setOnClickListener(v -> {
            // Declining makes no server call; it only reports RESULT_CANCELED to the caller.
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
    }

    /**
     * The empty override ignores the back key, so the user must use the Accept or Decline buttons.
     */
    @Override
    public void onBackPressed() {
    }
}
