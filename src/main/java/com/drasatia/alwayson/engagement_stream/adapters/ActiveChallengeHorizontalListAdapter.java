/*
 * Shows active challenges as swipeable pages, one page per challenge in the given list.
 * instantiateItem inflates the active challenge item layout, wraps it in an
 * ActiveChallengeListViewHolder and fills image, title, progress, type indicator, incentive and
 * the display view, then attaches the page to the container. The page view itself serves as the
 * key object, which isViewFromObject compares by identity and destroyItem removes again.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.views.ActiveChallengeListViewHolder;

import java.util.ArrayList;

public class ActiveChallengeHorizontalListAdapter extends PagerAdapter {

    private final Context context;
    /**
     * The list is kept as passed in, not copied, so getCount and instantiateItem read the caller's
     * list directly.
     */
    private final ArrayList<Challenge> arrayListActiveChallenge;
    /**
     * Fixed for the adapter's lifetime; every page gets the same value, so a changed connection
     * state needs a new adapter.
     */
    private final boolean isDeviceConnected;

    public ActiveChallengeHorizontalListAdapter(Context context, ArrayList<Challenge> displayingChallengeList, boolean isDeviceConnected) {
        this.context = context;
        this.arrayListActiveChallenge = displayingChallengeList;
        this.isDeviceConnected = isDeviceConnected;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return arrayListActiveChallenge.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.item_engagement_stream_active_challenge_layout, container
                , false);

        // The position comes from the pager within 0 to getCount() - 1, so it indexes the list
        // directly.
        Challenge challenge = arrayListActiveChallenge.get(position);
        ActiveChallengeListViewHolder activeChallengeListViewHolder = new ActiveChallengeListViewHolder(view);

        String imagePath = ESUtility.getImagePath(challenge.getImagePath());
        activeChallengeListViewHolder.setImageView(imagePath);
        activeChallengeListViewHolder.setTitle(challenge.getTitle());
        activeChallengeListViewHolder.setTextProgress(challenge.getProgress());
        activeChallengeListViewHolder.handleChallengeTypeIndicator(challenge);
        activeChallengeListViewHolder.showIncentiveLayout(challenge);

        activeChallengeListViewHolder.handleActiveChallengeDisplayView(challenge, isDeviceConnected);

        // The page must be attached here and returned, because destroyItem later removes exactly
        // this returned view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
