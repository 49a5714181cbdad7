/*
 * Binds fan_item_content_layout, a LinearLayout that holds a Material AppBarLayout, a FrameLayout
 * for fragment content, and an audio player area. The player area is made of a container
 * FrameLayout, a close ImageView and an AlwaysOnJcPlayerView. bind resolves these five children by
 * id in that order and returns the binding only after all are found; otherwise it throws
 * NullPointerException with the resource name of the first missing one. inflate builds the tree
 * and routes through bind, so both entry points apply the same checks.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.audio.AlwaysOnJcPlayerView;

public final class FanItemContentLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * Only the FrameLayout reference is kept; the binding itself adds no fragments to it.
     */
    @NonNull
    public final FrameLayout fanItemFragmentContainer;

    @NonNull
    public final ImageView jcPlayerClose;

    @NonNull
    public final FrameLayout jcPlayerContainer;

    /**
     * A custom player view from the engagement stream audio package, held by reference only.
     */
    @NonNull
    public final AlwaysOnJcPlayerView jcPlayerView;

    private FanItemContentLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull FrameLayout fanItemFragmentContainer,
            @NonNull ImageView jcPlayerClose, @NonNull FrameLayout jcPlayerContainer,
            @NonNull AlwaysOnJcPlayerView jcPlayerView) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.fanItemFragmentContainer = fanItemFragmentContainer;
        this.jcPlayerClose = jcPlayerClose;
        this.jcPlayerContainer = jcPlayerContainer;
        this.jcPlayerView = jcPlayerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FanItemContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static FanItemContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout parameters that fit parent, and
        // attachment happens below only if requested.
        View root = inflater.inflate(R.layout.fan_item_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast in the return statement throws
     * ClassCastException.
     */
    @NonNull
    public static FanItemContentLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Example: if the app bar is found but the fragment container is not, id holds
        // R.id.fan_item_fragment_container and none of the player views are looked up.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.fan_item_fragment_container;
            FrameLayout fanItemFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fanItemFragmentContainer == null) {
                break missingId;
            }

            id = R.id.jc_player_close;
            ImageView jcPlayerClose = ViewBindings.findChildViewById(rootView, id);
            if (jcPlayerClose == null) {
                break missingId;
            }

            id = R.id.jc_player_container;
            FrameLayout jcPlayerContainer = ViewBindings.findChildViewById(rootView, id);
            if (jcPlayerContainer == null) {
                break missingId;
            }

            id = R.id.jc_player_view;
            // The found view is assigned to an AlwaysOnJcPlayerView variable, so a view of another
            // type under jc_player_view throws ClassCastException here.
            AlwaysOnJcPlayerView jcPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (jcPlayerView == null) {
                break missingId;
            }

            return new FanItemContentLayoutBinding((LinearLayout) rootView, appbar,
                    fanItemFragmentContainer, jcPlayerClose, jcPlayerContainer, jcPlayerView);
        }
        // The missing id is reported by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
