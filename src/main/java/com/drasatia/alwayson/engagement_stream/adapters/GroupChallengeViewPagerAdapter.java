/*
 * Shows each challenge in a list as a ViewPager page tile with its image, duration, title, type
 * label and optional incentive panel, and opens the matching detail screen when the tile or its
 * button is tapped. instantiateItem builds a page, attaches it and returns the page view itself as
 * its key, which isViewFromObject matches by identity and destroyItem removes again. A tap calls
 * viewInActiveChallengeDetails with the position captured when the page was built. That method
 * stores the chosen challenge and, for team challenges, its instance id before starting the
 * activity.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.IncentiveLayoutBinding;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.InactiveChallengeDetailActivity;
import com.drasatia.alwayson.engagement_stream.activities.InactiveTeamChallengeDetailActivity;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.presenters.ChallengesAvailablePresenter;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveViewUtils;
import com.drasatia.alwayson.engagement_stream.utility.Stage;

import java.util.ArrayList;

public class GroupChallengeViewPagerAdapter extends PagerAdapter {

    private final Context mContext;
    /**
     * Held by reference, not copied; getCount reads its size on each call.
     */
    private final ArrayList<Challenge> groupChallengesArrayList;
    private final ChallengesUtility mChallengesUtility;
    /**
     * Forwarded unchanged to the detail screen as the "isDeviceConnected" intent extra.
     */
    private final boolean isHasDeviceConnected;
    /**
     * Both helpers stay null until their getter below first creates them.
     */
    private IncentiveViewUtils mIncentiveViewUtils;
    private IncentiveUtility mIncentiveUtility;

    public GroupChallengeViewPagerAdapter(ChallengesAvailablePresenter pChallengesAvailablePresenter, Context pContext,
                                          ArrayList<Challenge> pGroupChallenges, boolean pIsHasDeviceConnected) {
        this.mContext = pContext;
        this.groupChallengesArrayList = pGroupChallenges;
        this.isHasDeviceConnected = pIsHasDeviceConnected;
        this.mChallengesUtility = new ChallengesUtility();
    }

    @Override
    public int getCount() {
        return groupChallengesArrayList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // Inflated with attachToRoot false because the page is added explicitly through
        // container.addView just before it is returned.
        final View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_engagement_stream_group_challenge_layout, container, false);
        RelativeLayout tileContainer = view.findViewById(R.id.recommended_tile_data_container);
        ImageView tileImageView = view.findViewById(R.id.group_challenge_image_container);
        TextView challengeType = view.findViewById(R.id.group_challenge_tile_title_text_view);
        TextView txtDuration = view.findViewById(R.id.group_challenge_duration_text_view);
        Button btnViewChallengeDetails = view.findViewById(R.id.group_challenge_tile_button_view_details);
        LinearLayoutCompat incentiveLayout = view.findViewById(R.id.group_challenges_incentives_layout);
        // The incentive panel is bound through its generated binding so displayIncentive can fill
        // its child views.
        IncentiveLayoutBinding layoutBinding = IncentiveLayoutBinding.bind(incentiveLayout);
        TextView challengeName = view.findViewById(R.id.team_challenge_title_text_view);

        // A remote image is loaded only for a non-null, non-empty path; otherwise the image view
        // keeps what the layout defines.
        if (groupChallengesArrayList.get(position).getImagePath() != null
                && groupChallengesArrayList.get(position).getImagePath().length() > 0) {
            AlwaysOnUtilities.setImageFromURL(ESUtility.getImagePath(groupChallengesArrayList.get(position)
                    .getImagePath()), tileImageView);
        }
        // The duration fills the placeholder of the day-count string, e.g. a duration of 7 gives
        // that string with 7 in it.
        txtDuration.setText(mContext.getString(R.string.txt_challenge_day, groupChallengesArrayList.get(position)
                .getDuration()));
        challengeType.setText(groupChallengesArrayList.get(position).getTitle());
        challengeName.setVisibility(View.VISIBLE);
        String customChallengeTitle = AlwaysOnConstants.memberConfiguration.getCustomChallengeTitle();
        // Label order: a team challenge always shows the team label, otherwise the configured
        // custom title if it is non-null and non-empty, otherwise the default corporate label.
        if (groupChallengesArrayList.get(position).isTeamChallenge()) {
            challengeName.setText(mContext.getString(R.string.team_challenge));
        } else {
            if (customChallengeTitle != null && !customChallengeTitle.isEmpty()) {
                challengeName.setText(customChallengeTitle);
            } else {
                challengeName.setText(mContext.getString(R.string.txt_corporate_challenges));
            }
        }
        if (IncentiveUtility.isIncentiveEnabled()) {
            // Sets the flag on the Challenge model held in the list, so the change stays on that
            // object after the page is built.
            groupChallengesArrayList.get(position).getIncentive().setUpToIncentive(true);
            getIncentiveViewUtilsInstance()
                    .displayIncentive(layoutBinding, groupChallengesArrayList.get(position)
                            .getIncentive(), Stage.DEFAULT, () -> {
                        getIncentiveViewUtilsInstance().navigateToRewards(mContext);
                        return null;
                    });
        } else {
            // With incentives off, the panel is removed from the layout instead of just being made
            // invisible.
            incentiveLayout.setVisibility(View.GONE);
        }

        // The button and the whole tile open the same screen for the position captured when this
        // page was created.
        btnViewChallengeDetails.setOnClickListener(clickedView -> viewInActiveChallengeDetails(position));

        tileContainer.setOnClickListener(clickedView -> viewInActiveChallengeDetails(position));
        container.addView(view);
        return view;
    }

    /**
     * Picks the team or non-team detail activity from the challenge type and does nothing when the
     * list is null or empty. The challenge is saved to shared preferences before startActivity so
     * the new screen can read it.
     */
    private void viewInActiveChallengeDetails(int position) {
        Intent intent;
        if (groupChallengesArrayList != null && !groupChallengesArrayList.isEmpty()) {
            if (groupChallengesArrayList.get(position).isTeamChallenge()) {
                intent = new Intent(mContext, InactiveTeamChallengeDetailActivity.class);
                // Team challenges also publish their instance id through this static field, which
                // replaces any earlier value.
                ChallengesUtility.challengeInstanceId = groupChallengesArrayList.get(position).getInstanceId();
            } else {
                intent = new Intent(mContext, InactiveChallengeDetailActivity.class);
            }
            intent.putExtra("isDeviceConnected", isHasDeviceConnected);
            mChallengesUtility.storeSelectedChallengeToSharedPreferences(mContext,
                    groupChallengesArrayList.get(position));
            mContext.startActivity(intent);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key from instantiateItem is the page view itself, so comparing by identity is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Creates one IncentiveUtility per adapter on first call and returns that same instance
     * afterwards.
     */
    IncentiveUtility getIncentiveUtilityInstance() {
        if (mIncentiveUtility == null) {
            mIncentiveUtility = new IncentiveUtility();
        }
        return mIncentiveUtility;
    }

    IncentiveViewUtils getIncentiveViewUtilsInstance() {
        if (mIncentiveViewUtils == null) {
            mIncentiveViewUtils = new IncentiveViewUtils();
        }
        return mIncentiveViewUtils;
    }
}
