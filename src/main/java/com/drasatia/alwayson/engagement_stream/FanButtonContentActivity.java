/*
 * Hosts one section as a fragment in fan_item_fragment_container. onCreate sets up a back-arrow
 * toolbar, reads the section tag, and on first creation only asks getFragment for the screen,
 * gives it every extra and adds it; a section without a screen closes the activity. The activity
 * subscribes to EventBus so podcast events drive a lazily built PodcastController, which onResume
 * shows again when controls are due. Fragments reach the toolbar through the FanItemView methods,
 * and finish attaches the device result for the device section.
 */
package com.drasatia.alwayson.engagement_stream;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.challenges.home.ChallengesDashboardFragment;
import com.drasatia.alwayson.engagement_stream.coaching.active_details.CoachingProgramOverviewFragment;
import com.drasatia.alwayson.engagement_stream.coaching.dashboard.CoachingDashboardFragment;
import com.drasatia.alwayson.engagement_stream.events.PodcastControlEvent;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPActiveProgramFragment;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPDailyResourceListFragment;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPDetailOverviewFragment;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPEducationalDetailFragment;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPEnrollmentBaseFragment;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPHomeFragment;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPMidAssessmentHelpFragment;
import com.drasatia.alwayson.engagement_stream.fragments.DashboardFragment;
import com.drasatia.alwayson.engagement_stream.fragments.FAQCategoryFragment;
import com.drasatia.alwayson.engagement_stream.fragments.IntroVideoFragment;
import com.drasatia.alwayson.engagement_stream.fragments.MessagingFragment;
import com.drasatia.alwayson.engagement_stream.fragments.MyFitnessDrillDownFragment;
import com.drasatia.alwayson.engagement_stream.fragments.MyNutritionHomeFragment;
import com.drasatia.alwayson.engagement_stream.fragments.ProfileAndSettingsFragment;
import com.drasatia.alwayson.engagement_stream.fragments.QuickTrackerFragment;
import com.drasatia.alwayson.engagement_stream.fragments.RewardsDetailsFragment;
import com.drasatia.alwayson.engagement_stream.rewards.IncentivesAndRewardsFragment;
import com.drasatia.alwayson.engagement_stream.utility.PodcastController;
import com.drasatia.alwayson.engagement_stream.views.ConnectionsFragment;
import com.drasatia.alwayson.engagement_stream.views.DSGPDevicesAndAppsFragment;
import com.drasatia.alwayson.engagement_stream.views.DevicesAndAppsFragment;
import com.drasatia.alwayson.engagement_stream.views.FanItemView;
import com.drasatia.alwayson.engagement_stream.views.MyDoctorFragment;
import com.drasatia.alwayson.homescreen.ActivityStarter;
import com.drasatia.alwayson.login.TimeoutActivity;
import com.drasatia.alwayson.services.BelnovelService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Opens one section of the app over the home screen: the section named by the "selectedItem"
 * extra (the menu tags of BaseActivity), with the other extras as the section's arguments. Its
 * toolbar goes back; the podcast player follows the playing podcast. A device-management section
 * returns the device_connected result.
 */
@AndroidEntryPoint(TimeoutActivity.class)
public class FanButtonContentActivity extends Hilt_FanButtonContentActivity implements FanItemView {
    public Toolbar toolbar;
    /**
     * Kept so finish can tell the device section apart. It is read again on every onCreate, so it
     * is also set after recreation.
     */
    private String selectedItem = "";
    /**
     * Null until a podcast first needs it, and null again after a stop event.
     */
    private PodcastController podcastController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fan_item_content_layout);
        toolbar = findViewById(R.id.fan_item_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        // Goes through the overridden finish, so the back arrow also sets the device result.
        toolbar.setNavigationOnClickListener(v -> finish());
        // With no extras the tag is "", which matches no case, so the activity finishes.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        selectedItem = extras.getString(ESUtility.KEY_SELECTED_ITEM, "");
        // After recreation the fragment manager restores the earlier fragment with its state.
        // Building one here as well would replace it with a fresh one.
        if (savedInstanceState == null) {
            Fragment fragment = getFragment(selectedItem, extras);
            if (fragment == null) {
                finish();
                return;
            }
            // Set after getFragment, so extras it added (fitness defaults, coaching flag) reach
            // the fragment. The call replaces any arguments newInstance may have set.
            fragment.setArguments(extras);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fan_item_fragment_container, fragment).commit();
        }
        // EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** The section's screen, or null for a section that opens elsewhere or is unknown. */
    private Fragment getFragment(String item, Bundle extras) {
        // Computed for every section, though only fitness and nutrition use it.
        boolean fitnessSourceConnected = BelnovelService.getInstance().isSHealthConnected(this)
                || BelnovelService.getInstance().isGoogleFitConnected(this);
        // item is never null, because getString was given a default.
        switch (item) {
            case ESUtility.HOME_CONSTANT:
                return DashboardFragment.newInstance();
            case ESUtility.PROFILE_CONSTANT:
            case ESUtility.SETTINGS_CONSTANT:
                return new ProfileAndSettingsFragment();
            case ESUtility.INCENTIVES_CONSTANT:
                return new IncentivesAndRewardsFragment();
            case ESUtility.REWARDS_CONSTANT:
                return new RewardsDetailsFragment();
            case ESUtility.DSGP_CONSTANT:
                return DSGPHomeFragment.newInstance();
            case ESUtility.CHALLENGES_CONSTANT:
                return ChallengesDashboardFragment.newInstance();
            case ESUtility.TRACKER_CONSTANT:
                return QuickTrackerFragment.newInstance();
            case ESUtility.FITNESS_CONSTANT:
                // Without the deviceConnected preference and without either health source, the
                // device screen opens instead of fitness data.
                if (!(getPreferences().getBoolean("deviceConnected", false) || fitnessSourceConnected)) {
                    return DevicesAndAppsFragment.newInstance();
                }
                // A caller's own drill-down choice is kept. Only when it is absent are the
                // defaults "Steps" and "Day" added; a caller that gives the drill-down but no date
                // option gets no date option.
                if (!extras.containsKey("DRILL_DOWN_SELECTED")) {
                    extras.putString("DRILL_DOWN_SELECTED", "Steps");
                    extras.putString("DATE_OPTION", "Day");
                }
                return MyFitnessDrillDownFragment.newInstance();
            case ESUtility.NUTRITION_CONSTANT:
                // Nutrition has its own preference flag but accepts the same health sources as
                // fitness.
                return getPreferences().getBoolean("nutritionDeviceConnected", false) || fitnessSourceConnected
                        ? MyNutritionHomeFragment.newInstance() : DevicesAndAppsFragment.newInstance();
            case ESUtility.COACHING_PROGRAM_OVERVIEW_FRAGMENT_KEY:
                return new CoachingProgramOverviewFragment();
            case ESUtility.COACHING_CONSTANT:
                // Members with third-party coaching go straight to messaging. Everyone else gets
                // the coaching dashboard, which learns whether unread messages exist both through
                // its extras and through updateMessageStatus; for example, a count of 2 gives true
                // and 0 gives false.
                if (AlwaysOnConstants.memberConfiguration.isHasThirdPartyCoaching()) {
                    return MessagingFragment.newInstance();
                }
                extras.putBoolean(ESUtility.COACHING_MESSAGES, AlwaysOnConstants.unread_message_count > 0);
                CoachingDashboardFragment coachingDashboardFragment = CoachingDashboardFragment.newInstance();
                coachingDashboardFragment.updateMessageStatus(AlwaysOnConstants.unread_message_count > 0);
                return coachingDashboardFragment;
            case ESUtility.MESSAGING_CONSTANT:
                return MessagingFragment.newInstance();
            case ESUtility.FIND_DOCTOR:
                return MyDoctorFragment.newInstance();
            case ESUtility.CONNECTIONS_CONSTANT:
                return ConnectionsFragment.newInstance();
            case ESUtility.FAQ_CONSTANT:
                return FAQCategoryFragment.newInstance();
            case ESUtility.DEVICE_CONSTANT:
                return DevicesAndAppsFragment.newInstance();
            case ESUtility.PROGRAM_DETAILED_OVERVIEW_FRAGMENT_KEY:
                return new DSGPDetailOverviewFragment();
            case ESUtility.PROGRAM_INTRO_VIDEO_FRAGMENT_KEY:
                return new IntroVideoFragment();
            case ESUtility.PROGRAM_ENROLLMENT_FRAGMENT_KEY:
                return new DSGPEnrollmentBaseFragment();
            case ESUtility.PROGRAM_ACTIVE_PROGRAM_FRAGMENT_KEY:
                return new DSGPActiveProgramFragment();
            case ESUtility.PROGRAM_ASSESSMENT_HELP_FRAGMENT_KEY:
                return new DSGPMidAssessmentHelpFragment();
            case ESUtility.DSGP_DEVICE_CONSTANT:
                return new DSGPDevicesAndAppsFragment();
            case ESUtility.PROGRAM_EDUCATIONAL_DETAIL_FRAGMENT_KEY:
                return new DSGPEducationalDetailFragment();
            case ESUtility.PROGRAM_DAILY_RESOURCE_LIST_FRAGMENT_KEY:
                return new DSGPDailyResourceListFragment();
            case ESUtility.HA_CONSTANT:
                // The assessment opens as its own activity. Returning null makes onCreate finish
                // this one.
                ActivityStarter.startHealthAssessment(this);
                return null;
            default:
                return null;
        }
    }

    /**
     * Read from the encrypted store on every call, so each check sees the current value.
     */
    private android.content.SharedPreferences getPreferences() {
        return PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The controller is built here only when controls should be showing.
        if (PodcastController.shouldShowControls()) {
            getPodcastController().showAudioControls();
            getPodcastController().updatePlayerInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events keep arriving for as long as the
        // activity exists, even while it is in the background.
        EventBus.getDefault().unregister(this);
    }

    /** A device section tells its caller whether a device is now connected. */
    @Override
    public void finish() {
        // Only the device section sets a result, read at the moment of finishing; every other
        // section finishes without one.
        if (ESUtility.DEVICE_CONSTANT.equals(selectedItem)) {
            setResult(RESULT_OK, new Intent().putExtra("device_connected",
                    getPreferences().getBoolean("deviceConnected", false)));
        }
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PodcastControlEvent podcastEvent) {
        if (podcastEvent.getPodcastEvent() == 0) {
            getPodcastController().onPodcastClicked(PodcastControlEvent.podcastURL, PodcastControlEvent.podcastTitle);
        } else if (podcastController != null) {
            podcastController.killAudio();
            podcastController.hideAudioControls();
            podcastController = null;
        }
    }

    private PodcastController getPodcastController() {
        if (podcastController == null) {
            // Looks the player views up in the content view, so setContentView must already have
            // run.
            podcastController = new PodcastController(this, findViewById(R.id.jc_player_container),
                    findViewById(R.id.jc_player_view), findViewById(R.id.jc_player_close));
        }
        return podcastController;
    }

    /** Shows the title in place of the logo. */
    @Override
    public void setToolBarTitle(String toolBarTitle) {
        TextView title = findViewById(R.id.fan_item_toolbar_title);
        title.setText(toolBarTitle);
        title.setVisibility(View.VISIBLE);
        findViewById(R.id.fan_item_toolbar_logo).setVisibility(View.GONE);
    }

    /** Shows the logo at the URL in place of the title; an empty URL shows neither. */
    @Override
    public void setToolBarImage(String toolBarImage) {
        ImageView logo = findViewById(R.id.fan_item_toolbar_logo);
        findViewById(R.id.fan_item_toolbar_title).setVisibility(View.GONE);
        if (toolBarImage != null && !toolBarImage.isEmpty()) {
            // Glide loads the image asynchronously, so the logo becomes visible before the image
            // arrives.
            Glide.with(this).load(toolBarImage).into(logo);
            logo.setVisibility(View.VISIBLE);
        } else {
            logo.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {
    }

    @Override
    public android.content.Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public android.content.Context getActivityContext() {
        return this;
    }
}
