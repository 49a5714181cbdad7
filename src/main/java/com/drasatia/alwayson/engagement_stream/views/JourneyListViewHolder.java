/*
 * Draws one expandable journey row: icon, title, points, progress, target date, completion state
 * and an optional call-to-action button. The adapter calls the setters on each bind and registers
 * addListenerForExpandView. A tap on the row then toggles the dynamic section and moves the
 * supplied tile views in and out of recommendedTileLayout. The call-to-action listener both
 * navigates and starts a thread that records the action.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.journey_model.JourneyBanner;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.restapi.URLProvider;

import java.util.List;

public class JourneyListViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;
    private final TextView descriptiveText;
    private final ProgressBar completionProgress;
    private final TextView completionStatusText;
    public LinearLayout parentLayout;
    private final RelativeLayout backgroundLayout;

    /**
     * journeyImage gets a remote icon, expandImage rotates on expand and collapse, and
     * isCompletedImage marks a finished journey.
     */
    private final ImageView journeyImage, expandImage, isCompletedImage;
    private final TextView journeyTitle, ctaActionButton, completeText, pointText, pointUnitText, targetDateText;
    public LinearLayout dynamicLayoutAfterExpand, recommendedTileLayout;
    private final View separatorView;

    public JourneyListViewHolder(final View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        parentLayout = itemView.findViewById(R.id.layout_parent_for_journey);
        backgroundLayout = itemView.findViewById(R.id.layout_background_for_expanded_item);
        journeyImage = itemView.findViewById(R.id.image_view_row_icon);
        expandImage = itemView.findViewById(R.id.image_view_expand_icon);
        isCompletedImage = itemView.findViewById(R.id.image_view_iscompleted_icon);
        journeyTitle = itemView.findViewById(R.id.journey_row_title_text);
        ctaActionButton = itemView.findViewById(R.id.text_for_cta_button);
        completeText = itemView.findViewById(R.id.text_show_as_completed);
        pointText = itemView.findViewById(R.id.text_points_for_journey_row);
        pointUnitText = itemView.findViewById(R.id.text_points_unit_for_journey_row);
        dynamicLayoutAfterExpand = itemView.findViewById(R.id.layout_for_dynamic_view);
        recommendedTileLayout = itemView.findViewById(R.id.runtime_inflation_layout_for_journey);
        targetDateText = itemView.findViewById(R.id.target_date_to_complete_text);
        separatorView = itemView.findViewById(R.id.separator);
        completionStatusText = itemView.findViewById(R.id.completed_percentage_text);
        descriptiveText = itemView.findViewById(R.id.descriptive_text_for_journey);
        completionProgress = itemView.findViewById(R.id.journey_progress_bar_indicator);
    }

    public void setCompletedPercentageText(int percentageValue) {
        // Puts the percentage before the localized completed text. For example, 40 gives "40% "
        // followed by that text.
        completionStatusText.setText((percentageValue + "% ").concat(mContext.getString(R.string.txt_completed)));
    }

    public void setProgress(int progress) {
        // The maximum is fixed at 100, so progress is read as a percentage: 40 fills 40 percent of
        // the bar.
        completionProgress.setMax(100);
        completionProgress.setProgress(progress);
    }

    public void showCompletedStatus() {
        isCompletedImage.setVisibility(View.VISIBLE);
        completeText.setVisibility(View.VISIBLE);
    }

    public void hideCompletedStatus() {
        isCompletedImage.setVisibility(View.GONE);
        completeText.setVisibility(View.GONE);
    }

    public void setTargetDate(String completionDate, String targetType) {
        // A missing or empty date hides both the date and its separator, so no empty label is left
        // behind.
        if ((completionDate == null) || (completionDate.isEmpty())) {
            targetDateText.setVisibility(View.GONE);
            separatorView.setVisibility(View.GONE);
        } else {
            targetDateText.setVisibility(View.VISIBLE);
            separatorView.setVisibility(View.VISIBLE);
            // Only the type "by", in any letter case, selects the completed-by wording; every
            // other type selects completed-on.
            if (targetType.equalsIgnoreCase("by")) {
                targetDateText.setText((mContext.getString(R.string.txt_completed_by).concat(" " + completionDate)));
            } else {
                targetDateText.setText((mContext.getString(R.string.txt_completed_on).concat(" " + completionDate)));
            }
        }
    }

    public void setJourneyTitle(String title) {
        journeyTitle.setText(title);
    }

    /**
     * The click listener keeps this list, so the same tile views are added on every expand.
     */
    public void addListenerForExpandView(final List<View> clinicalJourneyTileViewList) {
        parentLayout.setOnClickListener(view -> handleExpandCollapseLayout(clinicalJourneyTileViewList));
    }

    private void handleExpandCollapseLayout(final List<View> clinicalJourneyTileViewList) {
        Animation rotate_icon;
        // The dynamic section's visibility is the only expanded-or-collapsed state. Each tap flips
        // it and runs the matching rotation on the expand icon.
        if (dynamicLayoutAfterExpand.getVisibility() == View.GONE) {
            rotate_icon = AnimationUtils.loadAnimation(mContext, R.anim.rotate_clockwise);
            dynamicLayoutAfterExpand.setVisibility(View.VISIBLE);
            backgroundLayout.setBackground(mContext.getResources().getDrawable(R.drawable.journey_expand_tile_gradient));
            // Tiles are added only on expand and all removed on collapse. A view can have only one
            // parent in Android, so adding the same tiles again without that removal would fail.
            if (clinicalJourneyTileViewList != null && clinicalJourneyTileViewList.size() > 0) {
                for (View tileView : clinicalJourneyTileViewList) {
                    recommendedTileLayout.addView(tileView);
                }
            }
        } else {
            rotate_icon = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anticlockwise);
            dynamicLayoutAfterExpand.setVisibility(View.GONE);
            // Clearing the background removes the gradient that expansion set.
            backgroundLayout.setBackground(null);
            recommendedTileLayout.removeAllViews();
        }
        expandImage.startAnimation(rotate_icon);
    }

    public void setActionButtonText(JourneyBanner journeyBanner) {
        // With no action text the method returns without touching the button, so rows without an
        // action depend on hideActionButtonText to hide a button left visible by a recycled
        // binding.
        if ((journeyBanner.getActionText() == null) || (journeyBanner.getActionText().isEmpty())) {
            return;
        }
        ctaActionButton.setVisibility(View.VISIBLE);
        ctaActionButton.setText(journeyBanner.getActionText());
        ctaActionButton.setOnClickListener(view -> {
            // A tap with no call-to-action key does nothing: it neither navigates nor records the
            // action.
            if (journeyBanner.getCallToActionKey() != null) {
                ESUtility.navigateCallToActionForEngagementStream(mContext, journeyBanner.getCallToActionKey(), journeyBanner.getCallToActionData(), journeyTitle.getText().toString(), view);

                // The TOOK_ACTION report for the my-journey location runs on a new thread, off the
                // main thread, after navigation has been started.
                Thread dropDataOnServerThread = new Thread(() -> {
                    ESUtility.dropActionDetails(mContext, journeyBanner.getContentCategory(), journeyBanner.getCardGuid(), ESUtility.CardActions.TOOK_ACTION.getValue(), DSGPUtility.getRESOURCE_LOCATION_MY_JOURNEY_VIEW());
                });
                dropDataOnServerThread.start();
            }
        });

    }

    public void hideActionButtonText() {
        ctaActionButton.setVisibility(View.GONE);
    }

    public void setPointsValue(int value, String unit) {
        // Zero or negative values hide both the number and its unit.
        if (value > 0) {
            pointText.setText(String.valueOf(value));
            pointUnitText.setText(unit);
            pointText.setVisibility(View.VISIBLE);
            pointUnitText.setVisibility(View.VISIBLE);
        } else {
            pointText.setVisibility(View.GONE);
            pointUnitText.setVisibility(View.GONE);
        }
    }

    public void setDescriptiveText(String textToShow) {
        descriptiveText.setText(textToShow);
    }

    public void setJourneyIcon(String fileKey) {
        // Builds the icon address from the base image URL, a fixed box-icons path and the file key
        // with ".png". The star drawable shows until the image loads.
        String iconUrl = URLProvider.getBaseImageUrl() + "/Images/icrossing/boxicons/" + fileKey + ".png";
        Glide.with(itemView).load(iconUrl).placeholder(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.quick_tracker_star, null)).into(journeyImage);
    }

    /**
     * Exposes the container the tiles are added to, for code outside this holder.
     */
    public LinearLayout getClinicalJourneyLayout() {
        return recommendedTileLayout;
    }
}
