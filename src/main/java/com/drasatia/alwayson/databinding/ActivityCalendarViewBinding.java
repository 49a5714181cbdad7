/*
 * Gives typed access to the views of the activity_calendar_view layout: one CalendarView, several
 * TextViews and LinearLayouts, and a plain View. inflate builds the layout from a LayoutInflater
 * and passes its root to bind; bind can also be called directly on a root inflated elsewhere. bind
 * looks up eleven child ids in a fixed order and builds the binding only if every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id it did not find.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * Instances come only from bind, through the private constructor, so every public field refers to
 * a view found under the root.
 */
public final class ActivityCalendarViewBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to RelativeLayout, so a root of any
   * other class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout lytSelectionDateRange;

  @NonNull
  public final LinearLayout lytSelectionDateRangeHeader;

  @NonNull
  public final LinearLayout lytSelectionDay;

  @NonNull
  public final TextView textViewCustom;

  @NonNull
  public final TextView textViewDay;

  @NonNull
  public final TextView textViewFromDate;

  @NonNull
  public final TextView textViewMonth;

  @NonNull
  public final TextView textViewToDate;

  @NonNull
  public final TextView textViewWeek;

  @NonNull
  public final View viewGreyLine;

  /**
   * Stores the views as given with no checks; bind passes only lookups that returned non-null.
   */
  private ActivityCalendarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView calendarView, @NonNull LinearLayout lytSelectionDateRange,
      @NonNull LinearLayout lytSelectionDateRangeHeader, @NonNull LinearLayout lytSelectionDay,
      @NonNull TextView textViewCustom, @NonNull TextView textViewDay,
      @NonNull TextView textViewFromDate, @NonNull TextView textViewMonth,
      @NonNull TextView textViewToDate, @NonNull TextView textViewWeek,
      @NonNull View viewGreyLine) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.lytSelectionDateRange = lytSelectionDateRange;
    this.lytSelectionDateRangeHeader = lytSelectionDateRangeHeader;
    this.lytSelectionDay = lytSelectionDay;
    this.textViewCustom = textViewCustom;
    this.textViewDay = textViewDay;
    this.textViewFromDate = textViewFromDate;
    this.textViewMonth = textViewMonth;
    this.textViewToDate = textViewToDate;
    this.textViewWeek = textViewWeek;
    this.viewGreyLine = viewGreyLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_calendar_view, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, so the code after it runs only on a miss, with id
    // holding the failed id. Example: if calendar_view is found but lyt_selection_date_range is
    // not, the message names lyt_selection_date_range.
    missingId: {
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.lyt_selection_date_range;
      LinearLayout lytSelectionDateRange = ViewBindings.findChildViewById(rootView, id);
      if (lytSelectionDateRange == null) {
        break missingId;
      }

      id = R.id.lyt_selection_date_range_header;
      LinearLayout lytSelectionDateRangeHeader = ViewBindings.findChildViewById(rootView, id);
      if (lytSelectionDateRangeHeader == null) {
        break missingId;
      }

      id = R.id.lyt_selection_day;
      LinearLayout lytSelectionDay = ViewBindings.findChildViewById(rootView, id);
      if (lytSelectionDay == null) {
        break missingId;
      }

      id = R.id.text_view_custom;
      TextView textViewCustom = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustom == null) {
        break missingId;
      }

      id = R.id.text_view_day;
      TextView textViewDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewDay == null) {
        break missingId;
      }

      id = R.id.text_view_from_date;
      TextView textViewFromDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewFromDate == null) {
        break missingId;
      }

      id = R.id.text_view_month;
      TextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonth == null) {
        break missingId;
      }

      id = R.id.text_view_to_date;
      TextView textViewToDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewToDate == null) {
        break missingId;
      }

      id = R.id.text_view_week;
      TextView textViewWeek = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeek == null) {
        break missingId;
      }

      id = R.id.view_grey_line;
      View viewGreyLine = ViewBindings.findChildViewById(rootView, id);
      if (viewGreyLine == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups have passed.
      return new ActivityCalendarViewBinding((RelativeLayout) rootView, calendarView,
          lytSelectionDateRange, lytSelectionDateRangeHeader, lytSelectionDay, textViewCustom,
          textViewDay, textViewFromDate, textViewMonth, textViewToDate, textViewWeek,
          viewGreyLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
