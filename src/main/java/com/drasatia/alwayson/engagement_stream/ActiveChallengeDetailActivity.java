/*
 * Displays the details of one challenge and hosts the screens reached from it. onCreate reads the
 * challenge IDs and navigation flags from the intent extras and builds an
 * ActiveChallengeDetailPresenter from them; onResume and pull-to-refresh ask that presenter to
 * load the details again. Every click on the arrows, share menu, team controls and leave link is
 * forwarded to the presenter. The rest of the class implements ActiveChallengeDetailView as
 * setters, show/hide pairs and navigation methods that fill the layout or start other activities.
 * State shared across calls includes the selected bool graph page, the selected tracker tab, the
 * device-connected flag and the tracker tab names, which prepareTabList must build before
 * setUpTrackerSpecificComponents reads them.
 */
package com.drasatia.alwayson.engagement_stream;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.CustomViewPager;
import com.drasatia.alwayson.common.ManageDevices;
import com.drasatia.alwayson.common.RoundedImageView;
import com.drasatia.alwayson.engagement_stream.activities.DelegateCaptainshipActivity;
import com.drasatia.alwayson.engagement_stream.activities.InviteTeamMemberActivity;
import com.drasatia.alwayson.engagement_stream.activities.ViewAllTeamsActivity;
import com.drasatia.alwayson.engagement_stream.activities.ViewTeamMembersActivity;
import com.drasatia.alwayson.engagement_stream.adapters.ActiveChallengeDetailBoolGraphAdapter;
import com.drasatia.alwayson.engagement_stream.adapters.ChallengeHistoryPagerAdapter;
import com.drasatia.alwayson.engagement_stream.adapters.LeaderboardMemberAdapter;
import com.drasatia.alwayson.engagement_stream.adapters.TrackerChallengePagerAdapter;
import com.drasatia.alwayson.engagement_stream.challenges.team.TeamCreateChallengeActivity;
import com.drasatia.alwayson.engagement_stream.challenges.teamchat.TeamChallengeTeamChatActivity;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.Connection;
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard;
import com.drasatia.alwayson.engagement_stream.models.TeamLeaderboardDetails;
import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.presenters.ActiveChallengeDetailPresenter;
import com.drasatia.alwayson.engagement_stream.utility.BooleanTrackerUtility;
import com.drasatia.alwayson.engagement_stream.utility.ConnectionsUtility;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility;
import com.drasatia.alwayson.engagement_stream.utility.TextHandler;
import com.drasatia.alwayson.engagement_stream.views.ActiveChallengeDetailView;
import com.drasatia.alwayson.engagement_stream.views.ConnectDeviceDialog;
import com.drasatia.alwayson.engagement_stream.views.IDelegateCaptainshipAndLeaveTeamChallenge;
import com.drasatia.alwayson.engagement_stream.views.ITrackerChallengeDetailPresenter;
import com.drasatia.alwayson.engagement_stream.views.LeaveTeamChallengeDialog;
import com.drasatia.alwayson.engagement_stream.views.TrackerGraphUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;
import com.drasatia.alwayson.termsofservice.ActivityTermsOfService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

/**
 * Acts both as the challenge detail view and as the IDelegateCaptainshipAndLeaveTeamChallenge
 * implementation. Most view fields are looked up once in init or teamChallengeViewInitialization
 * and then reused by the setters, so those lookups must have run before any setter that touches
 * them.
 */
public class ActiveChallengeDetailActivity extends TimeoutActivity
        implements ActiveChallengeDetailView, IDelegateCaptainshipAndLeaveTeamChallenge {

    private final LoginUtility loginUtility = new LoginUtility();
    /**
     * Created in onCreate and reused for the life of the activity. onResume checks it for null,
     * but the click listeners set in init call it without a check.
     */
    protected ITrackerChallengeDetailPresenter activeChallengeDetailPresenter;
    /**
     * Read from the "challengeId" extra. It stays null when the extras are missing, and the
     * presenter is then built with null IDs.
     */
    protected String challengeId;
    /**
     * Read only when "challengeId" is present, and passed to the presenter together with
     * challengeId.
     */
    protected String challengeTrackerGUID;
    protected CustomViewPager historyViewPager;
    protected TabLayout historyTabLayout;
    protected TextView txtRank;
    protected TextView txtYouRank;
    protected ImageView infoView;
    protected TextView txtViewTOS;
    protected TextView txtCompletedChallengeHeader;
    /**
     * Starts from the "isDeviceConnected" extra. onActivityResult overwrites it after the device
     * management screen returns OK, and enableConnectDeviceOption reads it to decide whether to
     * enable the device tab and switch to it.
     */
    protected boolean isDeviceConnected;
    /**
     * Passed unchanged to the presenter constructor and read nowhere else in this class.
     */
    protected boolean isNavigationFromInactiveChallenge;
    protected LinearLayout mLinearLayoutRemainingProgressContainer;
    protected LinearLayout mLinearLayoutActiveGoalProgressContainer;
    protected LinearLayout mLinearLayoutProfileContainer, mLinearLayoutUsername;
    protected TabLayout tabLayout;
    private TextView txtJoinAgain;
    protected TextView txtDistributionDate;
    protected TextView txtGracePeriod;
    /**
     * Decides what the terms-of-service link does: when true, handleTOSLinkNavigation finishes
     * this screen instead of opening the profile screen.
     */
    protected boolean isNavigationFromProfile;
    private TextView txtTitle, txtShortDescription, txtLongDescription;
    private TextView txtDaysRemaining;
    private TextView txtGoalPercentage;
    private LinearLayout linearTeamChallengeRankContainer, lytTimeLeaderboard;
    private TextView txtCategory;
    private TextView txtDuration;
    private TextView txtQuitChallenge;
    private RelativeLayout boolGraphLayout;
    private CustomViewPager boolGraphViewpager;
    private ImageView imageLeftNavigator, imageRightNavigator;
    private ProgressBar currentChallengeStatusProgressbar, daysRemainingProgressBar;
    private View shareOptionsView;
    /**
     * Created lazily by getIncentiveUtilityInstance, so only screens that show incentives build
     * one.
     */
    private IncentiveUtility mIncentiveUtility;
    private SwipeRefreshLayout swipeToRefreshLayout;
    private RoundedImageView userImageProfile;
    private TextView mTextViewUserName;
    private AppCompatTextView mTextViewTotalTrack;
    private TextView mTextViewUnitDisplay, mTextViewCompletedDayStatus;
    /**
     * Uses the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();
    private final ChallengesUtility challengesUtility = new ChallengesUtility();
    private LinearLayout lytHistorySection, lytTrackerSectionParent, lytTrackerSectionBoolean;

    private ViewPager viewPager;
    private LinearLayout lytTrackerSection, mLinearTrackerTabContainer;
    private TextView txtTeamChallengeTotal, txtTeamChallengeRank, txtTeamChallengeMotto,
            txtTeamChallengeMemberCount;

    private TextView txtTeamChallengeMemberAvatarCount, txtViewAll, txtleaderboardTeamRank;
    private RecyclerView recyclerViewLeaderboard;
    private AppCompatTextView txtTeamChallengeTotalValue;
    private ImageView imgEditTeamChallenge;
    private RoundedImageView imgTeamChallengeAvatar;
    private TextView txtTeamChat, txtInviteTeamMember;
    /**
     * Rebuilt by prepareTabList on each call and handed to TrackerChallengePagerAdapter. Index 0
     * holds the manual tab whenever a manual tab exists.
     */
    private ArrayList<String> trackerTabNames;
    /**
     * Set by setUpTrackerSpecificComponents. enableConnectDeviceOption dereferences it inside a
     * try block, so a call made before the adapter exists is logged rather than thrown.
     */
    private TrackerChallengePagerAdapter trackerPagerAdapter;
    private LinearLayout layoutIncentive;
    private LinearLayout linearProgressTrackerContainer;
    // index of the selected bool graph page
    private int viewPagerPosition = 0;
    private ImageView imageViewsExpandCollapse;
    private LinearLayout linearExpandViewContainer;
    private View viewDivider;
    private TextView textViewNoHistory;
    private ImageView imgTeamsTotalRankInfo, imgTeamsTimeAverageRankInfo;
    /**
     * Becomes true when the user lands on tab 0. It starts false, so the first device-connected
     * load can move to the device tab at index 1.
     */
    private boolean isManualTrackerSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_engagement_stream_active_challenge_detail_layout);
        // Extras may be absent. In that case every field keeps its default (null IDs, false flags)
        // and the presenter is still created below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The other extras are read only when a challenge ID is supplied, so a missing ID also
            // leaves every flag false.
            if (bundle.getString("challengeId") != null) {
                challengeId = bundle.getString("challengeId");
                challengeTrackerGUID = bundle.getString("challengeTrackerGUID");
                isDeviceConnected = bundle.getBoolean("isDeviceConnected");
                isNavigationFromInactiveChallenge = bundle.getBoolean("isNavigationFromInactiveChallenge");

                isNavigationFromProfile = bundle.getBoolean("isNavigationFromProfile");

                // Shows the sync alert straight away, before any details load, and only when the
                // flag exists and is true.
                if (bundle.containsKey("isDeviceChallenge") && bundle.getBoolean("isDeviceChallenge")) {
                    displayDeviceSyncAlert();
                }
                if (bundle.containsKey("challengeSoftCompletionDate")) {
                }
            }
        }

        // Built after the fields are read so that it receives the values from the intent. It is
        // created even when no extras arrived.
        activeChallengeDetailPresenter = new ActiveChallengeDetailPresenter(this, challengeId, challengeTrackerGUID, isNavigationFromInactiveChallenge);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes back to the foreground, the presenter resumes and the details
        // are requested again. Returning from the invite, edit team or chat screens therefore
        // shows fresh data.
        if (activeChallengeDetailPresenter != null) {
            activeChallengeDetailPresenter.onResume();
            activeChallengeDetailPresenter.getActiveChallengeDetails();
        }

        // when the details load again, hide the left navigation
        viewPagerPosition = 0;
        // imageLeftNavigator is dereferenced here without a null check, so init must have run
        // before the first onResume.
        hideLeftNavigationArrow();
    }

    @Override
    public void setupToolBar() {
        // The toolbar view is part of the inflated layout and is made visible here.
        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        // The back arrow only finishes this activity and leaves no result behind.
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void init() {
        // Looks up every view field the setters use. The interface setters assume this has run;
        // calling them earlier would dereference null fields.
        txtTitle = findViewById(R.id.active_challenge_detail_title_text_view);
        txtShortDescription = findViewById(R.id.active_challenge_detail_shorter_description_text_view);
        txtLongDescription = findViewById(R.id.active_challenge_detail_long_description_text_view);
        txtDaysRemaining = findViewById(R.id.active_challenge_detail_days_remaining_value_text_view);
        txtRank = findViewById(R.id.active_challenge_detail_rank_text_view);
        txtYouRank = findViewById(R.id.active_challenge_detail_you_rank_text_view);
        infoView = findViewById(R.id.info_view_for_rank);
        txtDistributionDate = findViewById(R.id.active_challenge_distribution_date_text_view);
        txtCategory = findViewById(R.id.txt_active_challenge_category_value);
        txtDuration = findViewById(R.id.active_challenge_duration_value);
        txtQuitChallenge = findViewById(R.id.active_challenge_detail_leave_challenge_text_view);
        boolGraphLayout = findViewById(R.id.bool_graph_layout);
        boolGraphViewpager = findViewById(R.id.active_challenge_detail_bool_graph_view_pager);
        imageLeftNavigator = findViewById(R.id.active_challenge_detail_bool_graph_left_navigator);
        imageRightNavigator = findViewById(R.id.active_challenge_detail_bool_graph_right_navigator);
        shareOptionsView = findViewById(R.id.active_challenge_detail_share_options_view);
        swipeToRefreshLayout = findViewById(R.id.active_challenge_detail_swipe_to_refresh_layout);
        txtGracePeriod = findViewById(R.id.active_challenge_detail_grace_period_info);
        imageViewsExpandCollapse = findViewById(R.id.imageView_expand_icon);
        // Kept local because only the expand/collapse listener below needs it.
        LinearLayout linearLayoutExpandIndicator = findViewById(R.id.arrow_container);
        linearExpandViewContainer = findViewById(R.id.expand_layout);
        userImageProfile = findViewById(R.id.active_challenge_user_profile_image);
        mTextViewUserName = findViewById(R.id.active_challenge_user_name);
        mTextViewTotalTrack = findViewById(R.id.active_challenge_current_track_display);
        // The total-track value is auto-scaled so that long numbers fit the view. The team total
        // value at the next such call is treated the same way.
        TextHandler.getInstance().setAutoScalingForTextView(mTextViewTotalTrack);
        currentChallengeStatusProgressbar = findViewById(R.id.active_challenge_detail_completion_progress_bar);
        daysRemainingProgressBar = findViewById(R.id.active_challenge_remaining_progress_status);
        mTextViewCompletedDayStatus = findViewById(R.id.active_challenge_completed_days_status);
        txtGoalPercentage = findViewById(R.id.active_challenge_detail_goal_percentage);
        mLinearLayoutActiveGoalProgressContainer = findViewById(R.id.active_challenge_goal_progress_layout);
        mLinearLayoutRemainingProgressContainer = findViewById(R.id.active_challenge_remaining_day_progress);
        mLinearLayoutProfileContainer = findViewById(R.id.active_challenge_user_profile_view);
        mTextViewUnitDisplay = findViewById(R.id.active_challenge_units);
        mLinearLayoutUsername = findViewById(R.id.layout_user_name);
        // Underlines the leave link while keeping the view's existing paint flags.
        txtQuitChallenge.setPaintFlags(txtQuitChallenge.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtCompletedChallengeHeader = findViewById(R.id.txt_completed_challenge_header);
        txtJoinAgain = findViewById(R.id.txt_join_again);
        viewPager = findViewById(R.id.view_pager_for_tab_layout);
        lytTrackerSection = findViewById(R.id.linear_tracker_container);
        lytTrackerSectionParent = findViewById(R.id.active_challenge_tracker_section);
        lytTrackerSectionBoolean = findViewById(R.id.layout_active_challenge_boolean_tracker_container);
        tabLayout = findViewById(R.id.tabs);
        mLinearTrackerTabContainer = findViewById(R.id.linear_tracker_tab_container);
        viewDivider = findViewById(R.id.tracker_divider);
        linearProgressTrackerContainer = findViewById(R.id.linear_progress_tracker_container);
        historyViewPager = findViewById(R.id.view_pager_for_history);
        historyTabLayout = findViewById(R.id.history_tabs);
        textViewNoHistory = findViewById(R.id.txt_no_history);
        linearTeamChallengeRankContainer = findViewById(R.id.team_challenge_rank_container);
        lytHistorySection = findViewById(R.id.linear_history_graph_container);
        txtTeamChallengeTotalValue = findViewById(R.id.active_team_challenge_teams_total_value_text_view);
        TextHandler.getInstance().setAutoScalingForTextView(txtTeamChallengeTotalValue);
        txtTeamChallengeRank = findViewById(R.id.team_challenge_summary_team_rank);
        txtTeamChallengeMotto = findViewById(R.id.team_challenge_summary_team_moto_text_view);
        txtTeamChallengeMemberCount = findViewById(R.id.team_challenge_summary_team_member_text_view);
        imgTeamChallengeAvatar = findViewById(R.id.team_challenge_summary_team_avatar_image_view);
        txtTeamChallengeMemberAvatarCount = findViewById(R.id.team_challenge_leader_board_member_count_text_view);
        // Underlines the member-count text while keeping the view's existing paint flags.
        txtTeamChallengeMemberCount.setPaintFlags(txtTeamChallengeMemberCount.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtTeamChallengeTotal = findViewById(R.id.active_team_challenge_teams_total_text_view);
        imgTeamsTotalRankInfo = findViewById(R.id.active_team_challenge_image_view_rank_info);
        imgTeamsTimeAverageRankInfo = findViewById(R.id.active_team_time_challenge_image_view_rank_info);
        lytTimeLeaderboard = findViewById(R.id.team_time_challenge_leaderboard_display_layout);
        // Must run after imgTeamsTotalRankInfo and imgTeamsTimeAverageRankInfo are found above,
        // because it attaches click listeners to both. Several views it looks up were already
        // found above, and the repeated lookups return the same views.
        teamChallengeViewInitialization();
        layoutIncentive = findViewById(R.id.layout_incentive_indicator_active_challenge);

        // pull to refresh
        swipeToRefreshLayout.setOnRefreshListener(() -> {
            // reset the selected bool graph page on refresh
            viewPagerPosition = 0;
            hideLeftNavigationArrow();
            // Asks the presenter for the whole detail set again. The refresh spinner keeps turning
            // until disableSwipeToRefresh is called.
            activeChallengeDetailPresenter.getActiveChallengeDetails();
        });
        // The join-again click goes through joinAgainClicked, which subclasses can override.
        txtJoinAgain.setOnClickListener(view -> joinAgainClicked());
        // Both arrows pass the current page index to the presenter. The actual move happens in
        // swipeBoolGraphToNextPage or swipeBoolGraphToPreviousPage, which step one page from the
        // same index.
        imageRightNavigator.setOnClickListener(view -> {
            activeChallengeDetailPresenter.handleRightArrowClickListener(viewPagerPosition);
        });
        imageLeftNavigator.setOnClickListener(view -> {
            activeChallengeDetailPresenter.handleLeftArrowClickListener(viewPagerPosition);
        });
        // Keeps viewPagerPosition in step with finger swipes, so an arrow click after a swipe
        // starts from the page actually shown.
        boolGraphViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                viewPagerPosition = i;
                // Lets the presenter show or hide the arrows for the new index. For example,
                // landing on page 0 by swiping should hide the left arrow just as onResume does.
                activeChallengeDetailPresenter.handleVisibilityOfViewPagerNavigators(viewPagerPosition);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The leave link does not act directly. The presenter decides, for example by calling
        // leaveChallengeDialog.
        txtQuitChallenge.setOnClickListener(view -> activeChallengeDetailPresenter.handleLeaveChallengeClickListener());
        //Challenges Social Features
        if (ConnectionsUtility.isConnectionsEnabled()) {
            toggleShareMenuVisibility(true);
            shareOptionsView.setOnClickListener(view -> {
                // The check runs on every tap, so after the user accepts the HIPAA terms on the
                // terms screen the next tap opens the share menu.
                if (!ConnectionsUtility.isHIPAAAccepted()) {
                    final Intent tosActivityIntent = new Intent(this, ActivityTermsOfService.class);
                    // The "hipaa" type extra tells ActivityTermsOfService which terms to show.
                    tosActivityIntent.putExtra("extraTosType", "hipaa");
                    startActivity(tosActivityIntent);
                }
                else {
                    activeChallengeDetailPresenter.onChallengeShareMenuClicked();
                }
            });
        }
        else {
            toggleShareMenuVisibility(false);
        }
        // The whole arrow container is the tap target, not only the arrow icon.
        linearLayoutExpandIndicator.setOnClickListener(view -> handleExpandCollapseView());
        // The rank info icon asks the presenter, which can answer with showChallengeRankingInfo or
        // showTeamChallengeRankingInfo.
        infoView.setOnClickListener(view -> activeChallengeDetailPresenter.handleRankingInfo());
    }

    /**
     * Looks up the team challenge views and wires their clicks. Invite, edit and chat go through
     * the presenter; the three info icons open bottom sheets directly.
     */
    private void teamChallengeViewInitialization() {
        txtTeamChallengeTotalValue = findViewById(R.id.active_team_challenge_teams_total_value_text_view);
        txtTeamChallengeRank = findViewById(R.id.team_challenge_summary_team_rank);
        txtTeamChallengeMotto = findViewById(R.id.team_challenge_summary_team_moto_text_view);
        txtTeamChallengeMemberCount = findViewById(R.id.team_challenge_summary_team_member_text_view);
        imgTeamChallengeAvatar = findViewById(R.id.team_challenge_summary_team_avatar_image_view);
        imgEditTeamChallenge = findViewById(R.id.team_challenge_summary_edit_image_view);
        txtTeamChallengeMemberAvatarCount = findViewById(R.id.team_challenge_leader_board_member_count_text_view);
        recyclerViewLeaderboard = findViewById(R.id.leader_board_team_member_recycler_view);
        txtleaderboardTeamRank = findViewById(R.id.leader_board_team_rank_text_view);
        txtViewAll = findViewById(R.id.leader_board_view_all_text_view);
        txtInviteTeamMember = findViewById(R.id.team_challenge_summary_invite_team_member_text_view);
        txtTeamChat = findViewById(R.id.team_challenge_summary_chat_text_view);
        txtViewAll.setPaintFlags(txtViewAll.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Despite its name this is an ImageView, the info icon next to the team leaderboard.
        ImageView txtRankingInfo = findViewById(R.id.leader_board_image_view_rank_info);
        txtInviteTeamMember.setOnClickListener(view -> activeChallengeDetailPresenter.inviteTeamMembers());
        imgEditTeamChallenge.setOnClickListener(view -> activeChallengeDetailPresenter.handleEditTeam());
        txtTeamChat.setOnClickListener(view -> activeChallengeDetailPresenter.handleTeamChatNavigation());
        // Each info icon opens a bottom sheet with a fixed string resource. The total-rank and
        // time-average-rank icons both show the same text.
        txtRankingInfo.setOnClickListener(view -> ESUtility.showBottomSheetDialog(getSupportFragmentManager(),
                getString(R.string.txt_leader_board_ranking_info)));
        imgTeamsTotalRankInfo.setOnClickListener(view -> ESUtility.showBottomSheetDialog(getSupportFragmentManager(),
                getString(R.string.txt_teams_average_rank_info)));
        imgTeamsTimeAverageRankInfo.setOnClickListener(view -> ESUtility.showBottomSheetDialog(getSupportFragmentManager(),
                getString(R.string.txt_teams_average_rank_info)));
    }

    /**
     * Toggles the expandable section. Only GONE counts as collapsed, so a section left INVISIBLE
     * is treated as open and gets collapsed.
     */
    private void handleExpandCollapseView() {
        Animation animation;
        if (linearExpandViewContainer.getVisibility() == View.GONE) {
            // The arrow rotates clockwise when opening and anticlockwise when closing. The
            // animation is chosen in the same branch that sets the visibility, so the icon matches
            // the section state.
            animation = AnimationUtils.loadAnimation(getActivityContext(), R.anim.rotate_clockwise);
            linearExpandViewContainer.setVisibility(View.VISIBLE);
        }
        else {
            animation = AnimationUtils.loadAnimation(getActivityContext(), R.anim.rotate_anticlockwise);
            linearExpandViewContainer.setVisibility(View.GONE);
        }
        imageViewsExpandCollapse.startAnimation(animation);
    }

    @Override
    public void displayChallengeShareMenu(final Challenge challenge) {
        // The popup is anchored to the share icon, so it opens next to the view the user tapped.
        PopupMenu popupMenu = new PopupMenu(this, shareOptionsView);
        popupMenu.inflate(R.menu.menu_feature_share_options);
        // Each option marks itself checked and passes the captured challenge to the matching
        // presenter call. The default branch returns false so that an unknown item is not
        // consumed.
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {

                case R.id.menu_feature_share_only_me:
                    item.setChecked(true);
                    activeChallengeDetailPresenter.onChallengeShareOptionOnlyMeClicked(challenge);
                    break;

                case R.id.menu_feature_share_inner_circle:
                    item.setChecked(true);
                    activeChallengeDetailPresenter.onChallengeShareOptionInnerCircleClicked(challenge);
                    break;

                case R.id.menu_feature_share_outer_circle:
                    item.setChecked(true);
                    activeChallengeDetailPresenter.onChallengeShareOptionOuterCircleClicked(challenge);
                    break;

                default:
                    return false;
            }
            return true;
        });
        // Preselects the current audience by comparing the stored status with enum ordinals. For
        // example, a status equal to INNER_CIRCLE.ordinal() checks the inner circle item. A value
        // that matches none of the three leaves every item unchecked, and reordering the enum
        // would change which item is preselected.
        if (challenge.getSharedWithConnectionStatus() == Connection.ConnectionStatusId.NO_CONNECTION.ordinal()) {
            popupMenu.getMenu().findItem(R.id.menu_feature_share_only_me).setChecked(true);
        }
        else if (challenge.getSharedWithConnectionStatus() == Connection.ConnectionStatusId.INNER_CIRCLE.ordinal()) {
            popupMenu.getMenu().findItem(R.id.menu_feature_share_inner_circle).setChecked(true);
        }
        else if (challenge.getSharedWithConnectionStatus() == Connection.ConnectionStatusId.OUTER_CIRCLE.ordinal()) {
            popupMenu.getMenu().findItem(R.id.menu_feature_share_outer_circle).setChecked(true);
        }
        popupMenu.show();
    }

    @Override
    public void toggleShareMenuVisibility(boolean shouldDisplayChallengeShareMenu) {
        if (shouldDisplayChallengeShareMenu) {
            shareOptionsView.setVisibility(View.VISIBLE);
        }
        else {
            shareOptionsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void prepareTabList(boolean isManualTracker, boolean isAutoTracker) {
        // Starts a fresh list on each call, so repeated loads do not stack up duplicate tab names.
        trackerTabNames = new ArrayList<>();
        // Manual wins when both flags are true, giving a single manual tab. A single tab leaves
        // the divider and the tab container at their layout defaults.
        if (isManualTracker) {
            trackerTabNames.add(getString(R.string.challenge_manual_tracker));
        }
        else if (isAutoTracker) {
            trackerTabNames.add(getString(R.string.challenge_connected_device));
        }
        else {
            // Both tabs are shown only when neither flag is set. The manual tab goes first, so
            // index 0 is manual and index 1 is the device tab; the page listener and
            // setCurrentItem(1) rely on this order.
            viewDivider.setVisibility(View.VISIBLE);
            mLinearTrackerTabContainer.setVisibility(View.VISIBLE);
            trackerTabNames.add(getString(R.string.challenge_manual_tracker));
            trackerTabNames.add(getString(R.string.challenge_connected_device));
        }
    }

    @Override
    public void displayDeviceSyncAlert() {
        // Uses the activity context because a dialog needs a window. The OK button only dismisses
        // the dialog.
        new AlertDialog.Builder(getActivityContext()).setMessage(getString(R.string.txt_device_sync_time_alert)).setPositiveButton(getString(R.string.ok), (di, i) -> di.dismiss()).show();
    }

    @Override
    public void showJoinAgainButton() {
        txtJoinAgain.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideJoinAgainButton() {
        txtJoinAgain.setVisibility(View.GONE);
    }

    @Override
    public void showLeftNavigationArrow() {
        imageLeftNavigator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLeftNavigationArrow() {
        // The arrows use INVISIBLE so the graph row keeps its width while an arrow is hidden.
        // enableBoolGraph instead uses GONE to remove them entirely.
        imageLeftNavigator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showRightNavigationArrow() {
        imageRightNavigator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRightNavigationArrow() {
        imageRightNavigator.setVisibility(View.INVISIBLE);
    }

    @Override
    public Context getAppContext() {
        // Returns the application context, for callers that must not hold on to the activity.
        return getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showProgress() {
        // Shows the shared progress dialog with an empty title and message.
        AlwaysOnUtilities.showProgressDialog(getActivityContext(), "", "");
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(getActivityContext());
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
        // Besides setting the text, records an analytics view event whose name ends with the
        // challenge title.
        TealiumUtility.triggerView(this, "Active Challenge Detail: " + title);
    }

    @Override
    public void setShortDescription(String shortDescription) {
        // The description is rendered as HTML through ChallengesUtility rather than set as plain
        // text.
        challengesUtility.setTextViewHTML(getActivityContext(), txtShortDescription, shortDescription);
    }

    @Override
    public void setLongDescription(String longDescription) {
        challengesUtility.setTextViewHTML(getActivityContext(), txtLongDescription, longDescription);
    }

    @Override
    public void setCategory(String category) {
        txtCategory.setText(category);
    }

    @Override
    public void setDuration(String duration) {
        // Appends a space and the localised days label, so "30" is shown as "30 " followed by the
        // days string.
        txtDuration.setText(duration + " " + getActivityContext().getString(R.string.txt_days));
    }

    @Override
    public void setDistributionDate(String distributionDate) {
        // The date is inserted into the distribution message resource as its format argument.
        txtDistributionDate.setText(getString(R.string.txt_incentive_distribution_on, distributionDate));
    }

    @Override
    public void showDistributionDate() {
        txtDistributionDate.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDistributionDate() {
        txtDistributionDate.setVisibility(View.GONE);
    }

    @Override
    public void hideIncentiveLayout() {
        layoutIncentive.setVisibility(View.GONE);
    }

    @Override
    public void showIncentives(final Challenge challenge) {
        // Passes only the challenge's incentive and the container to the lazily created
        // IncentiveUtility.
        getIncentiveUtilityInstance().updateIncentiveView(getActivityContext(), layoutIncentive, challenge.getIncentive());
    }

    @Override
    public void displaySoftCompletionDate(String softCompletionDate) {
        // A null or empty date leaves the grace-period view in its current state. It is never
        // hidden here, unlike setChallengeEndDate, which always shows the view and centres its
        // text.
        if (softCompletionDate != null && !softCompletionDate.isEmpty()) {
            txtGracePeriod.setVisibility(View.VISIBLE);
            txtGracePeriod.setText(softCompletionDate);
        }
    }

    @Override
    public void setUpTrackerSpecificComponents(TrackersDataList tracker, final Challenge challenge) {
        // Reads trackerTabNames, so prepareTabList must run before this call to set the tab
        // titles.
        trackerPagerAdapter = new TrackerChallengePagerAdapter(ActiveChallengeDetailActivity.this, tracker, challenge, activeChallengeDetailPresenter, trackerTabNames);

        viewPager.setAdapter(trackerPagerAdapter);
        // Links the tabs to the pager so tab titles come from the adapter and taps change pages.
        tabLayout.setupWithViewPager(viewPager);
        // Highlights the tab for the page the pager currently shows.
        tabLayout.getTabAt(viewPager.getCurrentItem()).select();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // remember the selected tab so enabling the device option does not switch away from the manual tracker
                isManualTrackerSelected = (i == 0);
                // Keeps the tab highlight in step with the page, including pages reached by
                // swiping.
                tabLayout.getTabAt(i).select();
                // hide the keypad on every page change
                AlwaysOnUtilities.minimizeKeypad(ActiveChallengeDetailActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void setChallengeHeaderTitle(String challengeName) {
        TextView textViewTitle = findViewById(R.id.custom_toolbar_text_view_title);
        textViewTitle.setText(challengeName);
    }

    @Override
    public void showMessage(String title, String message) {
        // Success and error messages both go through LoginUtility's custom toasts, shown on this
        // activity.
        loginUtility.displayCustomSuccessToast(this, title, message);
    }

    @Override
    public void showToastMessage(int resultCode, String joinChallengeString) {
    }

    @Override
    public void showError(String title, String message) {
        loginUtility.displayCustomErrorToast(this, title, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the device management screen returns OK, the connected flag is taken from its
        // "device_connected" extra, defaulting to false. Other result codes keep the old value.
        if (requestCode == ChallengesUtility.CHALLENGE_DEVICE_CONNECT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                isDeviceConnected = data.getBooleanExtra("device_connected", false);
            }
        }
        else if (requestCode == ChallengesUtility.LEAVE_CAPTAIN_TEAM_REQUEST_CODE) {
            // Returning from the captain delegation screen closes this screen whatever the result
            // code.
            finishActivity();
        }
    }

    @Override
    public void enableConnectDeviceOption(boolean isRuleBasedChallenge) {
        // Posted to a Handler on the current thread's looper, so it runs after the current
        // message, once the pager set up earlier has had a chance to build its pages. Any
        // exception is logged instead of crashing the screen.
        new Handler().post(() -> {
            try {
                trackerPagerAdapter.enableConnectDeviceOption(isDeviceConnected, isRuleBasedChallenge);
                // Jumps to the device tab at index 1 only when a device is connected and the user
                // has not picked the manual tab. For example, a connected first load moves to the
                // device tab, but after the user selects tab 0 later calls stay on it.
                if (isDeviceConnected && !isManualTrackerSelected) {
                    viewPager.setCurrentItem(1);
                }
            }
            catch (Exception e) {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Crash due to null view!");
            }
        });
    }

    @Override
    public void startActiveChallengeDetailActivity(String challengeGUID, String challengeTrackerGuid, boolean isDeviceChallenge, boolean isDeviceConnected) {
    }

    @Override
    public void startManageDevicesPage() {
        // Opens the device management section and waits for a result under the device connect
        // code, so onActivityResult can update isDeviceConnected.
        Intent intent = new Intent(getActivityContext(), FanButtonContentActivity.class);
        intent.putExtra("selectedItem", "DeviceManagement");
        startActivityForResult(intent, ChallengesUtility.CHALLENGE_DEVICE_CONNECT_REQUEST_CODE);
    }

    @Override
    public void setUpHistoryView() {
        // Clearing the tabs first keeps repeated loads from adding duplicate tabs. The graph tab
        // is index 0 and the table tab index 1, and ChallengeHistoryPagerAdapter pages are
        // selected by these positions.
        historyTabLayout.removeAllTabs();
        historyTabLayout.addTab(historyTabLayout.newTab().setText(getString(R.string.challenge_graph)));
        historyTabLayout.addTab(historyTabLayout.newTab().setText(getString(R.string.challenge_table)));
    }

    @Override
    public void hideHistorySection() {
        lytHistorySection.setVisibility(View.GONE);
    }

    @Override
    public void handleTrackerSectionHeight() {
        ViewGroup.LayoutParams layoutParams = lytTrackerSection.getLayoutParams();
        // The height comes from TrackerGraphUtility.getPixel with the fixed value 410, and the
        // width fills the parent. The layout params are set again so the change is applied.
        layoutParams.height = TrackerGraphUtility.getPixel(this, 410);
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lytTrackerSection.setLayoutParams(layoutParams);
    }

    @Override
    public void setTeamTotalMessage(String teamTotalMessage) {
        txtTeamChallengeTotal.setText(teamTotalMessage);
    }

    @Override
    public void showHistorySection() {
        lytHistorySection.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUpHistorySpecificComponents(TrackersDataList trackerData, String startDate, String endDate) {
        final ChallengeHistoryPagerAdapter challengeHistoryPagerAdapter;
        //get end date
        Date endDateForHistoryChallenge = challengesUtility.getChallengeEndDate(endDate);
        //get start date
        Date startDateForHistoryChallenge = challengesUtility.getChallengeStartDate(startDate);
        challengeHistoryPagerAdapter = new ChallengeHistoryPagerAdapter(ActiveChallengeDetailActivity.this, trackerData, startDateForHistoryChallenge, endDateForHistoryChallenge);
        //hide no history view
        textViewNoHistory.setVisibility(View.GONE);
        // Shown together with hiding the empty-history text, so exactly one of the two is visible
        // after this call.
        historyViewPager.setVisibility(View.VISIBLE);
        historyViewPager.setAdapter(challengeHistoryPagerAdapter);
        // Syncs in both directions: page swipes move the tab indicator through
        // TabLayoutOnPageChangeListener, and tab taps move the pager through the listener below.
        historyViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(historyTabLayout));
        historyTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                historyViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void setUserProfile(String userProfileImageURL) {
        final String imageUrl;
        // A null or empty URL is turned into a null model, and Glide then shows the coach avatar
        // placeholder instead of trying to load an empty address.
        if (userProfileImageURL == null || userProfileImageURL.isEmpty()) {
            imageUrl = null;
        }
        else {
            imageUrl = userProfileImageURL;
        }
        Glide.with(this).load(imageUrl).placeholder(R.drawable.avatar_coach).into(userImageProfile);
    }

    @Override
    public void setUserName(String userDisplayName) {
        mTextViewUserName.setText(userDisplayName);
    }

    @Override
    public void setRank(boolean isUserHasTrackerEntries, String rank, String totalParticipants) {
        // Both branches show the remaining-days row and the profile block. A fresh wrap-content
        // params object is given to the username layout, and each branch then sets its own margins
        // on it.
        mLinearLayoutRemainingProgressContainer.setVisibility(View.VISIBLE);
        mLinearLayoutProfileContainer.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams profileViewUserLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLinearLayoutUsername.setLayoutParams(profileViewUserLayoutParams);
        // With tracker entries, the rank, the time leaderboard and the goal progress appear next
        // to the profile in a horizontal row. Without them, a start-tracking prompt replaces the
        // rank, goal progress and the leaderboard are hidden, and the profile stacks vertically
        // and centred. The info icon shows in both cases.
        if (isUserHasTrackerEntries) {
            txtYouRank.setVisibility(View.GONE);
            txtRank.setVisibility(View.VISIBLE);
            infoView.setVisibility(View.VISIBLE);
            mLinearLayoutActiveGoalProgressContainer.setVisibility(View.VISIBLE);

            lytTimeLeaderboard.setVisibility(View.VISIBLE);
            mLinearLayoutProfileContainer.setGravity(Gravity.CENTER_VERTICAL);
            mLinearLayoutProfileContainer.setOrientation(LinearLayout.HORIZONTAL);
            profileViewUserLayoutParams.setMargins(20, 0, 0, 10);
            handleChallengeRank(rank, totalParticipants);
        }
        else {
            txtRank.setVisibility(View.GONE);
            infoView.setVisibility(View.VISIBLE);
            txtYouRank.setText(getString(R.string.txt_start_tracking));
            txtYouRank.setVisibility(View.VISIBLE);
            lytTimeLeaderboard.setVisibility(View.GONE);
            mLinearLayoutActiveGoalProgressContainer.setVisibility(View.GONE);
            mLinearLayoutProfileContainer.setGravity(Gravity.CENTER_HORIZONTAL);
            mLinearLayoutProfileContainer.setOrientation(LinearLayout.VERTICAL);
            profileViewUserLayoutParams.setMargins(0, 10, 0, 10);
        }
    }

    @Override
    public void handleChallengeRank(String rank, String totalParticipants) {
        // "--" or "0", in any case, means no rank yet and shows the pending text. Any other value
        // fills the HTML rank string, so rank "3" with total "50" shows both numbers in the
        // formatted message.
        if (!rank.equalsIgnoreCase("--") && !rank.equalsIgnoreCase("0")) {
            txtRank.setText(ESUtility.fromHtml(getString(R.string.txt_user_rank, rank, totalParticipants)));
        }
        else {
            txtRank.setText(getString(R.string.txt_pending_ranking));
        }
    }

    @Override
    public void setDaysRemaining(String days) {
        // Appends a space and the remaining-days label after the given count.
        txtDaysRemaining.setText(days + " " + getString(R.string.challenge_remaining_days));
    }

    @Override
    public void setDaysProgress(int daysCompleted, int totalDaysForChallenge) {
        // Max is the challenge length and progress the days done. For example, 5 and 30 fill one
        // sixth of the bar and show the day-status text with 5 and 30.
        daysRemainingProgressBar.setMax(totalDaysForChallenge);
        daysRemainingProgressBar.setProgress(daysCompleted);
        mTextViewCompletedDayStatus.setText(getActivityContext().getString(R.string.txt_day_status, String.valueOf(daysCompleted), String.valueOf(totalDaysForChallenge)));
    }

    @Override
    public void showChallengeTotalLayout() {
        // The view is looked up on each call rather than cached in a field. The other total-layout
        // toggles below work the same way.
        findViewById(R.id.challenge_totoal_layout).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideChallengeTotalLayout() {
        findViewById(R.id.challenge_totoal_layout).setVisibility(View.GONE);
    }

    @Override
    public void hideTeamChallengeTotalLayout() {
        findViewById(R.id.team_challenge_total_layout).setVisibility(View.GONE);
    }

    @Override
    public void showTeamChallengeTotalLayout() {
        findViewById(R.id.team_challenge_total_layout).setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToViewAllTeams(final TeamChallengeLeaderboard teamChallengeLeaderboard, String isTimeChallenge) {
        Intent intent = new Intent(getActivityContext(), ViewAllTeamsActivity.class);
        // The leaderboard is handed over through a static field on ViewAllTeamsActivity rather
        // than the intent. Only the time-challenge flag travels as an extra.
        ViewAllTeamsActivity.teamChallengeLeaderboard = teamChallengeLeaderboard;
        intent.putExtra("isTimeChallenge", isTimeChallenge);
        startActivity(intent);
    }

    @Override
    public void navigateToViewTeamMembers(final ArrayList<TeamMemberDetails> arrayListTeamMemberDetails) {
        Intent intent = new Intent(getActivityContext(), ViewTeamMembersActivity.class);
        // The member list travels in the intent under "teamMemberDetails".
        intent.putExtra("teamMemberDetails", arrayListTeamMemberDetails);
        startActivity(intent);
    }

    @Override
    public void setRuleBasedProgress(int currentStatus, int goal) {
        // Shows "current of goal" in an HTML string. The bar uses the goal as its maximum, and
        // ProgressBar limits the progress to that maximum.
        mTextViewUnitDisplay.setText(getString(R.string.txt_challenge_tracked));
        mTextViewTotalTrack.setText(Html.fromHtml(getString(R.string.str_track_status, String.valueOf(currentStatus), String.valueOf(goal))));
        currentChallengeStatusProgressbar.setMax(goal);
        currentChallengeStatusProgressbar.setProgress(currentStatus);
        // A goal of 0 shows the fixed zero-percent text instead of dividing by zero. Otherwise the
        // ratio is rounded, so 3 of 8 gives 37.5 and shows 38%; values over the goal are not
        // capped in the text.
        if (goal == 0) {
            txtGoalPercentage.setText(getString(R.string.zero_percentage_challenge));
        }
        else {
            txtGoalPercentage.setText(Math.round(((float) currentStatus / goal) * 100) + "%");
        }
    }

    @Override
    public void showLeaveChallengeView() {
        txtQuitChallenge.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLeaveChallengeView() {
        txtQuitChallenge.setVisibility(View.GONE);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setUpAdapter(Challenge challenge) {
        // A new adapter is built from the challenge on each call, replacing any previous pages.
        ActiveChallengeDetailBoolGraphAdapter activeChallengeDetailBoolGraphAdapter = new ActiveChallengeDetailBoolGraphAdapter(getActivityContext(), challenge);
        boolGraphViewpager.setAdapter(activeChallengeDetailBoolGraphAdapter);
    }

    @Override
    public void enableBoolGraph(boolean isGoalBasedChallenge) {
        // Goal-based challenges have no bool graph, so the graph and both arrows are removed with
        // GONE. The other branch shows the graph but leaves arrow visibility to the navigation
        // methods.
        if (isGoalBasedChallenge) {
            boolGraphLayout.setVisibility(View.GONE);
            imageRightNavigator.setVisibility(View.GONE);
            imageLeftNavigator.setVisibility(View.GONE);
        }
        else {
            boolGraphLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void swipeBoolGraphToNextPage() {
        // Moves one page from the stored index. ViewPager limits the index to its page range, and
        // the page listener then updates viewPagerPosition.
        boolGraphViewpager.setCurrentItem(viewPagerPosition + 1);
    }

    @Override
    public void swipeBoolGraphToPreviousPage() {
        boolGraphViewpager.setCurrentItem(viewPagerPosition - 1);
    }

    @Override
    public void setGoalProgress(int currentStatus, int goal) {
        // Over the goal or a zero goal fills the bar at 100 of 100. A zero goal shows the fixed
        // hundred-percent text; an over-goal value shows the real ratio, so 150 of 100 reads 150%
        // on a full bar. Unlike setRuleBasedProgress, a zero goal here counts as complete.
        if ((currentStatus > goal) || (goal == 0)) {
            if (goal == 0) {
                txtGoalPercentage.setText(getString(R.string.hundred_percentage_challenge));
            }
            else {
                txtGoalPercentage.setText(Math.round(((float) currentStatus / goal) * 100) + "%");
            }
            currentChallengeStatusProgressbar.setMax(100);
            currentChallengeStatusProgressbar.setProgress(100);
        }
        else {
            // Within the goal the bar uses the goal as its maximum, so 45 of 60 shows 75% and a
            // three-quarter bar.
            txtGoalPercentage.setText(Math.round(((float) currentStatus / goal) * 100) + "%");
            currentChallengeStatusProgressbar.setMax(goal);
            currentChallengeStatusProgressbar.setProgress(currentStatus);
        }
    }

    @Override
    public void setCurrentProgressValue(String value) {
        // The value is rendered as HTML, so the presenter can pass markup in it.
        mTextViewTotalTrack.setText(Html.fromHtml(value));
    }

    @Override
    public void setUnitsForTargetChallenge(String units) {
        mTextViewUnitDisplay.setText(units);
    }

    @Override
    public void setTeamChallengeTeamTotalHourValue(String challengeTeamHourTotal) {
        // The team hours, minutes and seconds values each follow the same pattern: show the
        // container, enable auto-scaling on the value view, then set the text. Each has a matching
        // hide method for the presenter to remove parts that a time challenge does not use.
        findViewById(R.id.active_team_challenge_team_total_hours_display).setVisibility(View.VISIBLE);
        AppCompatTextView appCompatTextView = findViewById(R.id.active_team_challenge_teams_total_hours_value_text_view);
        TextHandler.getInstance().setAutoScalingForTextView(appCompatTextView);
        appCompatTextView.setText(challengeTeamHourTotal);
    }

    @Override
    public void hideTeamChallengeTeamTotalHourValue() {
        findViewById(R.id.active_team_challenge_team_total_hours_display).setVisibility(View.GONE);
    }

    @Override
    public void setTeamChallengeTeamTotalMinuteValue(String challengeTeamMinuteTotal) {
        findViewById(R.id.active_team_challenge_team_total_minutes_display).setVisibility(View.VISIBLE);
        AppCompatTextView appCompatTextView = findViewById(R.id.active_team_challenge_teams_total_minutes_value_text_view);
        TextHandler.getInstance().setAutoScalingForTextView(appCompatTextView);
        appCompatTextView.setText(challengeTeamMinuteTotal);
    }

    @Override
    public void hideTeamChallengeTeamTotalMinuteValue() {
        findViewById(R.id.active_team_challenge_team_total_minutes_display).setVisibility(View.GONE);
    }

    @Override
    public void setTeamTotalValue(String teamTotal) {
        txtTeamChallengeTotalValue.setText(teamTotal);
    }

    @Override
    public void setTeamTotalSecondsValue(String totalTeamTimeChallengeSeconds) {
        findViewById(R.id.active_team_challenge_team_total_seconds_display).setVisibility(View.VISIBLE);
        AppCompatTextView appCompatTextView = findViewById(R.id.active_time_challenge_teams_total_value_text_view);
        TextHandler.getInstance().setAutoScalingForTextView(appCompatTextView);
        appCompatTextView.setText(totalTeamTimeChallengeSeconds);
    }

    @Override
    public void setTeamChallengePersonalTotalSecondsUnit(String source) {
        // Unit labels are plain text set on views looked up on each call, with no visibility
        // change.
        TextView textView = findViewById(R.id.active_team_challenge_personal_seconds_unit_text_view);
        textView.setText(source);
    }

    @Override
    public void hideTeamTotalSecondsValue() {
        findViewById(R.id.active_team_challenge_team_total_seconds_display).setVisibility(View.GONE);
    }

    @Override
    public void setTeamChallengePersonalTotalHourValue(String challengePersonalHourTotal) {
        // The personal hours, minutes and seconds totals mirror the team totals: showing a
        // container is tied to setting its value.
        findViewById(R.id.active_team_challenge_personal_total_hours_display).setVisibility(View.VISIBLE);
        AppCompatTextView appCompatTextView = findViewById(R.id.active_team_challenge_personal_total_hours_value_text_view);
        TextHandler.getInstance().setAutoScalingForTextView(appCompatTextView);
        appCompatTextView.setText(challengePersonalHourTotal);
    }

    @Override
    public void hideTeamChallengePersonalTotalHourValue() {
        findViewById(R.id.active_team_challenge_personal_total_hours_display).setVisibility(View.GONE);
    }

    @Override
    public void setTeamChallengePersonalTotalMinuteValue(String challengePersonalMinuteTotal) {
        findViewById(R.id.active_team_challenge_personal_total_minutes_display).setVisibility(View.VISIBLE);
        AppCompatTextView appCompatTextView = findViewById(R.id.active_team_challenge_personal_total_minutes_value_text_view);
        TextHandler.getInstance().setAutoScalingForTextView(appCompatTextView);
        appCompatTextView.setText(challengePersonalMinuteTotal);
    }

    @Override
    public void hideTeamChallengePersonalTotalMinuteValue() {
        findViewById(R.id.active_team_challenge_personal_total_minutes_display).setVisibility(View.GONE);
    }

    @Override
    public void setTeamTimePersonalSecondsValue(String personalSeconds) {
        findViewById(R.id.active_team_challenge_personal_total_seconds_display).setVisibility(View.VISIBLE);
        AppCompatTextView appCompatTextView = findViewById(R.id.active_time_challenge_personal_seconds_text_view);
        TextHandler.getInstance().setAutoScalingForTextView(appCompatTextView);
        appCompatTextView.setText(personalSeconds);
    }

    @Override
    public void setTeamPersonalTotal(String teamPersonalTotal) {
        AppCompatTextView textView = findViewById(R.id.active_team_challenge_personal_total_text_view);
        TextHandler.getInstance().setAutoScalingForTextView(textView);
        textView.setText(teamPersonalTotal);
    }

    @Override
    public void setTeamChallengeTeamSecondsUnit(String source) {
        TextView textView = findViewById(R.id.active_team_challenge_team_seconds_unit_text_view);
        textView.setText(source);
    }

    @Override
    public void setTimeTeamTotalMessage(String timeTotalMessage) {
        TextView textView = findViewById(R.id.active_team_challenge_teams_time_total_text_view);
        textView.setText(timeTotalMessage);
    }

    @Override
    public void hideTeamPersonalTotalSeconds() {
        findViewById(R.id.active_team_challenge_personal_total_seconds_display).setVisibility(View.GONE);
    }

    @Override
    public void setTeamChallengePersonalHourUnit(String source) {
        TextView textView = findViewById(R.id.active_team_challenge_personal_hours_unit_text_view);
        textView.setText(source);
    }

    @Override
    public void setTeamChallengePersonalMinuteUnit(String source) {
        TextView textView = findViewById(R.id.active_team_challenge_personal_minutes_unit_text_view);
        textView.setText(source);
    }

    @Override
    public void setTeamChallengePersonalUnit(String source) {
        TextView textView = findViewById(R.id.active_team_challenge_personal_unit_text_view);
        textView.setText(source);
    }

    @Override
    public void setTeamChallengeTeamHourUnit(String source) {
        TextView textView = findViewById(R.id.active_team_challenge_hours_unit_text_view);
        textView.setText(source);
    }

    @Override
    public void setTeamChallengeTeamMinuteUnit(String source) {
        TextView textView = findViewById(R.id.active_team_challenge_minutes_unit_text_view);
        textView.setText(source);
    }

    @Override
    public void setTeamChallengeTeamUnit(String source) {
        TextView textView = findViewById(R.id.active_team_challenge_unit_text_view);
        textView.setText(source);
    }

    @Override
    public void setTeamLeaderboardName(String teamName) {
        TextView textView = findViewById(R.id.team_challenge_summary_team_name_text_view);
        textView.setText(teamName);
    }

    @Override
    public void setTeamLeaderboardRank(String teamRank) {
        // Setting a rank also reveals the rank container, so a team without a rank call keeps it
        // in its layout default state.
        linearTeamChallengeRankContainer.setVisibility(View.VISIBLE);
        txtTeamChallengeRank.setText(teamRank);
    }

    @Override
    public void setTeamLeaderboardMotto(String teamMotto) {
        txtTeamChallengeMotto.setText(teamMotto);
    }

    @Override
    public void setTeamMemberCount(int teamMemberCount) {
        // Exactly one member uses the singular string and any other count the plural, so 0 reads
        // as "0" with the plural wording.
        txtTeamChallengeMemberCount.setText(getActivityContext().getString((teamMemberCount == 1) ? R.string.team_challenge_member : R.string.team_challenge_members, teamMemberCount));
    }

    @Override
    public void setTeamLeaderboardAvatar(String teamAvatarImage) {
        final String teamAvatarImageUrl;
        // A null or empty avatar URL becomes a null model, so Glide shows the coach placeholder,
        // as in setUserProfile.
        if (teamAvatarImage == null || teamAvatarImage.isEmpty()) {
            teamAvatarImageUrl = null;
        }
        else {
            teamAvatarImageUrl = teamAvatarImage;
        }
        Glide.with(this).load(teamAvatarImageUrl).placeholder(R.drawable.avatar_coach).into(imgTeamChallengeAvatar);
    }

    @Override
    public void setTeamMemberAvatarCount(int teamMemberAvatarCount) {
        txtTeamChallengeMemberAvatarCount.setVisibility(View.VISIBLE);
        // Shows the count with a leading plus, so 4 reads "+4". The view is made visible on each
        // call.
        txtTeamChallengeMemberAvatarCount.setText("+" + teamMemberAvatarCount);
    }

    @Override
    public void setTeamMemberAvatar(ArrayList<TeamMemberDetails> arrayListTeamMember) {
        LinearLayout linearLayout = findViewById(R.id.team_challenge_member_avatar_view);
        // Clears the avatar row first so repeated loads do not stack avatars next to each other.
        linearLayout.removeAllViews();
        ChallengesUtility.handleTeamMemberAvatar(getActivityContext(), linearLayout, arrayListTeamMember);
    }

    @Override
    public void setChallengeEndDate(String softCompletionDate) {
        txtGracePeriod.setVisibility(View.VISIBLE);
        txtGracePeriod.setGravity(Gravity.CENTER);
        txtGracePeriod.setText(softCompletionDate);
    }

    @Override
    public void setLeadeboardView(int teamId, ArrayList<TeamLeaderboardDetails> arrayListTeamLeaderboardDetail, int totalTeams, String isTimeChallenge) {
        // The ranking line is built by the presenter from the total team count, then a new adapter
        // and layout manager are attached on each call.
        txtleaderboardTeamRank.setText(activeChallengeDetailPresenter.getLeaderboardTeamRankingText(totalTeams));
        LeaderboardMemberAdapter leaderboardMemberAdapter = new LeaderboardMemberAdapter(this, teamId,
                arrayListTeamLeaderboardDetail, isTimeChallenge);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewLeaderboard.setLayoutManager(linearLayoutManager);
        recyclerViewLeaderboard.setAdapter(leaderboardMemberAdapter);
    }

    @Override
    public void showViewAll() {
        txtViewAll.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideViewAll() {
        txtViewAll.setVisibility(View.GONE);
    }

    @Override
    public void showConnectDeviceDialog() {
        // Both device dialogs are static helpers on ConnectDeviceDialog and need the activity
        // context to show.
        ConnectDeviceDialog.showConnectDialog(getActivityContext());
    }

    @Override
    public void showConnectedDeviceListDialog(ArrayList<ManageDevices> deviceArrayList) {
        ConnectDeviceDialog.showConnectedDeviceListDialog(getActivityContext(), deviceArrayList);
    }

    @Override
    public void inviteTeamMembers(String challengeGUID) {
        Intent inviteTeamMember = new Intent(this, InviteTeamMemberActivity.class);
        // The challenge GUID goes under "extraChallengeGuid", the same key used by the edit, chat
        // and delegation screens.
        inviteTeamMember.putExtra("extraChallengeGuid", challengeGUID);
        startActivity(inviteTeamMember);
    }

    @Override
    public void showInviteTeamMemberView() {
        txtInviteTeamMember.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideInviteTeamMemberView() {
        txtInviteTeamMember.setVisibility(View.GONE);
    }

    @Override
    public void showChallengeRankingInfo() {
        // Individual and team ranking explanations use different string resources but the same
        // bottom sheet helper.
        ESUtility.showBottomSheetDialog(getSupportFragmentManager(), getString(R.string.txt_leader_board_ranking_content));
    }

    @Override
    public void showTeamChallengeRankingInfo() {
        ESUtility.showBottomSheetDialog(getSupportFragmentManager(), getString(R.string.txt_team_challenge_leader_board_ranking_content));
    }

    @Override
    public void navigateToEditTeam(final TeamChallengeLeaderboard teamChallengeLeaderboard, final Challenge challenge) {
        Intent intent = new Intent(getActivityContext(), TeamCreateChallengeActivity.class);
        // The edit screen receives the challenge's GUID, tracker GUID, start date and title plus
        // the current team details, all taken from the objects passed in.
        intent.putExtra("extraChallengeGuid", challenge.getGuid());
        intent.putExtra("challengeTrackerGUID", challenge.getTrackerGuid());
        intent.putExtra("challengeStartDate", challenge.getStartDate());
        intent.putExtra("teamChallengeName", challenge.getTitle());
        intent.putExtra("teamChallengeDetail", teamChallengeLeaderboard);
        startActivity(intent);
    }

    @Override
    public void showEditTeamView() {
        imgEditTeamChallenge.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEditTeamView() {
        imgEditTeamChallenge.setVisibility(View.GONE);
    }

    @Override
    public void disableSwipeToRefresh() {
        // The layout may not have been looked up yet, so the null check keeps an early call from
        // failing. It only stops the refresh spinner.
        if (swipeToRefreshLayout != null) {
            swipeToRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void handleLeaderboardViewVisibility() {
        // These visibility handlers only reveal sections. Nothing in this class hides the
        // leaderboard, tracker, team summary or chat views again.
        findViewById(R.id.leader_board_detail_view).setVisibility(View.VISIBLE);
        findViewById(R.id.team_leader_board_divider).setVisibility(View.VISIBLE);
    }

    @Override
    public void handleTrackerViewVisibility() {
        linearProgressTrackerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleTeamSummaryViewVisibility() {
        // show team summary detail
        findViewById(R.id.team_challenge_summary_divider).setVisibility(View.VISIBLE);
        findViewById(R.id.active_team_challenge_summary_view).setVisibility(View.VISIBLE);
    }

    @Override
    public void handleTeamChatViewVisibility() {
        txtTeamChat.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToTeamChat(String challengeGUID, int teamChallengeID, UUID conversationKey) {
        Intent intent = new Intent(getActivityContext(), TeamChallengeTeamChatActivity.class);
        intent.putExtra("extraChallengeGuid", challengeGUID);
        intent.putExtra("teamChallengeID", teamChallengeID);
        // The conversation key is a UUID, which is Serializable, so it can travel as an intent
        // extra.
        intent.putExtra("conversationKey", conversationKey);
        startActivity(intent);
    }

    @Override
    public void setUnreadMessageCount(final Integer unreadMessageCount) {
        // The unread count is formatted into the team chat label. setTeamChatView restores the
        // plain label.
        txtTeamChat.setText(getString(R.string.txt_team_chat_unread_message_count, unreadMessageCount));
    }

    @Override
    public void showErrorMessage() {
        // Shows a generic server error toast built from fixed string resources.
        loginUtility.displayCustomErrorToast(getActivityContext(), getString(R.string.txt_hmm), getString(R.string.txt_internal_server_error));
    }

    @Override
    public void initializeViewTOSLink() {
        // Looked up apart from init, so showViewTOSLink depends on this method having been called
        // first.
        txtViewTOS = findViewById(R.id.txt_view_tos);
        txtViewTOS.setOnClickListener(view -> handleTOSLinkNavigation());
    }

    public void handleTOSLinkNavigation() {
        // When the user came from the profile, finishing returns them there. Otherwise the profile
        // screen is opened on top of this one.
        if (isNavigationFromProfile) {
            finish();
        }
        else {
            navigateToProfileTOS();
        }
    }

    @Override
    public void showViewTOSLink() {
        txtViewTOS.setVisibility(View.VISIBLE);
    }

    public void navigateToProfileTOS() {
        // Opens the section host activity on the profile entry, the same activity the device
        // management screen uses with another selectedItem value.
        Intent intentFanButtonContent = new Intent(getActivityContext(), FanButtonContentActivity.class);
        intentFanButtonContent.putExtra("selectedItem", "MyProfile");
        startActivity(intentFanButtonContent);
    }

    @Override
    public void setTeamChatView() {
        txtTeamChat.setText(getString(R.string.txt_team_chat));
    }

    @Override
    public void showMemberQuitView() {
        // The quit notice view is looked up on each call and toggled between VISIBLE and GONE.
        findViewById(R.id.active_team_challenge_quit_message).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMemberQuitView() {
        findViewById(R.id.active_team_challenge_quit_message).setVisibility(View.GONE);
    }

    @Override
    public void navigateToDeligateCaptainshipActivity(int teamId, ArrayList<TeamMemberDetails> teamMemberDetails, String challengeGUID) {
        Intent delegateCaptainsChip = new Intent(getActivityContext(), DelegateCaptainshipActivity.class);
        delegateCaptainsChip.putExtra("teamMemberID", teamId);
        delegateCaptainsChip.putParcelableArrayListExtra("teamMemberDetails", teamMemberDetails);
        delegateCaptainsChip.putExtra("extraChallengeGuid", challengeGUID);
        delegateCaptainsChip.putExtra("isChallengeStarted", true);
        // Started for a result under the leave-captain request code, so when the delegation screen
        // returns, onActivityResult finishes this screen too. "isChallengeStarted" is always true
        // from here.
        startActivityForResult(delegateCaptainsChip, ChallengesUtility.LEAVE_CAPTAIN_TEAM_REQUEST_CODE);
    }

    @Override
    public void showProgressLayout() {
        // Shows the goal progress and remaining-days rows together, undoing the hiding done by
        // setRank when there were no tracker entries.
        mLinearLayoutActiveGoalProgressContainer.setVisibility(View.VISIBLE);
        mLinearLayoutRemainingProgressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompletedChallengeProgressHeader() {
        txtCompletedChallengeHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCompletedChallengeProgressHeader() {
        txtCompletedChallengeHeader.setVisibility(View.GONE);
    }

    @Override
    public void leaveChallengeDialog() {
        // The dialog receives the presenter so that its actions can be handled there.
        LeaveTeamChallengeDialog.showLeaveChallengeDialog(getActivityContext(), activeChallengeDetailPresenter);
    }

    @Override
    public void joinAgainClicked() {
    }

    @Override
    public void setChallengeTargetValue(String targetValueText) {

    }

    @Override
    public void setCompletionDays(String currentStreak, String totalDays) {

    }

    @Override
    public void setCurrentDay(String currentDay) {

    }

    @Override
    public void populateBooleanTracker(TrackersDataList trackersDataList, Date startDate, Date endDate, Date softCompletionDate) {
        // Copies the measurement array into a mutable list for the calendar helper.
        ArrayList trackersList = new ArrayList<>(Arrays.asList(trackersDataList.getTrackerMeasurements()));
        final BooleanTrackerUtility booleanTrackerUtility = new BooleanTrackerUtility(getActivityContext(), trackersDataList, true);
        // The standard tracker section is hidden and the boolean calendar shown, so only one
        // tracker form is visible. The getters look up either view if init has not run.
        getTrackerLayout().setVisibility(View.GONE);
        getBooleanTrackerLayout().setVisibility(View.VISIBLE);
        booleanTrackerUtility.populateCalendarDates(getBooleanTrackerLayout(), trackersList, startDate, endDate, softCompletionDate);
    }

    @Override
    public void navigateToTeamChallengeTOS() {
        // Opens the terms screen for the team challenge type and waits for a result under request
        // code 100.
        final Intent connectedDevicesActivity = new Intent(getActivityContext(), ActivityTermsOfService.class);
        connectedDevicesActivity.putExtra("isNavigationFromInactiveChallenge", false);
        connectedDevicesActivity.putExtra("extraTosType", "teamChallenge");
        startActivityForResult(connectedDevicesActivity, 100);
    }

    @Override
    public void hideProgressDividerView() {
        // The divider is looked up on each call and only ever hidden here.
        findViewById(R.id.progress_tracker_divider).setVisibility(View.GONE);
    }

    @Override
    public void showTeamsRankInfo() {
        imgTeamsTotalRankInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTeamsTimeChallengeRankInfo() {
        imgTeamsTimeAverageRankInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTeamsRankInfo() {
        imgTeamsTotalRankInfo.setVisibility(View.GONE);
    }

    @Override
    public void hideTeamsTimeChallengeRankInfo() {
        imgTeamsTimeAverageRankInfo.setVisibility(View.GONE);
    }

    @Override
    public void showTeamChallengeTimeLeaderboard() {
        findViewById(R.id.active_team_challenge_time_leaderboard).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTeamChallengeTimeLeaderboard() {
        findViewById(R.id.active_team_challenge_time_leaderboard).setVisibility(View.GONE);
    }

    IncentiveUtility getIncentiveUtilityInstance() {
        // Lazily creates the helper on first use and reuses it after that.
        if (mIncentiveUtility == null) {
            mIncentiveUtility = new IncentiveUtility();
        }
        return mIncentiveUtility;
    }

    public TextView getTxtViewAllTeams() {
        // Returns the cached view, looking it up first if teamChallengeViewInitialization has not
        // stored it yet. The other getters below follow the same pattern.
        if (txtViewAll == null) {
            txtViewAll = findViewById(R.id.leader_board_view_all_text_view);
        }
        return txtViewAll;
    }

    public TextView getTxtViewTeamMembers() {
        if (txtTeamChallengeMemberCount == null) {
            txtTeamChallengeMemberCount = findViewById(R.id.team_challenge_summary_team_member_text_view);
        }
        return txtTeamChallengeMemberCount;
    }

    public LinearLayout getBooleanTrackerLayout() {
        // Falls back to a lookup so populateBooleanTracker works even when init has not filled the
        // field.
        if (lytTrackerSectionBoolean == null) {
            lytTrackerSectionBoolean = findViewById(R.id.layout_active_challenge_boolean_tracker_container);
        }
        return lytTrackerSectionBoolean;
    }

    public LinearLayout getTrackerLayout() {
        // Same lazy lookup for the standard tracker section that populateBooleanTracker hides.
        if (lytTrackerSectionParent == null) {
            lytTrackerSectionParent = findViewById(R.id.active_challenge_tracker_section);
        }
        return lytTrackerSectionParent;
    }

}
