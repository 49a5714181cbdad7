/*
 * Lists a fixed number of rows labelled by week and opens FanButtonContentActivity for the tapped
 * week. No data list backs it: the constructor's count decides how many rows appear. Each row's
 * label and the segment id it sends both come from its position plus one. The program id given to
 * the constructor goes unchanged into every intent.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;

public class DSGPProgressDailyResourceAdapter extends RecyclerView.Adapter<DSGPProgressDailyResourceAdapter.ViewHolder> {
    private final Context context;
    private final LayoutInflater mInflater;
    /**
     * Item count taken as is from the constructor; zero gives an empty list.
     */
    private final int length;
    private final int actorProgramId;

    public DSGPProgressDailyResourceAdapter(Context _context, int length, int _actorProgramId) {
        this.context = _context;
        this.mInflater = LayoutInflater.from(context);
        this.length = length;
        this.actorProgramId = _actorProgramId;
    }

    @Override
    public DSGPProgressDailyResourceAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.dsgp_progress_daily_resource_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DSGPProgressDailyResourceAdapter.ViewHolder holder, int position) {
        // Position 0 shows the week string followed by a space and 1, position 3 shows it followed
        // by 4.
        holder.setText(context.getResources().getString(R.string.week) + " " + (holder.getAdapterPosition() + 1));
        // The position is read again when the click happens, so the week that is sent matches the
        // row's current position.
        holder.getView().setOnClickListener(v -> {
            Intent intent = new Intent(context, FanButtonContentActivity.class);
            // Sends the fixed "selectedItem" value along with the program id and the week number.
            intent.putExtra("selectedItem", "dsgpDailyResourceListFragment");
            intent.putExtra(DSGPUtility.getACTOR_PROGRAM_ID_KEY(), actorProgramId);
            // Sent as the same 1-based number as the label, so the row "week 2" passes 2.
            intent.putExtra(DSGPUtility.getACTOR_SEGMENT_LEVEL1_ID_KEY(), holder.getAdapterPosition() + 1);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return this.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        private final TextView txtTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            txtTitle = itemView.findViewById(R.id.dsgp_item_title);
        }

        public void setText(String resourceTitle) {
            txtTitle.setText(resourceTitle);
        }

        public View getView() {
            return view;
        }
    }
}
