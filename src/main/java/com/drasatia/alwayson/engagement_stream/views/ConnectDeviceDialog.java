/*
 * Builds two dialogs, each with no title and a transparent window background, that close on the
 * back key or an outside touch. showConnectDialog asks whether to connect a device and, on "yes",
 * opens the device management screen of FanButtonContentActivity for a result.
 * showConnectedDeviceListDialog lists the given devices in a RecyclerView with dividers until the
 * user confirms.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.ManageDevices;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.adapters.TeamChallengeConnectedDeviceListAdapter;

import java.util.ArrayList;

public class ConnectDeviceDialog {

    public static void showConnectDialog(Context context){
        final Dialog dialog = new Dialog(context);

        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connect_device_popup);
        // Views are looked up on the dialog only after setContentView has created them.
        TextView yesTextView = dialog.findViewById(R.id.yes_text_view);
        TextView noTextView = dialog.findViewById(R.id.no_text_view);

        yesTextView.setOnClickListener((View v) ->{
            Intent intent = new Intent(context, FanButtonContentActivity.class);
            intent.putExtra("selectedItem","DeviceManagement");
            ((Activity)context).startActivityForResult(intent, ChallengesUtility.CHALLENGE_DEVICE_CONNECT_REQUEST_CODE);
            dialog.dismiss();
        });

        noTextView.setOnClickListener((View v) -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // A transparent window lets only the popup layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public static void showConnectedDeviceListDialog(Context context, ArrayList<ManageDevices> manageDevicesSet){
        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connected_device_list_popup);
        RecyclerView connectedDeviceListRecyclerView = dialog.findViewById(R.id.connected_device_list_recycler_view);
        connectedDeviceListRecyclerView.addItemDecoration(new DividerItemDecoration(context,
                LinearLayoutManager.VERTICAL));
        TextView confirmTextView = dialog.findViewById(R.id.confirm_text_view);

        TeamChallengeConnectedDeviceListAdapter teamChallengeConnectedDeviceListAdapter = new TeamChallengeConnectedDeviceListAdapter(context, manageDevicesSet);
        connectedDeviceListRecyclerView.setAdapter(teamChallengeConnectedDeviceListAdapter);

        // Vertical layout, matching the vertical divider decoration added above.
        LinearLayoutManager recyclerViewLayoutManger = new LinearLayoutManager(context);
        recyclerViewLayoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        connectedDeviceListRecyclerView.setLayoutManager(recyclerViewLayoutManger);

        confirmTextView.setOnClickListener((View v) -> dialog.dismiss());

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
