/*
 * Wraps one inflated progress-screen layout whose root is a LinearLayout and holds direct
 * references to its ten named child views, so callers can reach them without repeated lookups.
 * Callers get an instance from one of the inflate overloads, which inflate the layout resource and
 * hand the root to bind, or by calling bind directly on a view that was already inflated. bind
 * looks up every required child and calls the private constructor only when all of them are found;
 * otherwise it throws, so an instance never holds a null reference.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.utility.DotIndicator;

public final class DsgpProgressFragmentViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dsgpProgressDailyResourceHeaderText;

  @NonNull
  public final RecyclerView dsgpProgressDailyResourceRecyclerView;

  @NonNull
  public final TextView dsgpProgressDayNumberText;

  @NonNull
  public final DotIndicator dsgpProgressHealthyHabitDotIndicator;

  @NonNull
  public final ViewPager dsgpProgressHealthyHabitsViewPager;

  @NonNull
  public final LinearLayout dsgpProgressRangeLayout;

  @NonNull
  public final TextView dsgpProgressWeekNumberText;

  @NonNull
  public final TextView dsgpTrackerHeaderText;

  @NonNull
  public final TextView habitsTitleText;

  @NonNull
  public final TextView txtLeaveProgram;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private DsgpProgressFragmentViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dsgpProgressDailyResourceHeaderText,
      @NonNull RecyclerView dsgpProgressDailyResourceRecyclerView,
      @NonNull TextView dsgpProgressDayNumberText,
      @NonNull DotIndicator dsgpProgressHealthyHabitDotIndicator,
      @NonNull ViewPager dsgpProgressHealthyHabitsViewPager,
      @NonNull LinearLayout dsgpProgressRangeLayout,
      @NonNull TextView dsgpProgressWeekNumberText, @NonNull TextView dsgpTrackerHeaderText,
      @NonNull TextView habitsTitleText, @NonNull TextView txtLeaveProgram) {
    this.rootView = rootView;
    this.dsgpProgressDailyResourceHeaderText = dsgpProgressDailyResourceHeaderText;
    this.dsgpProgressDailyResourceRecyclerView = dsgpProgressDailyResourceRecyclerView;
    this.dsgpProgressDayNumberText = dsgpProgressDayNumberText;
    this.dsgpProgressHealthyHabitDotIndicator = dsgpProgressHealthyHabitDotIndicator;
    this.dsgpProgressHealthyHabitsViewPager = dsgpProgressHealthyHabitsViewPager;
    this.dsgpProgressRangeLayout = dsgpProgressRangeLayout;
    this.dsgpProgressWeekNumberText = dsgpProgressWeekNumberText;
    this.dsgpTrackerHeaderText = dsgpTrackerHeaderText;
    this.habitsTitleText = habitsTitleText;
    this.txtLeaveProgram = txtLeaveProgram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsgpProgressFragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached and its layout_ attributes are not turned
    // into layout parameters; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsgpProgressFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams of the
    // parent's type. Attach is always false here because inflating with attach set to true would
    // return the parent instead of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.dsgp_progress_fragment_view, parent, false);
    // Attaching afterwards keeps the return value tied to the new root. With attachToParent true,
    // a null parent is not allowed, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsgpProgressFragmentViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that was
    // not found, so the code after the block knows which view to name.
    missingId: {
      id = R.id.dsgp_progress_daily_resource_header_text;
      // findChildViewById is generic, so this assignment casts the found view; a child with this
      // id but another view type fails here with ClassCastException rather than with the
      // missing-view error.
      TextView dsgpProgressDailyResourceHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (dsgpProgressDailyResourceHeaderText == null) {
        break missingId;
      }

      id = R.id.dsgp_progress_daily_resource_recycler_view;
      RecyclerView dsgpProgressDailyResourceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dsgpProgressDailyResourceRecyclerView == null) {
        break missingId;
      }

      // If both the day-number and the week-number views are absent, the block is left here and
      // the exception names the day-number id, because checks run in this fixed order and not in
      // layout order.
      id = R.id.dsgp_progress_day_number_text;
      TextView dsgpProgressDayNumberText = ViewBindings.findChildViewById(rootView, id);
      if (dsgpProgressDayNumberText == null) {
        break missingId;
      }

      id = R.id.dsgp_progress_healthy_habit_dot_indicator;
      DotIndicator dsgpProgressHealthyHabitDotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dsgpProgressHealthyHabitDotIndicator == null) {
        break missingId;
      }

      id = R.id.dsgp_progress_healthy_habits_view_pager;
      ViewPager dsgpProgressHealthyHabitsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dsgpProgressHealthyHabitsViewPager == null) {
        break missingId;
      }

      id = R.id.dsgp_progress_range_layout;
      LinearLayout dsgpProgressRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dsgpProgressRangeLayout == null) {
        break missingId;
      }

      id = R.id.dsgp_progress_week_number_text;
      TextView dsgpProgressWeekNumberText = ViewBindings.findChildViewById(rootView, id);
      if (dsgpProgressWeekNumberText == null) {
        break missingId;
      }

      id = R.id.dsgp_tracker_header_text;
      TextView dsgpTrackerHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (dsgpTrackerHeaderText == null) {
        break missingId;
      }

      id = R.id.habits_title_text;
      TextView habitsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (habitsTitleText == null) {
        break missingId;
      }

      id = R.id.txt_leave_program;
      TextView txtLeaveProgram = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaveProgram == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is of another type throws
      // ClassCastException even when every child was found.
      return new DsgpProgressFragmentViewBinding((LinearLayout) rootView,
          dsgpProgressDailyResourceHeaderText, dsgpProgressDailyResourceRecyclerView,
          dsgpProgressDayNumberText, dsgpProgressHealthyHabitDotIndicator,
          dsgpProgressHealthyHabitsViewPager, dsgpProgressRangeLayout, dsgpProgressWeekNumberText,
          dsgpTrackerHeaderText, habitsTitleText, txtLeaveProgram);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // ending in id/txt_leave_program when only the last check failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate always receive either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
