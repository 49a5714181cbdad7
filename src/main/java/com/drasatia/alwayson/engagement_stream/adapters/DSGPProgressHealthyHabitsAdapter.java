/*
 * ViewPager adapter that builds one page per Habit. Each page shows a trigger sentence, an action
 * sentence and a count of completed days. instantiateItem inflates the page, adds it to the
 * container and returns the view itself as the page key. isViewFromObject therefore compares by
 * identity, and destroyItem removes that same view.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.models.dsgp.Habit;

import java.util.List;

public class DSGPProgressHealthyHabitsAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<Habit> healthyHabits;

    public DSGPProgressHealthyHabitsAdapter(Context context, List<Habit> habits) {
        mContext = context;
        healthyHabits = habits;
    }

    @Override
    public int getCount() {
        // One page per habit; the list is read directly each time, so its size at call time is
        // what the pager sees.
        return healthyHabits.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity holds because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, because the view is added to the container by hand further
        // down.
        View view = layoutInflater.inflate(R.layout.dsgp_progress_healthy_habits_item, container, false);
        TextView triggerText = view.findViewById(R.id.dsgp_progress_trigger_text);
        TextView actionText = view.findViewById(R.id.dsgp_progress_action_text);
        TextView completionText = view.findViewById(R.id.dsgp_progress_completion_status_text);

        // Each sentence is the localized prefix, a space, then the habit's own text.
        triggerText.setText(mContext.getResources().getString(R.string.txt_when_i) + " " + healthyHabits.get(position).getTriggerText());
        actionText.setText(mContext.getResources().getString(R.string.txt_i_will) + " " + healthyHabits.get(position).getActionText());
        completionText.setText(getTextForCompletionStatus(healthyHabits.get(position)));

        // The pager does not add pages itself, so without this call the page would never be shown.
        container.addView(view);
        return view;
    }

    /**
     * With 3 successful days out of 7 this gives the completed string, "3", the "of" string, "7"
     * and the days string, joined by single spaces.
     */
    private String getTextForCompletionStatus(Habit habits) {
        return mContext.getResources().getString(R.string.txt_completed) + " " + habits.getSuccessfulDays()
                + " " + mContext.getResources().getString(R.string.txt_of) + " " + habits.getTotalDays()
                + " " + mContext.getResources().getString(R.string.txt_days);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Undoes the addView from instantiateItem, using the view returned there as the key.
        container.removeView((View) object);
    }
}
