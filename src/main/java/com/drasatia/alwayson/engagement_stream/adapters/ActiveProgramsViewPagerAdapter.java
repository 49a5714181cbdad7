/*
 * Shows active self-guided programs as pager tiles, one per list entry. instantiateItem binds
 * title, image, habit progress, a continue button and an optional incentive view; both the title
 * and the button launch FanButtonContentActivity through navigateToDetailProgram. When a program
 * has no image path but a valid image GUID, updateImage requests the media details, parses them
 * with extractImageInfo and stores the chosen URI on the model, so later builds of that tile can
 * use the stored path.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.IncentiveLayoutBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DSGPDailyResourceInfoModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveViewUtils;
import com.drasatia.alwayson.engagement_stream.utility.Stage;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.List;

/**
 * Displays the list of the active programs in the view pager.
 */
public class ActiveProgramsViewPagerAdapter extends PagerAdapter {

    /**
     * Held by reference and indexed directly by getCount and instantiateItem.
     */
    private List<DigitalSelfGuidedProgramModel> digitalSelfGuidedProgramModelArrayList;
    private Context mContext;
    /**
     * Used as the log tag when parsing the media response fails.
     */
    private String TAG = this.getClass().getSimpleName();
    /**
     * One instance serves every page for showing incentives and opening rewards.
     */
    private IncentiveViewUtils incentiveViewUtils;

    public ActiveProgramsViewPagerAdapter(Context mContext, List<DigitalSelfGuidedProgramModel> digitalSelfGuidedProgramModel) {
        this.incentiveViewUtils = new IncentiveViewUtils();
        this.digitalSelfGuidedProgramModelArrayList = digitalSelfGuidedProgramModel;
        this.mContext = mContext;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return digitalSelfGuidedProgramModelArrayList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View programViewContainer = layoutInflater.inflate(R.layout.item_dsgp_active_tile_layout, container
                , false);

        // The incentive block is optional in the tile layout; without it the binding stays null
        // and the incentive step is skipped.
        View incentiveView = programViewContainer.findViewById(R.id.incentive);
        IncentiveLayoutBinding incentiveLayoutBinding = null;
        if (incentiveView != null)
            incentiveLayoutBinding = IncentiveLayoutBinding.bind(incentiveView);

        ImageView programImageView = (ImageView) programViewContainer.findViewById(R.id.active_program_image_container);
        TextView programTitle = (TextView) programViewContainer.findViewById(R.id.tile_active_dsgp_title_text_view);
        TextView dsgpTextLearnSource = programViewContainer.findViewById(R.id.txt_view_detailed_source_link);
        TextView activeText = programViewContainer.findViewById(R.id.txt_active);
        TextView getStartedButton = programViewContainer.findViewById(R.id.tile_active_dsgp_get_started_button);
        DigitalSelfGuidedProgramModel digitalSelfGuidedProgramModel = digitalSelfGuidedProgramModelArrayList.get(position);
        programTitle.setText(digitalSelfGuidedProgramModel.getTitle());
        programTitle.setOnClickListener(v -> navigateToDetailProgram(digitalSelfGuidedProgramModel));
        updateImage(programImageView, digitalSelfGuidedProgramModel);
        // Hidden for educational programs and shown otherwise; when shown, it carries the progress
        // text below, not a link.
        dsgpTextLearnSource.setVisibility(digitalSelfGuidedProgramModel.isEducational() ? View.GONE : View.VISIBLE);
        // Both counts are converted with toString, so both getters must return non-null values
        // here; for example 2 completed of 5 total fill the template's two placeholders in that
        // order.
        String programProgress = String.format(mContext.getString(R.string.txt_dsgp_no_of_habits_completed),
                digitalSelfGuidedProgramModel.getHabitsCompletedToday().toString(), digitalSelfGuidedProgramModel.getTotalHabits().toString());
        dsgpTextLearnSource.setText(programProgress);
        dsgpTextLearnSource.setClickable(false);
        activeText.setVisibility(View.VISIBLE);
        getStartedButton.setText(mContext.getString(R.string.text_continue));
        getStartedButton.setOnClickListener(v -> navigateToDetailProgram(digitalSelfGuidedProgramModel));

        // The binding variable is assigned twice above, so it is not effectively final; this final
        // copy lets the click lambda capture it.
        final IncentiveLayoutBinding finalIncentiveLayoutBinding = incentiveLayoutBinding;

        if (finalIncentiveLayoutBinding != null) {
            if (IncentiveUtility.isIncentiveEnabled()) {
                // The click callback opens the rewards screen from the binding root's context and
                // returns null because its type expects a return value.
                incentiveViewUtils.displayIncentive(finalIncentiveLayoutBinding, digitalSelfGuidedProgramModel.getIncentive(), Stage.DEFAULT, () -> {
                    incentiveViewUtils.navigateToRewards(finalIncentiveLayoutBinding.getRoot().getContext());
                    return null;
                });
            } else {
                // With incentives disabled, the whole incentive block is hidden.
                finalIncentiveLayoutBinding.getRoot().setVisibility(View.GONE);
            }
        }

        container.addView(programViewContainer);
        return programViewContainer;
    }

    private void updateImage(ImageView programImageView, DigitalSelfGuidedProgramModel digitalSelfGuidedProgramModel) {
        // A request is made only when no path is stored yet and the GUID passes the validity
        // check; otherwise only the final setImageFromURL call runs.
        if (digitalSelfGuidedProgramModel.getProgramImagePath() == null && !ESUtility.isNotValidGUID(digitalSelfGuidedProgramModel.getProgramImageGuid())) {
            ServiceController serviceController = new ServiceController(mContext, null, (statusCode, response) -> {
                // Only a 200 status with a body that is not null, not empty and not the literal
                // text "null" is parsed.
                if ((statusCode == 200) && (response != null) && (!response.isEmpty()) && (!response.equals("null"))) {
                    DSGPDailyResourceInfoModel resourceInfo = extractImageInfo(response);
                    // A parse failure leaves the image as set by the immediate call at the end of
                    // this method.
                    if (resourceInfo == null) {
                        return;
                    }
                    // The repository URI is preferred and the thumbnail URI used only when it is
                    // empty; for example an empty repository URI with a thumbnail "t" gives "t",
                    // and both empty gives null.
                    String programURI = resourceInfo.getMediaRepositoryURI().isEmpty() ? resourceInfo.getMediaThumbnailURI() : resourceInfo.getMediaRepositoryURI();
                    programURI = programURI.isEmpty() ? null : programURI;
                    AlwaysOnUtilities.setImageFromURL(programURI, programImageView);
                    // A non-null URI stored here lets a later build of this tile skip the request;
                    // a null result leaves the path null, so the request is repeated next time.
                    digitalSelfGuidedProgramModel.setProgramImagePath(programURI);
                }
            });
            // The response arrives later through the callback, so the line below runs first.
            serviceController.getVideoDetails(digitalSelfGuidedProgramModel.getProgramImageGuid());
        }
        // Runs at once with the current path, which is still null when a request was just started;
        // the callback then replaces the image.
        AlwaysOnUtilities.setImageFromURL(digitalSelfGuidedProgramModel.getProgramImagePath(), programImageView);
    }

    /**
     * Returns null for any exception from Gson after logging it, so callers must check for null.
     */
    public DSGPDailyResourceInfoModel extractImageInfo(@NonNull String response) {
        Gson gson = new Gson();
        DSGPDailyResourceInfoModel imageInfo = null;
        try {
            imageInfo = gson.fromJson(response, DSGPDailyResourceInfoModel.class);
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting daily resource information");
        }
        return imageInfo;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void navigateToDetailProgram(DigitalSelfGuidedProgramModel digitalSelfGuidedProgramModel) {

        Intent intentDSGPFragmentContainer = new Intent(mContext, FanButtonContentActivity.class);
        // Educational programs open the detailed overview screen, all others the active program
        // screen.
        intentDSGPFragmentContainer.putExtra("selectedItem", digitalSelfGuidedProgramModel.isEducational() ? "programDetailedOverView" : "dsgpActiveProgramFragment");
        // The model itself travels in the intent under the key supplied by DSGPUtility.
        intentDSGPFragmentContainer.putExtra(DSGPUtility.getPROGRAM_DATA_KEY(), digitalSelfGuidedProgramModel);
        mContext.startActivity(intentDSGPFragmentContainer);
    }
}
