/*
 * Holds typed references to the views of the boolean_tracker_week_layout resource: a LinearLayout
 * root and, for each of the seven weekdays, a TextView paired with a LinearLayout container. Both
 * inflate overloads build the view tree and pass it to bind. Bind looks up all fourteen child
 * views by id and only then calls the private constructor, so every field of a returned instance
 * is set and non-null. Callers either inflate a fresh tree or bind one inflated elsewhere, then
 * reach the views through the public fields and getRoot.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * All fields are final and assigned once in the constructor, so a binding stays tied to the one
 * view tree it was bound to; binding another tree means calling bind or inflate again for a new
 * instance.
 */
public final class BooleanTrackerWeekLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Day fields come in pairs per weekday: a TextView and the LinearLayout container named for the
   * same day. The pairs are listed alphabetically by day name, not in week order, and the
   * constructor and bind keep that same order.
   */
  @NonNull
  public final TextView itemLayoutTrackerBooleanCalendarDayFriday;

  @NonNull
  public final LinearLayout itemLayoutTrackerBooleanCalendarDayFridayContainer;

  @NonNull
  public final TextView itemLayoutTrackerBooleanCalendarDayMonday;

  @NonNull
  public final LinearLayout itemLayoutTrackerBooleanCalendarDayMondayContainer;

  @NonNull
  public final TextView itemLayoutTrackerBooleanCalendarDaySaturday;

  @NonNull
  public final LinearLayout itemLayoutTrackerBooleanCalendarDaySaturdayContainer;

  @NonNull
  public final TextView itemLayoutTrackerBooleanCalendarDaySunday;

  @NonNull
  public final LinearLayout itemLayoutTrackerBooleanCalendarDaySundayContainer;

  @NonNull
  public final TextView itemLayoutTrackerBooleanCalendarDayThursday;

  @NonNull
  public final LinearLayout itemLayoutTrackerBooleanCalendarDayThursdayContainer;

  @NonNull
  public final TextView itemLayoutTrackerBooleanCalendarDayTuesday;

  @NonNull
  public final LinearLayout itemLayoutTrackerBooleanCalendarDayTuesdayContainer;

  @NonNull
  public final TextView itemLayoutTrackerBooleanCalendarDayWednesday;

  @NonNull
  public final LinearLayout itemLayoutTrackerBooleanCalendarDayWednesdayContainer;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The argument order must match the call in bind exactly, because the fourteen day views
   * share just two types and a swapped pair would still compile.
   */
  private BooleanTrackerWeekLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemLayoutTrackerBooleanCalendarDayFriday,
      @NonNull LinearLayout itemLayoutTrackerBooleanCalendarDayFridayContainer,
      @NonNull TextView itemLayoutTrackerBooleanCalendarDayMonday,
      @NonNull LinearLayout itemLayoutTrackerBooleanCalendarDayMondayContainer,
      @NonNull TextView itemLayoutTrackerBooleanCalendarDaySaturday,
      @NonNull LinearLayout itemLayoutTrackerBooleanCalendarDaySaturdayContainer,
      @NonNull TextView itemLayoutTrackerBooleanCalendarDaySunday,
      @NonNull LinearLayout itemLayoutTrackerBooleanCalendarDaySundayContainer,
      @NonNull TextView itemLayoutTrackerBooleanCalendarDayThursday,
      @NonNull LinearLayout itemLayoutTrackerBooleanCalendarDayThursdayContainer,
      @NonNull TextView itemLayoutTrackerBooleanCalendarDayTuesday,
      @NonNull LinearLayout itemLayoutTrackerBooleanCalendarDayTuesdayContainer,
      @NonNull TextView itemLayoutTrackerBooleanCalendarDayWednesday,
      @NonNull LinearLayout itemLayoutTrackerBooleanCalendarDayWednesdayContainer) {
    this.rootView = rootView;
    this.itemLayoutTrackerBooleanCalendarDayFriday = itemLayoutTrackerBooleanCalendarDayFriday;
    this.itemLayoutTrackerBooleanCalendarDayFridayContainer = itemLayoutTrackerBooleanCalendarDayFridayContainer;
    this.itemLayoutTrackerBooleanCalendarDayMonday = itemLayoutTrackerBooleanCalendarDayMonday;
    this.itemLayoutTrackerBooleanCalendarDayMondayContainer = itemLayoutTrackerBooleanCalendarDayMondayContainer;
    this.itemLayoutTrackerBooleanCalendarDaySaturday = itemLayoutTrackerBooleanCalendarDaySaturday;
    this.itemLayoutTrackerBooleanCalendarDaySaturdayContainer = itemLayoutTrackerBooleanCalendarDaySaturdayContainer;
    this.itemLayoutTrackerBooleanCalendarDaySunday = itemLayoutTrackerBooleanCalendarDaySunday;
    this.itemLayoutTrackerBooleanCalendarDaySundayContainer = itemLayoutTrackerBooleanCalendarDaySundayContainer;
    this.itemLayoutTrackerBooleanCalendarDayThursday = itemLayoutTrackerBooleanCalendarDayThursday;
    this.itemLayoutTrackerBooleanCalendarDayThursdayContainer = itemLayoutTrackerBooleanCalendarDayThursdayContainer;
    this.itemLayoutTrackerBooleanCalendarDayTuesday = itemLayoutTrackerBooleanCalendarDayTuesday;
    this.itemLayoutTrackerBooleanCalendarDayTuesdayContainer = itemLayoutTrackerBooleanCalendarDayTuesdayContainer;
    this.itemLayoutTrackerBooleanCalendarDayWednesday = itemLayoutTrackerBooleanCalendarDayWednesday;
    this.itemLayoutTrackerBooleanCalendarDayWednesdayContainer = itemLayoutTrackerBooleanCalendarDayWednesdayContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes have no parent to
   * build layout params from and the caller adds getRoot to a container itself.
   */
  @NonNull
  public static BooleanTrackerWeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooleanTrackerWeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. Giving the inflater the parent lets it build
    // the root's layout params, while doing the attach separately below keeps root as the inflated
    // LinearLayout rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.boolean_tracker_week_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // and a null parent fails before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout holding the fourteen ids, whether it came
   * from inflate or from elsewhere; a root of another type makes the cast at the return throw
   * ClassCastException.
   */
  @NonNull
  public static BooleanTrackerWeekLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still holding the id that was not found; only when all fourteen lookups succeed does the
    // block return normally.
    missingId: {
      id = R.id.item_layout_tracker_boolean_calendar_day_friday;
      // findChildViewById searches below rootView for a view with this id, and the result is cast
      // to the declared type on assignment, so a view of a different class under this id throws
      // ClassCastException here instead of being reported as missing.
      TextView itemLayoutTrackerBooleanCalendarDayFriday = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutTrackerBooleanCalendarDayFriday == null) {
        break missingId;
      }

      // Checks run in field order, so the first missing id in that order is the one reported: for
      // example, if the Friday TextView is found but its container is not, id is left at the
      // Friday container id when the block is exited.
      id = R.id.item_layout_tracker_boolean_calendar_day_friday_container;
      LinearLayout itemLayoutTrackerBooleanCalendarDayFridayContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutTrackerBooleanCalendarDayFridayContainer == null) {
        break missingId;
      }

      id = R.id.item_layout_tracker_boolean_calendar_day_monday;
      TextView itemLayoutTrackerBooleanCalendarDayMonday = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutTrackerBooleanCalendarDayMonday == null) {
        break missingId;
      }

      id = R.id.item_layout_tracker_boolean_calendar_day_monday_container;
      LinearLayout itemLayoutTrackerBooleanCalendarDayMondayContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutTrackerBooleanCalendarDayMondayContainer == null) {
        break missingId;
      }

      id = R.id.item_layout_tracker_boolean_calendar_day_saturday;
      TextView itemLayoutTrackerBooleanCalendarDaySaturday = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutTrackerBooleanCalendarDaySaturday == null) {
        break missingId;
      }

      id = R.id.item_layout_tracker_boolean_calendar_day_saturday_container;
      LinearLayout itemLayoutTrackerBooleanCalendarDaySaturdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutTrackerBooleanCalendarDaySaturdayContainer == null) {
        break missingId;
      }

      id = R.id.item_layout_tracker_boolean_calendar_day_sunday;
      TextView itemLayoutTrackerBooleanCalendarDaySunday = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutTrackerBooleanCalendarDaySunday == null) {
        break missingId;
      }

      id = R.id.item_layout_tracker_boolean_calendar_day_sunday_container;
      LinearLayout itemLayoutTrackerBooleanCalendarDaySundayContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutTrackerBooleanCalendarDaySundayContainer == null) {
        break missingId;
      }

      id = R.id.item_layout_tracker_boolean_calendar_day_thursday;
      TextView itemLayoutTrackerBooleanCalendarDayThursday = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutTrackerBooleanCalendarDayThursday == null) {
        break missingId;
      }

      id = R.id.item_layout_tracker_boolean_calendar_day_thursday_container;
      LinearLayout itemLayoutTrackerBooleanCalendarDayThursdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutTrackerBooleanCalendarDayThursdayContainer == null) {
        break missingId;
      }

      id = R.id.item_layout_tracker_boolean_calendar_day_tuesday;
      TextView itemLayoutTrackerBooleanCalendarDayTuesday = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutTrackerBooleanCalendarDayTuesday == null) {
        break missingId;
      }

      id = R.id.item_layout_tracker_boolean_calendar_day_tuesday_container;
      LinearLayout itemLayoutTrackerBooleanCalendarDayTuesdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutTrackerBooleanCalendarDayTuesdayContainer == null) {
        break missingId;
      }

      id = R.id.item_layout_tracker_boolean_calendar_day_wednesday;
      TextView itemLayoutTrackerBooleanCalendarDayWednesday = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutTrackerBooleanCalendarDayWednesday == null) {
        break missingId;
      }

      id = R.id.item_layout_tracker_boolean_calendar_day_wednesday_container;
      LinearLayout itemLayoutTrackerBooleanCalendarDayWednesdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutTrackerBooleanCalendarDayWednesdayContainer == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what lets the constructor's
      // NonNull contract hold.
      return new BooleanTrackerWeekLayoutBinding((LinearLayout) rootView,
          itemLayoutTrackerBooleanCalendarDayFriday, itemLayoutTrackerBooleanCalendarDayFridayContainer,
          itemLayoutTrackerBooleanCalendarDayMonday, itemLayoutTrackerBooleanCalendarDayMondayContainer,
          itemLayoutTrackerBooleanCalendarDaySaturday, itemLayoutTrackerBooleanCalendarDaySaturdayContainer,
          itemLayoutTrackerBooleanCalendarDaySunday, itemLayoutTrackerBooleanCalendarDaySundayContainer,
          itemLayoutTrackerBooleanCalendarDayThursday, itemLayoutTrackerBooleanCalendarDayThursdayContainer,
          itemLayoutTrackerBooleanCalendarDayTuesday, itemLayoutTrackerBooleanCalendarDayTuesdayContainer,
          itemLayoutTrackerBooleanCalendarDayWednesday, itemLayoutTrackerBooleanCalendarDayWednesdayContainer);
    }
    // Turns the numeric id of the first missing view into its full resource name so the message
    // says which view is absent; the NullPointerException signals that the layout does not match
    // this binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
