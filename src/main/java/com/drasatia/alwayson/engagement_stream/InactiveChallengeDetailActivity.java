/*
 * Shows the details of a challenge the user has not started yet, acting as the view for the
 * InactiveChallengeDetailPresenter it creates in onCreate with this activity and the
 * device-connected state from ChallengesUtility. Every view field is looked up in init, so init
 * must run before any setter, show/hide method or click path that uses those fields, or they hit
 * null. Join and quit taps are handed to the presenter. When device management is needed, that
 * screen is started for a result, and on RESULT_OK its returned challenge id, source type and
 * group flag go back into the presenter's joinChallenge. Moving on to the active detail screen
 * happens only once the challenge has started, and this screen finishes either way.
 */
package com.drasatia.alwayson.engagement_stream;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.presenters.InactiveChallengeDetailPresenter;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility;
import com.drasatia.alwayson.engagement_stream.views.ChallengesInactiveDetailView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

import java.util.Date;

public class InactiveChallengeDetailActivity extends TimeoutActivity implements ChallengesInactiveDetailView {
    private final String TAG = getClass().getSimpleName();
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    private TextView txtTitle;
    private TextView txtShortDescription;
    private TextView txtLongDescription;
    private TextView txtJoinChallenge;
    private TextView txtDistributionDate;
    private TextView txtCategory;
    private TextView txtDuration;
    private TextView mTextViewQuitChallenge;
    private TextView mTextViewEnrolledChallenge;
    private InactiveChallengeDetailPresenter inactiveChallengeDetailPresenter;
    private final ChallengesUtility challengesUtility = new ChallengesUtility();
    private LinearLayout layoutIncentiveIndicator;
    private IncentiveUtility mIncentiveUtility;
    private ImageView mImageViewInActiveChallengeTileImage;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_engagement_stream_inactive_challenge_detail);
        // The presenter's onResume is called once, right after it is built. The activity does not
        // override onResume, so coming back to this screen does not reload it.
        inactiveChallengeDetailPresenter = new InactiveChallengeDetailPresenter(this, ChallengesUtility.getChallengeDeviceConnected(this));
        inactiveChallengeDetailPresenter.onResume();
    }

    /**
     * Initialize the layout objects
     */
    @Override
    public void init() {
        txtTitle = findViewById(R.id.inactive_challenge_detail_title);
        txtShortDescription = findViewById(R.id.inactive_challenge_detail_shorter_description_text_view);
        txtLongDescription = findViewById(R.id.inactive_challenge_detail_long_description_text_view);
        txtJoinChallenge = findViewById(R.id.inactive_challenge_detail_join_challenge_text_view);
        txtDistributionDate = findViewById(R.id.inactive_challenge_distribution_date_text_view);
        txtCategory = findViewById(R.id.txt_inactive_challenge_category_value);
        txtDuration = findViewById(R.id.inactive_challenge_duration_value);
        mImageViewInActiveChallengeTileImage = findViewById(R.id.inactive_challenge_tile_image);
        mTextViewQuitChallenge = findViewById(R.id.inactive_challenge_detail_quit_challenge);
        // Underline quit challenge text view
        mTextViewQuitChallenge.setPaintFlags(mTextViewQuitChallenge.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mTextViewEnrolledChallenge =  findViewById(R.id.inactive_challenge_enrolled_view);
        layoutIncentiveIndicator = findViewById(R.id.layout_incentive_indicator_inactive_challenge);
        // Both listeners only forward to the presenter, so they work only after the presenter has
        // been assigned in onCreate.
        txtJoinChallenge.setOnClickListener(view -> inactiveChallengeDetailPresenter.handleJoinChallengeClickListener());
        mTextViewQuitChallenge.setOnClickListener(view -> inactiveChallengeDetailPresenter.leaveGroupChallengeDialog());
    }

    @Override
    public void setUpToolbar() {
        Toolbar mToolbar = findViewById(R.id.alwayson_custom_toolbar);
        mToolbar.setVisibility(View.VISIBLE);
        TextView mTitle = findViewById(R.id.custom_toolbar_text_view_title);
        mTitle.setText(getString(R.string.txt_challenges));
        mToolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void setTitle(final String txtTitle) {
        this.txtTitle.setText(txtTitle);
        // The parameter hides the field: this.txtTitle is the TextView, while the bare txtTitle is
        // the text. A title such as "Run" is tracked as the view "Challenge Detail: Run".
        TealiumUtility.triggerView(InactiveChallengeDetailActivity.this, "Challenge Detail: " + txtTitle);
    }

    @Override
    public void setDescription(final String description) {
        // The text goes through challengesUtility as HTML rather than plain setText, so markup in
        // the description is rendered.
        challengesUtility.setTextViewHTML(getActivityContext(),txtLongDescription, description);
    }

    @Override
    public void setShortDescription(final String shortDescription) {
        challengesUtility.setTextViewHTML(getActivityContext(),txtShortDescription, shortDescription);
    }

    @Override
    public void setCategory(final String category) {
        txtCategory.setText(category);
    }

    @Override
    public void setDuration(final String duration) {
        txtDuration.setText(duration);
    }

    @Override
    public void setDistributionDate(final String distributionDate) {
        // The date string is placed into the distribution-date string resource rather than shown
        // on its own.
        txtDistributionDate.setText(getString(R.string.txt_incentive_distribution_on, distributionDate));
    }

    public void showDistributionDate() {
        txtDistributionDate.setVisibility(View.VISIBLE);
    }


    public void hideDistributionDate() {
        txtDistributionDate.setVisibility(View.GONE);
    }

    public void hideIncentivesLayout() {
        layoutIncentiveIndicator.setVisibility(View.GONE);
    }
    @Override
    public void showIncentives(Challenge challenge) {
        // This changes the incentive object held by the passed Challenge before the shared
        // IncentiveUtility draws it, so the caller's model keeps the flag set to true afterwards.
        challenge.getIncentive().setUpToIncentive(true);
        getIncentiveUtilityInstance().updateIncentiveView(getActivityContext(), layoutIncentiveIndicator, challenge.getIncentive());
    }

    public void setInActiveChallengeBackground(final String inActiveChallengeBackground) {
        // A null or empty path skips the Glide load and leaves the tile image as it already is.
        if (inActiveChallengeBackground != null && !inActiveChallengeBackground.isEmpty()) {
            Glide.with(this).load(ESUtility.getImagePath(inActiveChallengeBackground)).into(mImageViewInActiveChallengeTileImage);
        }
    }

    /**
     * Open Active challenge detail
     * @param challengeId challenge identifier
     * @param trackerGuid challenge guid identifier
     */
    @Override
    public void startActiveChallengeDetailActivity(final String challengeId, final String trackerGuid, final boolean isDeviceChallenge, Date challengeStartDate, boolean isDeviceConnected) {
        // compareTo returns zero or less when the start date is the same as or earlier than the
        // current date, and only then does the active detail screen open. A challenge starting
        // today or earlier opens it; one starting later opens nothing.
        if (challengeStartDate.compareTo(alwaysOnDates.getCurrentDateInDateFormat()) <= 0) {
            Intent intent = new Intent(getActivityContext(), ActiveChallengeDetailActivity.class);
            intent.putExtra("challengeId", challengeId);
            intent.putExtra("challengeTrackerGUID", trackerGuid);
            intent.putExtra("isDeviceChallenge", isDeviceChallenge);
            intent.putExtra("isDeviceConnected", isDeviceConnected);
            startActivity(intent);
        }
        // finish sits outside the if, so this screen closes even when no active detail screen was
        // started.
        finish();
    }

    /**
     * show toast message on challenge join
     */
    @Override
    public void showToastMessage(@StringRes int successMessage, String challengeName) {
        LoginUtility toastUtility = new LoginUtility();
        toastUtility.displayCustomSuccessToast(getActivityContext(), getString(R.string.txt_success), String.format(getString(successMessage), challengeName));
    }

    @Override
    public void startManageDevices(final int trackerSourceType, final String challengeId, final boolean isGroupChallenge) {
        Intent intent = new Intent(getActivityContext(), FanButtonContentActivity.class);
        intent.putExtra("selectedItem", "DeviceManagement");
        intent.putExtra("challengeTrackerSourceType", trackerSourceType);
        intent.putExtra("challengeId", challengeId);
        intent.putExtra("isGroupChallenge", isGroupChallenge);
        // The request code is what lets onActivityResult tell this result apart. The extras set
        // here use the same keys that are read back there.
        startActivityForResult(intent, ChallengesUtility.CHALLENGE_DEVICE_CONNECT_REQUEST_CODE);
    }

    /**
     * On coming back from the Device management screen, join the challenge
     * with the details returned by it
     * @param requestCode int
     * @param resultCode int
     * @param data Intent
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, or with a result code other than RESULT_OK, get
        // nothing beyond the super call.
        if (requestCode == ChallengesUtility.CHALLENGE_DEVICE_CONNECT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                try {
                    // If data or its extras bundle is null, the NullPointerException is caught
                    // below and only logged, and no join is attempted.
                    final String challengeId = data.getExtras().getString("challengeId");
                    final int trackerSourceType = data.getExtras().getInt("challengeTrackerSourceType");
                    final boolean isGroupChallenge = data.getExtras().getBoolean("isGroupChallenge");
                    inactiveChallengeDetailPresenter.joinChallenge(challengeId, isGroupChallenge, trackerSourceType, true);
                } catch (Exception e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while handling result from devices.");
                }
            }
        }
    }

    @Override
    public void hideQuitChallengeText() {
        mTextViewQuitChallenge.setVisibility(View.GONE);
    }

    public void showQuitChallengeText() { mTextViewQuitChallenge.setVisibility(View.VISIBLE); }

    public void showEnrolledView() {
        mTextViewEnrolledChallenge.setVisibility(View.VISIBLE);
    }
    public void setEnrolledText(Date challengeJoinDate) {
        // The join date is formatted with the pattern MM/dd/yyyy before being put into the
        // enrolled string resource.
        mTextViewEnrolledChallenge.setText(getString(R.string.txt_enrolled_with_date, alwaysOnDates.formatDate(challengeJoinDate, "MM/dd/yyyy")));
    }

    public void showJoinChallenge() {
        txtJoinChallenge.setVisibility(View.VISIBLE);
    }

    /**
     * Function returns application context
     * @return context
     */
    @Override
    public Context getAppContext() {
        return this.getApplicationContext();
    }

    /**
     * Function to show progress dialog
     */
    @Override
    public void showProgress() {
        AlwaysOnUtilities alwaysOnUtilities = new AlwaysOnUtilities();
        // Empty strings are passed for both the title and the message of the progress dialog.
        alwaysOnUtilities.showProgressDialog(getActivityContext(), "", "");
    }

    /**
     * Function to dismiss progress dialog
     */
    @Override
    public void dismissProgress() {
        AlwaysOnUtilities alwaysOnUtilities = new AlwaysOnUtilities();
        alwaysOnUtilities.dismissProgressDialog(getActivityContext());
    }

    IncentiveUtility getIncentiveUtilityInstance() {
        // The utility is created lazily the first time it is needed and then reused by later
        // showIncentives calls.
        if (mIncentiveUtility == null) {
            mIncentiveUtility = new IncentiveUtility();
        }
        return mIncentiveUtility;
    }

    /**
     * To get view current view context
     *
     * @return context of current view
     */
    @Override
    public Context getActivityContext() {
        // This returns the activity itself, not the application context, for callers such as
        // dialogs, toasts and Glide that need an activity-bound context.
        return this;
    }
}
