/*
 * Binds a list of tracker quick-update models to rows the user can toggle on or off. Tapping a row
 * flips the model's selected flag in place and swaps the row's icon, so the caller reads the
 * choices back from the same list it passed in. Blood-pressure entries are shown as one row: the
 * diastolic entry is hidden and the systolic row toggles both. This relies on each systolic entry
 * being followed directly by its diastolic partner. Every position gets its own view type, so a
 * holder is never reused for a different position.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.models.TrackerQuickUpdate;

import java.util.ArrayList;

public class TrackersQuickUpdateAddRemoveAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied: click handlers write selection into these same objects, so
     * the list must stay the one the caller later inspects.
     */
    private final ArrayList<TrackerQuickUpdate> arrayListTrackers;

    public TrackersQuickUpdateAddRemoveAdapter(Context context, ArrayList<TrackerQuickUpdate> arrayListTrackers) {
        this.context = context;
        this.arrayListTrackers = arrayListTrackers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // add it twice.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tracker_quick_update_add_remove, parent, false);
        return new TrackerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        TrackerQuickUpdate trackerQuickUpdate = arrayListTrackers.get(position);

        // The cast holds because onCreateViewHolder only ever creates TrackerViewHolder.
        TrackerViewHolder trackerViewHolder = (TrackerViewHolder) holder;

        // The icon is set from the model on every bind, before the branch, so a rebound row shows
        // the stored state rather than whatever the view last showed.
        setTrackerSelection(trackerQuickUpdate.isSelected(), trackerViewHolder.imgViewTrackerSelection);

        // BP tracker: systolic and diastolic are shown as one item and selected together
        if (trackerQuickUpdate.getTrackerGuid().equals(ESTRMTrackerUtility.getBloodPressureGUID())) {

            handleBPTracker(trackerQuickUpdate, trackerViewHolder, position);

        } else { // Other standard trackers
            trackerViewHolder.txtTrackerTitle.setText(trackerQuickUpdate.getName());

            // The flag is read from the model at click time, not at bind time. Example: a row
            // bound as unselected and tapped twice goes false → true (delete icon) → false (plus
            // icon).
            trackerViewHolder.lytTrackerContainer.setOnClickListener(view -> {
                boolean isSelected = !trackerQuickUpdate.isSelected();
                trackerQuickUpdate.setSelected(isSelected);
                setTrackerSelection(isSelected, trackerViewHolder.imgViewTrackerSelection);
            });

            // Recommendation tick mark
            if (trackerQuickUpdate.isRecommended()) {
                trackerViewHolder.imgRecommended.setVisibility(View.VISIBLE);
            } else {
                trackerViewHolder.imgRecommended.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Show only systolic as the BP item and hide the diastolic; selecting the systolic also selects
     * the item that follows it in the list.
     *
     * @param position position of the current BP item.
     */
    private void handleBPTracker(final TrackerQuickUpdate trackerQuickUpdate, final TrackerViewHolder trackerViewHolder, final int position) {

        // Diastolic value: hide it.
        if (trackerQuickUpdate.getName().equalsIgnoreCase(context.getString(R.string.editText_diastolic))) {
            // The diastolic row is collapsed to nothing; its selection is driven only through the
            // systolic row's listener.
            trackerViewHolder.lytTrackerContainer.setVisibility(View.GONE);
        } else { // systolic
            // Systolic will be rendered with correct click listener
            final TrackerQuickUpdate trackerDiastolic = arrayListTrackers.get(position + 1);

            // The diastolic partner is taken from position + 1 just above, so a systolic BP entry
            // in the last slot would throw IndexOutOfBoundsException.
            trackerViewHolder.txtTrackerTitle.setText(context.getString(R.string.tracker_title_bp));

            // Both models get the value derived from the systolic flag, so they end up equal even
            // if they differed before the tap.
            trackerViewHolder.lytTrackerContainer.setOnClickListener(view -> {
                boolean isSelected = !trackerQuickUpdate.isSelected();
                trackerQuickUpdate.setSelected(isSelected);
                trackerDiastolic.setSelected(isSelected);
                setTrackerSelection(isSelected, trackerViewHolder.imgViewTrackerSelection);
            });

            // Recommendation tick mark
            if (trackerQuickUpdate.isRecommended()) {
                trackerViewHolder.imgRecommended.setVisibility(View.VISIBLE);
            } else {
                trackerViewHolder.imgRecommended.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Selected rows show the delete-stroke icon and unselected rows show the plus icon.
     */
    private void setTrackerSelection(boolean isSelected, ImageView imgViewTrackerSelection) {
        if (isSelected) {
            imgViewTrackerSelection.setImageResource(R.drawable.tracker_purple_stroke_delete);
        } else {
            imgViewTrackerSelection.setImageResource(R.drawable.tracker_purple_plus_rounded);
        }
    }

    @Override
    public int getItemCount() {
        return arrayListTrackers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row a unique view type, so rows hidden with GONE are
        // only reused at their own position.
        return position;
    }

    /**
     * Looks up the four child views once when the holder is created, so binding does no
     * findViewById calls.
     */
    public class TrackerViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgViewTrackerSelection;
        public TextView txtTrackerTitle;
        public LinearLayout lytTrackerContainer;
        public ImageView imgRecommended;

        public TrackerViewHolder(View view) {
            super(view);
            imgViewTrackerSelection = view.findViewById(R.id.item_tracker_quick_update_add_remove_image_view);
            txtTrackerTitle = view.findViewById(R.id.item_tracker_quick_update_add_remove_text_view_tracker_name);
            lytTrackerContainer = view.findViewById(R.id.item_tracker_quick_update_add_remove_linear_layout);
            imgRecommended = view.findViewById(R.id.item_tracker_quick_update_add_remove_image_view_recommended);
        }
    }
}
