/*
 * Builds one ViewPager tile per inactive self-guided program, showing its title, an incentive
 * view, a recommended badge and two links. The Get Started button hides the soft keyboard and
 * opens FanButtonContentActivity on an intro video, a detailed overview or an enrollment screen,
 * chosen from the program's flags. The detailed-source link always opens the overview. Per-page
 * views are held in fields that each instantiateItem call overwrites, and the helper methods read
 * them only during that call.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveViewUtils;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.List;

public class DSGPInactiveViewPagerAdapter extends PagerAdapter {
    private final String TAG = getClass().getSimpleName();

    // Context object
    private Context mContext;

    private final List<DigitalSelfGuidedProgramModel> inActiveProgramsList;
    /**
     * txtProgramTitle, itemView and lytRecommendation point at the latest tile only, so
     * setTxtProgramTitle, showIncentiveLayout and displayRecommendationLayout must run inside
     * instantiateItem before the next page is built.
     */
    private TextView txtProgramTitle;
    private View itemView;
    private LinearLayout lytRecommendation;

    // Viewpager Constructor
    public DSGPInactiveViewPagerAdapter(Context context, List<DigitalSelfGuidedProgramModel> inActiveProgramsList) {
        this.inActiveProgramsList = inActiveProgramsList;
        this.mContext = context;
    }

    // Returns the number of pages available in adapter
    @Override
    public int getCount() {
        return this.inActiveProgramsList.size();
    }

    // Returns a boolean value depending upon whether the
    // generated Object and current view are same or not
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Returns true if view and object are from same object
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // inflating item_dsgp_inactive_tile.xml
        itemView = mLayoutInflater.inflate(R.layout.item_dsgp_inactive_tile, container, false);
        // Later clicks get system services and start activities from the view's context rather
        // than the one passed in.
        mContext = itemView.getContext();
        TextView whyTextView = itemView.findViewById(R.id.dsgp_inactive_tile_why_text);
        txtProgramTitle = itemView.findViewById(R.id.tile_inactive_dsgp_title_text_view);
        TextView txtViewDetailedSource = itemView.findViewById(R.id.txt_view_detailed_source_link);
        TextView txtProgramGetStarted = itemView.findViewById(R.id.tile_inactive_dsgp_get_started_button);
        lytRecommendation = itemView.findViewById(R.id.inactive_dsgp_recommended_layout);
        // Adds the underline flag while keeping the existing paint flags.
        whyTextView.setPaintFlags(whyTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        whyTextView.setText(R.string.txt_dsgp_why_link);
        txtViewDetailedSource.setText(ESUtility.getUnderlinedText(mContext.getString(R.string.txt_dsgp_view_detailed_over_view_link)));
        setTxtProgramTitle(inActiveProgramsList.get(position).getTitle());
        showIncentiveLayout(inActiveProgramsList.get(position));
        displayRecommendationLayout(inActiveProgramsList.get(position).isRecommended());
        // Hiding the keyboard is best-effort: any failure is logged and the navigation still
        // happens.
        txtProgramGetStarted.setOnClickListener(view -> {
            try {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch(Exception exception) {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while minimizing the keyboard");
            }
            handleGetStartedClick(inActiveProgramsList.get(position));
        });
        txtViewDetailedSource.setOnClickListener(view -> handleViewDetailedInfo(inActiveProgramsList.get(position)));
        // Adding the View
        container.addView(itemView);
        return itemView;
    }

    private void displayRecommendationLayout(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the badge's space whether or not a program is
        // recommended.
        lytRecommendation.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setTxtProgramTitle(String programTitle) {
        txtProgramTitle.setText(programTitle);
    }

    /**
     * A non-educational program whose intro video is unseen goes to the intro video when it has a
     * video resource guid or matches one fixed program guid. Otherwise, educational programs open
     * the detailed overview and the rest open enrollment. For example, a non-educational program
     * whose video was already seen lands on dsgpEnrollmentFragment.
     */
    private void handleGetStartedClick(DigitalSelfGuidedProgramModel digitalSelfGuidedProgramModel) {
        Intent actionIntent = new Intent(mContext, FanButtonContentActivity.class);
        boolean isAffirmation = digitalSelfGuidedProgramModel.isEducational();
        if (!isAffirmation && !digitalSelfGuidedProgramModel.isIntroVideoSeen() && (digitalSelfGuidedProgramModel.getVideoResourceGuid() != null || digitalSelfGuidedProgramModel.getProgramGuid().equalsIgnoreCase("fbfff7a9-c827-48d8-9096-cf2db197020d"))) {
            actionIntent.putExtra("selectedItem", "programIntroVideoView");
        } else {
            actionIntent.putExtra("selectedItem", isAffirmation ? "programDetailedOverView" : "dsgpEnrollmentFragment");
        }
        // The model itself travels as an extra under the program data key for the target screen.
        actionIntent.putExtra(DSGPUtility.getPROGRAM_DATA_KEY(), digitalSelfGuidedProgramModel);
        mContext.startActivity(actionIntent);
    }

    private void handleViewDetailedInfo(DigitalSelfGuidedProgramModel digitalSelfGuidedProgramModel) {
        Intent actionIntent = new Intent(mContext, FanButtonContentActivity.class);
        actionIntent.putExtra("selectedItem", "programDetailedOverView");
        actionIntent.putExtra(DSGPUtility.getPROGRAM_DATA_KEY(), digitalSelfGuidedProgramModel);
        mContext.startActivity(actionIntent);
    }

    private void showIncentiveLayout(DigitalSelfGuidedProgramModel digitalSelfGuidedProgramModel) {
        // Looks up the incentive view inside the current tile and passes it the program's
        // incentive with the two boolean flags as given.
        IncentiveViewUtils.Companion.showIncentive(digitalSelfGuidedProgramModel.getIncentive(), itemView.findViewById(R.id.incentive), false, true);
    }

    // Destroys item from view
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The default getItemPosition is kept, so notifyDataSetChanged does not rebuild tiles that
        // already exist.
        container.removeView((View) object);
    }
}
