/*
 * Turns a tracker's measurement array into the point list a graph draws. When the tracker info
 * asks for summation, the entries are copied first. On daily graphs of time-enabled trackers,
 * neighbouring entries on the same local date are merged. The list is then reversed and each value
 * is replaced by a running total. Otherwise the entries are returned as they are, in their
 * original order.
 */
package com.drasatia.alwayson.engagement_stream.utility;

import com.drasatia.alwayson.engagement_stream.models.Data;
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

public class GraphDataHandler {

    private final String TAG = this.getClass().getSimpleName();

    private final TrackersDataList trackerInfo;

    public GraphDataHandler(TrackersDataList trackerInfo) {
        this.trackerInfo = trackerInfo;

    }

    public ArrayList<Data> getMeasurementDataForGraph(TrackerMeasurement tracker) {
        ArrayList<Data> result = new ArrayList<Data>(Arrays.asList(tracker.getData()));
        // Summation changes values and times, so it works on new Data objects made from the
        // entries rather than on those returned by tracker.getData().
        if(trackerInfo.isDataSummationForGraph()) {
            result = getClonedData(result);
            result = getSummationData(result);
        }
        return result;
    }

    ArrayList<Data> getClonedData(ArrayList<Data> result) {
        ArrayList<Data> cloneData = new ArrayList<Data>();
        for (Data data : result) {
            cloneData.add(new Data(data));
        }
        return cloneData;
    }

    ArrayList<Data> getSummationData(ArrayList<Data> listTrackers) {
        // Merging happens before totals are taken, so each merged day adds to the running sum only
        // once.
        if(ESTRMTrackerUtility.isTimeEnabled(trackerInfo.getTrackingFrequency()) && trackerInfo.getGraphFrequency() == 1) {
            addSameDateValues(listTrackers);
        }

        if (listTrackers != null && !listTrackers.isEmpty()) {
            float total = 0;
            // The list is reversed in place, so totals build from the last entry of the input. For
            // example, values 3, 2, 5 become 5, 7, 10, and the caller gets them in reversed order.
            Collections.reverse(listTrackers);

            for (Data data : listTrackers) {
                total = total + data.getValueFloat();
                data.setValue(total);
            }
        }
        return listTrackers;
    }

    // Merges consecutive entries that fall on the same device-local date into the first one
    void addSameDateValues(ArrayList<Data> arrayListTrackerData) {
        for (int eachArrayTrackerData = 0; eachArrayTrackerData < arrayListTrackerData.size(); eachArrayTrackerData++) {
            // The kept entry's time becomes local midnight written as "T00:00:00Z". Only entries
            // after it are compared against this date.
            String strCompareDate = getDateInDeviceTimeZone(arrayListTrackerData.get(eachArrayTrackerData).getDataTime());
            arrayListTrackerData.get(eachArrayTrackerData).setDataTime(strCompareDate + "T00:00:00Z");
            // The index is not advanced after a removal, because the next entry shifts into the
            // same slot. The loop stops at the first entry with a different date, so same-day
            // entries that are not adjacent stay separate. For example, values 1.5 and 2 on one
            // day become 3.5.
            for (int eachTrackerData = eachArrayTrackerData + 1; eachTrackerData < arrayListTrackerData.size(); ) {
                String strDate = getDateInDeviceTimeZone(arrayListTrackerData.get(eachTrackerData).getDataTime());
                if (strCompareDate.equals(strDate)) {
                    float floatValue = arrayListTrackerData.get(eachArrayTrackerData).getValueFloat() + arrayListTrackerData.get(eachTrackerData).getValueFloat();
                    arrayListTrackerData.get(eachArrayTrackerData).setValue(floatValue);
                    arrayListTrackerData.remove(eachTrackerData);
                    continue;
                }
                break;
            }
        }
    }

    String getDateInDeviceTimeZone(String strDate) {
        try {
            // DateFormat.parse reads only a leading match, so a trailing "Z" or fraction after the
            // seconds is ignored. The time is read as UTC.
            SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            simpleFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date actualDate = simpleFormat.parse(strDate);

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The UTC instant is shown as a date in the device time zone. For example, 23:30 UTC
            // falls on the next day for a device at UTC+2.
            dateFormat.setTimeZone(TimeZone.getDefault());
            return dateFormat.format(actualDate);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in getDateInDeviceTimeZone!");
        }
        // A parse failure yields "", so two entries whose times both fail to parse compare equal
        // and get merged.
        return "";
    }

}
