/*
 * Holds one connected-device row and keeps its title and icon views, so binding only sets text or
 * loads an image.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;

public class TeamChallengeConnectedDeviceHolder extends RecyclerView.ViewHolder {
    private final TextView deviceTitle;
    private final ImageView deviceIcon;

    public TeamChallengeConnectedDeviceHolder(final View itemView) {
        super(itemView);

        deviceTitle = itemView.findViewById(R.id.device_title_text_view);
        deviceIcon = itemView.findViewById(R.id.device_icon_image_view);
    }

    public void setDeviceTitle(String deviceTitle){
        this.deviceTitle.setText(deviceTitle);
    }

    public void setDeviceIcon(String deviceIcon){
        // A null or empty URL becomes a null model. Glide treats a null model as a failed load, so
        // an icon left over from a recycled row is replaced.
        Glide.with(itemView)
                .load(( deviceIcon == null || deviceIcon.isEmpty())?null:deviceIcon)
                .into(this.deviceIcon);
    }
}
