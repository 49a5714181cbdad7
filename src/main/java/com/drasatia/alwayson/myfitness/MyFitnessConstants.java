package com.drasatia.alwayson.myfitness;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.TrackerGraphUtility;

import com.drasatia.alwayson.common.ManageDevices;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Nutrient keys and request parameters of the fitness and nutrition screens.
 */
public class MyFitnessConstants {

    /** Nutrient keys of the nutrition summary, in the order they are listed. */
    public static final String[] REGULAR_NUTRIENTS = {"Carbohydrates", "Fat", "Protein"};
    public static final String[] BETTER_NUTRIENTS = {"Calcium", "Fiber", "Iron", "Potassium"};
    public static final String[] LIMITED_NUTRIENTS = {"SaturatedFat", "Sodium", "Sugar"};

    /**
     * The description shown in a device row (HTML): the device's excerpt, followed by its longer text
     * when the row is expanded.
     */
    public static String getDeviceExcerpt(Context context, ArrayList<ManageDevices> devices, int position, String subname) {
        ManageDevices device = devices.get(position);
        String excerpt = device.getExcerpt() == null ? "" : device.getExcerpt();
        if (Boolean.TRUE.equals(device.getShouldBeExpanded()) && device.getExtra_excerpt() != null) {
            excerpt += "<br><br>" + device.getExtra_excerpt();
        }
        return excerpt;
    }

    /** Shows message in a tooltip under the anchor. */
    public static void launchToolTip(View anchor, String message) {
        if (message != null && !message.isEmpty()) {
            LinearLayout layout = TrackerGraphUtility.getPopupLayout(anchor, message, R.drawable.shape_tracker_graph_tooltip);
            TrackerGraphUtility.showPopup(anchor, layout);
        }
    }

    /** The device as a path segment of the nutrition requests. */
    public static String getDeviceName(String device) {
        return Uri.encode(device);
    }

    /** The device as a query parameter of the fitness request, which appends it as it is. */
    public static String getDeviceParameter(String device) {
        return "&device=" + Uri.encode(device);
    }

    /** "d", "w" or "m": how the server groups the values of the chosen period. */
    public static String getDateRangeParamForCalendarSelection(String period) {
        if ("Week".equals(period)) {
            return "w";
        } else if ("Month".equals(period)) {
            return "m";
        }
        return "d";
    }

    /** The tracker type of an English tracker name, for example "Blood Pressure" gives "bloodpressure". */
    public static String getParameterToken(String trackerName) {
        return trackerName.toLowerCase(Locale.US).replace(" ", "");
    }
}
