/*
 * Runs a multi-page goal-creation wizard. onCreate reads the goal name and title from the
 * launching intent, and setupCustomViewPager attaches the adapter that matches that name to a
 * pager with paging turned off. The toolbar arrow steps back one page, or closes the screen on
 * page 0. The close menu item asks for confirmation first. A page-change listener keeps
 * pagerPosition current, and both the arrow and the close icon's visibility depend on it. Each
 * exit path clears the selected action goal names in CreateGoal and resets the static
 * isMandatoryGoalAction to true.
 */
package com.drasatia.alwayson.coaching;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.CreateGoal;
import com.drasatia.alwayson.common.CustomViewPager;
import com.drasatia.alwayson.common.ImproveFitnessGoalValues;
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

import java.util.Locale;

public class ImproveFitnessGoalActivity extends TimeoutActivity {

    /**
     * Page counts per goal. getPageCountForGoal returns four of these (and a literal 6 for blood
     * pressure); the decrease-weight and maintain counts go straight to their adapters, and the
     * tobacco count only sizes quitTobaccoPageSize.
     */
    private static final int NUM_IMPROVE_FITNESS_GOAL_PAGES = 6;
    private static final int NUM_MANAGE_STRESS_GOAL_PAGES = 5;
    private static final int NUM_IMPROVE_CHOLESTEROL_GOAL_PAGES = 6;
    private static final int NUM_IMPROVE_DIETARY_GOAL_PAGES = 6;

    private static final int NUM_QUIT_TOBACCO_GOAL_PAGES = 5;
    private static final int NUM_DECREASE_WEIGHT_GOAL_PAGES = 6;
    private static final int NUM_MAINTAIN_GOAL_PAGES = 4;

    private CustomViewPager vpImproveFitnessGoal;
    /**
     * These arrays are handed to the fitness, stress and tobacco adapters. They are created with
     * all elements zero and are not written anywhere in this class.
     */
    private final int[] pageSize = new int[NUM_IMPROVE_FITNESS_GOAL_PAGES];
    private final int[] manageStressPageSize = new int[NUM_MANAGE_STRESS_GOAL_PAGES];
    private final int[] quitTobaccoPageSize = new int[NUM_QUIT_TOBACCO_GOAL_PAGES];
    /**
     * Matched case-insensitively against goalName, both to pick the page count and to pick the
     * adapter.
     */
    private final String TOKEN_IMPROVE_FITNESS = "Improve Fitness";
    private final String TOKEN_IMPROVE_CHOLESTEROL = "Improve Cholesterol";
    private final String TOKEN_IMPROVE_DIETARY = "Improve Dietary Habits";
    public String goalName;
    private MenuItem item;
    private final String TOKEN_MANAGE_STRESS = "Manage Stress";
    /**
     * Set from getPageCountForGoal and passed to the cholesterol, dietary and blood pressure
     * adapters. It is 0 for any name outside that method's list.
     */
    private int noOfPages = 0;
    /**
     * Index of the selected page, updated only by the page-change listener. A value of 0 hides the
     * close icon and makes the arrow finish the activity.
     */
    private int pagerPosition = 0;

    /**
     * Static, so the value is shared by every instance and can be read from outside this class. It
     * is set false only when the arrow steps back a page, and each exit path sets it back to true.
     */
    public static boolean isMandatoryGoalAction = true;
    private ImproveFitnessGoalValues values;
    private CreateGoal createGoal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        values = new ImproveFitnessGoalValues();
        createGoal = new CreateGoal();
        setContentView(R.layout.activity_improve_fitness_create_goal);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        String toolbarTitleText;
        // Without extras, no pager is set up and vpImproveFitnessGoal stays null. pagerPosition
        // then stays 0, so the arrow can only finish and never touches the pager.
        if (getIntent() != null && getIntent().getExtras() != null) {

            // A missing extra gives "", which matches no token. The page count is then 0 and no
            // adapter is attached.
            goalName = getIntent().getExtras().getString("intendedItem", "");
            String title = getIntent().getExtras().getString("intendedTitle", "");
            toolbarTitleText = title;
            // Publishes the goal name through a global constant, so code outside this class can
            // read it.
            AlwaysOnConstants.LABEL_TITLE = goalName;
            this.noOfPages = getPageCountForGoal(goalName);
            setupCustomViewPager();
        } else {
            toolbarTitleText = getResources().getString(R.string.txt_goal);
            new LoginUtility().displayCustomErrorToast(this, getResources().getString(R.string.txt_internal_server_error), "");
        }
        setupToolBar(toolbarTitleText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AlwaysOnConstants.language holds the language recorded in the last onPause. If it is
        // non-empty and differs from the current locale, the user changed language while away: the
        // screen shows a dialog and drops the selections. The check is skipped when nothing has
        // been recorded yet. Because values becomes null here, later exit paths pass over it
        // through their null checks.
        if (AlwaysOnConstants.language.trim().length() > 0 && (!AlwaysOnConstants.language.equals(Locale.getDefault().getLanguage()))) {
            new LoginUtility().displayCustomErrorDialog(this, getString(R.string.txt_hmm), getString(R.string.txt_language_changed), true);
            if (values != null){
                values.setSelectedActionGoalNames(null);
                values = null;
            }
            CreateGoal.setSelectedActionGoalNames(null);
            isMandatoryGoalAction = true;
        }
        // When the intent had no extras, goalName is still null and the event text reads "Goal
        // Setup: null".
        TealiumUtility.triggerView(this, "Goal Setup: " + goalName);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the current language so the next onResume can detect a change.
        AlwaysOnConstants.language = Locale.getDefault().getLanguage();
    }

    /**
     * Matches names case-insensitively: "improve fitness" returns 6 and "Manage Stress" returns 5.
     * Any name not listed, including the quit, decrease and maintain goals, returns 0. value must
     * not be null; onCreate ensures this by defaulting the extra to "".
     */
    private int getPageCountForGoal(String value) {
        if (value.equalsIgnoreCase(TOKEN_IMPROVE_FITNESS)) {
            return NUM_IMPROVE_FITNESS_GOAL_PAGES;
        } else if (value.equalsIgnoreCase(TOKEN_MANAGE_STRESS)) {
            return NUM_MANAGE_STRESS_GOAL_PAGES;
        } else if (value.equalsIgnoreCase(TOKEN_IMPROVE_CHOLESTEROL)) {
            return NUM_IMPROVE_CHOLESTEROL_GOAL_PAGES;
        } else if (value.equalsIgnoreCase("Improve Blood Pressure")) {
            return 6;
        } else if (value.equalsIgnoreCase(TOKEN_IMPROVE_DIETARY)) {
            return NUM_IMPROVE_DIETARY_GOAL_PAGES;
        }
        return 0;
    }

    /**
     * Each check is a separate if, but the names differ from one another, so at most one adapter
     * is attached. An unknown name leaves the pager with no adapter, though the listener is still
     * added.
     */
    private void setupCustomViewPager() {

        vpImproveFitnessGoal = findViewById(R.id.pager_improve_fitness_goal);
        vpImproveFitnessGoal.setPagingEnabled(false);


        if (goalName.equalsIgnoreCase(TOKEN_IMPROVE_FITNESS)) {
            ViewPagerImproveFitnessGoalAdapter improveFitnessGoalAdapter = new ViewPagerImproveFitnessGoalAdapter(this, pageSize);
            vpImproveFitnessGoal.setAdapter(improveFitnessGoalAdapter);
        }

        if (goalName.equalsIgnoreCase(TOKEN_MANAGE_STRESS)) {
            ViewPageManageStressGoalAdapter viewPageManageStressGoalAdapter = new ViewPageManageStressGoalAdapter(this, manageStressPageSize);
            isMandatoryGoalAction = true;
            vpImproveFitnessGoal.setAdapter(viewPageManageStressGoalAdapter);
        }

        if (goalName.equalsIgnoreCase(TOKEN_IMPROVE_CHOLESTEROL)) {
            ViewPagerImproveCholesterolAdapter viewPagerImproveCholesterolAdapter = new ViewPagerImproveCholesterolAdapter(this, noOfPages);
            isMandatoryGoalAction = true;
            vpImproveFitnessGoal.setAdapter(viewPagerImproveCholesterolAdapter);
        }

        if (goalName.equalsIgnoreCase(TOKEN_IMPROVE_DIETARY)) {
            ViewPagerImproveDietaryAdapter viewPagerImproveDietaryAdapter = new ViewPagerImproveDietaryAdapter(this, noOfPages);
            isMandatoryGoalAction = true;
            vpImproveFitnessGoal.setAdapter(viewPagerImproveDietaryAdapter);
        }

        if (goalName.equalsIgnoreCase("Improve Blood Pressure")) {
            ViewPagerImproveBloodPressureAdapter viewPagerImproveBloodPressureAdapter = new ViewPagerImproveBloodPressureAdapter(this, noOfPages);
            vpImproveFitnessGoal.setAdapter(viewPagerImproveBloodPressureAdapter);
        }

        if (goalName.equalsIgnoreCase("Quit Smoking / Tobacco Use") || goalName.equalsIgnoreCase("Quit Tobacco")) {
            ViewPageQuitTobaccoGoalAdapter viewPageQuitTobaccoGoalAdapter = new ViewPageQuitTobaccoGoalAdapter(this, quitTobaccoPageSize);
            vpImproveFitnessGoal.setAdapter(viewPageQuitTobaccoGoalAdapter);
            // These adapter fields are static, so they are reset here; otherwise values from an
            // earlier wizard would carry into this one.
            ViewPageQuitTobaccoGoalAdapter.strTobaccoItemUseVal = "";
            ViewPageQuitTobaccoGoalAdapter.tobaccoItemSelectedPos = 0;
        }

        if (goalName.equalsIgnoreCase("Decrease Weight")) {
            ViewPagerDecreaseWeightAdapter viewPagerDecreaseWeightAdapter = new ViewPagerDecreaseWeightAdapter(this, NUM_DECREASE_WEIGHT_GOAL_PAGES);
            ViewPagerDecreaseWeightAdapter.strDecreaseWeightGoalVal = "";
            ViewPagerDecreaseWeightAdapter.strDecreaseWeightCurrentVal = "";
            vpImproveFitnessGoal.setAdapter(viewPagerDecreaseWeightAdapter);
        }

        if (goalName.equalsIgnoreCase("Maintain Tobacco-Free Status") || goalName.equalsIgnoreCase("Maintain Weight")) {
            ViewPagerMaintainGoalAdapter viewPagerMaintainGoalAdapter = new ViewPagerMaintainGoalAdapter(this, NUM_MAINTAIN_GOAL_PAGES);
            ViewPagerMaintainGoalAdapter.strCurrentStatusValue = "";
            vpImproveFitnessGoal.setAdapter(viewPagerMaintainGoalAdapter);
        }

        // Keeps pagerPosition and the close icon in step with whichever page is now shown, however
        // the move was made.
        vpImproveFitnessGoal.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                pagerPosition = position;
                hideCloseIcon();

            }
        });
    }

    private void setupToolBar(String title) {
        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        View view = toolbar.findViewById(R.id.txt_goal_title);
        TextView tvGoalTitle = (TextView) view;
        tvGoalTitle.setText(title);
        setSupportActionBar(toolbar);

        // The arrow's handler hides the keyboard, then either moves back a page or exits.
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        toolbar.setNavigationOnClickListener((View v) -> {
            // arrow
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                // close keyboard if it was open
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            // For example, on page 3 the arrow shows page 2 and sets isMandatoryGoalAction false.
            // On page 0 it clears the selections, resets the flag and finishes.
            if (pagerPosition > 0) {
                vpImproveFitnessGoal.setCurrentItem(pagerPosition - 1);
                isMandatoryGoalAction = false;
            } else {
                if (values != null) {
                    values.setSelectedActionGoalNames(null);
                }
                CreateGoal.setSelectedActionGoalNames(null);
                isMandatoryGoalAction = true;
                finish();
            }

        });
    }

    /**
     * Loads the confirmation texts from resources and shows the exit dialog. Nothing is cleared
     * until the user confirms.
     */
    private void exitGoalCreation() {
        String diagLabelTitle = getResources().getString(R.string.exit_goal_creation_title);
        String diagLabelMsg = getResources().getString(R.string.exit_goal_creation_message);
        String diagLabelPositiveBtn = getResources().getString(R.string.txt_yes_exit);
        String diagLabelNegativeBtn = getResources().getString(R.string.txt_no_continue);
        displayAlert(this, diagLabelTitle, diagLabelMsg, diagLabelPositiveBtn, diagLabelNegativeBtn);

    }



    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // The menu holds a single always-shown close item with id 2016. onOptionsItemSelected
        // ignores the id and treats any selection as a close request.
        item = menu.add(0, 2016, 0, getString(R.string.cancel));
        item.setIcon(R.drawable.close);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Called here because the menu may be built after pages have already changed; without it
        // the icon could show on page 0.
        hideCloseIcon();
        return true;
    }

    /**
     * item is null until the menu is created, and this check covers that case. For example, the
     * icon is hidden on page 0 and shown on page 2.
     */
    private void hideCloseIcon() {
        if (item != null) {
            item.setVisible(pagerPosition != 0);
        }
    }

    /**
     * context must be an Activity, because the positive button casts it in order to finish it.
     * Cancelable is true, so dismissing the dialog, like the negative button, keeps the wizard
     * open.
     */
    public void displayAlert(final Context context, String Title, String message, String positiveButton, String negativeButton) {
        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        adb.setMessage(message);
        adb.setTitle(Title);
        adb.setCancelable(true);
        adb.setPositiveButton(positiveButton, (dialogInterface, i) -> {
            if (values != null){
                values.setSelectedActionGoalNames(null);
                values = null;
            }
            CreateGoal.setSelectedActionGoalNames(null);
            isMandatoryGoalAction = true;
            ((Activity) context).finish();
        });
        adb.setNegativeButton(negativeButton, (dialogInterface, i) -> dialogInterface.cancel());
        AlertDialog ad = adb.create();
        ad.show();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The returned id is discarded; every item opens the exit dialog.
        item.getItemId();
        exitGoalCreation();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Unlike the arrow, back leaves from any page. The clearing below still runs after super
        // finishes the activity.
        super.onBackPressed();
        if (values != null) {
            values.setSelectedActionGoalNames(null);
        }
        CreateGoal.setSelectedActionGoalNames(null);
        isMandatoryGoalAction = true;
    }
}
