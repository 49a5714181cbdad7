/*
 * Holds the views of one tile for a self-guided program that is not active, and turns taps on it
 * into launches of FanButtonContentActivity. The constructor looks up the child views once and
 * underlines the why link and the detailed-overview link. The adapter then calls the setters and
 * passes the program model to the click handlers. Each handler puts a "selectedItem" extra naming
 * the screen to open, plus the model itself under DSGPUtility's program data key, so the activity
 * gets both the target screen and its data.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveViewUtils;

public class InActiveProgramTileViewHolder extends RecyclerView.ViewHolder {
    private final TextView txtProgramTitle;
    public TextView txtVewDetailedSourceLink;
    public TextView btnGetStarted;

    private LinearLayout lytRecommendation;

    private final Context mContext;
    private final View itemView;

    public InActiveProgramTileViewHolder(View view) {
        super(view);
        itemView = view;
        mContext = itemView.getContext();
        TextView txtWhy = (TextView) itemView.findViewById(R.id.dsgp_inactive_tile_why_text);
        txtProgramTitle = (TextView) view.findViewById(R.id.tile_inactive_dsgp_title_text_view);
        txtVewDetailedSourceLink = (TextView) view.findViewById(R.id.txt_view_detailed_source_link);
        btnGetStarted = (TextView) view.findViewById(R.id.tile_inactive_dsgp_get_started_button);
        lytRecommendation = (LinearLayout) view.findViewById(R.id.inactive_dsgp_recommended_layout);
        // The underline comes from the paint flag, OR-ed into the existing flags so the text's
        // other paint settings are kept.
        txtWhy.setPaintFlags(txtWhy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtWhy.setText(R.string.txt_dsgp_why_link);
        // This link gets its underline from ESUtility instead of from a paint flag.
        txtVewDetailedSourceLink.setText(ESUtility.getUnderlinedText(mContext.getString(R.string.txt_dsgp_view_detailed_over_view_link)));
        txtWhy.setOnClickListener(view1 -> {
            Toast.makeText(mContext, "Clicked on why link", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * GONE rather than INVISIBLE, so the tile gives up the block's space when there is no
     * recommendation.
     */
    public void displayRecommendationLayout(boolean shouldDisplay) {
        lytRecommendation.setVisibility(shouldDisplay ? View.VISIBLE : View.GONE);
    }

    public void setTxtProgramTitle(String title) {
        txtProgramTitle.setText(title);
    }

    public void handleGetStartedClick(DigitalSelfGuidedProgramModel digitalSelfGuidedProgramModel) {
        Intent intent = new Intent(mContext, FanButtonContentActivity.class);
        // The model's isEducational flag is what this method treats as enrollment.
        boolean isEnrolled = digitalSelfGuidedProgramModel.isEducational();
        // The intro video opens first only when all three hold: the program is not treated as
        // enrolled, its intro has not been seen, and it has a video resource. Otherwise enrolled
        // programs open the detailed overview and the rest open enrollment. For example, a program
        // that is not enrolled with an unseen intro but a null video guid goes to
        // dsgpEnrollmentFragment.
        if (!isEnrolled && !digitalSelfGuidedProgramModel.isIntroVideoSeen() && (digitalSelfGuidedProgramModel.getVideoResourceGuid() != null)) {
            intent.putExtra("selectedItem", "programIntroVideoView");

        } else {
            intent.putExtra("selectedItem", isEnrolled ? "programDetailedOverView" : "dsgpEnrollmentFragment");
        }
        intent.putExtra(DSGPUtility.getPROGRAM_DATA_KEY(), digitalSelfGuidedProgramModel);
        mContext.startActivity(intent);
    }

    /**
     * Opens the detailed overview whatever the program's enrollment or intro state.
     */
    public void handleViewDetailedInfo(DigitalSelfGuidedProgramModel digitalSelfGuidedProgramModel) {
        Intent intent = new Intent(mContext, FanButtonContentActivity.class);
        intent.putExtra("selectedItem", "programDetailedOverView");
        intent.putExtra(DSGPUtility.getPROGRAM_DATA_KEY(), digitalSelfGuidedProgramModel);
        mContext.startActivity(intent);
    }

    public void showIncentiveLayout(DigitalSelfGuidedProgramModel digitalSelfGuidedProgramModel){
        // Draws the program's incentive into this tile's own incentive view, found under itemView,
        // so each recycled tile shows the incentive of the program it is bound to.
        IncentiveViewUtils.Companion.showIncentive(digitalSelfGuidedProgramModel.getIncentive(),itemView.findViewById(R.id.incentive),false,true);
    }

}
