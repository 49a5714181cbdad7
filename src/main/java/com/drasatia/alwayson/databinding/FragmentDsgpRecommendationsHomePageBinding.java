package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.utility.CarouselViewPager;
import com.drasatia.alwayson.engagement_stream.utility.DotIndicator;

/**
 * A ViewBinding class for the fragment_dsgp_recommendations_home_page layout
 *
 * This class provides a way to safely access views in your fragment or activity,
 * replacing the need for findViewById() calls.
 */
public final class FragmentDsgpRecommendationsHomePageBinding implements ViewBinding {

    /**
     * bind casts the incoming view to RelativeLayout, so the layout's top element must remain a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DotIndicator recommendedDottedIndicator;

    /**
     * The element at recommended_programs_view_pager must be a CarouselViewPager or a subclass;
     * otherwise the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final CarouselViewPager recommendedProgramsViewPager;

    @NonNull
    public final TextView txtRecommendedToStart;

    private FragmentDsgpRecommendationsHomePageBinding(
            @NonNull RelativeLayout rootView,
            @NonNull DotIndicator recommendedDottedIndicator,
            @NonNull CarouselViewPager recommendedProgramsViewPager,
            @NonNull TextView txtRecommendedToStart) {
        this.rootView = rootView;
        this.recommendedDottedIndicator = recommendedDottedIndicator;
        this.recommendedProgramsViewPager = recommendedProgramsViewPager;
        this.txtRecommendedToStart = txtRecommendedToStart;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate this binding from a layout inflater
     */
    @NonNull
    public static FragmentDsgpRecommendationsHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate this binding from a layout inflater and optionally attach it to a parent
     */
    @NonNull
    public static FragmentDsgpRecommendationsHomePageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only resolves the root's layout params; attachment happens through addView
        // below. Passing attachToParent as true with a null parent throws NullPointerException
        // there.
        View root = inflater.inflate(R.layout.fragment_dsgp_recommendations_home_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind this layout to an existing view
     */
    @NonNull
    public static FragmentDsgpRecommendationsHomePageBinding bind(@NonNull View rootView) {
        // Get references to all the views we need
        int id;
        // Lookups run in field order, and a failure breaks to the throw with id still set, so only
        // the first missing view is named.
        missingId: {
            id = R.id.recommended_dotted_indicator;
            DotIndicator recommendedDottedIndicator = ViewBindings.findChildViewById(rootView, id);
            if (recommendedDottedIndicator == null) {
                break missingId;
            }

            id = R.id.recommended_programs_view_pager;
            CarouselViewPager recommendedProgramsViewPager = ViewBindings.findChildViewById(rootView, id);
            if (recommendedProgramsViewPager == null) {
                break missingId;
            }

            id = R.id.txt_recommended_to_start;
            TextView txtRecommendedToStart = ViewBindings.findChildViewById(rootView, id);
            if (txtRecommendedToStart == null) {
                break missingId;
            }

            // Create and return the binding instance
            return new FragmentDsgpRecommendationsHomePageBinding(
                    (RelativeLayout) rootView,
                    recommendedDottedIndicator,
                    recommendedProgramsViewPager,
                    txtRecommendedToStart);
        }

        // Reached only when a lookup failed, e.g. "Missing required view with ID:
        // com.drasatia.alwayson:id/txt_recommended_to_start".
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
    }
}
