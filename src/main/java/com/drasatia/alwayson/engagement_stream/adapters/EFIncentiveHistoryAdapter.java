/*
 * Lists incentives the member has earned, one row each. A row shows the day and short month of the
 * earned date, the value with its type description, the name, and any qualifying activities. Dates
 * are reformatted through one shared AlwaysOnDates instance. Rows are made visible at the start of
 * each bind and hidden if binding throws.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.models.EFIncentiveEarned;
import com.drasatia.alwayson.engagement_stream.views.EFIncentiveHistoryViewHolder;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.ArrayList;

public class EFIncentiveHistoryAdapter extends RecyclerView.Adapter<EFIncentiveHistoryViewHolder> {
    private final ArrayList<EFIncentiveEarned> arrayListIncentiveHistory;
    /**
     * Logging tag taken from the runtime class's simple name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * One formatter instance is reused for every row's two date conversions.
     */
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();

    public EFIncentiveHistoryAdapter(Context context, ArrayList<EFIncentiveEarned> arrayListIncentiveHistory) {
        this.arrayListIncentiveHistory = arrayListIncentiveHistory;
    }


    @NonNull
    @Override
    public EFIncentiveHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View viewIncentiveHistory = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.employer_funded_incentive_history_row, viewGroup, false);

        return new EFIncentiveHistoryViewHolder(viewIncentiveHistory);
    }

    @Override
    public void onBindViewHolder(@NonNull EFIncentiveHistoryViewHolder holder, int position) {
        // Any exception while binding is logged and swallowed so one bad entry cannot break the
        // list. The row of a failed entry is hidden so it shows no stale or partial values.
        holder.itemView.setVisibility(View.VISIBLE);
        try {
            EFIncentiveEarned incentiveHistory = arrayListIncentiveHistory.get(position);
            // The earned timestamp is parsed with the pattern "yyyy-MM-dd'T'HH:mm:ss" and
            // reformatted to the two-digit day. For example, a timestamp whose day part is 07
            // gives "07"; a differently shaped string lands in the catch below if the conversion
            // throws.
            holder.setTextDate(alwaysOnDates.getDateInFormat(incentiveHistory.getDateEarned(), "yyyy-MM-dd'T'HH:mm:ss", "dd"));
            // Same parse, reformatted to the short month name with "MMM".
            holder.setTextMonth(alwaysOnDates.getDateInFormat(incentiveHistory.getDateEarned(), "yyyy-MM-dd'T'HH:mm:ss", "MMM"));
            holder.setTextTypeDescription(incentiveHistory.getIncentiveValue(), incentiveHistory.getIncentiveTypeDescription());
            holder.setTextName(incentiveHistory.getName());
            holder.handleQualifyingActivities(incentiveHistory.getQualifyingActivities());

        } catch (Exception e) {
            holder.itemView.setVisibility(View.INVISIBLE);
            // Only a fixed message is logged; the exception itself is not included.
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while rendering history item");
        }
    }

    @Override
    public int getItemCount() {
        return arrayListIncentiveHistory.size();
    }
}
