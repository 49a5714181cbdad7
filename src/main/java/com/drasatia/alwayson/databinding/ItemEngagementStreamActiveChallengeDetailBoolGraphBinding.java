/*
 * Binds the item_engagement_stream_active_challenge_detail_bool_graph layout, a LinearLayout root
 * that holds top and bottom LinearLayouts. bind looks up the bottom layout and then the top layout
 * by id, uses the root itself as the parent layout, and throws an exception naming the first id
 * not found.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemEngagementStreamActiveChallengeDetailBoolGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boolGraphBottomLayout;

  /**
   * Same object as rootView; bind assigns the root here rather than finding it by id.
   */
  @NonNull
  public final LinearLayout boolGraphParentLayout;

  @NonNull
  public final LinearLayout boolGraphTopLayout;

  private ItemEngagementStreamActiveChallengeDetailBoolGraphBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boolGraphBottomLayout, @NonNull LinearLayout boolGraphParentLayout,
      @NonNull LinearLayout boolGraphTopLayout) {
    this.rootView = rootView;
    this.boolGraphBottomLayout = boolGraphBottomLayout;
    this.boolGraphParentLayout = boolGraphParentLayout;
    this.boolGraphTopLayout = boolGraphTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngagementStreamActiveChallengeDetailBoolGraphBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngagementStreamActiveChallengeDetailBoolGraphBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView, so bind gets the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_engagement_stream_active_challenge_detail_bool_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngagementStreamActiveChallengeDetailBoolGraphBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bool_graph_bottom_layout;
      LinearLayout boolGraphBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (boolGraphBottomLayout == null) {
        break missingId;
      }

      // Cast of the root: a root that is not a LinearLayout throws ClassCastException here, after
      // the bottom layout has already been found.
      LinearLayout boolGraphParentLayout = (LinearLayout) rootView;

      id = R.id.bool_graph_top_layout;
      LinearLayout boolGraphTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (boolGraphTopLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so every field is non-null.
      return new ItemEngagementStreamActiveChallengeDetailBoolGraphBinding((LinearLayout) rootView,
          boolGraphBottomLayout, boolGraphParentLayout, boolGraphTopLayout);
    }
    // id holds whichever of bool_graph_bottom_layout or bool_graph_top_layout failed. If the
    // bottom layout is missing, the top one is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
