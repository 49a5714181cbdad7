/*
 * Shows the detail screen for one tracker or goal as a swipeable pager with tab dots, acting as
 * the view for a TrackerDetailPresenter. onCreate reads the intent extras before building the
 * presenter, because the id, goal flag, source type and context id go into its constructor. The
 * presenter then calls back into the TrackerDetailView methods here to set up the toolbar, pager,
 * share icon and messages. Each onResume asks the presenter to reload details.
 * setUpTrackerSpecificComponents creates the pager adapter that the two enable methods later rely
 * on, and the static currentTrackerGUID is set for tracker launches and cleared in onDestroy.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.models.Connection;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.presenters.TrackerDetailPresenter;
import com.drasatia.alwayson.engagement_stream.utility.ConnectionsUtility;
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;
import com.drasatia.alwayson.termsofservice.ActivityTermsOfService;

import java.util.Date;

/**
 * Activity for showing user tracker details
 */
public class TrackerDetailActivity extends TimeoutActivity implements TrackerDetailView {

    protected ViewPager viewPagerGraphAndHistory;
    protected TabLayout tabLayoutPagination;
    /**
     * Stays empty when the intent carries neither GoalId nor TrackerGuId, and is then passed to
     * the presenter unchanged.
     */
    protected String trackerDetailId = "";
    protected boolean hasGoalID = false;
    protected ITrackerDetailPresenter trackerDetailPresenter;

    private Toolbar toolbar;

    /**
     * Static, so it is shared by every instance and readable from outside the activity; set only
     * for TrackerGuId launches and reset to empty by any instance's onDestroy.
     */
    public static String currentTrackerGUID = "";
    private MemberTrackerPagerAdapter trackerPagerAdapter;
    private ImageView imageViewShareOption;

    /**
     * Null unless the intent carries challengeStartDate; passed to the pager adapter in both
     * cases.
     */
    private Date challengeStartDate;
    private Date challengeEndDate;
    /**
     * Source type code handed to the presenter; stays 0 when none of the recognised extras is
     * present.
     */
    private int measurementTrackingSourceType = 0;
    /**
     * Boxed so it can remain null when the screen was not opened for a challenge.
     */
    private Integer contextId=null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracker_detail);
        // Must run before the presenter is constructed, since the presenter receives the values
        // these extras set.
        handleIntentExtras();
        trackerDetailPresenter = new TrackerDetailPresenter(TrackerDetailActivity.this, trackerDetailId,
                hasGoalID, measurementTrackingSourceType, contextId);

    }

    private void handleIntentExtras() {
        Intent intent = getIntent();
        // GoalId takes precedence: when both id extras are present, TrackerGuId is ignored and
        // currentTrackerGUID is not updated.
        if (intent.hasExtra("GoalId")) {
            trackerDetailId = intent.getStringExtra("GoalId");
            hasGoalID = true;
            measurementTrackingSourceType = 28;
        } else if (intent.hasExtra("TrackerGuId")) {
            trackerDetailId = intent.getStringExtra("TrackerGuId");
            measurementTrackingSourceType = 13;
            currentTrackerGUID = trackerDetailId;
        }

        // A challenge launch overrides the source type chosen above, so a goal or tracker opened
        // from a challenge ends with 29. Bundle getLong and getInt return 0 when a key is absent,
        // so a missing end date becomes epoch zero and a missing instance id becomes 0.
        if (intent.hasExtra("challengeStartDate")) {
            long challengeStartDateMillis = intent.getExtras().getLong("challengeStartDate");
            measurementTrackingSourceType = 29;
            contextId = intent.getExtras().getInt("challengeInstanceId");
            challengeStartDate = new Date();
            challengeStartDate.setTime(challengeStartDateMillis);
            long challengeEndDateMillis = intent.getExtras().getLong("challengeEndDate");
            challengeEndDate = new Date();
            challengeEndDate.setTime(challengeEndDateMillis);
        }

    }

    @Override
    public void setUpToolBar() {

        // setupToolbarTitle depends on this field; until this method has run, it skips setting the
        // title.
        toolbar = findViewById(R.id.alwayson_custom_toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        setSupportActionBar(toolbar);
        //Set navigation click listener to show up back option
        toolbar.setNavigationOnClickListener(view -> {
            // The back arrow just finishes the activity, returning to whichever screen launched
            // it.
            TrackerDetailActivity.this.finish();
        });

    }

    @Override
    public void displayTrackerShareMenu(final int trackerSharedStatus, View menuAnchor) {
        // A fresh popup is built on every call, so the checked item comes from trackerSharedStatus
        // rather than from the last popup shown.
        final PopupMenu trackerShareMenu = new PopupMenu(TrackerDetailActivity.this, menuAnchor);
        trackerShareMenu.inflate(R.menu.menu_feature_share_options);
        trackerShareMenu.setOnMenuItemClickListener(menuItem -> {

            // The tapped item is checked at once for feedback, and the presenter handles the share
            // change; unrecognised items are still consumed by returning true.
            switch (menuItem.getItemId()) {
                case R.id.menu_feature_share_only_me:
                    menuItem.setChecked(true);
                    trackerDetailPresenter.onTrackerShareOptionOnlyMeClicked();
                    break;
                case R.id.menu_feature_share_inner_circle:
                    menuItem.setChecked(true);
                    trackerDetailPresenter.onTrackerShareOptionInnerCircleClicked();
                    break;
                case R.id.menu_feature_share_outer_circle:
                    menuItem.setChecked(true);
                    trackerDetailPresenter.onTrackerShareOptionOuterCircleClicked();
                    break;
            }

            return true;
        });

        // Checking the current selection
        if (trackerSharedStatus == Connection.ConnectionStatusId.NO_CONNECTION.ordinal()) {

            // Status is compared with enum ordinals, so reordering ConnectionStatusId would change
            // which item is pre-checked; a status matching none of the three leaves every item
            // unchecked.
            Menu menu = trackerShareMenu.getMenu();
            MenuItem mFeature = menu.findItem(R.id.menu_feature_share_only_me);
            mFeature.setChecked(true);
        } else if (trackerSharedStatus == Connection.ConnectionStatusId.INNER_CIRCLE.ordinal()) {
            Menu menu = trackerShareMenu.getMenu();
            MenuItem mFeature = menu.findItem(R.id.menu_feature_share_inner_circle);
            mFeature.setChecked(true);
        } else if (trackerSharedStatus == Connection.ConnectionStatusId.OUTER_CIRCLE.ordinal()) {
            Menu menu = trackerShareMenu.getMenu();
            MenuItem mFeature = menu.findItem(R.id.menu_feature_share_outer_circle);
            mFeature.setChecked(true);
        }

        trackerShareMenu.show();
    }


    @Override
    public void init() {
        viewPagerGraphAndHistory = findViewById(R.id.activity_tracker_view_pager);
        tabLayoutPagination = findViewById(R.id.activity_tracker_tab_layout);
        // Links the tab dots to the pager so they follow the current page; the adapter itself is
        // attached later in setUpTrackerSpecificComponents.
        tabLayoutPagination.setupWithViewPager(viewPagerGraphAndHistory);
    }

    @Override
    public void showShareOptionsMenu() {
        // When connections are disabled the icon is hidden and no click listener is attached.
        imageViewShareOption = findViewById(R.id.activity_tracker_detail_image_view_share_option);
        if (ConnectionsUtility.isConnectionsEnabled()) {
            imageViewShareOption.setVisibility(View.VISIBLE);
            imageViewShareOption.setOnClickListener(view -> {
                //navigate to tos page if boolean is false.
                //show share menu if boolean is true.
                if (!ConnectionsUtility.isHIPAAAccepted()) {
                    Intent intent = new Intent(getActivityContext(), ActivityTermsOfService.class);
                    intent.putExtra("extraTosType", "hipaa");
                    startActivity(intent);
                } else {
                    trackerDetailPresenter.onTrackerShareMenuClicked(imageViewShareOption);
                }
            });
        } else {
            imageViewShareOption.setVisibility(View.GONE);
        }
    }

    @Override

    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so details reload after
        // returning from the terms screen or any other activity.
        trackerDetailPresenter.getTrackerDetails();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the shared static so nothing reads this tracker's GUID after the screen is gone.
        currentTrackerGUID = "";
    }

    @Override
    public void setupToolbarTitle(String title) {
        if (toolbar != null) {
            TextView toolbarTextViewTitle = toolbar.findViewById(R.id.custom_toolbar_text_view_title);
            toolbarTextViewTitle.setText(title);
        }

    }

    @Override
    public void setUpTrackerSpecificComponents(TrackersDataList trackerData, boolean hasGraph) {
        // Replaces any earlier adapter; enableConnectDeviceOption and
        // enableGraphPageManageDeviceOption use this field, so they work only after this method
        // has run.
        trackerPagerAdapter = new MemberTrackerPagerAdapter(this, trackerData, challengeStartDate, challengeEndDate, trackerDetailPresenter, hasGraph);
        viewPagerGraphAndHistory.setAdapter(trackerPagerAdapter);

        // The first page is reported up front because ViewPager does not fire onPageSelected for
        // the page shown initially.
        TealiumUtility.triggerView(TrackerDetailActivity.this, "Track: " +
                trackerData.getName());

        // Each call adds another listener without removing earlier ones.
        viewPagerGraphAndHistory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is reported as Track, page 1 as Tracker History and any later page as
                // Tracker Graph; for example, swiping to position 2 sends "Tracker Graph: "
                // followed by the tracker name.
                if (position == 0) {
                    TealiumUtility.triggerView(TrackerDetailActivity.this, "Track: " +
                            trackerData.getName());
                } else if (position == 1) {
                    TealiumUtility.triggerView(TrackerDetailActivity.this, "Tracker History: " +
                            trackerData.getName());
                } else {
                    TealiumUtility.triggerView(TrackerDetailActivity.this, "Tracker Graph: " +
                            trackerData.getName());
                }
                // Hides the soft keyboard on every page change so input left open on one page
                // doesn't cover the next.
                AlwaysOnUtilities.minimizeKeypad(TrackerDetailActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void enableConnectDeviceOption(boolean isTrainingDataPresent) {
        trackerPagerAdapter.enableConnectDeviceOption(isTrainingDataPresent);
    }

    @Override
    public void enableGraphPageManageDeviceOption(boolean show) {
        // Only ever enables the option; passing false leaves the adapter as it was.
        if (show)
            trackerPagerAdapter.enableGraphPageManageDeviceOption();
    }

    @Override
    public void showPaginationDots(boolean display) {
        tabLayoutPagination.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    @Override
    public Context getAppContext() {
        // Unlike getActivityContext, which returns this activity for UI work such as starting
        // intents, this returns the application context.
        return getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showProgress() {
        AlwaysOnUtilities.showProgressDialog(this, null, this.getResources().getString(R.string.please_wait));
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(this);
    }

    @Override
    public void showError(String errorMessage, String errorDescription) {
        // A new LoginUtility is made for each message, with this activity as the context for the
        // toast.
        LoginUtility loginUtility = new LoginUtility();
        loginUtility.displayCustomErrorToast(TrackerDetailActivity.this, errorMessage, errorDescription);
    }

    @Override
    public void showMessage(String successMessage, String successDescription) {
        LoginUtility loginUtility = new LoginUtility();
        loginUtility.displayCustomSuccessToast(TrackerDetailActivity.this, successMessage, successDescription);

    }

}
