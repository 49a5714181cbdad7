/*
 * Binds the readings of one tracker measurement to RecyclerView history rows, showing a formatted
 * local date, an optional source label and a value whose format depends on the tracker type. The
 * constructor picks the measurement at the given position, copies its data array into the row list
 * and keeps its measurement type id. For the blood pressure GUID it first trims the longer of the
 * first two data arrays so readings line up by time, which lets each row show both values joined
 * by a slash. A null entry in the row list is drawn as a loading spinner, and
 * setHistoryBackgroundType turns on alternating row colours.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.models.Data;
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class TrackerHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row source for every position; filled once in the constructor and not changed anywhere else
     * in this class.
     */
    private final ArrayList<Data> arrayListTrackerData = new ArrayList<>();
    private final Context context;
    private final String gUid;
    private final ArrayList<TrackerMeasurement> trackerMeasurementArrayList;
    /**
     * Index of the measurement whose data, unit and decimal flag the rows use.
     */
    private final int selectedItemPosition;
    private final ChallengesUtility challengesUtility = new ChallengesUtility();
    private final boolean isDeviceType;
    private final int measurementId;

    private final String TAG = this.getClass().getSimpleName();
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * Controls both the time zone used for parsing and whether the printed date includes the hour;
     * binding a blood pressure row forces it to true.
     */
    private boolean isTimeEnabled = false;
    private boolean alternativeBackground = false;

    /**
     * Initialize variables
     *
     * @param context                    Context
     * @param arrayListTrackerMeasurements ArrayList<TrackerMeasurement>
     * @param position                   position of the current measurement.
     */
    public TrackerHistoryAdapter(Context context, ArrayList<TrackerMeasurement> arrayListTrackerMeasurements,
                                 int position, String gUid, boolean isTimeEnabled, boolean isDeviceType) {
        this.context = context;
        this.selectedItemPosition = position;
        this.gUid = gUid;
        this.isTimeEnabled = isTimeEnabled;
        this.isDeviceType = isDeviceType;
        // Filtering happens before the data copy below, so blood pressure rows come from the
        // trimmed array; get(position) throws if position is out of range.
        if (gUid.equalsIgnoreCase(ESTRMTrackerUtility.getBloodPressureGUID())) {
            this.trackerMeasurementArrayList = filterBloodPressureValues(arrayListTrackerMeasurements);
        } else {
            this.trackerMeasurementArrayList = arrayListTrackerMeasurements;
        }
        this.arrayListTrackerData.addAll(Arrays.asList(this.trackerMeasurementArrayList.get(position).getData()));
        measurementId = this.trackerMeasurementArrayList.get(position).getMeasurementType().getId();
    }


    @Override
    public int getItemViewType(int position) {
        if (this.arrayListTrackerData.size() > 0) {
            // A null Data entry marks the loading placeholder row.
            return this.arrayListTrackerData.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View historyRow = LayoutInflater.from(this.context).inflate(R.layout.item_layout_tracker_history, parent, false);
            return new TrackerDataViewHolder(historyRow);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View progressBar = LayoutInflater.from(context).inflate(R.layout.layout_recycler_view_loading, parent, false);
            return new LoadingViewHolder(progressBar);
        }
        // Any other view type yields null; getItemViewType only ever produces the two types above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TrackerDataViewHolder) {
            // Set on every bind rather than relying on the constructor flag, so blood pressure
            // dates are always parsed as UTC and show the hour.
            if (this.gUid.equalsIgnoreCase(ESTRMTrackerUtility.getBloodPressureGUID())) {
                this.isTimeEnabled = true;
            }
            if (this.arrayListTrackerData.size() > 0) {
                Data data = this.arrayListTrackerData.get(position);
                TrackerDataViewHolder trackerDataViewHolder = (TrackerDataViewHolder) holder;

                // First Text View date
                String time = data.getDataTime();
                // convertTimeToLocalTimeZone returns an empty string when parsing fails, so a bad
                // timestamp shows a blank date and the bind continues.
                try {
                    trackerDataViewHolder.txtDate.setText(this.convertTimeToLocalTimeZone(time));
                } catch (Exception e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in formatting the date");
                }

                //Second TextView device
                if (this.isDeviceType) {
                    trackerDataViewHolder.txtDevice.setVisibility(View.VISIBLE);
                    // Treats both a null source and the literal string "null" as self-reported.
                    String sourceName = data.getSource() != null && !data.getSource().equals("null") ? data.getSource() : this.context.getString(R.string.txt_self_reported);
                    trackerDataViewHolder.txtDevice.setText(sourceName);
                }


                setTrackerValue(data, trackerDataViewHolder, position);

                // Odd positions are transparent and even ones light grey, so rows 0, 2 and 4 are
                // grey; with the flag off, this code never sets the background.
                if (this.alternativeBackground) {
                    if (position % 2 == 1) {
                        trackerDataViewHolder.lytHistoryDetail.setBackgroundColor(this.context.getResources().getColor(R.color.transparent, null));
                    } else {
                        trackerDataViewHolder.lytHistoryDetail.setBackgroundColor(this.context.getResources().getColor(R.color.ui2022_neutral_grey_50, null));
                    }
                }
            }
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    private void setTrackerValue(Data data, TrackerDataViewHolder trackerDataViewHolder, int position) {

        // The paired blood pressure format is used only when at least two measurements exist; with
        // only one, the other branches decide the text.
        if (this.gUid.equalsIgnoreCase(ESTRMTrackerUtility.getBloodPressureGUID()) && this.trackerMeasurementArrayList.size() > 1) {
            trackerDataViewHolder.txtData.setText(getBloodPressureValue(position));
        } else if (3 == measurementId) {
            //getting value from measurementytpe if Name id=3 is only possible for 'Stress or Satisfaction Level'
            trackerDataViewHolder.txtData.setText(this.trackerMeasurementArrayList.get(0).isStressTracker() ?
                    ESTRMTrackerUtility.getStressEquivalent(context, data.getValue()) :
                    ESTRMTrackerUtility.getSatisfactionLevelEquivalent(context, data.getValue()));
        } else if (2 == measurementId) {
            //getting value from measurementytpe if Name id=2 is only possible for 'Gym Attendance Summary'
            trackerDataViewHolder.txtData.setText(ESTRMTrackerUtility.getGymEquivalent(context, data.getValue()));
        } else if (this.trackerMeasurementArrayList.get(selectedItemPosition).getUnit() != null && this.trackerMeasurementArrayList.get(selectedItemPosition).getUnit().getDisplayName() != null && !this.trackerMeasurementArrayList.get(selectedItemPosition).getUnit().getDisplayName().equalsIgnoreCase("0")) {
            // Reached only when the unit and its display name exist and the name is not "0"; the
            // text is the formatNumber output, a space, then the unit name.
            trackerDataViewHolder.txtData.setText(challengesUtility.formatNumber(getValue(data)) + " " + this.trackerMeasurementArrayList.get(selectedItemPosition).getUnit().getDisplayName());
        } else {
            trackerDataViewHolder.txtData.setText(challengesUtility.formatNumber(getValue(data)));

        }

    }

    /**
     * Pairs the reading at the same position from the first and second measurements and appends
     * the first one's unit, e.g. 120 and 80 with unit mmHg give "120/80 mmHg". It relies on
     * filterBloodPressureValues having aligned both arrays, and returns an empty string if any
     * lookup throws.
     */
    private String getBloodPressureValue(int position) {
        String value = "";
        try {
            value = this.trackerMeasurementArrayList.get(0).getData()[position].getValue() + "/" + this.trackerMeasurementArrayList.get(1).getData()[position].getValue() + " " + this.trackerMeasurementArrayList.get(0).getUnit().getDisplayName();
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting BP value in history page!");
        }
        return value;
    }

    /**
     * Trims only the longer of the two data arrays by walking it by index and dropping each entry
     * that has no partner at the same index in the shorter array, or whose time differs from that
     * partner's. After a removal, i steps back so the entry that moved into that index is compared
     * next. Example: times [a, b, c] against [a, c] keep a, drop b, then compare c with c and keep
     * it, giving [a, c]. The result is written back into the passed measurement, and arrays of
     * equal length are left as they are.
     */
    private ArrayList<TrackerMeasurement> filterBloodPressureValues(ArrayList<TrackerMeasurement> arrayListTrackerMeasurement) {

        try {
            if (arrayListTrackerMeasurement.get(0).getData().length > arrayListTrackerMeasurement.get(1).getData().length) {
                List<Data> filterList = new ArrayList<>(Arrays.asList(arrayListTrackerMeasurement.get(0).getData()));
                for (int i = 0; i < filterList.size(); i++) {

                    if (i >= arrayListTrackerMeasurement.get(1).getData().length || !filterList.get(i).getDataTime().equalsIgnoreCase(arrayListTrackerMeasurement.get(1).getData()[i].getDataTime())) {
                        filterList.remove(i);
                        i--;
                    }
                }
                arrayListTrackerMeasurement.get(0).setData(filterList.toArray(new Data[filterList.size()]));

            } else if (arrayListTrackerMeasurement.get(0).getData().length < arrayListTrackerMeasurement.get(1).getData().length) {
                List<Data> filterList = new ArrayList<>(Arrays.asList(arrayListTrackerMeasurement.get(1).getData()));
                for (int i = 0; i < filterList.size(); i++) {
                    if (i >= arrayListTrackerMeasurement.get(0).getData().length || !filterList.get(i).getDataTime().equalsIgnoreCase(arrayListTrackerMeasurement.get(0).getData()[i].getDataTime())) {
                        filterList.remove(i);
                        i--;
                    }
                }

                arrayListTrackerMeasurement.get(1).setData(filterList.toArray(new Data[filterList.size()]));

            }
        } catch (Exception e) {
            // On failure, for example a list with fewer than two measurements, setData is never
            // reached, so the arrays keep their earlier contents and the error is only logged.
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting BP value in history page!");
        }

        return arrayListTrackerMeasurement;

    }

    private String getValue(Data dataModel) {
        String value;

        // Decimal or not is decided once from the selected measurement, not per row.
        boolean isDecimalTracker = this.trackerMeasurementArrayList.get(this.selectedItemPosition).isDecimalTracker();
        if (isDecimalTracker) {
            value = String.valueOf(dataModel.getValueUpdatedFloat());
        } else {
            value = String.valueOf(dataModel.getValueUpdated());
        }
        return value;
    }

    private String convertTimeToLocalTimeZone(String dateTimeToParse) {
        String converted_result = "";
        try {

            // The timestamp has no zone. With time enabled it is read as UTC and printed in the
            // device zone; otherwise both steps use the device zone, so the calendar day is not
            // shifted. For example, 23:30 UTC on a device at UTC-5 prints as 06:00 PM.
            SimpleDateFormat parsed_Date_format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            if (this.isTimeEnabled) {
                parsed_Date_format.setTimeZone(TimeZone.getTimeZone("UTC"));
            }

            Date date = parsed_Date_format.parse(dateTimeToParse);

            SimpleDateFormat printFormat = new SimpleDateFormat(getDateFormat());

            printFormat.setTimeZone(TimeZone.getDefault());

            converted_result = printFormat.format(date);
        } catch (Exception ignored) {
            //Do Nothing.
        }
        // Returns an empty string on any parse or format failure, including a null input.
        return converted_result;
    }

    @Override
    public int getItemCount() {
        return this.arrayListTrackerData == null ? 0 : this.arrayListTrackerData.size();
    }

    private String getDateFormat() {
        // The minutes are a quoted literal, so only the hour is printed: 9:45 AM shows as 09:00
        // AM. A Spanish language preference switches to day first with a month name and a
        // four-digit year.
        String dateFormat = this.isTimeEnabled ? "MM/dd/yy @ hh:'00' aa" : "MM/dd/yy";
        String localeLanguage = new AlwaysOnUtilities().getPreferredLanguage().toLowerCase();
        if (localeLanguage.equalsIgnoreCase("es")) {
            dateFormat = this.isTimeEnabled ? "dd MMM yyyy @ hh:'00' aa" : "dd MMM yyyy";
        }
        return dateFormat;
    }


    /**
     * Views of one history row, looked up once for each inflated layout.
     */
    public class TrackerDataViewHolder extends RecyclerView.ViewHolder {

        public TextView txtDate;
        public TextView txtData;
        public TextView txtDevice;
        public LinearLayout lytHistoryDetail;

        public TrackerDataViewHolder(View itemView) {
            super(itemView);
            this.txtDate = itemView.findViewById(R.id.item_layout_tracker_history_date);
            this.txtData = itemView.findViewById(R.id.item_layout_tracker_history_data);
            this.txtDevice = itemView.findViewById(R.id.item_layout_tracker_history_device);
            this.lytHistoryDetail = itemView.findViewById(R.id.item_layout_history_detail_container);

        }

    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.layout_recycler_view_progressbar);
        }
    }

    /**
     * Affects only rows bound afterward; rows already on screen keep their colour until they are
     * rebound.
     */
    public void setHistoryBackgroundType(boolean type) {
        this.alternativeBackground = type;
    }

}
