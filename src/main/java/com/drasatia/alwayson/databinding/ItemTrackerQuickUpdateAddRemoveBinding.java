/*
 * Binds the add/remove item of the quick update list. The item holds a tracker name text, two
 * image views and a linear layout under a RelativeLayout root. Inflation always goes through bind,
 * which looks up the four children by id. bind stops at the first absent one with a
 * NullPointerException naming it; otherwise it fills the final fields through the private
 * constructor.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemTrackerQuickUpdateAddRemoveBinding implements ViewBinding {
  /**
   * The inflated item; getRoot returns it and the constructor requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemTrackerQuickUpdateAddRemoveImageView;

  @NonNull
  public final ImageView itemTrackerQuickUpdateAddRemoveImageViewRecommended;

  @NonNull
  public final LinearLayout itemTrackerQuickUpdateAddRemoveLinearLayout;

  @NonNull
  public final TextView itemTrackerQuickUpdateAddRemoveTextViewTrackerName;

  /**
   * Private, so the four child references always come from a successful bind.
   */
  private ItemTrackerQuickUpdateAddRemoveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemTrackerQuickUpdateAddRemoveImageView,
      @NonNull ImageView itemTrackerQuickUpdateAddRemoveImageViewRecommended,
      @NonNull LinearLayout itemTrackerQuickUpdateAddRemoveLinearLayout,
      @NonNull TextView itemTrackerQuickUpdateAddRemoveTextViewTrackerName) {
    this.rootView = rootView;
    this.itemTrackerQuickUpdateAddRemoveImageView = itemTrackerQuickUpdateAddRemoveImageView;
    this.itemTrackerQuickUpdateAddRemoveImageViewRecommended = itemTrackerQuickUpdateAddRemoveImageViewRecommended;
    this.itemTrackerQuickUpdateAddRemoveLinearLayout = itemTrackerQuickUpdateAddRemoveLinearLayout;
    this.itemTrackerQuickUpdateAddRemoveTextViewTrackerName = itemTrackerQuickUpdateAddRemoveTextViewTrackerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackerQuickUpdateAddRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a view with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackerQuickUpdateAddRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item itself; the parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.item_tracker_quick_update_add_remove, parent, false);
    // attachToParent true with a null parent would call addView on null, so a parent is required
    // whenever the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackerQuickUpdateAddRemoveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is set just before each lookup. If both image views are missing, the message names
    // item_tracker_quick_update_add_remove_image_view, the first one tried.
    missingId: {
      id = R.id.item_tracker_quick_update_add_remove_image_view;
      // The lookup matches descendants of the root, not the root, so these ids must belong to
      // child views.
      ImageView itemTrackerQuickUpdateAddRemoveImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerQuickUpdateAddRemoveImageView == null) {
        break missingId;
      }

      id = R.id.item_tracker_quick_update_add_remove_image_view_recommended;
      ImageView itemTrackerQuickUpdateAddRemoveImageViewRecommended = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerQuickUpdateAddRemoveImageViewRecommended == null) {
        break missingId;
      }

      id = R.id.item_tracker_quick_update_add_remove_linear_layout;
      LinearLayout itemTrackerQuickUpdateAddRemoveLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerQuickUpdateAddRemoveLinearLayout == null) {
        break missingId;
      }

      id = R.id.item_tracker_quick_update_add_remove_text_view_tracker_name;
      TextView itemTrackerQuickUpdateAddRemoveTextViewTrackerName = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerQuickUpdateAddRemoveTextViewTrackerName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a view that is not a RelativeLayout.
      return new ItemTrackerQuickUpdateAddRemoveBinding((RelativeLayout) rootView,
          itemTrackerQuickUpdateAddRemoveImageView, itemTrackerQuickUpdateAddRemoveImageViewRecommended,
          itemTrackerQuickUpdateAddRemoveLinearLayout, itemTrackerQuickUpdateAddRemoveTextViewTrackerName);
    }
    // Reached only by a break; getResourceName turns the failed id into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
