/*
 * Builds the rows of the device-category picker, one per DeviceCategory, each with a check mark
 * that reflects isSelected. Every category except "All" also shows how many entries of the device
 * list fall into it. The counts are computed with ESUtility.getFilteredDevices against that one
 * category on each getView call.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.ManageDevices;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.DeviceCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class DeviceCategoriesListAdapter extends ArrayAdapter<DeviceCategory> {
    private final ArrayList<ManageDevices> devicesArrayList;

    public DeviceCategoriesListAdapter(Context context, ArrayList<DeviceCategory> arrayListCategory, ArrayList<ManageDevices> arrayList) {
        // Resource id 0 is passed because getView inflates its own layout instead of relying on
        // ArrayAdapter's default.
        super(context, 0, arrayListCategory);
        this.devicesArrayList = arrayList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceCategory deviceCategory = getItem(position);
        // A new row view is inflated on every call, and any convertView passed in is replaced.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_sheet_devices_category, parent, false);
        TextView itemTextViewCategory = convertView.findViewById(R.id.item_bottom_sheet_text_view_category);
        ImageView itemImageViewCheckMark = convertView.findViewById(R.id.item_bottom_sheet_image_view_check_mark);
        //Set category
        if (!Objects.equals(deviceCategory.getCategory(), "All")) {
            // Counts devices by filtering against a one-element list holding just this category.
            // For example, a category shown as "Fitness" with three matches displays "Fitness (3
            // )". A null category also takes this branch, since Objects.equals treats null as
            // unequal to "All".
            itemTextViewCategory.setText(deviceCategory.getDisplayName() + " (" + ESUtility.getFilteredDevices(devicesArrayList,new ArrayList<>(Collections.singletonList(deviceCategory)),true).size() + " )");
        } else {
            itemTextViewCategory.setText(deviceCategory.getDisplayName());
        }
        //Set selection
        if (deviceCategory.isSelected())
            itemImageViewCheckMark.setImageResource(R.drawable.checked);
        else
            itemImageViewCheckMark.setImageResource(R.drawable.un_checked);
        // Returns the freshly inflated view, never the one passed in.
        return convertView;
    }
}
