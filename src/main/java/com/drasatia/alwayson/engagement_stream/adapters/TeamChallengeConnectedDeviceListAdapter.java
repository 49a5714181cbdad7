/*
 * Lists connected devices in a RecyclerView, each row showing a device's name and logo through
 * TeamChallengeConnectedDeviceHolder; the list is sorted once, in the constructor.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.ManageDevices;
import com.drasatia.alwayson.engagement_stream.views.TeamChallengeConnectedDeviceHolder;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Custom adapter for data received for all available devices
 */

public class TeamChallengeConnectedDeviceListAdapter extends RecyclerView.Adapter<TeamChallengeConnectedDeviceHolder> {

    //region Properties
    private final ArrayList<ManageDevices> deviceList;
    /**
     * Used only to get a LayoutInflater for the rows.
     */
    private final Context mContext;
    //endregion

    public TeamChallengeConnectedDeviceListAdapter(Context context, ArrayList<ManageDevices> deviceListItems) {
        super();
        this.mContext = context;
        this.deviceList = deviceListItems;
        // Sorts the caller's list in place by the natural order of ManageDevices, so the caller
        // sees the new order too; items added later are not sorted again.
        Collections.sort(deviceList);
    }

    @Override
    public TeamChallengeConnectedDeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_connected_device, parent, false);
        return new TeamChallengeConnectedDeviceHolder(view);
    }

    @Override
    public void onBindViewHolder(TeamChallengeConnectedDeviceHolder holderViewAtPosition, int position) {
        // Reads the holder's adapter position instead of the position argument; the two match
        // during a normal bind.
        int adapterPosition = holderViewAtPosition.getAdapterPosition();
        ManageDevices deviceViewHolderPair = deviceList.get(adapterPosition);

        holderViewAtPosition.setDeviceTitle(deviceViewHolderPair.getName());
        holderViewAtPosition.setDeviceIcon(deviceViewHolderPair.getLogo_url());
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }
}
