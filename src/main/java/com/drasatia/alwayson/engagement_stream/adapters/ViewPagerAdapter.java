/*
 * Builds one swipeable page per challenge in the supplied list, showing its title, image, a status
 * line chosen from its dates, an optional incentive section and an optional share menu.
 * instantiateItem inflates the page and stores several of its views and the day counts in fields.
 * It then calls the private text and progress helpers, which write into whatever page those fields
 * currently point at, so the helpers only work when called inside instantiateItem after those
 * lookups. A tap on the page goes to viewChallengeDetails, which reads the current date again and
 * opens one of four detail screens.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.challenges.active.ActivePersonalChallengeDetailActivity;
import com.drasatia.alwayson.engagement_stream.challenges.active.ActiveTeamChallengeDetailsActivity;
import com.drasatia.alwayson.engagement_stream.challenges.inactive.InActiveChallengeDetailsActivity;
import com.drasatia.alwayson.engagement_stream.challenges.team.EnrolledTeamChallengeActivity;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.utility.ConnectionsUtility;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.engagement_stream.views.IProfilePresenter;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.restapi.URLProvider;
import com.drasatia.alwayson.termsofservice.ActivityTermsOfService;

import java.util.ArrayList;
import java.util.Date;

public class ViewPagerAdapter extends PagerAdapter {
    /**
     * Pattern the challenge date strings are parsed with before being shown as MM/dd/yyyy, both in
     * the status texts and in the soft-completion extra passed to the active detail screens.
     */
    private static final String FORMAT_SERVER = "yyyy-MM-dd'T'HH:mm:ss";

    private final String TAG = getClass().getSimpleName();
    private final Context mContext;
    private final ArrayList<Challenge> activeChallenges;
    private final IProfilePresenter profilePresenter;
    private final boolean isHasDeviceConnected;

    /**
     * These views and the two day counts below belong to the page built most recently; each
     * instantiateItem call overwrites them, so they only refer to the right page during that call.
     */
    private TextView mTextViewGracePeriod, challengeDaysLeftText;
    private ProgressBar challengeProgress;
    private long currentDay, numOfChallengeDays = 0;
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    /**
     * Set in instantiateItem for the page being built; taps read the current date themselves.
     */
    private Date todayDate;
    /**
     * Created on first use by getIncentiveUtilityInstance and then shared by every page.
     */
    private IncentiveUtility incentiveUtility;

    private final ChallengesUtility mChallengesUtility;

    public ViewPagerAdapter(Context context, ArrayList<Challenge> activeChallenges, IProfilePresenter profilePresenter, boolean hasDeviceConnected) {
        mContext = context;
        this.activeChallenges = activeChallenges;
        this.profilePresenter = profilePresenter;
        isHasDeviceConnected = hasDeviceConnected;
        mChallengesUtility = new ChallengesUtility();
    }

    @Override
    public int getCount() {
        return activeChallenges.size();
    }

    // Returns true if a particular object is displaying a particular view
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    // Create the page for the given position.  The adapter is responsible
    // for adding the view to the container given here, although it only
    // must ensure this is done by the time it returns from finishUpdate(ViewGroup).
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflate the layout for the page
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.pager_item_mychallenges, container, false);

        ImageView challengePagerImage = (ImageView) itemView.findViewById(R.id.img_pager_item);
        TextView challengeTitleText = (TextView) itemView.findViewById(R.id.challenge_title_text_for_pager);
        // Kept in fields rather than locals because the helper methods below write to them.
        challengeDaysLeftText = (TextView) itemView.findViewById(R.id.challenge_days_left_text_for_pager);
        challengeProgress = (ProgressBar) itemView.findViewById(R.id.challenge_progress_bar_indicator_for_pager);
        LinearLayout incentiveLayout = itemView.findViewById(R.id.profile_page_challenge_tiles_incentives_layout);
        View shareOptionsMenu = itemView.findViewById(R.id.challenge_share_options);
        mTextViewGracePeriod = itemView.findViewById(R.id.active_challenge_grace_period_pager);
        TextView txtAction = itemView.findViewById(R.id.active_challenge_tile_cta_text_view);
        challengeTitleText.setText(activeChallenges.get(position).getTitle());

        // Image paths in the model are relative, so the base image URL is prepended before
        // loading.
        String completeImagePath = URLProvider.getBaseImageUrl() + activeChallenges.get(position).getImagePath();
        AlwaysOnUtilities.setImageFromURL(completeImagePath, challengePagerImage);

        // Any exception here, including a failed date parse, is only logged; the page then keeps
        // the layout's default action text and status views, and the incentive, click and share
        // setup below still runs.
        try {
            todayDate = alwaysOnDates.getCurrentDateInDateFormat();
            Date challengeEnrolledDate = mChallengesUtility.getChallengeEndDate(activeChallenges.get(position).getEndDate());
            Date challengeStartDate = mChallengesUtility.getChallengeStartDate(activeChallenges.get(position).getStartDate());
            // Total and current day are saved for displayChallengeProgress, which uses them as the
            // progress bar's max and value.
            numOfChallengeDays = mChallengesUtility.getTotalDurationOfChallenge(activeChallenges.get(position));
            currentDay = mChallengesUtility.getCurrentDayInChallenge(activeChallenges.get(position));
            // Grace period: a non-empty soft completion date and a today later than the parsed end
            // date (held in challengeEnrolledDate) show the soft completion date instead of
            // progress.
            if (activeChallenges.get(position).getSoftCompletionDate() != null &&
                    !activeChallenges.get(position).getSoftCompletionDate().isEmpty() &&
                    todayDate.compareTo(challengeEnrolledDate) > 0) {
                txtAction.setText(R.string.challenge_track_now);
                setTextSoftCompletionDate(activeChallenges.get(position).getSoftCompletionDate());
            } else if (challengeStartDate.compareTo(todayDate) > 0) {
                txtAction.setText(R.string.challenge_view_details);
                setTextEnrolledDate(activeChallenges.get(position).getStartDate());
            } else if (challengeStartDate.compareTo(todayDate) <= 0 && isHasDeviceConnected) {
                txtAction.setText(R.string.challenge_view_activity);
                displayChallengeProgress(activeChallenges.get(position));
            } else {
                txtAction.setText(R.string.challenge_track_now);
                //Show progress as no device connected
                displayChallengeProgress(activeChallenges.get(position));
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing the date");
        }

        if (IncentiveUtility.isIncentiveEnabled()) {
            incentiveLayout.setVisibility(View.VISIBLE);
            // The incentive is flagged with setUpToIncentive(true) before updateIncentiveView
            // renders it into the layout.
            activeChallenges.get(position).getIncentive().setUpToIncentive(true);

            getIncentiveUtilityInstance().updateIncentiveView(mContext, incentiveLayout, activeChallenges.get(position).getIncentive());
        } else {
            incentiveLayout.setVisibility(View.GONE);
        }
        //Set the on click listener for the page
        itemView.setOnClickListener(view -> viewChallengeDetails(activeChallenges.get(position)));


        // Sharing is offered only when connections are enabled and the challenge is personal; team
        // challenges always hide the menu.
        if (ConnectionsUtility.isConnectionsEnabled() && !activeChallenges.get(position).isTeamChallenge()) {
            shareOptionsMenu.setVisibility(View.VISIBLE);
            shareOptionsMenu.setOnClickListener(shareView -> {
                // If user has not accepted HIPAA TOS, then send them to TOS page
                if (!ConnectionsUtility.isHIPAAAccepted()) {
                    Intent intent = new Intent(mContext, ActivityTermsOfService.class);
                    intent.putExtra("extraTosType", "hipaa");
                    mContext.startActivity(intent);
                } else {
                    profilePresenter.onChallengeShareMenuClicked(activeChallenges.get(position), shareOptionsMenu);
                }
            });
        } else {
            shareOptionsMenu.setVisibility(View.GONE);
        }

        container.addView(itemView);


        return itemView;
    }

    /**
     * Shows the start date, converted from the server pattern to MM/dd/yyyy, in the grace-period
     * text view and hides the progress bar; used for challenges that have not started.
     */
    private void setTextEnrolledDate(String enrolledDate) {
        mTextViewGracePeriod.setVisibility(View.VISIBLE);
        challengeProgress.setVisibility(View.GONE);
        mTextViewGracePeriod.setText(mContext.getString(R.string.txt_enrolled_with_date, alwaysOnDates.displayDate(mContext, FORMAT_SERVER, "MM/dd/yyyy", enrolledDate)));
    }


    /**
     * Same view changes as setTextEnrolledDate, but with the grace-period string and the soft
     * completion date.
     */
    private void setTextSoftCompletionDate(String softCompletionDate) {
        challengeProgress.setVisibility(View.GONE);
        mTextViewGracePeriod.setVisibility(View.VISIBLE);
        mTextViewGracePeriod.setText(mContext.getString(R.string.challenge_grace_period, alwaysOnDates.displayDate(mContext, FORMAT_SERVER, "MM/dd/yyyy", softCompletionDate)));
    }


    /**
     * Picks the detail screen from the start date and team flag. Not started opens the team
     * enrollment or inactive details screen and saves the challenge to shared preferences first.
     * Started opens the active team or personal details screen with the ids as extras. A date
     * error is logged and nothing opens.
     */
    private void viewChallengeDetails(Challenge challengeModel) {
        try {
            Date challengeEndDate = mChallengesUtility.getChallengeEndDate(challengeModel.getEndDate());
            Intent intent;
            Date challengeStartDate = mChallengesUtility.getChallengeStartDate(challengeModel.getStartDate());
            // Uses the date at the time of the tap, not the one stored when the page was built.
            Date todayDate = alwaysOnDates.getCurrentDateInDateFormat();
            if (challengeStartDate.compareTo(todayDate) > 0) {
                //Yet to start challenge
                if (challengeModel.isTeamChallenge()) {
                    intent = new Intent(mContext, EnrolledTeamChallengeActivity.class);
                } else {
                    intent = new Intent(mContext, InActiveChallengeDetailsActivity.class);
                }
                intent.putExtra("isDeviceConnected", isHasDeviceConnected);
                //Save the selected challenge details in shared preferences
                mChallengesUtility.storeSelectedChallengeToSharedPreferences(mContext, challengeModel);
            } else {
                //Challenge has started - in progress
                if (challengeModel.isTeamChallenge()) {
                    intent = new Intent(mContext, ActiveTeamChallengeDetailsActivity.class);
                    // Only the active team screen receives isNavigationFromProfile.
                    intent.putExtra("isNavigationFromProfile", true);
                } else {
                    intent = new Intent(mContext, ActivePersonalChallengeDetailActivity.class);
                }
                intent.putExtra("challengeId", challengeModel.getGuid());
                intent.putExtra("challengeTrackerGUID", challengeModel.getTrackerGuid());
                intent.putExtra("isDeviceConnected", isHasDeviceConnected);
                // Same grace-period test as in instantiateItem; when it holds, the formatted soft
                // completion date travels as an extra.
                if (challengeModel.getSoftCompletionDate() != null &&
                        !challengeModel.getSoftCompletionDate().isEmpty() &&
                        todayDate.compareTo(challengeEndDate) > 0) {
                    String challengeExpiredDate = alwaysOnDates.displayDate(mContext, FORMAT_SERVER, "MM/dd/yyyy", challengeModel.getSoftCompletionDate());
                    intent.putExtra("challengeSoftCompletionDate", challengeExpiredDate);

                }
            }
            mContext.startActivity(intent);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing the date");
        }
    }


    /**
     * The label uses the model's own getDaysRemaining value, while the bar uses currentDay and
     * numOfChallengeDays from instantiateItem; for example, a 30-day challenge on day 12 gives a
     * bar at 12 of 30.
     */
    private void displayChallengeProgress(Challenge activeChallengeModel) {
        String daysLeftText = activeChallengeModel.getDaysRemaining()
                + " " + mContext.getString(R.string.challenge_remaining_days);

        setTextDaysLeft(daysLeftText);
        // The long day counts are narrowed to int for the ProgressBar API.
        setChallengeProgress((int) currentDay, (int) numOfChallengeDays);

    }


    private void setChallengeProgress(int progress, int max) {
        challengeProgress.setVisibility(View.VISIBLE);
        // Max is set before progress so the new value is clamped against the new range, not the
        // old one.
        challengeProgress.setMax(max);
        challengeProgress.setProgress(progress);
    }


    private void setTextDaysLeft(String text) {
        // Hides the grace-period text so only the days-left status line shows.
        mTextViewGracePeriod.setVisibility(View.GONE);
        challengeDaysLeftText.setVisibility(View.VISIBLE);
        challengeDaysLeftText.setText(text);

    }

    // Destroy the page that was created in instantiateItem().
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned as the key.
        container.removeView((View) object);
    }

    /**
     * Creates the IncentiveUtility on the first call and returns that same instance afterwards.
     */
    IncentiveUtility getIncentiveUtilityInstance() {
        if (incentiveUtility == null) {
            incentiveUtility = new IncentiveUtility();
        }
        return incentiveUtility;
    }
}
