/*
 * Shows the health assessment completion screen, with a toolbar and one always-visible check
 * action that closes it. The caller's result, RESULT_OK with extra "result" = 2, is already set in
 * onCreate, so every way of leaving reports that value, the back key included. Selecting the check
 * item finishes the activity, and any other menu item only logs an event.
 */
package com.drasatia.alwayson.HealthAssessment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.TimeoutActivity;

public class HealthAssessmentCompleteActivity extends TimeoutActivity {

    MenuItem item;
    /**
     * Menu item ID that onOptionsItemSelected compares against to decide whether to finish.
     */
    private final int IC_ADD_HA_ACTIVITY = 2001;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_health_assessment_complete);

        Toolbar toolbar = findViewById(R.id.alwayson_toolbar);
        toolbar.setTitle(getString(R.string.txt_complete));
        toolbar.setBackgroundColor(getResources().getColor(R.color.ha_tab_color));
        toolbar.setTitleTextColor(getResources().getColor(R.color.White));
        setSupportActionBar(toolbar);

        // The result is set when the screen opens rather than on the action, so it still holds if
        // the user leaves another way.
        Intent intent = new Intent();
        intent.putExtra("result", 2);
        setResult(RESULT_OK, intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.item = menu.add(Menu.NONE, IC_ADD_HA_ACTIVITY, Menu.NONE, getString(R.string.title_add));
        item.setIcon(R.drawable.check);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case IC_ADD_HA_ACTIVITY:
                finish();
                break;

            default:
                AlwaysOnLogger.INSTANCE.logEvent(this.getClass().getSimpleName(), "Navigating to previous screen");
        }
        // Returns true for every item, unmatched ones included, so each selection counts as
        // handled.
        return true;
    }
}
