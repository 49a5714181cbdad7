/*
 * Configures an MPAndroidChart LineChart to plot one tracker metric over time, for either a
 * fitness or a nutrition list, and shows a popup tooltip when a point is tapped. Both prepare
 * methods store their arguments in fields, set the fitness/nutrition flag and call plotLineGraph.
 * plotLineGraph styles the axes, builds the data set through getLineDataSets, and then either
 * installs it or clears the chart with a no-data message. getLineDataSets also refills
 * dateHashMap, which the x-axis formatter reads to turn each point's index back into a date label.
 * The trackerType string picks the field that supplies both the y value and the tooltip text.
 */
package com.drasatia.alwayson.engagement_stream;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.TrackerGraphUtility;
import com.drasatia.alwayson.services.ServicesModel.FitnessData;
import com.drasatia.alwayson.services.ServicesModel.NutritionData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LineGraphHandler {

    /**
     * Maps each point's x index, which is its position in the current list, to that item's
     * activity date string. It is cleared and refilled on every getLineDataSets call and read
     * later by the x-axis label formatter.
     */
    private final HashMap<Integer, String> dateHashMap = new HashMap<>();
    private final LineChart mChart;
    /**
     * Decides which list, value extractor and tooltip builder are used. It reflects whichever
     * prepare method ran last.
     */
    private boolean isFitnessGraph = false;
    private String trackerType, timePeriod, deviceName;
    private int daysDifference;
    /**
     * Only prepareFitnessGraph assigns this, and only fitness graphs consult it; false forces the
     * no-data state even when the list has points.
     */
    private boolean isDataAvailable;
    private final Context context;
    private List<FitnessData> fitnessDataList;
    private List<NutritionData> nutritionDatas;
    private int color;

    public LineGraphHandler(Context context,LineChart mChart) {
        this.context = context;
        this.mChart = mChart;
    }

    /**
     * Arguments are kept in fields rather than passed along, because plotLineGraph and the later
     * label and tap callbacks read them from there.
     */
    public void prepareFitnessGraph(
        List<FitnessData> fitnessDataList,
        int color,
        String trackerType,
        String timePeriod,
        String deviceName,
        int daysDifference,
        boolean isDataAvailable
    ) {
        this.fitnessDataList = fitnessDataList;
        this.color = color;
        this.trackerType = trackerType;
        this.timePeriod = timePeriod;
        this.deviceName = deviceName;
        this.daysDifference = daysDifference;
        this.isDataAvailable = isDataAvailable;
        isFitnessGraph = true;

        plotLineGraph();
    }

    /**
     * isDataAvailable keeps whatever value it had before; plotLineGraph ignores it once
     * isFitnessGraph is false.
     */
    public void prepareNutritionGraph(
        List<NutritionData> nutritionDatas,
        int color,
        String trackerType,
        String timePeriod,
        String deviceName,
        int daysDifference
    ) {
        this.nutritionDatas = nutritionDatas;
        this.color = color;
        this.trackerType = trackerType;
        this.timePeriod = timePeriod;
        this.deviceName = deviceName;
        this.daysDifference = daysDifference;
        isFitnessGraph = false;

        plotLineGraph();
    }

    /**
     * One of the prepare methods must have run first, because the list for the current mode is
     * dereferenced when checking for emptiness.
     */
    public void plotLineGraph() {

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.DKGRAY);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole x positions, which the formatter casts straight to
        // list indices.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        // One unit of padding on each side keeps the first and last points off the chart edges;
        // those padded positions have no date and get blank labels.
        xAxis.setSpaceMin(1);
        xAxis.setSpaceMax(1);
        xAxis.setValueFormatter(getXAxisValuesWithTime());
        xAxis.setLabelCount(3);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Both y axes are pinned to start at zero, whatever the smallest plotted value.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawLabels(true);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawLabels(false);

        // This call must come before the chart draws, since it refills dateHashMap for the
        // formatter installed above.
        ArrayList<ILineDataSet> dataSets = getLineDataSets();
        LineData data = new LineData(dataSets);

        boolean isDataEmpty = isFitnessGraph ? fitnessDataList.isEmpty() : nutritionDatas.isEmpty();

        // No graph is drawn in three cases: fitness data flagged unavailable, an empty list, or no
        // data set because getLineDataSets found no y value above zero.
        if ((isFitnessGraph && !isDataAvailable) || isDataEmpty || dataSets.isEmpty()) {
            mChart.setNoDataText(context.getString(R.string.txt_no_data_to_build_graph));
            mChart.clear();
        } else {
            mChart.setData(data);
            mChart.setDescription(null); // Removing description
            mChart.setDoubleTapToZoomEnabled(false);
            mChart.getLegend().setEnabled(false); // Hide the legend
            mChart.invalidate(); // refresh
            mChart.notifyDataSetChanged();

            // The listener is attached only when data is shown; each tap builds a fresh popup from
            // the payload of the selected entry.
            mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    displayToolTip(e, mChart);
                }

                @Override
                public void onNothingSelected() {
                }
            });
        }
    }

    /**
     * Returns an empty string for a null item or an unrecognised tracker type; otherwise the raw
     * value follows the localized label and a colon.
     */
    private String getTrackerDetailsForFitnessGraphToolTip(FitnessData fitnessData) {
        String trackerDetails = "";
        if (fitnessData != null) {
            switch (trackerType) {
                case "Steps": {
                    trackerDetails = context.getString(R.string.title_steps) + ": " + fitnessData.getSteps();
                    break;
                }
                case "Calories": {
                    trackerDetails = context.getString(R.string.calories) + ": " + fitnessData.getCalories();
                    break;
                }
                case "Miles": {
                    trackerDetails = context.getString(R.string.miles) + ": " + fitnessData.getDistance();
                    break;
                }
                case "Minutes": {
                    trackerDetails = context.getString(R.string.minutes) + ": " + fitnessData.getActiveMinutes();
                }
            }
        }
        return trackerDetails;
    }

    /**
     * Same shape as the fitness version: a localized label plus the raw string value, or an empty
     * string for null data or an unknown type.
     */
    private String getTrackerDetailsForNutritionGraphToolTip(NutritionData nutritionData) {
        String trackerDetails = "";
        if (nutritionData != null) {
            switch (trackerType) {
                case "Sugar": {
                    trackerDetails = context.getString(R.string.my_nutrition_sugar) + ": " + nutritionData.getSugar();
                    break;
                }
                case "Sodium": {
                    trackerDetails = context.getString(R.string.my_nutrition_sodium) + ": " + nutritionData.getSodium();
                    break;
                }
                case "Protein": {
                    trackerDetails = context.getString(R.string.my_nutrition_protein) + ": " + nutritionData.getProtein();
                    break;
                }
                case "Potassium": {
                    trackerDetails = context.getString(R.string.my_nutrition_potassium) + ": " + nutritionData.getPotassium();
                    break;
                }
                case "Iron": {
                    trackerDetails = context.getString(R.string.my_nutrition_iron) + ": " + nutritionData.getIron();
                    break;
                }
                case "Fiber": {
                    trackerDetails = context.getString(R.string.my_nutrition_fiber) + ": " + nutritionData.getFiber();
                    break;
                }
                case "Fat": {
                    trackerDetails = context.getString(R.string.my_nutrition_fat) + ": " + nutritionData.getFat();
                    break;
                }
                case "Carbohydrates": {
                    trackerDetails = context.getString(R.string.my_nutrition_carbohydrates) + ": " + nutritionData.getCarbohydrates();
                    break;
                }
                case "Calories": {
                    trackerDetails = context.getString(R.string.my_nutrition_consumed_calories) + ": " + nutritionData.getCalories();
                    break;
                }
                case "Calcium": {
                    trackerDetails = context.getString(R.string.my_nutrition_calcium) + ": " + nutritionData.getCalcium();
                    break;
                }
                case "SaturatedFat": {
                    trackerDetails = context.getString(R.string.my_nutrition_saturated_fat) + ": " + nutritionData.getSaturatedFat();
                }

            }
        }
        return trackerDetails;
    }

    /**
     * Builds a message with <br /> separators: the source line, the formatted date, then the label
     * and value. Returns null only for a null entry. The payload is cast according to the current
     * mode, so it relies on getLineDataSets having attached data in that same mode.
     */
    private StringBuffer getToolTipDetails(Entry e) {
        if (e == null) {
            return null;
        }

        StringBuffer message = new StringBuffer();
        message.append(context.getString(R.string.txt_source) + deviceName);
        message.append("<br />");

        if (isFitnessGraph) {
            FitnessData fitnessData = (FitnessData) e.getData();
            message.append(fitnessData != null ? getTimeDate(fitnessData.getActivityDate()) : "");
            message.append("<br />");
            message.append(getTrackerDetailsForFitnessGraphToolTip(fitnessData));
        } else {
            NutritionData nutritionData = (NutritionData) e.getData();
            message.append(nutritionData != null ? getTimeDate(nutritionData.getActivityDate()) : "");
            message.append("<br />");
            message.append(getTrackerDetailsForNutritionGraphToolTip(nutritionData));
        }
        return message;
    }

    /**
     * Returns without showing anything when there is no message; otherwise TrackerGraphUtility
     * builds the popup view with the tooltip drawable as its background and shows it over the
     * chart.
     */
    private void displayToolTip(Entry e, LineChart mChart) {
        StringBuffer message = getToolTipDetails(e);

        if (message == null || message.toString().isEmpty()) {
            return;
        }

        int broadCastBackgroundDrawable = R.drawable.shape_tracker_graph_tooltip;

        LinearLayout popUpLayout = TrackerGraphUtility.getPopupLayout(mChart, message, broadCastBackgroundDrawable);
        TrackerGraphUtility.showPopup(mChart, popUpLayout);
    }

    /**
     * Reads a timestamp in yyyy-MM-dd'T'HH:mm:ss form and rewrites it as full weekday, short
     * month, day and year in the default locale. Any exception, including one from a null input,
     * yields an empty string.
     */
    private String getTimeDate(String activityDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE, MMM dd, yyyy");
        String dateToDisplay = "";

        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(activityDate);
            dateToDisplay = formatter.format(date);
        } catch (Exception e) {
            // unparseable date: show nothing
        }
        return dateToDisplay;
    }

    /**
     * Each point's x value is its list index, so points are spaced evenly by position rather than
     * by the real time between them. Each entry carries its source object as data for the tooltip.
     */
    private ArrayList<ILineDataSet> getLineDataSets() {
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        ArrayList<Entry> yVals = new ArrayList<>();
        dateHashMap.clear();
        // Becomes true only if some y value is above zero; an all-zero series returns an empty
        // list, so plotLineGraph shows the no-data text.
        boolean isDataContain = false;
        if (isFitnessGraph) {
            for (int i = 0; i < fitnessDataList.size(); i++) {
                dateHashMap.put(i, fitnessDataList.get(i).getActivityDate());
                FitnessData fitnessData = fitnessDataList.get(i);
                float yValue = getDataPointForFitness(trackerType, fitnessData);
                if (yValue > 0) {
                    isDataContain = true;
                }
                Entry entry = new Entry(i, yValue);
                entry.setData(fitnessData);

                if (!yVals.contains(entry)) {
                    yVals.add(entry);
                }
            }
        } else {
            dateHashMap.clear();
            for (int i = 0; i < nutritionDatas.size(); i++) {
                dateHashMap.put(i, nutritionDatas.get(i).getActivityDate());
                NutritionData nutritionData = nutritionDatas.get(i);
                float yValue = getDataPointForNutrition(nutritionData, trackerType);
                if (yValue > 0) {
                    isDataContain = true;
                }

                // BarEntry is a subclass of Entry, so it fits the same list and line data set.
                BarEntry entry = new BarEntry(i, yValue);
                entry.setData(nutritionData);

                if (!yVals.contains(entry)) {
                    yVals.add(entry);
                }
            }
        }


        if (!yVals.isEmpty()) {
            // MPAndroidChart expects line entries ordered by x for drawing and lookups; here the
            // indices are already ascending, so the order does not change.
            Collections.sort(yVals, new EntryXComparator());
            LineDataSet lineDataSet = new LineDataSet(yVals, trackerType);
            lineDataSet.setDrawValues(false); // --> Data
            lineDataSet.setValueTextSize(10);

            lineDataSet.setColor(color); // --> Line
            lineDataSet.setLineWidth(2f);

            lineDataSet.setDrawCircleHole(true); // --> Circle
            lineDataSet.setCircleColor(color);
            lineDataSet.setCircleRadius(4f);
            // Point labels are hidden by setDrawValues(false), so this formatter only matters if
            // that is switched on. A zero gives a blank label, Miles keeps decimals, and other
            // types are truncated, so 3.7 shows as 3.
            lineDataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getPointLabel(Entry entry) {

                    if (entry.getY() == 0) {
                        return "";
                    }

                    if ("Miles".equals(trackerType)) {
                        return String.valueOf(entry.getY());
                    }
                    return String.valueOf((int) entry.getY());
                }
            });


            if (isDataContain) {
                lineDataSets.add(lineDataSet);
            }
        }
        return lineDataSets;
    }

    /**
     * An unknown tracker type yields 0, which getLineDataSets treats as no data for that point.
     */
    private float getDataPointForFitness(String trackerType, FitnessData fitnessData) {
        float yValue = 0f;

        switch (trackerType) {
            case "Minutes": {
                yValue = fitnessData.getActiveMinutes();
                break;
            }
            case "Calories": {
                yValue = fitnessData.getCalories();
                break;
            }
            case "Miles": {
                yValue = fitnessData.getDistance();
                break;
            }
            case "Steps": {
                yValue = fitnessData.getSteps();
                break;
            }
        }
        return yValue;
    }

    /**
     * Nutrition values arrive as strings, are parsed as doubles and then narrowed to float; an
     * unknown tracker type yields 0.
     */
    private float getDataPointForNutrition(NutritionData nutritionData, String trackerType) {
        double yValue = 0d;

        switch (trackerType) {
            case "Sugar": {
                yValue = Double.parseDouble(nutritionData.getSugar());
                break;
            }
            case "Sodium": {
                yValue = Double.parseDouble(nutritionData.getSodium());
                break;
            }
            case "Protein": {
                yValue = Double.parseDouble(nutritionData.getProtein());
                break;
            }
            case "Potassium": {
                yValue = Double.parseDouble(nutritionData.getPotassium());
                break;
            }
            case "Iron": {
                yValue = Double.parseDouble(nutritionData.getIron());
                break;
            }
            case "Fiber": {
                yValue = Double.parseDouble(nutritionData.getFiber());
                break;
            }
            case "Fat": {
                yValue = Double.parseDouble(nutritionData.getFat());
                break;
            }
            case "Carbohydrates": {
                yValue = Double.parseDouble(nutritionData.getCarbohydrates());
                break;
            }
            case "Calories": {
                yValue = Double.parseDouble(nutritionData.getCalories());
                break;
            }
            case "Calcium": {
                yValue = Double.parseDouble(nutritionData.getCalcium());
                break;
            }
            case "SaturatedFat": {
                yValue = Double.parseDouble(nutritionData.getSaturatedFat());
            }
        }
        return (float) yValue;
    }

    /**
     * Converts an axis position to an index by truncation, so 2.0 becomes 2. Positions with no
     * stored date, such as the side padding, get an empty label.
     */
    private ValueFormatter getXAxisValuesWithTime() {
        return new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {

                if (dateHashMap != null && dateHashMap.get((int) value) != null) {
                    return getXAxisDate(dateHashMap.get((int) value));
                }
                return "";
            }
        };
    }

    /**
     * Short ranges use MM/dd. A "Month" period (any case) or a span over 365 days switches to
     * MM/yyyy, so daysDifference 400 gives MM/yyyy whatever the period. A parse failure returns an
     * empty label.
     */
    private String getXAxisDate(String activityDate) {
        String xAxisDate = "";
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(activityDate);
            // Long ranges are labelled by month and year, short ones by month and day
            SimpleDateFormat formatter = !timePeriod.equalsIgnoreCase("Month") && daysDifference <= 365 ?
                    new SimpleDateFormat("MM/dd")
                    : new SimpleDateFormat("MM/yyyy");
            xAxisDate = formatter.format(date);
        } catch (Exception e) {
            // unparseable date: show no label
        }
        return xAxisDate;
    }
}
