/*
 * Gives typed, non-null access to the views of the activity_my_fitness_drilldown layout, so screen
 * code needs no findViewById calls of its own. Both inflate overloads expand the layout and pass
 * its root to bind. bind resolves every required child by id and only then calls the private
 * constructor. Construction is all-or-nothing, so any instance a caller holds has every field set,
 * and the fields never change afterwards. A layout that lacks one of the listed ids, or puts
 * another view class at one, fails inside bind rather than later in screen code.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.drasatia.alwayson.R;

public final class ActivityMyFitnessDrilldownBinding implements ViewBinding {
  /**
   * Root of the inflated layout. Its type is RelativeLayout because bind casts the root view to
   * that class, and it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineChart graphviewDrilldown;

  @NonNull
  public final ImageView imageViewCalories;

  @NonNull
  public final ImageView imageViewMiles;

  @NonNull
  public final ImageView imageViewMinutes;

  @NonNull
  public final ImageView imageViewNextDay;

  @NonNull
  public final ImageView imageViewPreviousDay;

  @NonNull
  public final ImageView imageViewSteps;

  @NonNull
  public final ListView listviewDrilldownDetails;

  @NonNull
  public final LinearLayout lytDrillOptions;

  @NonNull
  public final LinearLayout lytMenuDate;

  /**
   * This RelativeLayout is found among the root's children by its own id, so it is a different
   * view from rootView even though both have the same type.
   */
  @NonNull
  public final RelativeLayout lytParentForFitnessDrilldown;

  @NonNull
  public final TextView noDataForHistory;

  @NonNull
  public final LinearLayout selectDateRangeLayout;

  @NonNull
  public final Spinner spinnerDevice;

  @NonNull
  public final TextView textViewDrillDownHeader;

  @NonNull
  public final TextView textViewDrillDownToday;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final TextView tvTapToSelectDateRange;

  /**
   * Private, so bind is the only way to get an instance, and bind has already null-checked every
   * argument; this constructor only stores what it is given.
   */
  private ActivityMyFitnessDrilldownBinding(@NonNull RelativeLayout rootView,
      @NonNull LineChart graphviewDrilldown, @NonNull ImageView imageViewCalories,
      @NonNull ImageView imageViewMiles, @NonNull ImageView imageViewMinutes,
      @NonNull ImageView imageViewNextDay, @NonNull ImageView imageViewPreviousDay,
      @NonNull ImageView imageViewSteps, @NonNull ListView listviewDrilldownDetails,
      @NonNull LinearLayout lytDrillOptions, @NonNull LinearLayout lytMenuDate,
      @NonNull RelativeLayout lytParentForFitnessDrilldown, @NonNull TextView noDataForHistory,
      @NonNull LinearLayout selectDateRangeLayout, @NonNull Spinner spinnerDevice,
      @NonNull TextView textViewDrillDownHeader, @NonNull TextView textViewDrillDownToday,
      @NonNull View toolbarDivider, @NonNull TextView tvTapToSelectDateRange) {
    this.rootView = rootView;
    this.graphviewDrilldown = graphviewDrilldown;
    this.imageViewCalories = imageViewCalories;
    this.imageViewMiles = imageViewMiles;
    this.imageViewMinutes = imageViewMinutes;
    this.imageViewNextDay = imageViewNextDay;
    this.imageViewPreviousDay = imageViewPreviousDay;
    this.imageViewSteps = imageViewSteps;
    this.listviewDrilldownDetails = listviewDrilldownDetails;
    this.lytDrillOptions = lytDrillOptions;
    this.lytMenuDate = lytMenuDate;
    this.lytParentForFitnessDrilldown = lytParentForFitnessDrilldown;
    this.noDataForHistory = noDataForHistory;
    this.selectDateRangeLayout = selectDateRangeLayout;
    this.spinnerDevice = spinnerDevice;
    this.textViewDrillDownHeader = textViewDrillDownHeader;
    this.textViewDrillDownToday = textViewDrillDownToday;
    this.toolbarDivider = toolbarDivider;
    this.tvTapToSelectDateRange = tvTapToSelectDateRange;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowed from the View type that
   * ViewBinding declares, so callers can use it as a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater builds no layout params for
   * the root from a parent.
   */
  @NonNull
  public static ActivityMyFitnessDrilldownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFitnessDrilldownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that inflate returns the layout root itself rather than the
    // parent, which bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_my_fitness_drilldown, parent, false);
    // Attaching is done by hand after inflating, so a caller passing true must also pass a
    // non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView in a fixed order and builds the binding, or throws
   * NullPointerException naming the first id that could not be found.
   */
  @NonNull
  public static ActivityMyFitnessDrilldownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all failed lookups one exit: each break skips the constructor call
    // and lands on the error code after the block.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that came back
      // empty; for example, if image_view_miles is absent, the first two lookups succeed, the
      // third breaks, and the message names image_view_miles.
      id = R.id.graphview_drilldown;
      // findChildViewById searches the children of rootView, not rootView itself; its generic
      // result is cast to the declared type on assignment, so a view of another class at this id
      // throws ClassCastException instead of returning null.
      LineChart graphviewDrilldown = ViewBindings.findChildViewById(rootView, id);
      if (graphviewDrilldown == null) {
        break missingId;
      }

      id = R.id.image_view_calories;
      ImageView imageViewCalories = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalories == null) {
        break missingId;
      }

      id = R.id.image_view_miles;
      ImageView imageViewMiles = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMiles == null) {
        break missingId;
      }

      id = R.id.image_view_minutes;
      ImageView imageViewMinutes = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMinutes == null) {
        break missingId;
      }

      id = R.id.image_view_next_day;
      ImageView imageViewNextDay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNextDay == null) {
        break missingId;
      }

      id = R.id.image_view_previous_day;
      ImageView imageViewPreviousDay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreviousDay == null) {
        break missingId;
      }

      id = R.id.image_view_steps;
      ImageView imageViewSteps = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSteps == null) {
        break missingId;
      }

      id = R.id.listview_drilldown_details;
      ListView listviewDrilldownDetails = ViewBindings.findChildViewById(rootView, id);
      if (listviewDrilldownDetails == null) {
        break missingId;
      }

      id = R.id.lyt_drill_options;
      LinearLayout lytDrillOptions = ViewBindings.findChildViewById(rootView, id);
      if (lytDrillOptions == null) {
        break missingId;
      }

      id = R.id.lyt_menu_date;
      LinearLayout lytMenuDate = ViewBindings.findChildViewById(rootView, id);
      if (lytMenuDate == null) {
        break missingId;
      }

      id = R.id.lyt_parent_for_fitness_drilldown;
      RelativeLayout lytParentForFitnessDrilldown = ViewBindings.findChildViewById(rootView, id);
      if (lytParentForFitnessDrilldown == null) {
        break missingId;
      }

      id = R.id.no_data_for_history;
      TextView noDataForHistory = ViewBindings.findChildViewById(rootView, id);
      if (noDataForHistory == null) {
        break missingId;
      }

      id = R.id.select_date_range_layout;
      LinearLayout selectDateRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDateRangeLayout == null) {
        break missingId;
      }

      id = R.id.spinner_device;
      Spinner spinnerDevice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDevice == null) {
        break missingId;
      }

      id = R.id.text_view_drill_down_header;
      TextView textViewDrillDownHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewDrillDownHeader == null) {
        break missingId;
      }

      id = R.id.text_view_drill_down_today;
      TextView textViewDrillDownToday = ViewBindings.findChildViewById(rootView, id);
      if (textViewDrillDownToday == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.tv_tap_to_select_date_range;
      TextView tvTapToSelectDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToSelectDateRange == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root class
      // throws ClassCastException here, after every lookup has already passed.
      return new ActivityMyFitnessDrilldownBinding((RelativeLayout) rootView, graphviewDrilldown,
          imageViewCalories, imageViewMiles, imageViewMinutes, imageViewNextDay,
          imageViewPreviousDay, imageViewSteps, listviewDrilldownDetails, lytDrillOptions,
          lytMenuDate, lytParentForFitnessDrilldown, noDataForHistory, selectDateRangeLayout,
          spinnerDevice, textViewDrillDownHeader, textViewDrillDownToday, toolbarDivider,
          tvTapToSelectDateRange);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name string so that the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
