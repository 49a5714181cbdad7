/*
 * Shows tracker history in a swipeable pager, built from the static trackersData field, which a
 * caller must assign before the activity starts. When that field is null, onCreate finishes at
 * once, so the layout, toolbar and pager are set up only when data exists.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.login.TimeoutActivity;

public class TrackerHistoryPageActivity extends TimeoutActivity {
private ViewPager viewPagerHistoryPage;
/**
 * Static, so it is shared across instances and outlives the activity; onCreate reads whatever
 * value was assigned last.
 */
static public TrackersDataList trackersData;

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if(null==trackersData)
    {
        finish();
    }

    else
      {
        setContentView(R.layout.activity_tracker_history_page);
        viewPagerHistoryPage = (ViewPager) findViewById(R.id.activity_tracker_history_view_pager);
        setupToolbarTitle(getString(R.string.history));
        setUpHistoryPage(trackersData);
      }


}

    public void setupToolbarTitle(String title_name) {
        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        TextView titleNameTextView = toolbar.findViewById(R.id.custom_toolbar_text_view_title);
        titleNameTextView.setText(title_name);/* adding back icon to our toolbar */
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    public void setUpHistoryPage(TrackersDataList trackerData) {
        // The adapter gets this activity, the shared tracker data and null as its third argument.
        MemberTrackerHistoryPagerAdapter adapter = new MemberTrackerHistoryPagerAdapter(this, trackerData, null);
        viewPagerHistoryPage.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps any options menu from being shown on this screen.
        return false;
    }

}
