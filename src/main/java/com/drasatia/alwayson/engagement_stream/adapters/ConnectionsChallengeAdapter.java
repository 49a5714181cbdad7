/*
 * Shows one pager page for each challenge a connection has joined. instantiateItem inflates the
 * page and loads its image. It then compares today's date with the challenge's start, end and
 * soft-completion dates to choose one of three displays: a progress bar with days remaining, a
 * grace-period message, or an enrolled-but-not-started message naming the connection. Page clicks
 * go to the presenter, and incentives appear only when enabled. The fields todayDate and
 * challengeDaysLeftText are overwritten on every instantiateItem call and read by
 * isInGracePeriodWindow and setTextDaysLeft, so those helpers are only valid within that same
 * call, after the fields are set.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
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
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.presenters.ConnectionsProfilePresenter;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.restapi.URLProvider;

import java.util.ArrayList;
import java.util.Date;

/**
 * Displays the Challenges that Connection Joined
 */
public class ConnectionsChallengeAdapter extends PagerAdapter {

    /**
     * Log tag taken from the runtime class name.
     */
    private final String TAG = getClass().getSimpleName();
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    private final ChallengesUtility challengesUtility = new ChallengesUtility();
    private final ArrayList<Challenge> connectedMemberChallenges;
    private final Context mContext;
    private final ConnectionsProfilePresenter mConnectionsProfilePresenter;
    /**
     * A second ChallengesUtility instance, separate from the one above; it is used only for the
     * current-day and total-duration counts.
     */
    private final ChallengesUtility mChallengesUtility;

    /**
     * Points at the days-left view of the page most recently instantiated;
     * displayChallengeProgress writes through it, so it refers to the right page only during the
     * instantiateItem call that assigned it.
     */
    private TextView challengeDaysLeftText;
    /**
     * Created lazily by getIncentiveUtilityInstance and then reused for every page.
     */
    private IncentiveUtility incentiveUtility;


    public ConnectionsChallengeAdapter(Context context,
                                       ArrayList<Challenge> mConnectedMemberChallenges, ConnectionsProfilePresenter ConnectionsProfilePresenter) {
        mContext = context;
        connectedMemberChallenges = mConnectedMemberChallenges;
        mConnectionsProfilePresenter = ConnectionsProfilePresenter;
        mChallengesUtility = new ChallengesUtility();
    }

    @Override
    public int getCount() {
        return connectedMemberChallenges.size();
    }

    /**
     * Captured at the start of each page's date evaluation; isInGracePeriodWindow compares against
     * it, so it must be assigned first.
     */
    private Date todayDate;

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.pager_item_mychallenges, container, false);
        ImageView img = (ImageView) view.findViewById(R.id.img_pager_item);
        TextView titleTextView = (TextView) view.findViewById(R.id.challenge_title_text_for_pager);
        challengeDaysLeftText = (TextView) view.findViewById(R.id.challenge_days_left_text_for_pager);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.challenge_progress_bar_indicator_for_pager);
        LinearLayout incentivesLayout = (LinearLayout) view.findViewById(R.id.profile_page_challenge_tiles_incentives_layout);
        View shareView = view.findViewById(R.id.challenge_share_options);
        TextView text_grace_period = (TextView) view.findViewById(R.id.active_challenge_grace_period_pager);
        // Connection pages never offer share options.
        shareView.setVisibility(View.GONE);

        // The image URL is the base image URL followed directly by the challenge's relative image
        // path.
        AlwaysOnUtilities.setImageFromURL(URLProvider.getBaseImageUrl() + connectedMemberChallenges.get(position).getImagePath(), img);

        // Any failure while parsing or comparing dates is only logged; the views touched so far
        // keep whatever state they had reached, and the title, click listener and incentives below
        // are still set.
        try {
            todayDate = alwaysOnDates.getCurrentDateInDateFormat();
            Date endDate = challengesUtility.getChallengeEndDate(connectedMemberChallenges.get(position).getEndDate());
            Date startDate = challengesUtility.getChallengeStartDate(connectedMemberChallenges.get(position).getStartDate());
            /*Grace Period Session Loading*/
            Date softCompleteDate = challengesUtility.getChallengeSoftCompletionDate(connectedMemberChallenges.get(position).getSoftCompletionDate());
            // A challenge counts as future only when its start is strictly after today.
            boolean isFutureChallenge = startDate.compareTo(todayDate) > 0;
            // Example: if the soft-completion date is three days after the end date and today is
            // one day after the end, this is true; on the soft-completion day itself it is still
            // true because that comparison is inclusive.
            boolean isWithinGracePeriod = isInGracePeriodWindow(position, endDate, softCompleteDate);

            // The progress path covers active challenges and also challenges past their end that
            // have no soft-completion date or whose soft-completion date has passed.
            if (!isWithinGracePeriod && !isFutureChallenge) {
                text_grace_period.setVisibility(View.GONE);

                long currentDay = mChallengesUtility.getCurrentDayInChallenge(connectedMemberChallenges.get(position));
                long totalduration = mChallengesUtility.getTotalDurationOfChallenge(connectedMemberChallenges.get(position));

                progressBar.setVisibility(View.VISIBLE);
                text_grace_period.setVisibility(View.GONE);


                // Both long values are cast to int; for example, day 10 of a 30-day challenge
                // fills one third of the bar.
                progressBar.setMax((int) totalduration);
                progressBar.setProgress((int) currentDay);

                displayChallengeProgress(connectedMemberChallenges.get(position));
            } else {
                text_grace_period.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // The days-left text is hidden here because displayChallengeProgress runs only on
                // the progress path.
                challengeDaysLeftText.setVisibility(View.GONE);

                // The grace-period message is checked first, so it takes precedence over the
                // enrolled message.
                if (isWithinGracePeriod) {
                    // The stored date string is parsed with the ISO-style pattern and shown as
                    // month/day/year.
                    text_grace_period.setText(mContext.getString(R.string.connection_challenge_message,
                            alwaysOnDates.displayDate(mContext, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy",
                                    connectedMemberChallenges.get(position).getSoftCompletionDate())));
                } else {
                    text_grace_period.setText(mContext.getString(R.string.connected_member_challenge_enrolled_message,
                            mConnectionsProfilePresenter.getConnectionName(), alwaysOnDates.displayDate(mContext,
                                    "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy",
                                    connectedMemberChallenges.get(position).getStartDate())));
                }
            }
            /*Grace Period Session End*/

        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing the date");
        }

        titleTextView.setText(connectedMemberChallenges.get(position).getTitle());

        // The listener reads the list when the click happens, using the position captured for this
        // page.
        view.setOnClickListener(v -> mConnectionsProfilePresenter.onChallengeClicked(connectedMemberChallenges.get(position)));

        if (IncentiveUtility.isIncentiveEnabled()) {
            // Sets the up-to flag on the incentive object of the listed challenge itself, so the
            // change persists on the model.
            connectedMemberChallenges.get(position).getIncentive().setUpToIncentive(true);
            incentivesLayout.setVisibility(View.VISIBLE);
            getIncentiveUtilityInstance().updateIncentiveView(mContext, incentivesLayout, connectedMemberChallenges.get(position).getIncentive());
        } else {
            incentivesLayout.setVisibility(View.GONE);
        }
        // The page must be added to the container and returned; isViewFromObject matches by
        // identity, and destroyItem removes this same view.
        container.addView(view);
        return view;
    }

    /**
     * True only when the challenge has a non-empty soft-completion string and today is strictly
     * after the end date and at or before the soft-completion date. The position is used only for
     * the string check; both dates arrive already parsed.
     */
    private boolean isInGracePeriodWindow(int position, Date endDate, Date softCompleteDate) {
        return connectedMemberChallenges.get(position).getSoftCompletionDate() != null &&
                !connectedMemberChallenges.get(position).getSoftCompletionDate().isEmpty() &&

                this.todayDate.compareTo(endDate) > 0 &&
                this.todayDate.compareTo(softCompleteDate) <= 0;
    }

    // display days left in challenge
    private void displayChallengeProgress(Challenge challenge) {
        // For example, 5 days remaining produces "5 " followed by the remaining-days string
        // resource.
        String remainDays = challenge.getDaysRemaining() + " " +
                mContext.getString(R.string.challenge_remaining_days);

        //set text for challenge days left
        setTextDaysLeft(remainDays);
    }

    private void setTextDaysLeft(String remainDays) {
        challengeDaysLeftText.setVisibility(View.VISIBLE);
        challengeDaysLeftText.setText(remainDays);
    }

    IncentiveUtility getIncentiveUtilityInstance() {
        if (incentiveUtility == null) {
            incentiveUtility = new IncentiveUtility();
        }
        return incentiveUtility;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added for this page.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }
}
