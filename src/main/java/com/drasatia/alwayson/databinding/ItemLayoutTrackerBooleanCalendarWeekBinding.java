/*
 * Holds references to the seven day text views and seven day container layouts of
 * item_layout_tracker_boolean_calendar_week, one pair per weekday, under a LinearLayout root. Both
 * inflate overloads build the tree and hand it to bind, and bind also accepts a tree the caller
 * already has. bind resolves all fourteen views in a fixed sequence and constructs the binding
 * only when every one is present; otherwise it throws, naming the first ID it could not find.
 * Fields and constructor parameters run in alphabetical order of the day name, Friday first and
 * Wednesday last, not in weekday order.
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
 * Binding class for layout item_layout_tracker_boolean_calendar_week.xml
 */

public final class ItemLayoutTrackerBooleanCalendarWeekBinding implements ViewBinding {

    /**
     * The top view of the tree, kept private and exposed through getRoot with its concrete
     * LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each day has a TextView field followed by the LinearLayout container field for the same day.
     * The two are resolved from separate IDs, so neither is found through the other.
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
     * Parameters are positional, giving the text view and then the container for each day in
     * alphabetical order. Two days' text views share a type, so swapping them compiles but wires
     * the wrong day. bind's argument list must keep exactly this sequence.
     */
    private ItemLayoutTrackerBooleanCalendarWeekBinding(@NonNull LinearLayout rootView,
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
        // Plain assignments; no view is checked here, because all the null checks happen in bind.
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

    @NonNull
    public static ItemLayoutTrackerBooleanCalendarWeekBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached with no parent container, so the root has no
        // parent-specific layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutTrackerBooleanCalendarWeekBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params, and attach
        // is false here. The manual addView below does the attaching, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_layout_tracker_boolean_calendar_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so when a child is missing the root has already been added
        // to parent by the time the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ItemLayoutTrackerBooleanCalendarWeekBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block replaces nested ifs: any failed lookup jumps past the return straight
        // to the exception code, and id keeps the value assigned just before that lookup.
        missingId: {
            id = R.id.item_layout_tracker_boolean_calendar_day_friday;
            // findChildViewById is generic, so its result is cast to the declared type. A view
            // with this ID but a different class throws ClassCastException here rather than giving
            // null.
            TextView itemLayoutTrackerBooleanCalendarDayFriday = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutTrackerBooleanCalendarDayFriday == null) {
                break missingId;
            }

            // The container lookups are independent of the text view lookups. A container is found
            // by its own ID even if it does not enclose its day's text view.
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

            // Example: if the layout lacked the Sunday text view, the Friday, Monday and Saturday
            // pairs would resolve. Then id would hold the Sunday text view ID, the null check
            // would break out, and the Thursday to Wednesday lookups would never run.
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

            // This is the last check; getting past it means all fourteen references are non-null,
            // which the @NonNull fields rely on.
            id = R.id.item_layout_tracker_boolean_calendar_day_wednesday_container;
            LinearLayout itemLayoutTrackerBooleanCalendarDayWednesdayContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutTrackerBooleanCalendarDayWednesdayContainer == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException after
            // all the lookups have succeeded.
            return new ItemLayoutTrackerBooleanCalendarWeekBinding((LinearLayout) rootView,
                    itemLayoutTrackerBooleanCalendarDayFriday, itemLayoutTrackerBooleanCalendarDayFridayContainer,
                    itemLayoutTrackerBooleanCalendarDayMonday, itemLayoutTrackerBooleanCalendarDayMondayContainer,
                    itemLayoutTrackerBooleanCalendarDaySaturday, itemLayoutTrackerBooleanCalendarDaySaturdayContainer,
                    itemLayoutTrackerBooleanCalendarDaySunday, itemLayoutTrackerBooleanCalendarDaySundayContainer,
                    itemLayoutTrackerBooleanCalendarDayThursday, itemLayoutTrackerBooleanCalendarDayThursdayContainer,
                    itemLayoutTrackerBooleanCalendarDayTuesday, itemLayoutTrackerBooleanCalendarDayTuesdayContainer,
                    itemLayoutTrackerBooleanCalendarDayWednesday, itemLayoutTrackerBooleanCalendarDayWednesdayContainer);
        }
        // Reachable only by a break. The int ID becomes a package:id/entry name; in the Sunday
        // example it ends in id/item_layout_tracker_boolean_calendar_day_sunday, and the
        // NullPointerException carries it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
