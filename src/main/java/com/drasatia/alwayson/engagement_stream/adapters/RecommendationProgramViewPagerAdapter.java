/*
 * Pages through recommended programs, building one tile view per position with the program's
 * title, icon, incentive block and actions. The tile view itself is the key returned by
 * instantiateItem, which is why isViewFromObject compares by identity and destroyItem removes it
 * directly. Start now reports the program to IOnProgramInitiatedListener, and the overview link
 * opens FanButtonContentActivity with the program attached as an extra.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveViewUtils;

import java.util.ArrayList;

public class RecommendationProgramViewPagerAdapter extends PagerAdapter {
    /**
     * Held by reference; getCount reads its size each time, so it must not be null.
     */
    private ArrayList<DigitalSelfGuidedProgramModel> digitalSelfGuidedProgramModels;
    private IOnProgramInitiatedListener onProgramInitiatedListener;

    private Context mContext;

    public RecommendationProgramViewPagerAdapter(Context context,ArrayList<DigitalSelfGuidedProgramModel> digitalSelfGuidedProgramModels, IOnProgramInitiatedListener onProgramInitiatedListener) {
        mContext = context;
        this.digitalSelfGuidedProgramModels = digitalSelfGuidedProgramModels;
        this.onProgramInitiatedListener = onProgramInitiatedListener;
    }

    @Override
    public int getCount() {
        return digitalSelfGuidedProgramModels.size();

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated layout, so the page key and its view are the same
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and added to the container below, so the view is added
        // exactly once.
        View layout = inflater.inflate(R.layout.item_dsgp_recommended_tile, container, false);

        TextView title = layout.findViewById(R.id.tile_recommended_program_title_text_view);
        TextView why = layout.findViewById(R.id.dsgp_recommended_tile_why_text);
        TextView startNowCTA = layout.findViewById(R.id.tile_recommended_program_start_now_cta);
        TextView detailedOverviewLink = layout.findViewById(R.id.txt_recommended_program_view_detailed_source_link);
        ImageView programIcon = layout.findViewById(R.id.tile_recommended_program_icon);

        detailedOverviewLink.setText(ESUtility.getUnderlinedText(mContext.getString(R.string.txt_dsgp_view_detailed_over_view_link)));

        // The paint flag underlines whatever text the view shows, on top of the underline from
        // getUnderlinedText.
        why.setPaintFlags(why.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        why.setText(ESUtility.getUnderlinedText(mContext.getString(R.string.txt_dsgp_why_link)));
        title.setText((digitalSelfGuidedProgramModels.get(position).getTitle()));

        // Each lambda captures position and looks the program up at click time, so it uses
        // whatever model the list holds at that index then.
        startNowCTA.setOnClickListener(v -> {

            onProgramInitiatedListener.onProgramInitiated(digitalSelfGuidedProgramModels.get(position));
        });

        detailedOverviewLink.setOnClickListener(v -> {
            final Intent intent = new Intent(mContext, FanButtonContentActivity.class);
            intent.putExtra("selectedItem", "programDetailedOverView");
            // The whole program model goes into the intent under DSGPUtility's key, alongside the
            // section name.
            intent.putExtra(DSGPUtility.getPROGRAM_DATA_KEY(), digitalSelfGuidedProgramModels.get(position));
            mContext.startActivity(intent);
        });


        why.setOnClickListener(v -> {
            Toast.makeText(mContext, "Todo in NXS-12", Toast.LENGTH_SHORT).show();
        });

        // Glide.with(container) ties the icon load to the container view's lifecycle.
        Glide.with(container).load(digitalSelfGuidedProgramModels.get(position).getProgramIconURL()).into(programIcon);

        showIncentiveLayout(layout, digitalSelfGuidedProgramModels.get(position));
        // PagerAdapter leaves adding the page to the adapter, so the layout is added here before
        // being returned as the key.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view instantiateItem added, since the object key is that view.
        container.removeView((View) object);
    }

    /**
     * Fills the incentive area inside the given tile with the program's incentive through
     * IncentiveViewUtils.
     */
    public void showIncentiveLayout(View view,DigitalSelfGuidedProgramModel digitalSelfGuidedProgramModel){
        //incentive tile handled here ---
        IncentiveViewUtils.Companion.showIncentive(digitalSelfGuidedProgramModel.getIncentive(), view.findViewById(R.id.incentive_layout),false,true);

    }

    /**
     * Implemented by the host to begin a program when Start now is tapped on its tile.
     */
    public interface IOnProgramInitiatedListener {
        void onProgramInitiated(DigitalSelfGuidedProgramModel currentDsgpModel);
    }

}
