/*
 * Collects the six required views of activity_tracker_quick_update under a RelativeLayout root: a
 * line view, an action container with its image, a RecyclerView and two TextViews. Callers get an
 * instance only from inflate or bind. inflate builds the tree from the layout and passes the root
 * to bind, which resolves each child in field order. The binding is constructed only once all six
 * are present. A single absent child aborts the whole bind with a NullPointerException naming that
 * id, so no partly filled binding is ever returned.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * The fields mirror the layout ids. The action container is a RelativeLayout of its own, separate
 * from the root, and is found below the root like the other children.
 */
public final class ActivityTrackerQuickUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View actionBarLineView;

  @NonNull
  public final RelativeLayout activityTrackerQuickUpdateActionContainer;

  @NonNull
  public final ImageView activityTrackerQuickUpdateImageViewAddRemove;

  @NonNull
  public final RecyclerView activityTrackerQuickUpdateRecyclerView;

  @NonNull
  public final TextView activityTrackerQuickUpdateTextViewRecommended;

  @NonNull
  public final TextView activityTrackerQuickUpdateTextViewUpdate;

  private ActivityTrackerQuickUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull View actionBarLineView,
      @NonNull RelativeLayout activityTrackerQuickUpdateActionContainer,
      @NonNull ImageView activityTrackerQuickUpdateImageViewAddRemove,
      @NonNull RecyclerView activityTrackerQuickUpdateRecyclerView,
      @NonNull TextView activityTrackerQuickUpdateTextViewRecommended,
      @NonNull TextView activityTrackerQuickUpdateTextViewUpdate) {
    this.rootView = rootView;
    this.actionBarLineView = actionBarLineView;
    this.activityTrackerQuickUpdateActionContainer = activityTrackerQuickUpdateActionContainer;
    this.activityTrackerQuickUpdateImageViewAddRemove = activityTrackerQuickUpdateImageViewAddRemove;
    this.activityTrackerQuickUpdateRecyclerView = activityTrackerQuickUpdateRecyclerView;
    this.activityTrackerQuickUpdateTextViewRecommended = activityTrackerQuickUpdateTextViewRecommended;
    this.activityTrackerQuickUpdateTextViewUpdate = activityTrackerQuickUpdateTextViewUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackerQuickUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackerQuickUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the new layout root. When
    // attachToParent is true, the root is added to parent afterwards, and parent then must not be
    // null.
    View root = inflater.inflate(R.layout.activity_tracker_quick_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackerQuickUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Six lookups run in a fixed order and stop at the first miss. If the recycler view and both
    // text views are absent, id is left at the recycler view's id, and that name goes into the
    // error.
    missingId: {
      id = R.id.action_bar_line_view;
      View actionBarLineView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLineView == null) {
        break missingId;
      }

      id = R.id.activity_tracker_quick_update_action_container;
      // The result type is taken from the target variable, so a view with this id but of another
      // class fails with ClassCastException instead of returning null.
      RelativeLayout activityTrackerQuickUpdateActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackerQuickUpdateActionContainer == null) {
        break missingId;
      }

      id = R.id.activity_tracker_quick_update_image_view_add_remove;
      ImageView activityTrackerQuickUpdateImageViewAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackerQuickUpdateImageViewAddRemove == null) {
        break missingId;
      }

      id = R.id.activity_tracker_quick_update_recycler_view;
      RecyclerView activityTrackerQuickUpdateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackerQuickUpdateRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_tracker_quick_update_text_view_recommended;
      TextView activityTrackerQuickUpdateTextViewRecommended = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackerQuickUpdateTextViewRecommended == null) {
        break missingId;
      }

      id = R.id.activity_tracker_quick_update_text_view_update;
      TextView activityTrackerQuickUpdateTextViewUpdate = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackerQuickUpdateTextViewUpdate == null) {
        break missingId;
      }

      // Casting the root limits this binding to layouts whose top element is a RelativeLayout.
      return new ActivityTrackerQuickUpdateBinding((RelativeLayout) rootView, actionBarLineView,
          activityTrackerQuickUpdateActionContainer, activityTrackerQuickUpdateImageViewAddRemove,
          activityTrackerQuickUpdateRecyclerView, activityTrackerQuickUpdateTextViewRecommended,
          activityTrackerQuickUpdateTextViewUpdate);
    }
    // Reached only through a break above, so id holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
