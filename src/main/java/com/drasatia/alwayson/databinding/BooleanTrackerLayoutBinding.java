/*
 * Binds the boolean_tracker_layout layout, a LinearLayout holding a radio group with two buttons,
 * several text views, two arrow image views, relative layouts and a scroll view. inflate builds
 * the tree and passes it to bind, which resolves seventeen child views in a fixed order and only
 * then builds the binding. One child, boolean_calender, is not stored as a view but wrapped by
 * BooleanTrackerWeekLayoutBinding.bind, so its own children are reached through that nested
 * binding. If any lookup fails, a NullPointerException reports the first missing ID and nothing is
 * returned.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class BooleanTrackerLayoutBinding implements ViewBinding {
  /**
   * The layout's outermost view, handed out by getRoot; bind casts its argument to LinearLayout to
   * fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View, so callers reach the calendar's views through this
   * binding's own members.
   */
  @NonNull
  public final BooleanTrackerWeekLayoutBinding booleanCalender;

  @NonNull
  public final TextView booleanTrackerCalendarHeading;

  @NonNull
  public final TextView booleanTrackerCta;

  @NonNull
  public final TextView booleanTrackerDescription;

  @NonNull
  public final TextView booleanTrackerGracePeriodInfo;

  @NonNull
  public final RadioGroup booleanTrackerInputRadiogroup;

  @NonNull
  public final RadioButton booleanTrackerNoSelection;

  @NonNull
  public final RadioButton booleanTrackerYesSelection;

  @NonNull
  public final RelativeLayout layoutTrackerGraphCalendarDatesHolder;

  @NonNull
  public final RelativeLayout layoutTrackerGraphCalendarHolder;

  @NonNull
  public final ImageView layoutTrackerGraphLeftArrowImageView;

  @NonNull
  public final TextView layoutTrackerGraphMonthTextView;

  @NonNull
  public final ImageView layoutTrackerGraphRightArrowImageView;

  @NonNull
  public final NestedScrollView layoutTrackerGraphScrollView;

  @NonNull
  public final RelativeLayout left;

  @NonNull
  public final RelativeLayout right;

  @NonNull
  public final TextView txtBooleanTrackerError;

  /**
   * Only bind calls this, and only after all seventeen lookups succeeded, so no field is ever
   * null.
   */
  private BooleanTrackerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BooleanTrackerWeekLayoutBinding booleanCalender,
      @NonNull TextView booleanTrackerCalendarHeading, @NonNull TextView booleanTrackerCta,
      @NonNull TextView booleanTrackerDescription, @NonNull TextView booleanTrackerGracePeriodInfo,
      @NonNull RadioGroup booleanTrackerInputRadiogroup,
      @NonNull RadioButton booleanTrackerNoSelection,
      @NonNull RadioButton booleanTrackerYesSelection,
      @NonNull RelativeLayout layoutTrackerGraphCalendarDatesHolder,
      @NonNull RelativeLayout layoutTrackerGraphCalendarHolder,
      @NonNull ImageView layoutTrackerGraphLeftArrowImageView,
      @NonNull TextView layoutTrackerGraphMonthTextView,
      @NonNull ImageView layoutTrackerGraphRightArrowImageView,
      @NonNull NestedScrollView layoutTrackerGraphScrollView, @NonNull RelativeLayout left,
      @NonNull RelativeLayout right, @NonNull TextView txtBooleanTrackerError) {
    this.rootView = rootView;
    this.booleanCalender = booleanCalender;
    this.booleanTrackerCalendarHeading = booleanTrackerCalendarHeading;
    this.booleanTrackerCta = booleanTrackerCta;
    this.booleanTrackerDescription = booleanTrackerDescription;
    this.booleanTrackerGracePeriodInfo = booleanTrackerGracePeriodInfo;
    this.booleanTrackerInputRadiogroup = booleanTrackerInputRadiogroup;
    this.booleanTrackerNoSelection = booleanTrackerNoSelection;
    this.booleanTrackerYesSelection = booleanTrackerYesSelection;
    this.layoutTrackerGraphCalendarDatesHolder = layoutTrackerGraphCalendarDatesHolder;
    this.layoutTrackerGraphCalendarHolder = layoutTrackerGraphCalendarHolder;
    this.layoutTrackerGraphLeftArrowImageView = layoutTrackerGraphLeftArrowImageView;
    this.layoutTrackerGraphMonthTextView = layoutTrackerGraphMonthTextView;
    this.layoutTrackerGraphRightArrowImageView = layoutTrackerGraphRightArrowImageView;
    this.layoutTrackerGraphScrollView = layoutTrackerGraphScrollView;
    this.left = left;
    this.right = right;
    this.txtBooleanTrackerError = txtBooleanTrackerError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooleanTrackerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooleanTrackerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns this layout's root rather than
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.boolean_tracker_layout, parent, false);
    if (attachToParent) {
      // Throws on a null parent, so attachToParent true requires one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooleanTrackerLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID for the error message.
    int id;
    // Each failed check breaks out of this block past the return, leaving id at the ID that was
    // not found. Checks run top to bottom and stop at the first miss.
    missingId: {
      id = R.id.boolean_calender;
      // Looked up as a plain View because only the nested binding below needs its concrete type.
      View booleanCalender = ViewBindings.findChildViewById(rootView, id);
      if (booleanCalender == null) {
        break missingId;
      }
      // Runs before the remaining lookups, and the resulting binding, not the raw view, is what
      // the constructor receives.
      BooleanTrackerWeekLayoutBinding booleanCalenderBinding = BooleanTrackerWeekLayoutBinding.bind(booleanCalender);

      id = R.id.boolean_tracker_calendar_heading;
      // Like every lookup below, findChildViewById searches the root's descendants and yields null
      // when no view has the ID. A view of another class under the ID throws ClassCastException at
      // this assignment.
      TextView booleanTrackerCalendarHeading = ViewBindings.findChildViewById(rootView, id);
      if (booleanTrackerCalendarHeading == null) {
        break missingId;
      }

      id = R.id.boolean_tracker_cta;
      TextView booleanTrackerCta = ViewBindings.findChildViewById(rootView, id);
      if (booleanTrackerCta == null) {
        break missingId;
      }

      id = R.id.boolean_tracker_description;
      TextView booleanTrackerDescription = ViewBindings.findChildViewById(rootView, id);
      if (booleanTrackerDescription == null) {
        break missingId;
      }

      id = R.id.boolean_tracker_grace_period_info;
      TextView booleanTrackerGracePeriodInfo = ViewBindings.findChildViewById(rootView, id);
      if (booleanTrackerGracePeriodInfo == null) {
        break missingId;
      }

      id = R.id.boolean_tracker_input_radiogroup;
      RadioGroup booleanTrackerInputRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (booleanTrackerInputRadiogroup == null) {
        break missingId;
      }

      id = R.id.boolean_tracker_no_selection;
      RadioButton booleanTrackerNoSelection = ViewBindings.findChildViewById(rootView, id);
      if (booleanTrackerNoSelection == null) {
        break missingId;
      }

      id = R.id.boolean_tracker_yes_selection;
      RadioButton booleanTrackerYesSelection = ViewBindings.findChildViewById(rootView, id);
      if (booleanTrackerYesSelection == null) {
        break missingId;
      }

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

      id = R.id.layout_tracker_graph_left_arrow_image_view;
      ImageView layoutTrackerGraphLeftArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerGraphLeftArrowImageView == null) {
        break missingId;
      }

      id = R.id.layout_tracker_graph_month_text_view;
      TextView layoutTrackerGraphMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerGraphMonthTextView == null) {
        break missingId;
      }

      id = R.id.layout_tracker_graph_right_arrow_image_view;
      ImageView layoutTrackerGraphRightArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerGraphRightArrowImageView == null) {
        break missingId;
      }

      id = R.id.layout_tracker_graph_scroll_view;
      NestedScrollView layoutTrackerGraphScrollView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerGraphScrollView == null) {
        break missingId;
      }

      // R.id.left and R.id.right are looked up like the rest and must both resolve to
      // RelativeLayout views under the root.
      id = R.id.left;
      RelativeLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      RelativeLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all seventeen views were
      // present.
      id = R.id.txt_boolean_tracker_error;
      TextView txtBooleanTrackerError = ViewBindings.findChildViewById(rootView, id);
      if (txtBooleanTrackerError == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // the two RadioButtons or the two arrow ImageViews, would compile but bind the wrong views.
      return new BooleanTrackerLayoutBinding((LinearLayout) rootView, booleanCalenderBinding,
          booleanTrackerCalendarHeading, booleanTrackerCta, booleanTrackerDescription,
          booleanTrackerGracePeriodInfo, booleanTrackerInputRadiogroup, booleanTrackerNoSelection,
          booleanTrackerYesSelection, layoutTrackerGraphCalendarDatesHolder,
          layoutTrackerGraphCalendarHolder, layoutTrackerGraphLeftArrowImageView,
          layoutTrackerGraphMonthTextView, layoutTrackerGraphRightArrowImageView,
          layoutTrackerGraphScrollView, left, right, txtBooleanTrackerError);
    }
    // Example: if txt_boolean_tracker_error is absent, the sixteen earlier lookups pass and id
    // still holds R.id.txt_boolean_tracker_error. The message then ends with a resource name of
    // the form package:id/txt_boolean_tracker_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
