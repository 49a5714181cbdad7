/*
 * Shows one web page, passed in the launching Intent, inside a WebView. onCreate reads the "URL"
 * and "Content_Category" extras, wraps PDF links, forces landscape for video categories, then
 * makes the WebView visible and loads it. A progress dialog opened just before loading stays up
 * until the inner WebViewClient sees a finished page. A PDF that reports zero content height is
 * reloaded, so the dialog stays up through retries. getExtension is shared by onCreate and that
 * client to spot PDFs.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.TimeoutActivity;

public class EngagementStreamInAppBrowserView extends TimeoutActivity{

    /**
     * Holds the address to load. It stays empty when no "URL" extra is given, and after a PDF
     * match it holds the wrapped viewer address.
     */
    String URL = "";
    String contentCategory = "";
    WebView webview;
    private final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engagement_stream_in_app_browser_app);
        webview = findViewById(R.id.engagement_stream_card_in_app_browser_view);

        if (getIntent().getExtras() != null && getIntent().hasExtra("URL")) {
            URL = getIntent().getStringExtra("URL");
        }
        if (getExtension(URL).equalsIgnoreCase("pdf")){
            // PDFs are shown through the Google Docs viewer
            URL = "https://docs.google.com/gview?embedded=true&url=" + URL;
        }
        if (getIntent().getExtras() != null && getIntent().hasExtra("Content_Category")) {
            contentCategory = getIntent().getStringExtra("Content_Category");
        }
        // Only these three exact strings lock landscape; any other value, including the empty
        // default, keeps the normal orientation.
        switch (contentCategory) {
            case "media-video":
            case "Video":
            case "Healthwise Video":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                break;
        }
        showWebView();
        loadWebViewWithURL();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Method to get extension of inputURL
     * @param url the web url of resource
     * @return extension of the url
     */
    private String getExtension(String url) {
        // Takes the text after the last dot: "a.b/c.pdf" splits into three pieces and yields
        // "pdf". A url with no dot, including the empty default, yields "". A null url throws
        // inside the try; the error is logged and "" is returned.
        String extension = "";
        try {
            if (url.contains(".")) {
                String[] contentURL = (url.split("\\."));
                extension = contentURL[contentURL.length - 1];
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while getting the extension");
        }
        return extension;
    }

    /**
     * method to make the web view visible
     */
    private void showWebView(){
        if (webview != null){
            webview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * method to load the web view with url
     */
    private void loadWebViewWithURL(){
        // The dialog opened here is closed only in EngagementStreamWebViewClient.onPageFinished,
        // so that client must be set before loadUrl runs.
        AlwaysOnUtilities.showProgressDialog(EngagementStreamInAppBrowserView.this,"","");
        webview.setWebViewClient(new EngagementStreamWebViewClient());
        webview.setWebChromeClient(new WebChromeClient());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setDomStorageEnabled(true);
        // Cache and history are cleared before loading so each launch fetches the page afresh.
        webview.clearCache(true);
        webview.clearHistory();
        webview.loadUrl(URL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview.getVisibility() == View.VISIBLE) {
            webview.setVisibility(View.GONE);
        }
        webview.destroy();
    }

    private class EngagementStreamWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // an empty PDF page means the viewer has not rendered yet, so retry
                if(view.getContentHeight() == 0 && getExtension(url).equalsIgnoreCase("pdf")){
                    view.reload();
                }else {
                    // This check ignores case, like the one in onCreate. Any non-empty page
                    // or non-"pdf" URL ends the spinner.
                    AlwaysOnUtilities.dismissProgressDialog(EngagementStreamInAppBrowserView.this);
                }
            } catch (Exception ce) {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception on page finished");
            }
        }
    }
}
