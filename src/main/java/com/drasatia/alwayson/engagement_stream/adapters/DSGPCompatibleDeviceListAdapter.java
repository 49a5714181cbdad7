/*
 * Lists compatible devices, with one row showing each device's name and logo. The constructor
 * sorts the caller's list in place by the natural ordering of ManageDevices. Because the sort is
 * in place, the caller's own list is reordered too. Rows then appear in that sorted order.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.ManageDevices;
import com.drasatia.alwayson.engagement_stream.views.DSGPCompatibleDeviceViewHolder;

import java.util.ArrayList;
import java.util.Collections;

public class DSGPCompatibleDeviceListAdapter extends RecyclerView.Adapter<DSGPCompatibleDeviceViewHolder> {

    private final Context mContext;
    private final ArrayList<ManageDevices> deviceList;

    public DSGPCompatibleDeviceListAdapter(Context mContext, ArrayList<ManageDevices> deviceList) {
        this.mContext = mContext;
        this.deviceList = deviceList;
        // The list passed in is reordered, and later changes by the caller are not re-sorted.
        Collections.sort(deviceList);
    }

    @NonNull
    @Override
    public DSGPCompatibleDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(mContext)
                .inflate(R.layout.dsgp_compatible_device_row, parent, false);
        return new DSGPCompatibleDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DSGPCompatibleDeviceViewHolder holder, int position) {
        // The row's device is looked up by the holder's current adapter position, not by the
        // position argument.
        int adapterPosition = holder.getAdapterPosition();
        ManageDevices currentDevice = deviceList.get(adapterPosition);
        holder.setDeviceTitle(currentDevice.getName());
        holder.setDeviceIcon(currentDevice.getLogo_url());
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }
}
