/*
 * Binds one challenge to a RecyclerView row and sends taps to the matching detail screen.
 * handleActiveChallengeDisplayView compares today with the challenge's start date, end date and
 * soft completion date to pick one of four row states, each setting the status text, progress bar
 * and button label. viewChallengeDetails repeats the same date checks at tap time to choose among
 * four detail activities. The other public setters fill their parts of the row independently. Rows
 * are recycled, so each state method sets the visibility of every status view it touches rather
 * than relying on what was shown before.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.ActiveChallengeDetailActivity;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.InactiveChallengeDetailActivity;
import com.drasatia.alwayson.engagement_stream.activities.ActiveTeamChallengeDetailActivity;
import com.drasatia.alwayson.engagement_stream.activities.InactiveTeamChallengeDetailActivity;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.Date;

public class ActiveChallengeListViewHolder extends RecyclerView.ViewHolder {
    /**
     * Taken from the runtime class, so log lines carry this holder's class name.
     */
    private final String TAG = getClass().getSimpleName();
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    /**
     * Looked up once in the constructor and reused for every challenge this holder is bound to.
     */
    private final TextView textTitle, textProgress, textProgressUnits, textDaysLeft, textViewGracePeriod;
    private final LinearLayout incentivesContainer;
    private IncentiveUtility incentiveUtility;
    private final ProgressBar challengeProgress;
    private final Button buttonViewDetail;
    private final ImageView imageView;
    private final ImageView imageViewCompleted;
    private final ChallengesUtility challengesUtility;
    private final TextView txtChallengeTypeIndicator;
    private final Context context;

    public ActiveChallengeListViewHolder(final View parent) {
        super(parent);
        challengesUtility = new ChallengesUtility();
        context = parent.getContext();
        textTitle = parent.findViewById(R.id.tile_active_challenge_title_text_view);
        textProgress = parent.findViewById(R.id.tile_active_challenge_progress_text_view);
        textProgressUnits = parent.findViewById(R.id.active_challenge_progress_unit_textview);
        textDaysLeft = parent.findViewById(R.id.active_challenge_days_left_text_view);
        challengeProgress = parent.findViewById(R.id.active_challenge_progress_bar_indicator);
        imageView = parent.findViewById(R.id.active_challenge_image_container_view);
        textViewGracePeriod = parent.findViewById(R.id.active_challenge_grace_period);
        imageViewCompleted = parent.findViewById(R.id.imageView_completed_icon);
        incentivesContainer = parent.findViewById(R.id.active_challenge_incentives_layout);
        buttonViewDetail = parent.findViewById(R.id.active_challenge_tile_button_view);
        txtChallengeTypeIndicator = parent.findViewById(R.id.tile_active_challenge_type_text_view);
    }

    public void handleChallengeTypeIndicator(Challenge displayModelObject) {
        // Personal challenges hide the label; any other challenge shows it, with team challenge
        // text for team ones and the corporate header title for the rest.
        txtChallengeTypeIndicator.setVisibility(!displayModelObject.isPersonalChallenge() ? View.VISIBLE : View.GONE);
        txtChallengeTypeIndicator.setText(displayModelObject.isTeamChallenge() ? context.getString(R.string.team_challenge)
                : ChallengesUtility.getCustomCorporateChallengesHeaderTitle(context));
    }

    public void handleActiveChallengeDisplayView(final Challenge displayModelObject, final boolean isDeviceEnrolled) {
        try {
            // All three dates are parsed before any view changes. If anything throws, the catch
            // only logs, and the tap listeners are still set for this challenge afterwards.
            final Date currentDate = alwaysOnDates.getCurrentDateInDateFormat();
            final Date challengeEndDate = challengesUtility.getChallengeEndDate(displayModelObject.getEndDate());
            final Date challengeStartDate = challengesUtility.getChallengeStartDate(displayModelObject.getStartDate());

            // The grace case is checked first: with a non-empty soft completion date and today
            // past the end date, for example an end date two days ago, the row shows the grace
            // text and "track now" even though the challenge has started.
            if ((displayModelObject.getSoftCompletionDate() != null && !displayModelObject.getSoftCompletionDate().isEmpty())
                    && currentDate.compareTo(challengeEndDate) > 0) {
                setTextSoftCompletionDate(displayModelObject.getSoftCompletionDate());
                buttonViewDetail.setText(R.string.challenge_track_now);
            } else if (challengeStartDate.compareTo(currentDate) > 0) {
                setTextEnrolledDate(displayModelObject.getStartDate());
                buttonViewDetail.setText(R.string.challenge_view_details);
            } else if (challengeStartDate.compareTo(currentDate) <= 0 && isDeviceEnrolled) {
                displayChallengeProgress(displayModelObject);
                buttonViewDetail.setText(R.string.challenge_view_activity);
            } else {
                displayChallengeProgress(displayModelObject);
                buttonViewDetail.setText(R.string.challenge_track_now);
            }

        } catch (Exception exc) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing the date");
        }
        // Runs outside the try, so the row stays tappable even when a date fails to parse.
        handleOnItemTapListeners(displayModelObject, isDeviceEnrolled);
    }

    /**
     * Both the button and the whole row open the same screen with the same arguments.
     */
    private void handleOnItemTapListeners(final Challenge displayChallenge, final boolean isDeviceEnrolled) {
        buttonViewDetail.setOnClickListener(v -> viewChallengeDetails(displayChallenge, isDeviceEnrolled));
        itemView.setOnClickListener(v -> viewChallengeDetails(displayChallenge, isDeviceEnrolled));
    }

    /**
     * Dates are read again at tap time, so the screen chosen follows the date of the tap, not the
     * date the row was bound.
     */
    private void viewChallengeDetails(final Challenge displayChallenge, final boolean isDeviceEnrolled) {
        try {
            final Date currentDate = alwaysOnDates.getCurrentDateInDateFormat();
            final Date challengeEndDate = challengesUtility.getChallengeEndDate(displayChallenge.getEndDate());
            final Date challengeStartDate = challengesUtility.getChallengeStartDate(displayChallenge.getStartDate());

            Intent displayActiveChallenge;

            // For a future start, an inactive screen opens, and the challenge travels through
            // shared preferences; only the device flag goes as an extra.
            if (challengeStartDate.compareTo(currentDate) > 0) {
                if (displayChallenge.isTeamChallenge()) {
                    displayActiveChallenge = new Intent(context, InactiveTeamChallengeDetailActivity.class);
                } else {
                    displayActiveChallenge = new Intent(context, InactiveChallengeDetailActivity.class);
                }
                displayActiveChallenge.putExtra("isDeviceConnected", isDeviceEnrolled);
                challengesUtility.storeSelectedChallengeToSharedPreferences(context, displayChallenge);
            } else {
                if (displayChallenge.isTeamChallenge()) {
                    displayActiveChallenge = new Intent(context, ActiveTeamChallengeDetailActivity.class);
                } else {

                    displayActiveChallenge = new Intent(context, ActiveChallengeDetailActivity.class);
                }
                // Started challenges get their ids as extras instead of through shared
                // preferences.
                displayActiveChallenge.putExtra("challengeId", displayChallenge.getGuid());
                displayActiveChallenge.putExtra("challengeTrackerGUID", displayChallenge.getTrackerGuid());
                displayActiveChallenge.putExtra("isDeviceConnected", isDeviceEnrolled);
                // The soft completion date is added only in the same grace case that the row text
                // uses, converted from the yyyy-MM-dd'T'HH:mm:ss form to MM/dd/yyyy.
                if ((displayChallenge.getSoftCompletionDate() != null && !displayChallenge.getSoftCompletionDate().isEmpty())
                        && currentDate.compareTo(challengeEndDate) > 0)
                    displayActiveChallenge.putExtra("challengeSoftCompletionDate",
                            alwaysOnDates.displayDate(context, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy",
                                    displayChallenge.getSoftCompletionDate()));
            }
            context.startActivity(displayActiveChallenge);
        } catch (Exception exc) {
            // If parsing or launching throws, the error is only logged and no screen opens.
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing the date");
        }
    }


    private void setTextEnrolledDate(final String enrolledDate) {
        // Hides the completed icon, the days-left text and the progress bar, so a recycled row
        // does not keep the previous challenge's state.
        imageViewCompleted.setVisibility(View.GONE);
        textDaysLeft.setVisibility(View.GONE);
        textViewGracePeriod.setVisibility(View.VISIBLE);
        challengeProgress.setVisibility(View.GONE);
        textViewGracePeriod.setText(context.getString(R.string.txt_enrolled_with_date,
                alwaysOnDates.displayDate(context, "yyyy-MM-dd'T'HH:mm:ss",
                        "MM/dd/yyyy", enrolledDate)));
    }

    public void setImageView(final String displayImageUrl) {
        // The default challenge image shows while the URL loads.
        Glide.with(itemView).load(displayImageUrl).placeholder(R.drawable.challenge_default_image).into(imageView);
    }

    private void setTextDaysLeft(final String daysLeft) {
        // Leaves the progress bar untouched; displayChallengeProgress makes it visible right after
        // this call.
        imageViewCompleted.setVisibility(View.GONE);
        textViewGracePeriod.setVisibility(View.GONE);
        textDaysLeft.setVisibility(View.VISIBLE);
        textDaysLeft.setText(daysLeft);
    }

    private void displayChallengeProgress(final Challenge displayChallenge) {
        setTextDaysLeft(displayChallenge.getDaysRemaining() + " " + context.getString(R.string.challenge_remaining_days));
        final int totalDuration = challengesUtility.getTotalDurationOfChallenge(displayChallenge);
        final int currentDay = challengesUtility.getCurrentDayInChallenge(displayChallenge);
        challengeProgress.setVisibility(View.VISIBLE);
        // The maximum is set before the progress because ProgressBar clamps progress to the
        // current max; a 30-day challenge on day 12 shows 12 of 30, a bar 40% full.
        challengeProgress.setMax(totalDuration);
        challengeProgress.setProgress(currentDay);
    }

    private void setTextSoftCompletionDate(String softCompletionDate) {
        // Same view reset as the enrolled state, with the grace message in place of the enrolled
        // date.
        textDaysLeft.setVisibility(View.GONE);
        imageViewCompleted.setVisibility(View.GONE);
        challengeProgress.setVisibility(View.GONE);
        textViewGracePeriod.setVisibility(View.VISIBLE);
        textViewGracePeriod.setText(context.getString(R.string.challenge_grace_period,
                alwaysOnDates.displayDate(context, "yyyy-MM-dd'T'HH:mm:ss",
                        "MM/dd/yyyy", softCompletionDate)));
    }

    public void setTitle(final String title) {
        textTitle.setText(title);
    }

    public void setTextProgress(final String progress) {
        // Null or whitespace-only progress hides both the value and its units label.
        if (progress != null && progress.trim().length() > 0) {
            textProgress.setText(progress);
            textProgress.setVisibility(View.VISIBLE);
            textProgressUnits.setVisibility(View.VISIBLE);
        } else {
            textProgress.setVisibility(View.GONE);
            textProgressUnits.setVisibility(View.GONE);
        }
    }

    public void showIncentiveLayout(Challenge selectedChallenge) {
        if (IncentiveUtility.isIncentiveEnabled()) {
            // Marks the challenge's own incentive model with setUpToIncentive(true) before drawing
            // it, so the change stays on that Challenge object.
            selectedChallenge.getIncentive().setUpToIncentive(true);
            getIncentiveUtilityInstance().updateIncentiveView(context, itemView, selectedChallenge.getIncentive());
        } else incentivesContainer.setVisibility(View.GONE);
    }

    /**
     * Creates one IncentiveUtility per holder on first use and reuses it across later bindings.
     */
    IncentiveUtility getIncentiveUtilityInstance() {
        if (incentiveUtility == null) incentiveUtility = new IncentiveUtility();

        return incentiveUtility;
    }
}
