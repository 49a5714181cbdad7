/*
 * Inflates or wraps the boolean tracker graph layout and keeps typed references to its calendar,
 * scroll, caption, month and arrow views, so callers avoid repeated lookups. Both inflate
 * overloads end in bind. bind looks each required view up under the root, stops at the first one
 * that is absent and throws with that view's resource name. Otherwise it builds the holder through
 * the private constructor, whose fields are all final. The calendar week view is not kept as a raw
 * view: it is wrapped in a binding object of its own, and callers reach that section through it.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class LayoutBooleanTrackerGraphBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the root to LinearLayout, so a
   * root of any other ViewGroup type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included calendar week section, created by passing the view found under
   * boolean_calender to that binding's own bind method.
   */
  @NonNull
  public final ItemLayoutTrackerBooleanCalendarWeekBinding booleanCalender;

  @NonNull
  public final RelativeLayout layoutTrackerGraphCalendarDatesHolder;

  @NonNull
  public final RelativeLayout layoutTrackerGraphCalendarHolder;

  @NonNull
  public final TextView layoutTrackerGraphCaptionTextView;

  @NonNull
  public final ImageView layoutTrackerGraphDownArrowImageView;

  @NonNull
  public final TextView layoutTrackerGraphMonthTextView;

  @NonNull
  public final NestedScrollView layoutTrackerGraphScrollView;

  @NonNull
  public final ImageView layoutTrackerGraphUpArrowImageView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the stored
   * references is null.
   */
  private LayoutBooleanTrackerGraphBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLayoutTrackerBooleanCalendarWeekBinding booleanCalender,
      @NonNull RelativeLayout layoutTrackerGraphCalendarDatesHolder,
      @NonNull RelativeLayout layoutTrackerGraphCalendarHolder,
      @NonNull TextView layoutTrackerGraphCaptionTextView,
      @NonNull ImageView layoutTrackerGraphDownArrowImageView,
      @NonNull TextView layoutTrackerGraphMonthTextView,
      @NonNull NestedScrollView layoutTrackerGraphScrollView,
      @NonNull ImageView layoutTrackerGraphUpArrowImageView) {
    this.rootView = rootView;
    this.booleanCalender = booleanCalender;
    this.layoutTrackerGraphCalendarDatesHolder = layoutTrackerGraphCalendarDatesHolder;
    this.layoutTrackerGraphCalendarHolder = layoutTrackerGraphCalendarHolder;
    this.layoutTrackerGraphCaptionTextView = layoutTrackerGraphCaptionTextView;
    this.layoutTrackerGraphDownArrowImageView = layoutTrackerGraphDownArrowImageView;
    this.layoutTrackerGraphMonthTextView = layoutTrackerGraphMonthTextView;
    this.layoutTrackerGraphScrollView = layoutTrackerGraphScrollView;
    this.layoutTrackerGraphUpArrowImageView = layoutTrackerGraphUpArrowImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBooleanTrackerGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBooleanTrackerGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // left to addView below, so a true attachToParent with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_boolean_tracker_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout. Lookups go through
   * ViewBindings.findChildViewById, which searches the root's descendants rather than the root
   * itself.
   */
  @NonNull
  public static LayoutBooleanTrackerGraphBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's ID.
    int id;
    // Each lookup first stores its ID in id, so when a break leaves this block the message names
    // the view that failed. If several views are absent, only the earliest in this order is
    // reported.
    missingId: {
      id = R.id.boolean_calender;
      View booleanCalender = ViewBindings.findChildViewById(rootView, id);
      if (booleanCalender == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so its bind is never handed a
      // missing view.
      ItemLayoutTrackerBooleanCalendarWeekBinding binding_booleanCalender = ItemLayoutTrackerBooleanCalendarWeekBinding.bind(booleanCalender);

      id = R.id.layout_tracker_graph_calendar_dates_holder;
      RelativeLayout layoutTrackerGraphCalendarDatesHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerGraphCalendarDatesHolder == null) {
        break missingId;
      }

      id = R.id.layout_tracker_graph_calendar_holder;
      RelativeLayout layoutTrackerGraphCalendarHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerGraphCalendarHolder == null) {
        break missingId;
      }

      id = R.id.layout_tracker_graph_caption_text_view;
      TextView layoutTrackerGraphCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerGraphCaptionTextView == null) {
        break missingId;
      }

      id = R.id.layout_tracker_graph_down_arrow_image_view;
      ImageView layoutTrackerGraphDownArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerGraphDownArrowImageView == null) {
        break missingId;
      }

      id = R.id.layout_tracker_graph_month_text_view;
      TextView layoutTrackerGraphMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerGraphMonthTextView == null) {
        break missingId;
      }

      id = R.id.layout_tracker_graph_scroll_view;
      NestedScrollView layoutTrackerGraphScrollView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerGraphScrollView == null) {
        break missingId;
      }

      id = R.id.layout_tracker_graph_up_arrow_image_view;
      ImageView layoutTrackerGraphUpArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerGraphUpArrowImageView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, and the return skips the throw below.
      return new LayoutBooleanTrackerGraphBinding((LinearLayout) rootView, binding_booleanCalender,
          layoutTrackerGraphCalendarDatesHolder, layoutTrackerGraphCalendarHolder,
          layoutTrackerGraphCaptionTextView, layoutTrackerGraphDownArrowImageView,
          layoutTrackerGraphMonthTextView, layoutTrackerGraphScrollView,
          layoutTrackerGraphUpArrowImageView);
    }
    // Only reachable through a break. getResourceName turns the numeric id into a
    // package:type/entry name for the message; for example, an absent month text view gives a
    // message ending in id/layout_tracker_graph_month_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
