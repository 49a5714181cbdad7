/*
 * Binds the layout_tracker_graph layout. Its LinearLayout root holds a bar chart, a line chart, a
 * scroll view, two RelativeLayout calendar holders, a TextView and an included week-calendar
 * layout. inflate turns the resource into a tree and passes it to bind, which looks up each child
 * by id in a fixed order and builds the object only when every one is found. The included layout
 * is not stored as a raw view. bind hands its view to
 * ItemLayoutTrackerBooleanCalendarWeekBinding.bind and keeps the resulting nested binding, so the
 * included layout's own children are reached through that field.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.drasatia.alwayson.R;

public final class LayoutTrackerGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, built from the included layout's view by its own binding
   * class.
   */
  @NonNull
  public final ItemLayoutTrackerBooleanCalendarWeekBinding booleanCalender;

  @NonNull
  public final BarChart layoutTrackerBarGraph;

  @NonNull
  public final RelativeLayout layoutTrackerGraphCalendarDatesHolder;

  @NonNull
  public final RelativeLayout layoutTrackerGraphCalendarHolder;

  @NonNull
  public final NestedScrollView layoutTrackerGraphScrollView;

  @NonNull
  public final TextView layoutTrackerGraphTextViewManageDevice;

  @NonNull
  public final LineChart layoutTrackerLineGraph;

  private LayoutTrackerGraphBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLayoutTrackerBooleanCalendarWeekBinding booleanCalender,
      @NonNull BarChart layoutTrackerBarGraph,
      @NonNull RelativeLayout layoutTrackerGraphCalendarDatesHolder,
      @NonNull RelativeLayout layoutTrackerGraphCalendarHolder,
      @NonNull NestedScrollView layoutTrackerGraphScrollView,
      @NonNull TextView layoutTrackerGraphTextViewManageDevice,
      @NonNull LineChart layoutTrackerLineGraph) {
    this.rootView = rootView;
    this.booleanCalender = booleanCalender;
    this.layoutTrackerBarGraph = layoutTrackerBarGraph;
    this.layoutTrackerGraphCalendarDatesHolder = layoutTrackerGraphCalendarDatesHolder;
    this.layoutTrackerGraphCalendarHolder = layoutTrackerGraphCalendarHolder;
    this.layoutTrackerGraphScrollView = layoutTrackerGraphScrollView;
    this.layoutTrackerGraphTextViewManageDevice = layoutTrackerGraphTextViewManageDevice;
    this.layoutTrackerLineGraph = layoutTrackerLineGraph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrackerGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrackerGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which bind needs. When attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_tracker_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrackerGraphBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups stop at the first null, and id then names that child. For example, with
    // boolean_calender absent, no later child is checked and boolean_calender is reported.
    missingId: {
      id = R.id.boolean_calender;
      // Looked up as a plain View and only turned into a typed binding on the next step.
      View booleanCalender = ViewBindings.findChildViewById(rootView, id);
      if (booleanCalender == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces ahead of
      // a missing chart or holder.
      ItemLayoutTrackerBooleanCalendarWeekBinding binding_booleanCalender = ItemLayoutTrackerBooleanCalendarWeekBinding.bind(booleanCalender);

      id = R.id.layout_tracker_bar_graph;
      BarChart layoutTrackerBarGraph = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerBarGraph == null) {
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

      id = R.id.layout_tracker_graph_scroll_view;
      NestedScrollView layoutTrackerGraphScrollView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerGraphScrollView == null) {
        break missingId;
      }

      id = R.id.layout_tracker_graph_text_view_manage_device;
      TextView layoutTrackerGraphTextViewManageDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerGraphTextViewManageDevice == null) {
        break missingId;
      }

      id = R.id.layout_tracker_line_graph;
      LineChart layoutTrackerLineGraph = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerLineGraph == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise. The nested
      // binding, not the raw included view, is passed on.
      return new LayoutTrackerGraphBinding((LinearLayout) rootView, binding_booleanCalender,
          layoutTrackerBarGraph, layoutTrackerGraphCalendarDatesHolder,
          layoutTrackerGraphCalendarHolder, layoutTrackerGraphScrollView,
          layoutTrackerGraphTextViewManageDevice, layoutTrackerLineGraph);
    }
    // getResourceName turns the failed id into its full resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
