/*
 * Shows an incentives web page in a WebView, built from intent extras and the logged-in user's
 * session data. onCreate reads the componentUrl and urlType extras, builds the page URL with
 * getCompleteUrl and records its host. IncentiveWebViewClient uses that host to keep same-host
 * links inside the view and hand other links to external apps. File uploads requested by the page
 * go through chromeClient, which starts a picker activity and keeps the page's callback until
 * onActivityResult returns the chosen URIs.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Lifecycle;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.TimeoutActivity;
import com.drasatia.alwayson.restapi.URLProvider;

import java.util.StringTokenizer;

public class ActivityToLoadURLForIncentive extends TimeoutActivity {
    private final String TAG;

    private String pageType;
    private String componentURL;
    private String incentiveHost;

    private ValueCallback<Uri[]> pickerCallback;
    private Integer filePickerCode = 71;

    /**
     * Empty defaults keep pageType and componentURL non-null until onCreate overwrites them with
     * the intent extras, which may be null.
     */
    public ActivityToLoadURLForIncentive() {
        TAG = this.getClass().getSimpleName();
        pageType = "";
        componentURL = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_activity);
        componentURL = getIntent().getStringExtra("componentUrl");
        pageType = getIntent().getStringExtra("urlType");
        WebView webView = findViewById(R.id.web_view_to_load_url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebChromeClient(chromeClient);
        String myUrl = getCompleteUrl();
        // The host is taken from the built URL so handleWebURL can compare link hosts against it.
        // It may be null if the URL has no host.
        incentiveHost = Uri.parse(myUrl).getHost();
        webView.loadUrl(myUrl);
        webView.setWebViewClient(new IncentiveWebViewClient());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == filePickerCode) {
            // parseResult turns the picker result into URIs, giving null when the picker was
            // cancelled. The value is delivered either way, since WebView expects each file
            // chooser callback to receive one.
            Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            pickerCallback.onReceiveValue(results);
        }
    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            keepAppAwake();
            Intent intent = fileChooserParams.createIntent();
            startActivityForResult(intent, filePickerCode);
            pickerCallback = filePathCallback;
            return true;
        }
    };

    /**
     * Stores 1 under "app_state" in the encrypted preferences before the picker activity opens.
     */
    private void keepAppAwake() {
        SharedPreferences preferences = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("app_state", 1).apply();

    }

    private String getCompleteUrl() {
        StringBuilder navUrl;
        if (URLProvider.getProxyURL().equalsIgnoreCase("https://services.wellness-app.example")) {
            navUrl = new StringBuilder("https://uiview.wellness-app.example/incentivesweb/?nav=");
        } else {
            StringTokenizer tokenizer = new StringTokenizer(URLProvider.getBaseServiceUrlDotNet(), "-");
            String str = tokenizer.nextToken();
            navUrl = new StringBuilder(str);
            navUrl.append("-uiview.wellness-app.example/incentivesweb/?nav=");
        }
        // pageType and componentURL are URL-encoded so characters such as & or = cannot split the
        // query string. componentURL is added only when it is non-empty.
        navUrl.append(Uri.encode(pageType));
        navUrl.append("&actorId=" + AlwaysOnConstants.loggedInUser.getActor_Id());
        navUrl.append("&userId=" + ESUtility.getUserId(this));
        if (componentURL != null && !componentURL.isEmpty()) {
            navUrl.append("&questionId=" + Uri.encode(componentURL));
        }
        navUrl.append("&langId=" + new AlwaysOnUtilities().getLanguageCode());
        // Logged before the access token is appended so the token never reaches the log
        AlwaysOnLogger.INSTANCE.logEvent(TAG, navUrl.toString());
        navUrl.append("&token=Bearer%20" + AlwaysOnConstants.loggedInUser.getAccess_Token());
        return navUrl.toString();
    }

    private class IncentiveWebViewClient extends WebViewClient {
        AlertDialog.Builder builder;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleWebURL(request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleWebURL(url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            AlwaysOnLogger.INSTANCE.logError(TAG, "Error found while loading internal URL.");
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // Only main-frame HTTP errors raise the dialog, and only one builder is made per
            // client. The dialog is shown only while the activity is at least resumed, and because
            // builder stays set afterwards, later errors never build or show another one.
            if (request.isForMainFrame() && builder == null) {
                builder = new AlertDialog.Builder(ActivityToLoadURLForIncentive.this);
                builder.setMessage(getString(R.string.txt_internal_server_error));
                builder.setCancelable(false);
                // The button both dismisses the dialog and closes the activity, and
                // setCancelable(false) makes this button the only way out.
                builder.setNegativeButton(getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                });
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    builder.create().show();
                }
            }
            AlwaysOnLogger.INSTANCE.logError(TAG, "HTTP Error found while loading url");
        }

        private boolean validateFinishURL(String url) {
            return (url.equalsIgnoreCase("wellnessapp://incentives.complete") || url.equalsIgnoreCase("wellnessapp://incentives.cancelled"));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        private boolean handleWebURL(String url) {
            // A completion or cancellation scheme URL closes the activity. An empty URL is left to
            // the WebView.
            if (validateFinishURL(url)) {
                finish();
            } else if (!url.isEmpty()) {
                // Links within the incentive site stay in the web view; others open in their app.
                if (incentiveHost != null && incentiveHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    return false;
                }
                // Links to other hosts open through ACTION_VIEW, and returning true cancels the
                // WebView load. This holds even when no app can handle the link and only an error
                // is logged.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "No application found to open the link.");
                }
                return true;

            }
            return false;
        }
    }
}
