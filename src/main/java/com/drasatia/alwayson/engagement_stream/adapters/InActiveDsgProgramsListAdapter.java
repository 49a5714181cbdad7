/*
 * Binds a list of inactive self-guided programs to RecyclerView tiles and passes title, incentive,
 * recommendation display and click handling to InActiveProgramTileViewHolder. Each bind fills the
 * tile and attaches two listeners. Both listeners look up the program by the holder's adapter
 * position at click time, so a tile still acts on the right program if items move after binding.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.views.InActiveProgramTileViewHolder;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.List;

public class InActiveDsgProgramsListAdapter extends RecyclerView.Adapter<InActiveProgramTileViewHolder> {
    private final String TAG = getClass().getSimpleName();

    private final Context mContext;
    /**
     * Held by reference; getItemCount reads its size directly, so changes to the caller's list
     * show up in the count.
     */
    private final List<DigitalSelfGuidedProgramModel> inActiveProgramsList;

    public InActiveDsgProgramsListAdapter(Context context, List<DigitalSelfGuidedProgramModel> inActiveProgramsList) {
        this.mContext = context;
        this.inActiveProgramsList = inActiveProgramsList;
    }

    @NonNull
    @Override
    public InActiveProgramTileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dsgp_inactive_tile, parent, false);
        return new InActiveProgramTileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InActiveProgramTileViewHolder tileViewHolder, int position) {
        // Uses the holder's current adapter position rather than the position parameter for every
        // lookup in this bind.
        int holderPosition = tileViewHolder.getAdapterPosition();
        tileViewHolder.setTxtProgramTitle(inActiveProgramsList.get(holderPosition).getTitle());
        tileViewHolder.showIncentiveLayout(inActiveProgramsList.get(holderPosition));
        tileViewHolder.displayRecommendationLayout(inActiveProgramsList.get(holderPosition).isRecommended());
        tileViewHolder.btnGetStarted.setOnClickListener(view -> {
            // Hiding the keyboard is best effort: any exception is only logged, and the
            // get-started handling below still runs.
            try {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while minimizing the keyboard");
            }

            tileViewHolder.handleGetStartedClick(inActiveProgramsList
                    .get(tileViewHolder.getAdapterPosition()));
        });

        tileViewHolder.txtVewDetailedSourceLink.setOnClickListener(view ->
                tileViewHolder.handleViewDetailedInfo(inActiveProgramsList.get(tileViewHolder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return inActiveProgramsList.size();
    }
}
