/*
 * Builds the pages of a pager that shows a connected member's tracker history. The page count is
 * fixed at construction from the pagination flag. Page 0 is the history page, and page 1 is the
 * graph page, which exists only when pagination is on. When pagination is off, the history page is
 * switched to a "no history" state that names the member and shows the tracker image. Filling in
 * the history and graph content is left to the inherited populateHistoryData and
 * populateGraphData.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.restapi.URLProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class ConnectedMemberTrackerPagerAdapter extends MemberTrackerPagerAdapter {
    private final String TAG = getClass().getSimpleName();
    private final int NUM_PAGES = 2;
    private final Context context;
    private final TrackersDataList trackerData;
    /**
     * Array copy of the model's measurements, kept in the same order so that an index found here
     * lines up with the spinner's item positions.
     */
    private final ArrayList<TrackerMeasurement> trackerMeasurementArrayList = new ArrayList<>();
    private final String connectedMemberName;
    /**
     * Reassigned each time a history page is built, so it always refers to the spinner of the most
     * recently instantiated history page.
     */
    private Spinner trackerSpinner;
    /**
     * getCount returns this value, so the pager asks instantiateItem for position 0 only, or for
     * positions 0 and 1.
     */
    private int pageCount = 2;

    public ConnectedMemberTrackerPagerAdapter(Context context, TrackersDataList model, ITrackerDetailPresenter trackerDetailPresenter,
                                       boolean showPagination, String connectedMemberName) {
        // Both date arguments are the moment of construction, not real challenge bounds, because
        // this adapter doesn't track a date range.
        super(context, model, new Date(), new Date(), trackerDetailPresenter, showPagination);
        this.context = context;
        this.trackerData = model;
        this.trackerMeasurementArrayList.addAll(Arrays.asList(model.getTrackerMeasurements()));
        this.connectedMemberName = connectedMemberName;
        if (!showPagination) {
            // Without pagination only the history page is shown
            pageCount = 1;
        }
    }

    /**
     * Each call inflates a fresh page, fills it, attaches it to the container and returns the View
     * itself as the pager's key object.
     */
    @Override
    public Object instantiateItem(final ViewGroup collection, final int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        if (position == 0) {
            view = inflater.inflate(R.layout.layout_tracker_history, collection, false);
            // A page count of 1 means pagination is off, and that case is treated as having no
            // history to show. The spinner is therefore hidden and is not positioned.
            if (pageCount == 1) {
                handleNoHistoryData(view);
            } else {
                populateHistoryData(view);
                setDefaultSpinnerPosition(view);
            }
        } else {
            view = inflater.inflate(R.layout.layout_tracker_graph, collection, false);
            populateGraphData(view);
        }

        // The page must be attached here, because the pager only receives the returned key and
        // never adds the view itself.
        collection.addView(view);
        return view;
    }

    /**
     * Method to handle the extra UI changes needed in the case of No History Data
     * @param view the inflated history page
     */
    private void handleNoHistoryData(final View view) {

        // Hide spinner
        this.trackerSpinner = (Spinner) view.findViewById(R.id.layout_tracker_history_spinner);
        // The spinner is still stored in the field, so it is the hidden spinner that later code
        // will reach through trackerSpinner.
        this.trackerSpinner.setVisibility(View.GONE);

        // Display the No Tracker History text
        TextView noHistoryTextView = (TextView) view.findViewById(R.id.layout_tracker_history_text_view_no_tracker_history);
        noHistoryTextView.setText(context.getString(R.string.connections_text_no_history_message, this.connectedMemberName));
        noHistoryTextView.setVisibility(View.VISIBLE);

        // Show the tracker image
        ImageView trackerImageView = (ImageView) view.findViewById(R.id.layout_tracker_history_image_view_tracker);
        String trackerAvatarUrl = URLProvider.getBaseImageUrl() + this.trackerData.getImagePath();
        // The URL is the base image URL with the tracker's image path appended. The default
        // tracker drawable shows until the load finishes, and Glide.with(view) ties the request to
        // that page's view.
        Glide.with(view).load(trackerAvatarUrl).placeholder(R.drawable.tracker_default).into(trackerImageView);

        // Hide irrelevant layouts
        TextView trackerTitle = (TextView) view.findViewById(R.id.layout_tracker_history_text_view_title);
        trackerTitle.setVisibility(View.GONE);
        TextView latestValue = (TextView) view.findViewById(R.id.layout_tracker_history_text_view_latest_value);
        latestValue.setVisibility(View.GONE);
        TextView latestUnit = (TextView) view.findViewById(R.id.layout_tracker_history_text_view_latest_value_unit);
        latestUnit.setVisibility(View.GONE);
        TextView latestValueDate = (TextView) view.findViewById(R.id.layout_tracker_history_text_view_latest_date);
        latestValueDate.setVisibility(View.GONE);

    }

    // set the default spinner position to the 1st item that have value to display depending on the view History data passed
    private void setDefaultSpinnerPosition(final View view) {
        this.trackerSpinner = (Spinner) view.findViewById(R.id.layout_tracker_history_spinner);

        // Any exception while finding the index or applying the selection is only logged, so
        // instantiateItem still attaches and returns the page.
        try {
            this.trackerSpinner.setSelection(this.getTrackerMeasurementIndexWithData());
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while setting the spinner position!");
        }
    }

    // get the TrackerMeasurement index in the list that has the history available, return 0 if None
    private int getTrackerMeasurementIndexWithData() {
        // Finds the first measurement whose data array is non-empty. For example, data lengths [0,
        // 0, 3, 5] give index 2. An empty list, or one where every array is empty, gives 0.
        int defaultTrackerIndex = 0;
        for (int i = 0; i < trackerMeasurementArrayList.size(); i++) {
            if (trackerMeasurementArrayList.get(i).getData().length > 0) {
                defaultTrackerIndex = i;
                break;
            }
        }

        return defaultTrackerIndex;
    }


    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // Matches the key returned by instantiateItem, which is the page View itself, so the
        // comparison is by identity.
        return view == object;
    }
}
