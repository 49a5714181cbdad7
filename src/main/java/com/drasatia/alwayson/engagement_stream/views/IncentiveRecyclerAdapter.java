/*
 * Feeds a RecyclerView with incentive history groups, one row per date key. The adapter keeps its
 * own list, which setObjectList replaces in full. Each bind parses the group's date key and passes
 * the day, the month and the group's records to IncentiveViewHolder, which draws the records as
 * sub-rows.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.IncentiveHistoryList;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class IncentiveRecyclerAdapter extends RecyclerView.Adapter<IncentiveViewHolder> {
    /**
     * Owned by the adapter; callers' lists are copied in, never kept by reference.
     */
    private final ArrayList<IncentiveHistoryList> incentiveHistoryListObj;

    public IncentiveRecyclerAdapter() {

        incentiveHistoryListObj = new ArrayList<>();

    }

    /**
     * Clears and refills the list in place, then redraws every row, since no finer change is
     * tracked.
     */
    public void setObjectList(ArrayList<IncentiveHistoryList> historyList) {
        incentiveHistoryListObj.clear();
        incentiveHistoryListObj.addAll(historyList);
        notifyDataSetChanged();
    }

    @Override
    public IncentiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View createView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.incentive_history_row_container, parent, false);

        return new IncentiveViewHolder(createView);
    }

    @Override
    public void onBindViewHolder(IncentiveViewHolder holderView, int position) {
        try {
            // The index comes from the holder's adapter position, not from the position argument.
            int requiredPosition = holderView.getAdapterPosition();
            IncentiveHistoryList historyObj = incentiveHistoryListObj.get(requiredPosition);
            // Date keys must be in month/day/year form with a four-digit year, parsed with US
            // rules. The day is then shown as two digits and the month as a short name, both
            // formatted in the device's default locale.
            SimpleDateFormat formatDate = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            Date firstDate = formatDate.parse(historyObj.getDateKey());
            holderView.setDate(new SimpleDateFormat("dd").format(firstDate));
            holderView.setMonth(new SimpleDateFormat("MMM").format(firstDate));
            holderView.setListView(historyObj.getValues());
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError("Exception", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return incentiveHistoryListObj.size();
    }
}
