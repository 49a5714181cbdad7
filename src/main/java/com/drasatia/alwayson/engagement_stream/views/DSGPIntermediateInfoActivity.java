/*
 * Full-screen info step that reports a choice back to whatever started it. The Get Started control
 * finishes with RESULT_OK, while both the toolbar arrow and the system back key finish with
 * RESULT_CANCELED.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.login.TimeoutActivity;

public class DSGPIntermediateInfoActivity extends TimeoutActivity {
    /**
     * Public constants for callers; this activity does not read either of them.
     */
    public static final String KEY_NEED_TO_SHOW_INTER_INFO = "KeyIntermediateInfoNeeded";
    public static final String GUID_ENRICHING_EMOTIONAL_WELL_BEING =
            "fbfff7a9-c827-48d8-9096-cf2db197020d";
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intermediate_info_activity_layout);
        // The toolbar must be looked up before setToolBarTitle runs, because that method uses it
        // right away.
        toolbar = findViewById(R.id.alwayson_custom_toolbar);
        setToolBarTitle();
        handleGetStarted();
    }

    public void setToolBarTitle() {
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        toolbar.setNavigationOnClickListener(view -> handleBackButtonTap());

        TextView titleTextView = toolbar.findViewById(R.id.custom_toolbar_text_view_title);
        titleTextView.setText(getString(R.string.txt_enriching_your));
    }

    public void handleGetStarted() {
        TextView getStartedTextView = findViewById(R.id.activity_intermediate_screen_get_started);
        getStartedTextView.setOnClickListener(view -> handleGetStartedTap());
    }

    public void handleBackButtonTap() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * System back goes through the same path as the toolbar arrow, so both return RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        handleBackButtonTap();
    }

    public void handleGetStartedTap() {
        // RESULT_OK is set before finish so the launcher receives it in its result callback; this
        // is the only path that reports success.
        setResult(RESULT_OK);
        finish();
    }

}
