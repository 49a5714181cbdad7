/*
 * Shows the privacy policy web page whose URL is passed in the launching intent, inside the
 * attributions layout's WebView with a custom toolbar. The back arrow closes the screen.
 */
package com.drasatia.alwayson.helpAndSettings;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.login.TimeoutActivity;

/*
 * Web page that displays the privacy policy (based on web url)
 */
public class PrivacyPolicyActivity extends TimeoutActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attributions); // uses same xml for attributions

        Bundle extras = getIntent().getExtras(); //get the extras
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        // The title view uses the id txt_goal_title inside the custom toolbar.
        TextView txtTitle = toolbar.findViewById(R.id.txt_goal_title);
        txtTitle.setText(getString(R.string.title_privacy_policy));
        setSupportActionBar(toolbar);
        WebView webView = findViewById(R.id.web_view_attribution);
        // A page is loaded only when the intent has extras and a non-null "privacy_policy_url";
        // otherwise the WebView stays empty.
        if(extras!=null && extras.getString("privacy_policy_url") != null) {
            webView.loadUrl(extras.getString("privacy_policy_url"));
        }
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        // The back arrow closes the screen without any other action.
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
