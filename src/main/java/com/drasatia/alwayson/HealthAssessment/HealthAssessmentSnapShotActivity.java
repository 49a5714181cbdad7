/*
 * Displays eight health scores as progress bars, read from a float array passed in the starting
 * Intent under EXTRA_KEY_SNAPSHOT. Each float is multiplied by 100 and truncated to an int, so the
 * values are treated as fractions of a bar. The result, RESULT_OK with "result" = 1, is set in
 * onCreate, so back, the done action and any other exit all return it. If the array is missing, an
 * error dialog is shown instead and the bars keep their layout values.
 */
package com.drasatia.alwayson.HealthAssessment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

public class HealthAssessmentSnapShotActivity extends TimeoutActivity {

    /**
     * The array stored under this key needs at least eight floats, in the index order used below.
     */
    public static final String EXTRA_KEY_SNAPSHOT = "Snapshot";
    MenuItem item;
    private final int IC_DONE_SNAPSHOT = 2001;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_assessment_snapshot);

        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        TextView tvGoalTitleHeading = toolbar.findViewById(R.id.txt_goal_title);
        tvGoalTitleHeading.setText(getString(R.string.txt_snapshot));
        toolbar.setBackgroundColor(getResources().getColor(R.color.ha_tab_color));
        tvGoalTitleHeading.setTextColor(getResources().getColor(R.color.White));
        setSupportActionBar(toolbar);

        Intent intent = new Intent();
        intent.putExtra("result", 1);
        setResult(RESULT_OK, intent);

        ProgressBar pBarNutrition = findViewById(R.id.PBar_nutrition);
        ProgressBar pBarPhysicalActivity = findViewById(R.id.PBar_physical_activity);
        ProgressBar pBarCholesterol = findViewById(R.id.PBar_cholesterol);
        ProgressBar pBarCholHdl = findViewById(R.id.PBar_chol_hdl);
        ProgressBar pBarSmoking = findViewById(R.id.PBar_smoking);
        ProgressBar pBarWeightManagement = findViewById(R.id.PBar_weight_management);
        ProgressBar pBarManagingStress = findViewById(R.id.PBar_managing_stress);
        ProgressBar pBarBP = findViewById(R.id.PBar_bp);

        // A missing or null array goes to the error dialog, and an array shorter than eight throws
        // ArrayIndexOutOfBoundsException at the first index it lacks.
        if (getIntent().hasExtra(EXTRA_KEY_SNAPSHOT) && getIntent().getFloatArrayExtra(EXTRA_KEY_SNAPSHOT) != null) {
            float[] floatArray = getIntent().getFloatArrayExtra(EXTRA_KEY_SNAPSHOT);
            // Array order is not layout order: index 1 is smoking, 2 physical activity, 3 stress,
            // 4 weight, 5 blood pressure, 6 cholesterol, 7 HDL. Example: 0.734f * 100 = 73.4f, and
            // the int cast gives 73.
            pBarNutrition.setProgress((int) (floatArray[0] * 100));
            pBarSmoking.setProgress((int) (floatArray[1] * 100));
            pBarPhysicalActivity.setProgress((int) (floatArray[2] * 100));
            pBarManagingStress.setProgress((int) (floatArray[3] * 100));
            pBarWeightManagement.setProgress((int) (floatArray[4] * 100));
            pBarBP.setProgress((int) (floatArray[5] * 100));
            pBarCholesterol.setProgress((int) (floatArray[6] * 100));
            pBarCholHdl.setProgress((int) (floatArray[7] * 100));

        } else {
            // The activity stays open behind the dialog, and the result set above remains
            // RESULT_OK with "result" = 1.
            new LoginUtility().displayCustomErrorDialog(HealthAssessmentSnapShotActivity.this, getString(R.string.txt_hmm), getString(R.string.txt_internal_server_error));
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, so the caller receives the result already set in onCreate.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.item = menu.add(Menu.NONE, IC_DONE_SNAPSHOT, Menu.NONE, getString(R.string.title_done));
        item.setIcon(R.drawable.check);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case IC_DONE_SNAPSHOT:
                finish();
                break;

            default:
                AlwaysOnLogger.INSTANCE.logEvent(this.getClass().getSimpleName(), "Navigating to previous screen");
        }
        // True for every item, so unmatched selections are also consumed after being logged.
        return true;
    }
}
