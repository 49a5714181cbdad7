/*
 * Inflates the item_engagement_stream_scroll_indicator_layout layout and holds typed references to
 * its LinearLayout root and four children: two TextViews and two ImageViews. inflate hands the new
 * root to bind, which finds each child by id in a fixed order and either builds the binding or
 * throws, naming the first one absent.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * Scroll indicator with previous/next controls and the current index and total item count
 */
public final class ItemEngagementStreamScrollIndicatorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indicatorCurrentIndex;

  @NonNull
  public final ImageView indicatorNextItemImageView;

  @NonNull
  public final ImageView indicatorPreviousItemImageView;

  @NonNull
  public final TextView indicatorTotalItemCount;

  /**
   * Private, so every instance comes from bind, which passes only non-null views.
   */
  private ItemEngagementStreamScrollIndicatorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView indicatorCurrentIndex,
      @NonNull ImageView indicatorNextItemImageView,
      @NonNull ImageView indicatorPreviousItemImageView,
      @NonNull TextView indicatorTotalItemCount) {
    this.rootView = rootView;
    this.indicatorCurrentIndex = indicatorCurrentIndex;
    this.indicatorNextItemImageView = indicatorNextItemImageView;
    this.indicatorPreviousItemImageView = indicatorPreviousItemImageView;
    this.indicatorTotalItemCount = indicatorTotalItemCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngagementStreamScrollIndicatorLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root stays unattached and its layout params are not resolved; the caller
    // must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngagementStreamScrollIndicatorLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build fitting layout params; attaching happens next, and
    // attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_engagement_stream_scroll_indicator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngagementStreamScrollIndicatorLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, reports its resource name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming exactly the child
    // that was not found.
    missingId: {
      id = R.id.indicator_current_index;
      // findChildViewById searches beneath the root and returns null on no match. Its result is
      // cast to TextView, so a view of the wrong class under this id throws ClassCastException
      // instead.
      TextView indicatorCurrentIndex = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCurrentIndex == null) {
        break missingId;
      }

      id = R.id.indicator_next_item_image_view;
      ImageView indicatorNextItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorNextItemImageView == null) {
        break missingId;
      }

      id = R.id.indicator_previous_item_image_view;
      ImageView indicatorPreviousItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPreviousItemImageView == null) {
        break missingId;
      }

      id = R.id.indicator_total_item_count;
      TextView indicatorTotalItemCount = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTotalItemCount == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a root that is not a LinearLayout
      // but has all four children fails here with ClassCastException.
      return new ItemEngagementStreamScrollIndicatorLayoutBinding((LinearLayout) rootView,
          indicatorCurrentIndex, indicatorNextItemImageView, indicatorPreviousItemImageView,
          indicatorTotalItemCount);
    }
    // If indicator_total_item_count were absent, the message would end in
    // ":id/indicator_total_item_count", built from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
