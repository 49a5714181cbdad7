/*
 * Shows program measurements as selectable cards and keeps each card's selected flag in step with
 * the shared ProgramEnrollmentBaseModel instance. The constructor marks as selected the list items
 * whose id matches the first measurement that DSGPUtility filters from that model as selected.
 * Binding styles each row from its flag, and a selected row also posts a
 * ProgramMeasurementSelectionEvent on the default EventBus. A tap clears the flags in the list and
 * in the model, flags the tapped item, posts the event and rebinds every row.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.events.ProgramMeasurementSelectionEvent;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DSGPMeasurementListAdapter extends RecyclerView.Adapter<DSGPMeasurementListAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so the selection flags set here are written into the caller's
     * measurement objects.
     */
    private final List<ProgramEnrollmentMeasurement> trackerMeasurements;
    private final LayoutInflater mInflater;
    public DSGPMeasurementListAdapter(Context context, List<ProgramEnrollmentMeasurement> trackerMeasurementList) {
        this.trackerMeasurements = trackerMeasurementList;
        this.mInflater = LayoutInflater.from(context);
        // Runs before any bind, so the first layout already shows the model's current selection.
        updateTrackerMeasurements();
    }

    @NonNull
    @Override
    public DSGPMeasurementListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the layout's root layout params are not resolved against
        // the RecyclerView; the annotation only silences the lint warning about this.
        @SuppressLint("InflateParams") View view = mInflater.inflate(R.layout.item_program_measurement_layout, null);
        return new DSGPMeasurementListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DSGPMeasurementListAdapter.ViewHolder holder, int position) {
        holder.measurementTitle.setText(trackerMeasurements.get(holder.getAdapterPosition()).getName());

        // A selected row goes through displaySelectedMeasurement, which posts the selection event
        // again each time that row is bound, including after the full refresh that a tap triggers.
        if (trackerMeasurements.get(holder.getAdapterPosition()).isMeasurementSelected()) {
            displaySelectedMeasurement(holder);
        } else {
            trackerMeasurements.get(holder.getAdapterPosition()).setIsMeasurementSelected(false);
            holder.resetItemSelection(ESUtility.getMeasurementNameToGetIcon(trackerMeasurements.get(holder.getAdapterPosition())));
        }

        // The listener reads the holder's position when the click happens, so it still targets the
        // right item after the holder is recycled.
        holder.getItemView().setOnClickListener(v -> handleItemSelection(holder));
    }

    private void displaySelectedMeasurement(ViewHolder viewHolder) {
        viewHolder.selectItem(ESUtility.getMeasurementNameToGetIcon(trackerMeasurements.get(viewHolder.getAdapterPosition())));
        EventBus.getDefault().post(new ProgramMeasurementSelectionEvent(true, trackerMeasurements.get(viewHolder.getLayoutPosition())));
    }

    private void handleItemSelection(@NonNull ViewHolder holder) {
        // Read before resetItemSelection so the tapped index is fixed before the flags are
        // cleared.
        int layoutPosition = holder.getLayoutPosition();
        holder.selectItem(ESUtility.getMeasurementNameToGetIcon(trackerMeasurements.get(holder.getAdapterPosition())));
        // Clearing every flag first means the line below leaves the tapped item as the only
        // flagged item in this list.
        resetItemSelection();
        trackerMeasurements.get(layoutPosition).setIsMeasurementSelected(true);
        EventBus.getDefault().post(new ProgramMeasurementSelectionEvent(true, trackerMeasurements.get(layoutPosition)));
        // The full refresh restyles every row from its flag, which unstyles the previously
        // selected card.
        notifyDataSetChanged();
    }

    private void resetItemSelection() {
        for (int i = 0; i < trackerMeasurements.size(); i++) {
            trackerMeasurements.get(i).setIsMeasurementSelected(false);
        }
        // Also clears the selection held by the shared model, so the model and this list agree.
        ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().resetItemSelection();
    }

    @Override
    public int getItemCount() {
        return trackerMeasurements.size();
    }

    private void updateTrackerMeasurements() {
        List<ProgramEnrollmentMeasurement> measurementsList = new DSGPUtility().filterSelectedMeasurements(ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().getProgramEnrollmentMeasurements());
        // Only the first filtered measurement is used; null when the model reports none selected.
        ProgramEnrollmentMeasurement programEnrollmentMeasurement = measurementsList.isEmpty() ? null : measurementsList.get(0);

        // Every item is cleared first, so with no selected measurement all rows stay unselected.
        // Example: if the first filtered measurement has id 7, only items with id 7 end up
        // selected.
        for (int i = 0; i < trackerMeasurements.size(); i++) {
            trackerMeasurements.get(i).setIsMeasurementSelected(false);
            if (programEnrollmentMeasurement!=null)
            trackerMeasurements.get(i).setIsMeasurementSelected(programEnrollmentMeasurement.getMeasurementId() == trackerMeasurements.get(i).getMeasurementId());
        }
    }

    /******************************************* VIEW HOLDER **************************************************/
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        TextView measurementTitle;
        ImageView measurementIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            measurementIcon = itemView.findViewById(R.id.tracker_measurement_icon);
            measurementTitle = itemView.findViewById(R.id.tracker_measurement_title);
        }

        /**
         * Unselected style: white card, the icon path fetched with true as the second argument,
         * and a dark blue title.
         */
        public void resetItemSelection(String measurementName) {
            ((CardView) getItemView()).setCardBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.White));
            Glide.with(itemView).load(new DSGPUtility().getProgramIconPath(measurementName, true)).into(measurementIcon);
            measurementTitle.setTextColor(ContextCompat.getColor(view.getContext(), R.color.Dark_Blue));
        }

        /**
         * Selected style, the reverse of resetItemSelection: dark blue card, the icon path fetched
         * with false, and a white title. Both casts need the inflated layout's root to be a
         * CardView.
         */
        public void selectItem(String measurementName) {
            ((CardView) getItemView()).setCardBackgroundColor(getItemView().getContext().getResources().getColor(R.color.tracker_dark_blue));
            Glide.with(itemView).load(new DSGPUtility().getProgramIconPath(measurementName, false)).into(measurementIcon);
            measurementTitle.setTextColor(ContextCompat.getColor(view.getContext(), R.color.White));
        }

        public View getItemView() {
            return view;
        }
    }
}
