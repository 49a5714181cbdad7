/*
 * Screen for a weekly fitness goal, with a toolbar whose title comes from the launching intent and
 * a Delete action. onCreate inflates the layout and keeps the toolbar. onResume sets its title,
 * back arrow and back handler on each resume. Choosing Delete opens a confirmation dialog that
 * cannot be dismissed by tapping outside it.
 */
package com.drasatia.alwayson.goals;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.TimeoutActivity;

/*
 * Screen where customer can add a new goal to improve his/her fitness progress each week.
 */
public class ImproveFitnessGoal extends TimeoutActivity {

    /**
     * Menu id that lets onOptionsItemSelected tell the delete item apart from other items.
     */
    private final int IC_ADD_FITNESS_GOAL_CLOSE = 2001;
    private final String TAG = ImproveFitnessGoal.class.getSimpleName();

    /**
     * Kept as a field because onResume configures it after onCreate has found it.
     */
    private androidx.appcompat.widget.Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improve_fitness_progress_this_week);
        toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.alwayson_toolbar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so the title follows the current intent. A missing "intendedItem"
        // extra gives a null title.
        String intendedItem = getIntent().getStringExtra("intendedItem");
        toolbar.setTitle(intendedItem);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        toolbar.setNavigationOnClickListener(v -> {
            // Back navigation is logged before the screen closes.
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Clicked Back");
            finish();
        });
    }

    /*
     * Creates an option on the top toolbar for deleting the goal
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem mi = menu.add(0, IC_ADD_FITNESS_GOAL_CLOSE, 0, getString(R.string.title_delete));
        mi.setTitle("Delete");
        // The value 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, so Delete always shows in the toolbar
        // rather than in the overflow menu.
        mi.setShowAsAction(2);
        return true;
    }

    /*
     * Click event for the delete option displays a confirmation alert
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == IC_ADD_FITNESS_GOAL_CLOSE) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.remove_goal_title));
            builder.setMessage(getResources().getString(R.string.remove_goal_message));
            // Because the dialog is not cancelable, back presses and taps outside it do nothing;
            // only its buttons close it.
            builder.setCancelable(false)
                    .setNegativeButton(getResources().getString(R.string.cancel), (dialog, id) -> dialog.cancel())
                    .setPositiveButton(getResources().getString(R.string.remove), (dialog, id) -> { });
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            // Any other item, such as the toolbar's home entry, is only logged here.
            AlwaysOnLogger.INSTANCE.logEvent(this.getClass().getSimpleName(), "Navigating to previous screen");
        }
        // Every item, including Delete, is also passed to the superclass handler.
        return super.onOptionsItemSelected(item);
    }
}
