/*
 * Binds one row of DeviceAndAppsAdapter and carries out its connect button. setButtonTextAndStatus
 * picks the path by the device's subname. Google Fit goes to the fragment's Google Fit listener,
 * and Samsung Health goes to the Health Connect listener with a callback that re-reads the sync
 * state and redraws the row. Every other device either opens its sync page or, after a
 * confirmation, calls its unsync address. The row position is captured when the button is bound
 * and later used to refresh that row.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.WebViewActivity;
import com.drasatia.alwayson.apiservices.AlwaysOnVolleyConstants;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.ManageDevices;
import com.drasatia.alwayson.engagement_stream.adapters.DeviceAndAppsAdapter;
import com.drasatia.alwayson.services.BelnovelService;

/**
 * One app or device of the devices list: its icon, name and excerpt, and a button that connects
 * it (its sync page in the device web view; Google Fit and Health Connect sources through their
 * listeners) or, once synced, disconnects it (its unsync address).
 */
public class DeviceAndAppsViewHolder extends RecyclerView.ViewHolder {

    /** Connects or disconnects Google Fit, which the app links itself rather than through a web page. */
    public interface OnGoogleFitConnectListener {
        /**
         * connect is true to link and false to unlink, always the opposite of the device's sync
         * state at tap time.
         */
        void onGoogleFitConnect(boolean connect);
    }

    /**
     * Taken from the item view, so it is the context the list was inflated with; used for images,
     * dialogs, activities and requests.
     */
    private final Context context;
    /**
     * Owning adapter, used to redraw this row and to find the duplicate entries of a device.
     */
    private final DeviceAndAppsAdapter adapter;
    private final OnGoogleFitConnectListener googleFitConnectListener;
    private final OnHealthConnectedListener healthConnectedListener;
    private final ImageView deviceIcon;
    private final TextView deviceName;
    private final TextView shortDescription;
    private final TextView connectButton;

    public DeviceAndAppsViewHolder(View itemView, String challengeId, DeviceAndAppsAdapter adapter,
                                   OnGoogleFitConnectListener googleFitConnectListener,
                                   OnHealthConnectedListener healthConnectedListener) {
        super(itemView);
        this.context = itemView.getContext();
        this.adapter = adapter;
        this.googleFitConnectListener = googleFitConnectListener;
        this.healthConnectedListener = healthConnectedListener;
        deviceIcon = itemView.findViewById(R.id.device_icon_for_row);
        deviceName = itemView.findViewById(R.id.device_name_for_row);
        shortDescription = itemView.findViewById(R.id.device_row_short_description);
        connectButton = itemView.findViewById(R.id.connect_button_text);
    }

    public void setDeviceTitle(String title) {
        deviceName.setText(title);
    }

    public void setDeviceIcon(String logoUrl) {
        // Glide shows the default tracker image while the logo loads.
        Glide.with(context).load(logoUrl).placeholder(R.drawable.tracker_default).into(deviceIcon);
    }

    public void setShortDescription(Spanned description) {
        shortDescription.setText(description);
    }

    public void setButtonTextAndStatus(int position, ManageDevices device) {
        // The label reflects the state at bind time, but the listener reads isSynced again at tap
        // time, so a later change of state decides the action.
        connectButton.setText(device.isSynced() ? R.string.device_disconnect : R.string.connect);
        connectButton.setOnClickListener(v -> {
            // The constant is the receiver of equals, so a device with a null subname falls
            // through to the web-page paths.
            if (BelnovelService.G_FIT_DEVICE_SUBNAME.equals(device.getSubname())) {
                // Passes the inverse of the current state: a synced Google Fit row asks for a
                // disconnect (false).
                googleFitConnectListener.onGoogleFitConnect(!device.isSynced());
            } else if (BelnovelService.S_HEALTH_DEVICE_SUBNAME.equals(device.getSubname())) {
                // the row reads the connection again once the source is connected or disconnected
                DevicesAndAppsFragment.HealthConnectionCallback refresh = connected -> {
                    // The callback's argument is ignored; the state is re-read from
                    // BelnovelService's Samsung Health device.
                    device.setSynced(BelnovelService.getInstance().getSHealthDevice(context).isSynced());
                    // position is the one captured when the button was bound.
                    adapter.notifyItemChanged(position);
                };
                if (device.isSynced()) {
                    healthConnectedListener.onHealthConnectDisconnect(device.getSubname());
                    // A disconnect does not wait, so the refresh runs at once; a connect refreshes
                    // only when the fragment calls back.
                    refresh.onHealthConnected(false);
                } else {
                    healthConnectedListener.onHealthConnectDeviceConnect(refresh, device.getSubname());
                }
            } else if (device.isSynced()) {
                // Other synced devices need the member's confirmation before their unsync address
                // is called.
                confirmDisconnect(position, device);
            } else {
                connect(device);
            }
        });
    }

    /** Opens the device's sync page; WebViewActivity reads the device at this index of listBioDevices. */
    private void connect(ManageDevices device) {
        // indexOf matches by equals; a device absent from the list gives -1, which Math.max turns
        // into 0.
        int index = AlwaysOnConstants.listBioDevices.indexOf(device);
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("position", Math.max(index, 0)));
    }

    private void confirmDisconnect(int position, ManageDevices device) {
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.device_disconnect_confirm, device.getName()))
                .setPositiveButton(R.string.device_disconnect, (dialog, which) -> disconnect(position, device))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void disconnect(int position, ManageDevices device) {
        // The lambda receives the status code and body of the string request made below.
        new ServiceController(context, null, (statusCode, result) -> {
            // Only a 200 counts as success; any other status shows the generic server error and
            // leaves the row as it was.
            if (statusCode == 200) {
                // Every entry the adapter returns for this device is marked unsynced, not only
                // this row's object.
                for (ManageDevices duplicate : adapter.getDuplicateDevices(device)) {
                    duplicate.setSynced(false);
                }
                adapter.notifyItemChanged(position);
            } else {
                AlwaysOnVolleyConstants.showInternalServerErrorMessage(context);
            }
        }).apiCallAsStringRequest(device.getUnsync_url(), Request.Method.GET);
    }
}
