/*
 * A RecyclerView row holding a device's title and icon. The icon is loaded by Glide when the value
 * is a URL and is otherwise looked up as a local drawable by device name through AlwaysOnEnums.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnEnums;

public class DSGPCompatibleDeviceViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Each holder has its own instance, used only for the device-name-to-resource lookup.
     */
    private final AlwaysOnEnums alwaysOnEnums = new AlwaysOnEnums();
    private final TextView deviceTitle;
    private final ImageView deviceIcon;

    public DSGPCompatibleDeviceViewHolder(final View itemView)
    {
        super(itemView);
        deviceTitle = itemView.findViewById(R.id.dsgp_compatible_device_title);
        deviceIcon = itemView.findViewById(R.id.dsgp_compatible_device_icon);
    }

    public void setDeviceTitle(String deviceTitle)
    {
        this.deviceTitle.setText(deviceTitle);
    }

    public void setDeviceIcon(String deviceName)
    {
        // The "http" prefix matches both http and https URLs, which Glide loads into the icon. Any
        // other string, such as a plain device name, is mapped to a local image resource instead.
        // A null deviceName is not handled before startsWith is called.
        if (deviceName.startsWith("http"))
        {
            Glide.with(itemView)
                    .load(deviceName)
                    .into(deviceIcon);
        }
        else
        {
            deviceIcon.setImageResource(alwaysOnEnums.getTheDeviceImageResource(deviceName));
        }
    }
}
