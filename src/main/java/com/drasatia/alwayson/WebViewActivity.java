/*
 * Opens the sync page of a chosen biometric device in a WebView and detects when the connection
 * flow finishes. The "position" extra selects an entry in AlwaysOnConstants.listBioDevices, and
 * "&display=touch" is appended as is to that entry's sync URL. DeviceWebViewClient shows a
 * progress dialog while loading and keeps ordinary navigation inside the WebView. When a
 * navigation exactly matches either redirect URI resource, it marks the device as connected in
 * memory and in encrypted preferences, drops a "deviceConnected" action, returns RESULT_OK and
 * finishes. isPageActive, set in onResume and cleared in onStop, stops the dialog from being
 * created while the activity is not in the foreground.
 */
package com.drasatia.alwayson;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.utility.ActionDropController;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

public class WebViewActivity extends TimeoutActivity {
    private final String TAG = this.getClass().getSimpleName();
    private ProgressDialog pageProgress;
    /**
     * Becomes true in onResume and false only in onStop, so it is still true between onPause and
     * onStop.
     */
    private boolean isPageActive = Boolean.FALSE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_integration);

        setupToolBar();

        Bundle extras = getIntent().getExtras();
        // A missing "position" extra gives 0, and an index past the end of the list makes get
        // throw below.
        int position = extras.getInt("position");

        WebView web_view = (WebView) findViewById(R.id.web_view);
        web_view.getSettings().setJavaScriptEnabled(true);
        if (AlwaysOnConstants.listBioDevices != null && !AlwaysOnConstants.listBioDevices.isEmpty()) {
            web_view.loadUrl(AlwaysOnConstants.listBioDevices.get(position).getSync_url() + "&display=touch");
            web_view.setWebViewClient(new DeviceWebViewClient());
        } else
            new LoginUtility().displayCustomErrorDialog(WebViewActivity.this, getString(R.string.txt_hmm), getString(R.string.txt_internal_server_error));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPageActive = Boolean.TRUE;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isPageActive = Boolean.FALSE;
    }

    private void setupToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.alwayson_custom_toolbar);
        TextView tvGoalTitleHeading = toolbar.findViewById(R.id.txt_goal_title);
        tvGoalTitleHeading.setText(getString(R.string.manage_devices));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        // Finishing here sets no result, so the caller receives the default RESULT_CANCELED.
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    private class DeviceWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // pageProgress is never reset to null, so the dialog is created and shown at most
            // once; page starts after it has been dismissed show no dialog.
            if (null == pageProgress && isPageActive) {
                pageProgress = new ProgressDialog(WebViewActivity.this);
                pageProgress.setTitle(R.string.loading);
                pageProgress.setMessage(getResources().getString(R.string.please_wait));
                pageProgress.show();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs for every finished page, so once the dialog exists it is dismissed on each page
            // finish.
            if (pageProgress != null)
                pageProgress.dismiss();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // The match is exact: a redirect URI with any extra query parameter appended does
                // not match and is loaded like any other page.
                if (url.equals(getResources().getString(R.string.redirect_uri)) || url.equals(getResources().getString(R.string.redirect_uri_prod))) {
                    if (pageProgress != null && isPageActive) {
                        pageProgress.dismiss();
                    }
                    // If memberConfiguration is null, the exception is caught below, and the
                    // preference write, the action drop and finish are all skipped.
                    AlwaysOnConstants.memberConfiguration.setHas_device_connected(true);
                    SharedPreferences prefs = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("deviceConnected", true);
                    // commit writes synchronously, so the flag is stored before the activity
                    // finishes.
                    editor.commit();
                    ActionDropController.dropAction(WebViewActivity.this, null, "deviceConnected", "incentiveManagement", null);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    AlwaysOnLogger.INSTANCE.logEvent(TAG, "Url :" + url);
                    // Loading the URL in this WebView and returning true keeps the navigation
                    // inside the activity instead of passing it to another app.
                    view.loadUrl(url);
                    return true;
                }
            } catch (Exception e) {
                // Any failure, including one in the connection bookkeeping above, is only logged,
                // and the method then returns false.
                AlwaysOnLogger.INSTANCE.logError(TAG, "Failed to override URL!!!");
            }
            // Also reached after a matched redirect, where false lets the WebView go on loading
            // the redirect URI while the activity finishes.
            return false;
        }
    }
}
