package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.RuleEvaluatedData;

import java.util.ArrayList;

/**
 * Pages through a challenge's daily yes/no results, ten days per page: five cells in the top row
 * and five in the bottom row.
 */
public class ActiveChallengeDetailBoolGraphAdapter extends PagerAdapter {

    private final Context mContext;
    private final ChallengesUtility challengesUtility;

    private final ArrayList<RuleEvaluatedData> ruleEvaluatedDataList;
    private final Challenge activeChallengeObject;

    public ActiveChallengeDetailBoolGraphAdapter(Context context, Challenge activeChallenge) {
        this.activeChallengeObject = activeChallenge;
        ruleEvaluatedDataList = activeChallenge.getRuleEvaluatedData();
        this.mContext = context;
        this.challengesUtility = new ChallengesUtility();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {

        return view == object;
    }

    @Override
    public int getCount() {
        // The page count is whatever getTotalCount reports for the challenge. It is not derived
        // from the size of the rule data list.
        return Integer.parseInt("" + challengesUtility.getTotalCount(activeChallengeObject));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(
                R.layout.item_engagement_stream_active_challenge_detail_bool_graph, container
                , false);

        LinearLayout boolGraphTopHorizontalLinearLayout = view.findViewById(R.id.bool_graph_top_layout);
        LinearLayout boolGraphBottomHorizontalLinearLayout = view.findViewById(R.id.bool_graph_bottom_layout);

        //start index of 10 images to be displayed in a horizontal Linear layout
        int startIndex=getStartIndex(position);
        //end index of 10 images to be displayed in a horizontal Linear layout
        int endIndex=getEndIndex(startIndex);
        int topHorizontalLinearLayoutCount = 0;
        int bottomHorizontalLinearLayoutCount = 0;
        // The loop stops at the smaller of endIndex and the list size. Days with no rule data keep
        // the layout's default visibility. For example, on page 1 with 14 days, indices 10 to 13
        // fill four top cells and the bottom row is left untouched.
        for (int index = startIndex; (index < endIndex)&&(index<ruleEvaluatedDataList.size()); index++) {
            LinearLayout mainLinearLayout;
            // Each row layout must have at least five children. Otherwise getChildAt returns null
            // and setVisibility throws.
            if (topHorizontalLinearLayoutCount < 5) {//for the first 5 child view assign to the top horizontal Linearlayout
                mainLinearLayout = boolGraphTopHorizontalLinearLayout;
                mainLinearLayout.getChildAt(topHorizontalLinearLayoutCount).setVisibility(View.VISIBLE);
                setupBoolGraphView((LinearLayout) mainLinearLayout.getChildAt(topHorizontalLinearLayoutCount++), index);
            } else if (bottomHorizontalLinearLayoutCount < 5){//for the next 5 images assign to the bottom horizontal Linearlayout
                mainLinearLayout = boolGraphBottomHorizontalLinearLayout;
                mainLinearLayout.getChildAt(bottomHorizontalLinearLayoutCount).setVisibility(View.VISIBLE);
                setupBoolGraphView((LinearLayout) mainLinearLayout.getChildAt(bottomHorizontalLinearLayoutCount++), index);
            }else{//break the loop , when the child count in top and bottom both horizontal views are filled
                break;
            }
        }

        // The inflated view itself is the page key. isViewFromObject matches it by identity, and
        // destroyItem removes it.
        container.addView(view);
        return view;
    }

    /**
     * Sets the tracker image and day label of one child view of the top or bottom horizontal linearlayout
     * @param childLinearlayout //child Horizontal linear layout
     * @param index //current index
     */
    private void setupBoolGraphView(LinearLayout childLinearlayout, int index) {
        // Child 0 must be an ImageView and child 1 a TextView, or these casts throw.
        ImageView boolImageView = (ImageView) childLinearlayout.getChildAt(0);
        TextView boolTextView = (TextView) childLinearlayout.getChildAt(1);
        // A true value shows the yes tracker, a tracked false shows the no tracker, and an
        // untracked day shows a plain background. Labels are 1-based, so index 9 reads as the day
        // string, a space, then 10.
        if (ruleEvaluatedDataList.get(index).isValue()) {
            boolImageView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.boolean_tracker_yes));
            //Day_Number plus index then add
            boolTextView.setText(mContext.getString(R.string.day) + " " + (index + 1));

        } else if ((ruleEvaluatedDataList.get(index).isTracked()) && (!ruleEvaluatedDataList.get(index).isValue())) {
            boolImageView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.boolean_tracker_no));
            boolTextView.setText(mContext.getString(R.string.day) + " " + (index + 1));

        }else {
            // Only this branch clears the foreground drawable, leaving the plain background
            // visible.
            boolImageView.setImageDrawable(null);
            boolImageView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bool_graph_plain_blue_background));
            boolTextView.setText(mContext.getString(R.string.day) + " " + (index + 1));
        }
    }

    /**
     * Method to calculate the index of last image for a page
     * @param startIndex index of the first image of the page
     * @return the exclusive end index, capped at the total duration of the challenge
     */
    private int getEndIndex(int startIndex) {
        // Start 20 with a 25-day challenge gives end 25. With a 40-day challenge it gives end 30.
        int endIndex=startIndex+10;
        int totalTrackerLength=challengesUtility.getTotalDurationOfChallenge(activeChallengeObject);
        if(totalTrackerLength<endIndex){
            endIndex=totalTrackerLength;
        }
        return endIndex;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Method used to get the start index, we are adding 10 images
     * so for position 0=>startIndex=0*10;
     * for position 1=>startIndex=1*10
     * @param position page position
     * @return index of the first image of the page
     */
    private int getStartIndex(int position) {
        // Ten cells per page, so position 2 starts at index 20.
        return position*10;
    }
}
