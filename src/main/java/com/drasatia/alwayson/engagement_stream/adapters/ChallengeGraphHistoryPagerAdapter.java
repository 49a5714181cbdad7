/*
 * Builds a two-page pager for one tracker, with a chart on page 0 and a history table on page 1,
 * each page holding an underlined link that flips to the other. The constructor caches the
 * tracker's measurements and flags. instantiateItem inflates a page and fills it, storing the
 * container so the links can call setCurrentItem. The graph path prepares each measurement's graph
 * data, then draws either a line chart or a bar chart from the first measurement that has points.
 * The history path builds table headers and binds the first measurement's data to a RecyclerView,
 * or shows a no-history message.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.Data;
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.utility.GraphDataHandler;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.engagement_stream.views.TrackerGraphUtility;
import com.drasatia.alwayson.engagement_stream.views.TrackerHistoryAdapter;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class ChallengeGraphHistoryPagerAdapter extends PagerAdapter {

    /**
     * Log tag comes from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * txtZoomToTap is assigned when the graph page is built and read by the graph handlers, which
     * hide it for measurements with no graph points.
     */
    private TextView txtZoomToTap, txtNoTrackerHistory;
    private final Context context;
    /**
     * Reassigned on every instantiateItem call. Both switch links cast it to ViewPager, so the
     * adapter must be attached to a ViewPager or a tap throws ClassCastException.
     */
    private ViewGroup pagerContainer;
    private final TrackersDataList trackerData;
    /**
     * Holds the tracker's measurement objects. The history page reads this list directly, while
     * the graph handlers call setData on elements of the list returned by getClonedMeasurement.
     */
    private final ArrayList<TrackerMeasurement> trackerMeasurementArrayList = new ArrayList<>();
    private final String gUid;
    private final boolean isTimeEnabled;
    private final int graphType, graphFrequency;
    /**
     * These three history views are assigned in populateHistoryData and must be set before
     * populateHistory changes their visibility.
     */
    private LinearLayout lytTableContainer;
    private RecyclerView recyclerViewHistory;
    private final boolean isDeviceTracker;
    /**
     * Page 0 is the graph and page 1 is the history table. instantiateItem treats any position
     * other than 0 as history.
     */
    private final int NUM_PAGES = 2;

    public ChallengeGraphHistoryPagerAdapter(Context mContext, TrackersDataList trackerData, Date startDate, Date endDate) {
        this.context = mContext;
        this.trackerData = trackerData;
        trackerMeasurementArrayList.addAll(Arrays.asList(trackerData.getTrackerMeasurements()));
        this.gUid = trackerData.getGuid();
        // These flags are computed once from the tracker here, and all later graph and history
        // setup reads the cached values.
        this.isTimeEnabled = ESTRMTrackerUtility.isTimeEnabled(trackerData.getTrackingFrequency());
        this.graphType = trackerData.getGraphType();
        this.isDeviceTracker = ESTRMTrackerUtility.isTrackerBlended(trackerData.getTrackerSourceType());
        this.graphFrequency = trackerData.getGraphFrequency();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its own root view, so an identity check matches the view added
        // in instantiateItem.
        return view == object;
    }

    @NotNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        this.pagerContainer = container;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;

        if (position == 0) {
            view = inflater.inflate(R.layout.item_layout_view_pager_graph, container, false);
            populateGraphData(view);
        } else {
            view = inflater.inflate(R.layout.item_layout_view_pager_history, container, false);
            populateHistoryData(view);
        }

        // The adapter adds the page to the container itself and returns the view as the key that
        // destroyItem later removes.
        container.addView(view);
        return view;
    }

    protected void populateGraphData(View itemViewPager) {

        LineChart lineChart = itemViewPager.findViewById(R.id.item_layout_view_pager_line_graph);
        BarChart barChart = itemViewPager.findViewById(R.id.item_layout_view_pager_bar_graph);
        txtZoomToTap = itemViewPager.findViewById(R.id.item_layout_view_pager_graph_text_view_zoom_to_tap);
        TextView txtSwitchToTable = itemViewPager.findViewById(R.id.item_layout_view_pager_graph_text_view_switch);
        txtSwitchToTable.setText(ESUtility.getUnderlinedText(context.getString(R.string.text_switch_to_table_view)));
        // Tapping the link moves the pager to the history page, index 1.
        txtSwitchToTable.setOnClickListener(view -> {
            ViewPager myViewPager = (ViewPager) pagerContainer;
            myViewPager.setCurrentItem(1);
        });

        handleTrackerGraph(lineChart, barChart);
    }
    /**
     * Each handler hides the other chart. The line handler leaves the line chart's visibility as
     * inflated, while the bar handler sets it explicitly.
     */
    private void handleTrackerGraph(LineChart lineChart, BarChart barChart) {
        // 1 = line graph, 2 = bar graph
        if (1 == graphType) {
            handleLineGraph(lineChart, barChart);

        } else if (2 == graphType) {
            handleBarGraph(lineChart, barChart);

        } else {
            // Default to line graph
            handleLineGraph(lineChart, barChart);
        }
    }
    private void handleLineGraph(LineChart lineChart, BarChart mBarChart) {

        mBarChart.setVisibility(View.GONE);
        lineChart.setNoDataText(getNoGraphDataText());
        lineChart.setNoDataTextColor(context.getResources().getColor(R.color.alwayson_dark_grey, null));

        // getDimension returns pixels as a float and the cast truncates, so 14.7 becomes 14. The
        // size is applied to the info paint that MPAndroidChart uses for the no-data text.
        int size = (int) context.getResources().getDimension(R.dimen.olh_text_paragraph);
        Paint paint = lineChart.getPaint(Chart.PAINT_INFO);
        paint.setTextSize(size);
        try {

            final ArrayList<TrackerMeasurement> clonedMeasurement = new TrackerGraphUtility(context).getClonedMeasurement(trackerMeasurementArrayList);
            // Measurements are walked in order and each gets its prepared graph data written back.
            // For example, if the first measurement yields no points and the second yields three,
            // the first hides the zoom hint and the second draws the chart and ends the method.
            for (int i = 0; i < clonedMeasurement.size(); i++) {

                ArrayList<Data> dataArrayList = new GraphDataHandler(trackerData).getMeasurementDataForGraph(clonedMeasurement.get(i));
                clonedMeasurement.get(i).setData(dataArrayList.toArray(new Data[0]));

                if (dataArrayList.size() > 0) {
                    TrackerGraphUtility trackerGraphUtility = new TrackerGraphUtility(context);
                    trackerGraphUtility.setNewUIGraph(true);
                    // The whole list is passed on, so any measurements after this one reach the
                    // chart without going through getMeasurementDataForGraph.
                    trackerGraphUtility.setUpGraph(gUid, isTimeEnabled, graphFrequency, clonedMeasurement, lineChart, isDeviceTracker);
                    return;
                } else {
                    // Once hidden, the hint stays hidden even if a later measurement draws the
                    // graph. If no measurement has points, no setup runs and the chart keeps the
                    // no-data text set above.
                    txtZoomToTap.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            // Any failure in data preparation or chart setup is only logged, and the chart keeps
            // whatever state it had reached.
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while plotting the Graph");
        }
    }
    private void handleBarGraph(LineChart lineChart, BarChart mBarChart) {

        lineChart.setVisibility(View.GONE);
        mBarChart.setVisibility(View.VISIBLE);
        mBarChart.setNoDataText(getNoGraphDataText());
        mBarChart.setNoDataTextColor(context.getResources().getColor(R.color.alwayson_dark_grey, null));
        // Adds 15 units of bottom offset while left, top and right stay 0. The rest mirrors
        // handleLineGraph but ends in setUpBarGraph.
        mBarChart.setExtraOffsets(0f, 0f, 0f, 15f);

        int size = (int) context.getResources().getDimension(R.dimen.olh_text_paragraph);
        Paint paint = mBarChart.getPaint(Chart.PAINT_INFO);
        paint.setTextSize(size);
        try {

            final ArrayList<TrackerMeasurement> clonedMeasurement = new TrackerGraphUtility(context).getClonedMeasurement(trackerMeasurementArrayList);
            for (int i = 0; i < clonedMeasurement.size(); i++) {

                ArrayList<Data> dataArrayList = new GraphDataHandler(trackerData).getMeasurementDataForGraph(clonedMeasurement.get(i));
                clonedMeasurement.get(i).setData(dataArrayList.toArray(new Data[0]));

                if (dataArrayList.size() > 0) {
                    TrackerGraphUtility trackerGraphUtility = new TrackerGraphUtility(context);
                    trackerGraphUtility.setNewUIGraph(true);
                    trackerGraphUtility.setUpBarGraph(gUid, clonedMeasurement, graphFrequency, isTimeEnabled, mBarChart);
                    return;
                } else {
                    txtZoomToTap.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while plotting the Graph");
        }
    }

    protected void populateHistoryData(View itemViewPager) {

        lytTableContainer = itemViewPager.findViewById(R.id.item_layout_view_pager_history_container);
        recyclerViewHistory = itemViewPager.findViewById(R.id.item_layout_view_pager_history_recycler_view);
        txtNoTrackerHistory = itemViewPager.findViewById(R.id.item_layout_view_pager_history_text_view_no_tracker_history);

        // Populate Title Data
        handleHistoryTableHeaders(itemViewPager);

        TextView txtSwitchToGraph = itemViewPager.findViewById(R.id.item_layout_view_pager_history_text_view_switch);
        txtSwitchToGraph.setText(ESUtility.getUnderlinedText(context.getString(R.string.text_switch_to_graph_view)));
        txtSwitchToGraph.setOnClickListener(view -> {
            ViewPager myViewPager = (ViewPager) pagerContainer;
            myViewPager.setCurrentItem(0);
        });

        // Only the measurement at index 0 feeds the table.
        populateHistory(trackerMeasurementArrayList, 0);
    }
    private void handleHistoryTableHeaders(View itemViewPager) {

        LinearLayout linearLayout = itemViewPager.findViewById(R.id.item_layout_view_pager_history_titles);

        TextView constTxtDate = linearLayout.findViewById(R.id.item_layout_tracker_history_date);
        constTxtDate.setText(context.getString(R.string.title_date));
        constTxtDate.setTypeface(Typeface.DEFAULT_BOLD);

        TextView constTxtMeasurement = linearLayout.findViewById(R.id.item_layout_tracker_history_data);
        // The header column takes the first measurement's name, so the tracker needs at least one
        // measurement or this throws ArrayIndexOutOfBoundsException.
        constTxtMeasurement.setText(trackerData.getTrackerMeasurements()[0].getName());
        constTxtMeasurement.setTypeface(Typeface.DEFAULT_BOLD);

        TextView constTxtSource = linearLayout.findViewById(R.id.item_layout_tracker_history_device);
        // The source column appears only for trackers that ESTRMTrackerUtility reports as blended.
        if (isDeviceTracker) {
            constTxtSource.setVisibility(View.VISIBLE);
            constTxtSource.setText(context.getString(R.string.challenge_tracker_source));
            constTxtSource.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            constTxtSource.setVisibility(View.GONE);
        }

        linearLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent, null));
    }
    private void populateHistory(ArrayList<TrackerMeasurement> trackerMeasurements, int position) {

        // The table shows only when the recycler exists and the chosen measurement has at least
        // one data entry. Null or empty data shows the no-history text instead.
        if (recyclerViewHistory != null && trackerMeasurements.get(position).getData() != null && trackerMeasurements.get(position).getData().length > 0) {

            // The adapter gets the whole list plus the index and picks out that measurement
            // itself.
            TrackerHistoryAdapter historyAdapter = new TrackerHistoryAdapter(context, trackerMeasurements, position, gUid, isTimeEnabled, isDeviceTracker);
            historyAdapter.setHistoryBackgroundType(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerViewHistory.setLayoutManager(linearLayoutManager);
            recyclerViewHistory.setAdapter(historyAdapter);
            txtNoTrackerHistory.setVisibility(View.GONE);
            recyclerViewHistory.setVisibility(View.VISIBLE);
            lytTableContainer.setVisibility(View.VISIBLE);

        } else {
            txtNoTrackerHistory.setVisibility(View.VISIBLE);
            recyclerViewHistory.setVisibility(View.GONE);
            lytTableContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return NUM_PAGES;
    }

    /*
    Helper Methods
     */
    public String getNoGraphDataText() {
        // Used as the no-data text for both the line chart and the bar chart.
        return context.getString(R.string.challenge_start_tracking);
    }
}
