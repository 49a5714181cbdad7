/*
 * Shows the detail screen for a team challenge that has not started yet, and acts as the passive
 * view for a presenter. onCreate inflates the layout and builds the presenter with the
 * device-connected flag, then calls the presenter's onResume. The presenter pushes text and
 * visibility changes back through the setters here, and taps are forwarded to it. The init and
 * setUpToolbar callbacks are not called anywhere in this class, yet they must run before any
 * setter, since only init assigns the view fields. Each move to the TOS, create, join, edit, chat
 * or delegate screen uses a request code, and onActivityResult routes the results: TOS leads on to
 * create team, while create, join, edit and chat lead either to the active screen or to the
 * enrolled state. The challenge handed in through setQuitChallengeDetail decides whether leaving
 * the screen posts a QuitChallengeEvent.
 */
package com.drasatia.alwayson.engagement_stream.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.ManageDevices;
import com.drasatia.alwayson.common.RoundedImageView;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.challenges.jointeam.JoinAvailableTeamActivity;
import com.drasatia.alwayson.engagement_stream.challenges.team.TeamCreateChallengeActivity;
import com.drasatia.alwayson.engagement_stream.challenges.teamchat.TeamChallengeTeamChatActivity;
import com.drasatia.alwayson.engagement_stream.events.QuitChallengeEvent;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard;
import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails;
import com.drasatia.alwayson.engagement_stream.presenters.InactiveTeamChallengeDetailPresenter;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.engagement_stream.views.ConnectDeviceDialog;
import com.drasatia.alwayson.engagement_stream.views.IDelegateCaptainshipAndLeaveTeamChallenge;
import com.drasatia.alwayson.engagement_stream.views.IInactiveTeamChallengeDetailView;
import com.drasatia.alwayson.engagement_stream.views.ITeamChallengesInactiveDetailPresenter;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;
import com.drasatia.alwayson.termsofservice.ActivityTermsOfService;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both the inactive-detail view contract and the delegate-captainship/leave contract,
 * so one presenter drives the whole screen, leave-team flow included.
 */
public class InactiveTeamChallengeDetailActivity extends
        TimeoutActivity implements IInactiveTeamChallengeDetailView,
        IDelegateCaptainshipAndLeaveTeamChallenge {

    /**
     * Built from the runtime class's simple name and used as the log tag when a start date fails
     * to parse in onActivityResult.
     */
    private final String TAG = this.getClass().getSimpleName();
    private TextView txtTitle, txtShortDescription, txtCategory, txtDuration;
    private ImageView imgInactiveTeamChallengeTileImage, imgEditTeamChallenge;
    private TextView txtStartDate, txtEndDate, txtDistributionDate;
    private TextView txtCreateTeam, txtAvailableTeam, txtEnrolledTeamChallenge;
    private LinearLayout linearLayoutSummaryView;
    private TextView txtTeamChallengeMotto, txtTeamChallengeMemberCount;
    private RoundedImageView imgTeamChallengeAvatar;
    private TextView txtTeamChallengeMemberAvatarCount;
    private TextView txtInviteTeamMember, txtTeamChat, txtLeaveTeam;
    private TextView txtMaxTeamsCreatedInfo;
    private LinearLayout layoutIncentiveIndicator;
    private ChallengesUtility challengeUtility;
    private final LoginUtility loginUtility = new LoginUtility();
    /**
     * Set once in init. Later start-date checks in onActivityResult compare against the date when
     * the screen was set up, not the moment the result arrives.
     */
    private Date todayDate;
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    /**
     * Created lazily by getIncentiveUtilityInstance, so it stays null until incentives are first
     * shown.
     */
    private IncentiveUtility incentiveUtility;
    /**
     * Null until the presenter calls setQuitChallengeDetail. handleQuitChallengeEvent checks for
     * null, but onActivityResult dereferences it directly.
     */
    private Challenge challenge;

    /**
     * Public and only created when null in onCreate, so a presenter assigned from outside before
     * onCreate is kept rather than replaced.
     */
    public ITeamChallengesInactiveDetailPresenter inactiveTeamChallengeDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.item_engagement_stream_inactive_team_challenge_detail);
        // Read once and passed to the presenter's constructor; a later change to this flag is not
        // seen by the existing presenter instance.
        boolean isChallengeDeviceConnected = ChallengesUtility
                .getChallengeDeviceConnected(this);
        if (inactiveTeamChallengeDetailPresenter == null) {
            inactiveTeamChallengeDetailPresenter = new InactiveTeamChallengeDetailPresenter(
                    this, isChallengeDeviceConnected);
        }
        // Called from onCreate because this class does not override the activity's onResume. It
        // therefore runs once per activity creation, not each time the screen comes back to the
        // foreground.
        inactiveTeamChallengeDetailPresenter.onResume();
    }

    /**
     * Binds every view field and wires the taps. Each tap goes straight to the presenter, except
     * leave team, which first asks for confirmation in a dialog.
     */
    @Override
    public void init() {
        txtTitle = findViewById(
                R.id.inactive_team_challenge_title_text_view);
        txtShortDescription = findViewById(R.id.inactive_team_challenge_shorter_description_text_view);
        txtCategory = findViewById(R.id.inactive_team_challenge_category_text_view);
        txtDuration = findViewById(R.id.inactive_team_challenge_duration_text_view);
        imgInactiveTeamChallengeTileImage = findViewById(
                R.id.inactive_team_challenge_tile_image_view);

        txtStartDate = findViewById(R.id.inactive_team_challenge_start_date_text_view);
        txtEndDate = findViewById(R.id.inactive_team_challenge_end_date_text_view);
        txtDistributionDate = findViewById(
                R.id.inactive_team_challenge_distribution_date_text_view);

        txtCreateTeam = findViewById(R.id.inactive_team_challenge_create_team_text_view);
        txtAvailableTeam = findViewById(R.id.inactive_team_challenge_available_team_text_view);
        // Held only as a local, because nothing but its own click listener needs it after setup.
        TextView txtMoreDetail = findViewById(R.id.inactive_team_challenge_more_detail_text_view);
        txtEnrolledTeamChallenge = findViewById(R.id.inactive_team_challenge_enrolled_text_view);
        // OR-ing the flag keeps any paint flags the layout already set while adding the underline.
        txtMoreDetail.setPaintFlags(txtMoreDetail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        txtTeamChallengeMotto = findViewById(R.id.team_challenge_summary_team_moto_text_view);
        txtTeamChallengeMemberCount = findViewById(R.id.team_challenge_summary_team_member_text_view);
        imgTeamChallengeAvatar = findViewById(R.id.team_challenge_summary_team_avatar_image_view);
        imgEditTeamChallenge = findViewById(R.id.team_challenge_summary_edit_image_view);
        txtTeamChallengeMemberAvatarCount = findViewById(R.id.team_challenge_leader_board_member_count_text_view);
        txtInviteTeamMember = findViewById(R.id.team_challenge_summary_invite_team_member_text_view);
        txtTeamChat = findViewById(R.id.team_challenge_summary_chat_text_view);
        txtLeaveTeam = findViewById(R.id.inactive_leave_team_challenge);
        linearLayoutSummaryView = findViewById(R.id.active_team_challenge_summary_view);

        txtLeaveTeam.setPaintFlags(txtLeaveTeam.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        todayDate = alwaysOnDates.getCurrentDateInDateFormat();

        txtMaxTeamsCreatedInfo = findViewById(R.id.inactive_team_challenge_detail_max_teams_reached_msg);

        //Incentive Container Layout
        layoutIncentiveIndicator= findViewById(R.id.layout_incentive_indicator_inactive_team_challenge);

        // The lambdas read the presenter field when tapped, not when wired, so they use whichever
        // presenter instance is current at click time.
        txtMoreDetail.setOnClickListener(view -> inactiveTeamChallengeDetailPresenter.setTeamChallengeMoreDetail());
        // displayTeamChallengeMoreDetail and onActivityResult both use this, so neither works
        // before init has run.
        challengeUtility = new ChallengesUtility();

        txtAvailableTeam.setOnClickListener(view -> inactiveTeamChallengeDetailPresenter.displayAvailableTeams());

        txtCreateTeam.setOnClickListener(view -> inactiveTeamChallengeDetailPresenter.handleCreateTeam());

        imgEditTeamChallenge.setOnClickListener(view -> inactiveTeamChallengeDetailPresenter.handleEditTeam());

        txtInviteTeamMember.setOnClickListener(v -> inactiveTeamChallengeDetailPresenter.handleInviteTeamMember());

        txtTeamChat.setOnClickListener(v -> inactiveTeamChallengeDetailPresenter.handleTeamChatNavigation());

        // Leaving is not sent to the presenter directly; leaveTeamDialog calls handleLeaveTeam
        // only when the user confirms.
        txtLeaveTeam.setOnClickListener(v -> leaveTeamDialog());

        txtTeamChallengeMemberCount.setOnClickListener(v -> inactiveTeamChallengeDetailPresenter.onViewTeamMembersTapped());
    }

    @Override
    public void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.custom_toolbar_text_view_title);
        toolbarTitle.setText(getString(R.string.txt_challenges));
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        toolbar.setNavigationOnClickListener(view -> handleQuitChallengeEvent());
    }

    @Override
    public void onBackPressed() {
        // The quit event is posted first, and the screen is finished, before the default back
        // handling runs.
        handleQuitChallengeEvent();
        super.onBackPressed();
    }

    /**
     * Posts a QuitChallengeEvent only when a challenge with a GUID is known and the user is not
     * participating, then finishes in every case. For example, after a successful create or join,
     * onActivityResult sets participating to true, so leaving the screen posts nothing.
     */
    private void handleQuitChallengeEvent() {
        if (challenge != null && challenge.getGuid() != null
                && !challenge.isParticipating()) {
            EventBus.getDefault().post(new QuitChallengeEvent(challenge));
        }
        finish();
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void setShortDescription(String desc) {
        txtShortDescription.setText(desc);
    }

    @Override
    public void setCategory(String category) {
        txtCategory.setText(category);
    }

    @Override
    public void setDuration(String duration) {
        txtDuration.setText(duration);
    }

    @Override
    public void setDistributionDate(String formattedDate) {
        // The formatted date is inserted into the string resource's placeholder; the text view's
        // visibility is controlled separately by show/hideDistributionDate.
        txtDistributionDate.setText(getString(
                R.string.txt_incentive_distribution_on, formattedDate));
    }

    @Override
    public void showDistributionDate() {
        txtDistributionDate.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDistributionDate() {
        txtDistributionDate.setVisibility(View.GONE);
    }

    /**
     * The message argument is a string resource id whose text holds a format placeholder, which
     * String.format fills with challengeName under a fixed success title.
     */
    @Override
    public void showToastMessage(int message, String challengeName) {
        loginUtility.displayCustomSuccessToast(getActivityContext(),getString(R.string.txt_success),String.format(getString(message),challengeName));
    }

    @Override
    public void hideIncentivesLayout() {
        layoutIncentiveIndicator.setVisibility(View.GONE);
    }

    @Override
    public void showIncentives(Challenge challengeToShow) {
        // This changes the passed challenge's own incentive object before it is rendered into
        // layoutIncentiveIndicator, so the caller's instance keeps the setUpToIncentive(true)
        // change.
        challengeToShow.getIncentive().setUpToIncentive(true);
        getIncentiveUtilityInstance().updateIncentiveView(getActivityContext(), layoutIncentiveIndicator, challengeToShow.getIncentive());
    }

    @Override
    public void setTeamChallengeBackground(String tileImageName) {
        // With a null or empty name no load is started, and the tile keeps whatever the layout
        // gave it; otherwise the name is turned into a full path by ESUtility.
        if (((tileImageName != null) && (!tileImageName.isEmpty()))) {
            // Image URL
            String url = ESUtility.getImagePath(tileImageName);
            // show The Image in a ImageView
            Glide.with(this)
                    .load(url)
                    .placeholder(R.drawable.challenge_default_image).into(imgInactiveTeamChallengeTileImage);
        }
    }

    @Override
    public void setTeamChallengeStartDate(String date) {
        txtStartDate.setText(getString(R.string.team_challenge_start_on, date));
    }

    @Override
    public void setTeamChallengeEndDate(String date) {
        txtEndDate.setText(getString(R.string.team_challenge_finished_on, date));
    }

    @Override
    public void setAvailableTeam(int count) {
        // With a count of 0 the label stays visible but disabled, so taps do not reach
        // displayAvailableTeams; any positive count enables it.
        txtAvailableTeam.setEnabled(count > 0);
        txtAvailableTeam.setVisibility(View.VISIBLE);
        txtAvailableTeam.setText(getString(R.string.team_challenge_available_team,
                count));
    }

    @Override
    public void displayTeamChallengeMoreDetail(Challenge challenges) {

        // A fresh dialog is built on every call, so nothing carries over from an earlier "more
        // detail" view.
        final Dialog dialog = new Dialog(getActivityContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.item_engagement_stream_team_challenge_more_layout);

        TextView title = dialog
                .findViewById(R.id.team_challenge_more_title_text_view);
        TextView shortDescription = dialog
                .findViewById(R.id.team_challenge_more_short_description_text_view);
        TextView category = dialog
                .findViewById(R.id.team_challenge_more_category_text_view);
        TextView duration = dialog
                .findViewById(R.id.team_challenge_more_duration_text_view);
        TextView description = dialog
                .findViewById(R.id.team_challenge_more_description_text_view);
        ImageView imgClose = dialog
                .findViewById(R.id.team_challenge_more_close_image_view);
        title.setText(challenges.getTitle());
        shortDescription.setText(challenges.getShortDescription());
        category.setText(challenges.getCategory());
        // The number and the localized days word are joined with a space; a duration of 30 yields
        // "30 " followed by the txt_days string.
        duration.setText(challenges.getDuration() + " " + getActivityContext()
               .getString(R.string.txt_days));
        // The long description is passed through challengeUtility as HTML rather than set as plain
        // text.
        challengeUtility.setTextViewHTML(getActivityContext(), description,
                challenges.getDescription());

        imgClose.setOnClickListener(view -> dialog.dismiss());

        // The dialog can be closed by an outside tap, by the back key, or by the close icon.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The animation is queued and the window attributes are changed before show() so the
        // animation and bottom, full-width placement apply when the dialog appears.
        dialog.findViewById(android.R.id.content).startAnimation(
                AnimationUtils.loadAnimation(getActivityContext(), R.anim.slide_up));
        // A transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows.
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM
                | Gravity.FILL_HORIZONTAL;
        dialog.show();
    }

    @Override
    public void setEnrolledView(String startDate) {
        // Hides both entry points for joining, then sets the enrolled label. The label is not made
        // visible here; callers must also call showEnrolledView, as onActivityResult does.
        txtCreateTeam.setVisibility(View.GONE);
        txtAvailableTeam.setVisibility(View.GONE);
        txtEnrolledTeamChallenge.setText(getString(R.string.txt_enrolled_with_date, startDate));
    }


    @Override
    public void navigateToAvailableTeamsDetails(String challengeId, String challengeTrackerGUID, String startDate, int maxMembersInTeam, int minMembersPerTeam) {
        Intent intent = new Intent(getActivityContext(),JoinAvailableTeamActivity.class);
        intent.putExtra("extraChallengeGuid",challengeId);
        intent.putExtra("challengeTrackerGUID",challengeTrackerGUID);
        intent.putExtra("challengeStartDate", startDate);
        intent.putExtra("challengeMaxMembersPerTeam",maxMembersInTeam);
        intent.putExtra("challengeMinMembersPerTeam", minMembersPerTeam);
        startActivityForResult(intent, ChallengesUtility.JOIN_TEAM_CHALLENGE_REQUEST_CODE);
    }

    @Override
    public void navigateToTeamChallengeTOS(String challengeTitle, String challengeGUID, String challengeTrackerGUID, String startDate) {
        Intent intent = new Intent(getActivityContext(), ActivityTermsOfService.class);
        intent.putExtra("extraTosType", "teamChallenge");
        intent.putExtra("extraChallengeGuid",challengeGUID);
        intent.putExtra("challengeTrackerGUID", challengeTrackerGUID);
        intent.putExtra("challengeStartDate", startDate);
        intent.putExtra("teamChallengeName", challengeTitle);
        intent.putExtra("isNavigationFromInactiveChallenge",true);
        startActivityForResult(intent, ChallengesUtility.TEAM_CHALLENGE_TOS_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled result leaves the screen exactly as it
        // was.
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            // These three keys are shared by every screen started here, so all of them are read
            // before branching on the request code.
            String challengeID = data.getStringExtra("extraChallengeGuid");
            String challengeTrackerID = data.getStringExtra("challengeTrackerGUID");
            String challengeStartDate = data.getStringExtra("challengeStartDate");
            // coming back from TC TOS screen
            if (requestCode == ChallengesUtility.TEAM_CHALLENGE_TOS_REQUEST_CODE) {
                String teamChallengeTitle = data.getStringExtra("teamChallengeName");
                // This starts create team under the CREATE request code, so its result returns to
                // this method and reaches the branch below.
                navigateToCreateTeam(teamChallengeTitle, challengeID, challengeTrackerID, challengeStartDate);
            }

            // coming back from team challenge leave team
            else if (requestCode == ChallengesUtility.LEAVE_CAPTAIN_TEAM_REQUEST_CODE) {
                // The screen closes directly with finish, so no QuitChallengeEvent is posted for
                // this exit.
                finish();
            }

            // coming back from create team, join team, edit team or team chat
            else if (requestCode == ChallengesUtility.CREATE_TEAM_CHALLENGE_REQUEST_CODE
                    || requestCode == ChallengesUtility.JOIN_TEAM_CHALLENGE_REQUEST_CODE
                    || requestCode == ChallengesUtility.EDIT_TEAM_CHALLENGE_REQUEST_CODE
                    || requestCode == ChallengesUtility.INACTIVE_TEAM_CHAT_REQUEST_CODE) {
                // If parsing the start date throws a ParseException, the error is only logged, and
                // the rest of the block is skipped, including setParticipating.
                try {
                    // challenge already started, switch to the active detail screen
                    if (challengeUtility.getChallengeStartDate(challengeStartDate).compareTo(todayDate) <= 0) {
                        // compareTo returning 0 or less means the start date is on or before
                        // todayDate, so a start date equal to todayDate counts as started. The
                        // active screen is told where it came from, and this screen finishes.
                        Intent intent = new Intent(getActivityContext(), ActiveTeamChallengeDetailActivity.class);
                        intent.putExtra("challengeId", challengeID);
                        intent.putExtra("challengeTrackerGUID", challengeTrackerID);
                        intent.putExtra("isNavigationFromInactiveChallenge", true);
                        startActivity(intent);
                        finish();
                    } else {
                        // The start date arrives as yyyy-MM-dd'T'HH:mm:ss and is shown in the
                        // enrolled label as MM/dd/yyyy.
                        setEnrolledView(alwaysOnDates.formatDate(alwaysOnDates.convertStringToDate(challengeStartDate,
                                "yyyy-MM-dd'T'HH:mm:ss"), "MM/dd/yyyy"));
                        // Asks the presenter to reload the team leaderboard details for this
                        // challenge, so the summary reflects the team just created, joined or
                        // edited.
                        inactiveTeamChallengeDetailPresenter.getTeamChallengeLeaderboardDetails(challengeID);
                        showLeaveTeamView();
                        showEnrolledView();
                        // The device list is fetched only after create or join, not after
                        // returning from edit or team chat.
                        if (requestCode == ChallengesUtility.CREATE_TEAM_CHALLENGE_REQUEST_CODE || requestCode == ChallengesUtility.JOIN_TEAM_CHALLENGE_REQUEST_CODE) {
                            inactiveTeamChallengeDetailPresenter.fetchDeviceList();
                        }
                    }
                    // Set in both branches, so handleQuitChallengeEvent posts no
                    // QuitChallengeEvent once the user has joined or created a team.
                    challenge.setParticipating(true);
                } catch (ParseException e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing the date");
                }
            }
        }
    }

    @Override
    public void navigateToCreateTeam(String challengeTitle, String challengeGUID, String challengeTrackerGUID, String startDate) {
        // Uses the same four extra keys that onActivityResult reads, and the CREATE request code,
        // so a successful create lands in the enrolled/active branch.
        Intent intent = new Intent(this, TeamCreateChallengeActivity.class);
        intent.putExtra("extraChallengeGuid", challengeGUID);
        intent.putExtra("challengeTrackerGUID", challengeTrackerGUID);
        intent.putExtra("challengeStartDate", startDate);
        intent.putExtra("teamChallengeName", challengeTitle);
        startActivityForResult(intent, ChallengesUtility.CREATE_TEAM_CHALLENGE_REQUEST_CODE);
    }


    @Override
    public void navigateToEditTeam(TeamChallengeLeaderboard teamChallengeLeaderboard, Challenge challenge) {
        Intent intent = new Intent(this, TeamCreateChallengeActivity.class);
        intent.putExtra("extraChallengeGuid", challenge.getGuid());
        intent.putExtra("challengeTrackerGUID", challenge.getTrackerGuid());
        intent.putExtra("challengeStartDate", challenge.getStartDate());
        intent.putExtra("teamChallengeName", challenge.getTitle());
        // The leaderboard object is passed whole under teamChallengeDetail. The putExtra overload
        // used requires its type to be Parcelable or Serializable.
        intent.putExtra("teamChallengeDetail", teamChallengeLeaderboard);
        startActivityForResult(intent, ChallengesUtility.EDIT_TEAM_CHALLENGE_REQUEST_CODE);
    }

    @Override
    public void setTeamLeaderboardMotto(String motto) {
        txtTeamChallengeMotto.setText(motto);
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
    public void setTeamLeaderboardName(String teamName) {
        // Looked up on each call instead of being cached in init like the other summary views.
        TextView txtTeamChallengeName = findViewById(R.id.team_challenge_summary_team_name_text_view);
        txtTeamChallengeName.setText(teamName);
    }

    @Override
    public void setTeamMemberCount(int teamMemberCount) {
        txtTeamChallengeMemberCount.setPaintFlags(txtTeamChallengeMemberCount.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Exactly 1 selects the singular resource, and any other count, 0 included, selects the
        // plural. For example, 3 gives team_challenge_members formatted with 3.
        txtTeamChallengeMemberCount.setText(getActivityContext()
                .getString(teamMemberCount == 1 ? R.string.team_challenge_member : R.string.team_challenge_members, teamMemberCount));
    }

    @Override
    public void setTeamLeaderboardAvatar(String avatarUrl) {
        // A null or empty URL becomes a null model, so Glide makes no request and shows the
        // avatar_coach placeholder.
        Glide.with(this)
                .load(avatarUrl == null || avatarUrl.isEmpty() ? null : avatarUrl)
                .placeholder(R.drawable.avatar_coach).into(imgTeamChallengeAvatar);
    }

    @Override
    public void setTeamMemberAvatar(ArrayList<TeamMemberDetails> arrayListTeamMemberDetails) {
        LinearLayout layoutTeamMemberAvatar = findViewById(
                R.id.team_challenge_member_avatar_view);
        // Existing avatars are cleared first, so repeated calls replace the row instead of adding
        // to it.
        layoutTeamMemberAvatar.removeAllViews();
        ChallengesUtility.handleTeamMemberAvatar(
                getActivityContext(), layoutTeamMemberAvatar, arrayListTeamMemberDetails);
    }

    @Override
    public void showTeamMemberAvatarCountView() {
        txtTeamChallengeMemberAvatarCount.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTeamMemberAvatarCountView() {
        txtTeamChallengeMemberAvatarCount.setVisibility(View.GONE);
    }

    @Override
    public void showConnectDeviceDialog() {
        ConnectDeviceDialog.showConnectDialog(getActivityContext());
    }

    @Override
    public void showConnectedDeviceListDialog(ArrayList<ManageDevices> deviceList) {
        ConnectDeviceDialog.showConnectedDeviceListDialog(
                getActivityContext(), deviceList);
    }

    @Override
    public void inviteTeamMembers(String challengeId) {
        // Started without a request code, so nothing comes back to onActivityResult from the
        // invite screen.
        Intent intent = new Intent(this, InviteTeamMemberActivity.class);
        intent.putExtra("extraChallengeGuid", challengeId);
        startActivity(intent);
    }

    @Override
    public void setUnreadMessageCount(Integer unreadCount) {
        // The unread count is inserted into the resource's placeholder; setTeamChatView restores
        // the plain label.
        txtTeamChat.setText(
                getString(R.string.txt_team_chat_unread_message_count, unreadCount));
    }

    @Override
    public void setTeamChatView() {
        txtTeamChat.setText(getString(R.string.txt_team_chat));
    }

    @Override
    public void hideLeaveTeamView() {
        txtLeaveTeam.setVisibility(View.GONE);
    }

    @Override
    public void showLeaveTeamView() {
        txtLeaveTeam.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEnrolledView() {
        txtEnrolledTeamChallenge.setVisibility(View.GONE);
    }

    @Override
    public void showEnrolledView() {
        txtEnrolledTeamChallenge.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTeamSummaryView() {
        linearLayoutSummaryView.setVisibility(View.GONE);
    }

    @Override
    public void showTeamSummaryView() {
        linearLayoutSummaryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCreateTeamView() {
        txtCreateTeam.setVisibility(View.GONE);
    }

    @Override
    public void showCreateTeamView() {
        txtCreateTeam.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToViewTeamMembers(ArrayList<TeamMemberDetails> arrayListTeamMemberDetails) {
        // The receiving screen reads the list under the teamMemberDetails key; no result is
        // expected.
        Intent intent = new Intent(getActivityContext(), ViewTeamMembersActivity.class);
        intent.putExtra("teamMemberDetails", arrayListTeamMemberDetails);
        startActivity(intent);
    }

    @Override
    public void showMaxTeamsCreatedMessage() {
        txtMaxTeamsCreatedInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMaxTeamsCreatedMessage(String maxTeamsCreatedMessage){
        txtMaxTeamsCreatedInfo.setText(maxTeamsCreatedMessage);
    }

    @Override
    public void hideMaxTeamsCreatedMessage() {
        txtMaxTeamsCreatedInfo.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage() {
        loginUtility.displayCustomErrorToast(getActivityContext(),getString(R.string.txt_hmm),getString(R.string.txt_internal_server_error));
    }

    @Override
    public void navigateToDeligateCaptainshipActivity(int teamId, ArrayList<TeamMemberDetails> arrayListTeamMemberDetails, String challengeGUID) {
        // The teamId argument travels under the teamMemberID key. A successful result under
        // LEAVE_CAPTAIN_TEAM_REQUEST_CODE makes onActivityResult finish this screen.
        Intent toDelegateCaptainshipScreen =  new Intent(getActivityContext(),DelegateCaptainshipActivity.class);
        toDelegateCaptainshipScreen.putExtra("teamMemberID", teamId);
        toDelegateCaptainshipScreen.putParcelableArrayListExtra("teamMemberDetails", arrayListTeamMemberDetails);
        toDelegateCaptainshipScreen.putExtra("extraChallengeGuid", challengeGUID);
        startActivityForResult(toDelegateCaptainshipScreen, ChallengesUtility.LEAVE_CAPTAIN_TEAM_REQUEST_CODE);
    }

    @Override
    public void handleTeamChatViewVisibility() {
        txtTeamChat.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToTeamChat(Challenge challenge, int teamId, UUID conversationId) {
        // The chat result comes back under INACTIVE_TEAM_CHAT_REQUEST_CODE. If the start date has
        // been reached by then, returning from chat switches to the active detail screen.
        Intent intent = new Intent(getActivityContext(), TeamChallengeTeamChatActivity.class);
        intent.putExtra("extraChallengeGuid", challenge.getGuid());
        intent.putExtra("teamChallengeID", teamId);
        intent.putExtra("conversationKey", conversationId);
        intent.putExtra("challengeTrackerGUID", challenge.getTrackerGuid());
        intent.putExtra("challengeStartDate", challenge.getStartDate());
        startActivityForResult(intent, ChallengesUtility.INACTIVE_TEAM_CHAT_REQUEST_CODE);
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
    public void setTeamMemberAvatarCount(int teamMemberAvatarCount) {
        // Prefixes a plus sign, so 4 is shown as "+4".
        txtTeamChallengeMemberAvatarCount.setText("+" + teamMemberAvatarCount);
    }


    /**
     * The Yes option calls the presenter's handleLeaveTeam and then dismisses the dialog. No, an
     * outside tap or back only dismisses it and leaves the team unchanged.
     */
    public void leaveTeamDialog() {
        final Dialog dialog = new Dialog(getActivityContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.team_challenge_leave_popup);

        TextView txtYes = dialog.findViewById(
                R.id.team_challenge_leave_yes_text_view);
        TextView txtNo = dialog.findViewById(
                R.id.team_challenge_leave_no_text_view);

        txtYes.setOnClickListener(view -> {
            inactiveTeamChallengeDetailPresenter.handleLeaveTeam();
            dialog.dismiss();
        });

        txtNo.setOnClickListener(view -> dialog.dismiss());

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public Context getAppContext() {
        // Returns the application context, whose lifetime is not tied to this screen, unlike
        // getActivityContext.
        return getApplicationContext();
    }

    @Override
    public void showProgress() {
        // Shows the shared progress dialog with an empty title and message; dismissProgress
        // removes it from this activity.
        AlwaysOnUtilities.showProgressDialog(this, "", "");
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(this);
    }

    /**
     * Creates the utility on first use and reuses that same instance for every later call.
     */
    IncentiveUtility getIncentiveUtilityInstance(){
        if (incentiveUtility == null) {
            incentiveUtility = new IncentiveUtility();
        }
        return incentiveUtility;
    }

    @Override
    public void setQuitChallengeDetail(Challenge challenge) {
        // Stores the challenge that handleQuitChallengeEvent checks on exit and that
        // onActivityResult marks as participating.
        this.challenge = challenge;
    }

    @Override
    public Context getActivityContext() {
        // Returns the activity itself, which dialogs, toasts and the intents started here use.
        return this;
    }
}
