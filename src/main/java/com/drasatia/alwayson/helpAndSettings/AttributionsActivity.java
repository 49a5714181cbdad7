/*
 * Shows the attributions page bundled in the app's assets inside a WebView, under a custom
 * toolbar. The back arrow closes the screen. Each resume sends an analytics view event.
 */
package com.drasatia.alwayson.helpAndSettings;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

/*
 * Screen which displays the static attributions html page
 */
public class AttributionsActivity extends TimeoutActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_attributions);
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.alwayson_custom_toolbar);
        // The title view uses the id txt_goal_title inside the custom toolbar layout.
        TextView txtTitle = (TextView) toolbar.findViewById(R.id.txt_goal_title);
        txtTitle.setText(getString(R.string.help_title_attributions));
        setSupportActionBar(toolbar);
        WebView webView = (WebView) findViewById(R.id.web_view_attribution);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The file name comes from a string resource and is appended to the assets URL prefix.
        webView.loadUrl("file:///android_asset/" + getString(R.string.attributions_path));
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen records a new "Attributions" view.
        TealiumUtility.triggerView(this, "Attributions");
    }
}
