/*
 * Binds the engagement_stream_home_fragment layout, whose root is a CoordinatorLayout. It exposes
 * a scroll view, a SkeletonLayout, two labels with their ViewPager2 tile pagers, and a nested
 * footer binding. Inflation goes through bind, which resolves the six direct views by id. For the
 * included footer, bind finds the footer's root view and delegates to
 * EngagmentStreamJourneyFooterBinding.bind, so the footer's children are checked too. The outer
 * binding is built only after the nested one succeeds, so a returned instance has every field
 * populated.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.skeletonview.SkeletonLayout;

public final class EngagementStreamHomeFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ScrollView dashboardLayout;

    /**
     * A custom view from the engagement stream package; the binding only keeps the reference.
     */
    @NonNull
    public final SkeletonLayout dashboardSkeleton;

    @NonNull
    public final TextView engagementStreamExploreLabel;

    @NonNull
    public final ViewPager2 engagementStreamExploreTileViewPager;

    @NonNull
    public final TextView engagementStreamJourneyLabel;

    @NonNull
    public final ViewPager2 engagementStreamRecommendedTileViewPager;

    /**
     * A nested binding rather than a View: the included footer's own children are reached through
     * this object's fields.
     */
    @NonNull
    public final EngagmentStreamJourneyFooterBinding layoutSecondaryLogo;

    /**
     * Private, so instances come only from bind after every lookup, including the nested footer
     * bind, has succeeded.
     */
    private EngagementStreamHomeFragmentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ScrollView dashboardLayout, @NonNull SkeletonLayout dashboardSkeleton,
            @NonNull TextView engagementStreamExploreLabel,
            @NonNull ViewPager2 engagementStreamExploreTileViewPager,
            @NonNull TextView engagementStreamJourneyLabel,
            @NonNull ViewPager2 engagementStreamRecommendedTileViewPager,
            @NonNull EngagmentStreamJourneyFooterBinding layoutSecondaryLogo) {
        this.rootView = rootView;
        this.dashboardLayout = dashboardLayout;
        this.dashboardSkeleton = dashboardSkeleton;
        this.engagementStreamExploreLabel = engagementStreamExploreLabel;
        this.engagementStreamExploreTileViewPager = engagementStreamExploreTileViewPager;
        this.engagementStreamJourneyLabel = engagementStreamJourneyLabel;
        this.engagementStreamRecommendedTileViewPager = engagementStreamRecommendedTileViewPager;
        this.layoutSecondaryLogo = layoutSecondaryLogo;
    }

    /**
     * Narrows the return type to CoordinatorLayout for callers that need its methods.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EngagementStreamHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static EngagementStreamHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false gives layout parameters that fit parent; attaching, if
        // asked for, is done separately.
        View root = inflater.inflate(R.layout.engagement_stream_home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a CoordinatorLayout, or the cast in the return statement throws
     * ClassCastException.
     */
    @NonNull
    public static EngagementStreamHomeFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is set before each lookup, so after a break it names the view that was missing.
        // Example: if both pagers are absent, the explore pager is checked first, so its id is the
        // one reported.
        missingId: {
            id = R.id.dashboard_layout;
            ScrollView dashboardLayout = ViewBindings.findChildViewById(rootView, id);
            if (dashboardLayout == null) {
                break missingId;
            }

            id = R.id.dashboard_skeleton;
            SkeletonLayout dashboardSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (dashboardSkeleton == null) {
                break missingId;
            }

            id = R.id.engagement_stream_explore_label;
            TextView engagementStreamExploreLabel = ViewBindings.findChildViewById(rootView, id);
            if (engagementStreamExploreLabel == null) {
                break missingId;
            }

            id = R.id.engagement_stream_explore_tile_view_pager;
            ViewPager2 engagementStreamExploreTileViewPager = ViewBindings.findChildViewById(rootView, id);
            if (engagementStreamExploreTileViewPager == null) {
                break missingId;
            }

            id = R.id.engagement_stream_journey_label;
            TextView engagementStreamJourneyLabel = ViewBindings.findChildViewById(rootView, id);
            if (engagementStreamJourneyLabel == null) {
                break missingId;
            }

            id = R.id.engagement_stream_recommended_tile_view_pager;
            ViewPager2 engagementStreamRecommendedTileViewPager = ViewBindings.findChildViewById(rootView, id);
            if (engagementStreamRecommendedTileViewPager == null) {
                break missingId;
            }

            // Only the included footer's root is checked here; its children are checked by the
            // footer's own bind.
            id = R.id.layout_secondary_logo;
            View layoutSecondaryLogo = ViewBindings.findChildViewById(rootView, id);
            if (layoutSecondaryLogo == null) {
                break missingId;
            }
            // If a footer child is missing, this call throws with that child's id, so the message
            // names a footer view rather than layout_secondary_logo.
            EngagmentStreamJourneyFooterBinding binding_layoutSecondaryLogo = EngagmentStreamJourneyFooterBinding.bind(layoutSecondaryLogo);

            return new EngagementStreamHomeFragmentBinding((CoordinatorLayout) rootView, dashboardLayout,
                    dashboardSkeleton, engagementStreamExploreLabel, engagementStreamExploreTileViewPager,
                    engagementStreamJourneyLabel, engagementStreamRecommendedTileViewPager,
                    binding_layoutSecondaryLogo);
        }
        // The resource name of the missing id, not the raw integer, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
