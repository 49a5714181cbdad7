package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.HandleSharedPreferenceData;
import com.drasatia.alwayson.engagement_stream.BaseActivity;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.IncentiveModel;
import com.drasatia.alwayson.homescreen.HomeScreenItems;

import java.util.ArrayList;

/**
 * Grid adapter for the floating menu. Each entry is a menu key string that picks the icon, label,
 * badge and click target.
 */
public class FABMenuAdapter extends RecyclerView.Adapter<FABMenuAdapter.ViewHolder> {

    private final ArrayList<String> fanMenuList;
    private final Context context;
    private final LayoutInflater mInflater;
    /**
     * Starts non-null so badges can be bound before setHomeScreenItems is called. It may later be
     * set to null, which the helpers below treat as no data.
     */
    private HomeScreenItems homeScreenItems = new HomeScreenItems();

    public FABMenuAdapter(Context pActivityContext, ArrayList<String> FanMenuList) {
        this.fanMenuList = FanMenuList;
        this.context = pActivityContext;
        this.mInflater = LayoutInflater.from(pActivityContext);
    }

    // inflates the cell layout from xml when needed
    @NonNull
    @Override
    public FABMenuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_fan_menu_grid, null);
        return new FABMenuAdapter.ViewHolder(view);
    }

    // binds the data to the views
    @Override
    public void onBindViewHolder(@NonNull FABMenuAdapter.ViewHolder holder, final int position) {
        // get the data for this position in the array and bind it to the views
        holder.menuIcon.setImageResource(ESUtility.getFooterMenuDrawable(fanMenuList.get(position)));
        holder.menuIcon.setContentDescription(ESUtility.getMenuName(context, fanMenuList.get(position)));
        holder.menuTitle.setText(ESUtility.getMenuName(context, fanMenuList.get(position)));
        // Keys match exactly and are case-sensitive. "FabMenu" and "More" render as empty cells,
        // and any unlisted key shows icon and title with no badge.
        switch (fanMenuList.get(position)) {
            case "Coaching":
                // The badge shows only when the unread message count is above zero.
                if (coachMessagesAvailable())
                    holder.menuBubble.setVisibility(View.VISIBLE);
                else holder.menuBubble.setVisibility(View.GONE);
                break;
            case "Incentives":
                // The badge shows only when shared preferences count the latest incentives as
                // recently earned.
                if (HandleSharedPreferenceData.isRewardsEarnedRecently(context, getLatestReward()))
                    holder.menuBubble.setVisibility(View.VISIBLE);
                else holder.menuBubble.setVisibility(View.GONE);
                break;
            case "FabMenu":
            case "More":
                holder.menuIcon.setVisibility(View.GONE);
                holder.menuTitle.setVisibility(View.GONE);
                holder.menuBubble.setVisibility(View.GONE);
                break;
            default:
                holder.menuIcon.setVisibility(View.VISIBLE);
                holder.menuTitle.setVisibility(View.VISIBLE);
                holder.menuBubble.setVisibility(View.GONE);
                break;
        }

        // The position is captured at bind time, and the listener sends the key at that position
        // to the hosting activity.
        int flyOutPos = holder.getAdapterPosition();
        holder.itemView.setOnClickListener(view -> {
            // Clicks do nothing unless the adapter was built with a BaseActivity context.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).handleMenuItemClick(fanMenuList.get(flyOutPos));
            }
        });
    }

    // total number of cells
    @Override
    public int getItemCount() {
        return fanMenuList.size();
    }

    // stores and recycles views as they are scrolled off screen
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView menuIcon;
        ImageView menuBubble;
        TextView menuTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            menuIcon = itemView.findViewById(R.id.menu_icon);
            menuBubble = itemView.findViewById(R.id.menu_icon_bubble);
            menuTitle = itemView.findViewById(R.id.menu_title);
        }

    }

    /**
     * Returns an empty list rather than null when no home-screen data is set.
     */
    private ArrayList<IncentiveModel> getLatestReward() {
        return (homeScreenItems == null) ? new ArrayList<>() : homeScreenItems.getIncentives();
    }

    private boolean coachMessagesAvailable() {
        if (homeScreenItems == null)
            return false;
        return homeScreenItems.getUnread_messages_count() > 0;
    }

    /**
     * Only stores the data. Badges reflect it once rows are rebound.
     */
    public void setHomeScreenItems(HomeScreenItems pHomeScreenItems) {
        this.homeScreenItems = pHomeScreenItems;
    }

}
