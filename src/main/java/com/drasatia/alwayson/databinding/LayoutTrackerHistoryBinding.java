/*
 * Holds typed references to the views of the tracker history layout, so callers do not repeat id
 * lookups. Callers get an instance from inflate, which inflates R.layout.layout_tracker_history
 * and passes the new root to bind, or they call bind directly on a view that is already inflated.
 * bind looks up thirteen views by id in a fixed order. It builds the object only once every one is
 * found; otherwise it throws, naming the first missing id. Instances hold no state beyond these
 * final references.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class LayoutTrackerHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which
   * returns it as a LinearLayout instead of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTrackerTextViewTitle;

  @NonNull
  public final View historyDivider;

  @NonNull
  public final ImageView layoutTrackerHistoryImageViewTracker;

  @NonNull
  public final RecyclerView layoutTrackerHistoryRecyclerView;

  @NonNull
  public final Spinner layoutTrackerHistorySpinner;

  @NonNull
  public final TextView layoutTrackerHistoryTextViewHeading;

  @NonNull
  public final TextView layoutTrackerHistoryTextViewLatestDate;

  @NonNull
  public final TextView layoutTrackerHistoryTextViewLatestValue;

  @NonNull
  public final TextView layoutTrackerHistoryTextViewLatestValueUnit;

  @NonNull
  public final TextView layoutTrackerHistoryTextViewNoTrackerHistory;

  @NonNull
  public final TextView layoutTrackerHistoryTextViewTitle;

  @NonNull
  public final LinearLayout linearHistoryContainer;

  @NonNull
  public final LinearLayout linearUnitContainer;

  private LayoutTrackerHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTrackerTextViewTitle, @NonNull View historyDivider,
      @NonNull ImageView layoutTrackerHistoryImageViewTracker,
      @NonNull RecyclerView layoutTrackerHistoryRecyclerView,
      @NonNull Spinner layoutTrackerHistorySpinner,
      @NonNull TextView layoutTrackerHistoryTextViewHeading,
      @NonNull TextView layoutTrackerHistoryTextViewLatestDate,
      @NonNull TextView layoutTrackerHistoryTextViewLatestValue,
      @NonNull TextView layoutTrackerHistoryTextViewLatestValueUnit,
      @NonNull TextView layoutTrackerHistoryTextViewNoTrackerHistory,
      @NonNull TextView layoutTrackerHistoryTextViewTitle,
      @NonNull LinearLayout linearHistoryContainer, @NonNull LinearLayout linearUnitContainer) {
    this.rootView = rootView;
    this.activityTrackerTextViewTitle = activityTrackerTextViewTitle;
    this.historyDivider = historyDivider;
    this.layoutTrackerHistoryImageViewTracker = layoutTrackerHistoryImageViewTracker;
    this.layoutTrackerHistoryRecyclerView = layoutTrackerHistoryRecyclerView;
    this.layoutTrackerHistorySpinner = layoutTrackerHistorySpinner;
    this.layoutTrackerHistoryTextViewHeading = layoutTrackerHistoryTextViewHeading;
    this.layoutTrackerHistoryTextViewLatestDate = layoutTrackerHistoryTextViewLatestDate;
    this.layoutTrackerHistoryTextViewLatestValue = layoutTrackerHistoryTextViewLatestValue;
    this.layoutTrackerHistoryTextViewLatestValueUnit = layoutTrackerHistoryTextViewLatestValueUnit;
    this.layoutTrackerHistoryTextViewNoTrackerHistory = layoutTrackerHistoryTextViewNoTrackerHistory;
    this.layoutTrackerHistoryTextViewTitle = layoutTrackerHistoryTextViewTitle;
    this.linearHistoryContainer = linearHistoryContainer;
    this.linearUnitContainer = linearUnitContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrackerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no container to apply to and
    // the view is attached nowhere. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrackerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching. With false, inflate returns the layout's own top view
    // rather than parent, and bind needs that top view. parent is still used to create matching
    // layout params.
    View root = inflater.inflate(R.layout.layout_tracker_history, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly; with null this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrackerHistoryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a check breaks out of the labelled block the
    // id still names the view that was not found.
    int id;
    // The lookups run in this fixed order and the first null ends the block, so when several views
    // are absent only the earliest in this order is reported.
    missingId: {
      id = R.id.activity_tracker_text_view_title;
      // findChildViewById returns null when no view under rootView carries the id. The result is
      // typed by the variable it is assigned to, so a view of another class with this id fails
      // with ClassCastException rather than returning null.
      TextView activityTrackerTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackerTextViewTitle == null) {
        break missingId;
      }

      id = R.id.history_divider;
      View historyDivider = ViewBindings.findChildViewById(rootView, id);
      if (historyDivider == null) {
        break missingId;
      }

      id = R.id.layout_tracker_history_image_view_tracker;
      ImageView layoutTrackerHistoryImageViewTracker = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerHistoryImageViewTracker == null) {
        break missingId;
      }

      id = R.id.layout_tracker_history_recycler_view;
      RecyclerView layoutTrackerHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_tracker_history_spinner;
      Spinner layoutTrackerHistorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerHistorySpinner == null) {
        break missingId;
      }

      id = R.id.layout_tracker_history_text_view_heading;
      TextView layoutTrackerHistoryTextViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerHistoryTextViewHeading == null) {
        break missingId;
      }

      id = R.id.layout_tracker_history_text_view_latest_date;
      TextView layoutTrackerHistoryTextViewLatestDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerHistoryTextViewLatestDate == null) {
        break missingId;
      }

      id = R.id.layout_tracker_history_text_view_latest_value;
      TextView layoutTrackerHistoryTextViewLatestValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerHistoryTextViewLatestValue == null) {
        break missingId;
      }

      id = R.id.layout_tracker_history_text_view_latest_value_unit;
      TextView layoutTrackerHistoryTextViewLatestValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerHistoryTextViewLatestValueUnit == null) {
        break missingId;
      }

      id = R.id.layout_tracker_history_text_view_no_tracker_history;
      TextView layoutTrackerHistoryTextViewNoTrackerHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerHistoryTextViewNoTrackerHistory == null) {
        break missingId;
      }

      id = R.id.layout_tracker_history_text_view_title;
      TextView layoutTrackerHistoryTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerHistoryTextViewTitle == null) {
        break missingId;
      }

      id = R.id.linear_history_container;
      LinearLayout linearHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearHistoryContainer == null) {
        break missingId;
      }

      id = R.id.linear_unit_container;
      LinearLayout linearUnitContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearUnitContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the layout's root to
      // be a LinearLayout; any other root type throws ClassCastException here.
      return new LayoutTrackerHistoryBinding((LinearLayout) rootView, activityTrackerTextViewTitle,
          historyDivider, layoutTrackerHistoryImageViewTracker, layoutTrackerHistoryRecyclerView,
          layoutTrackerHistorySpinner, layoutTrackerHistoryTextViewHeading,
          layoutTrackerHistoryTextViewLatestDate, layoutTrackerHistoryTextViewLatestValue,
          layoutTrackerHistoryTextViewLatestValueUnit,
          layoutTrackerHistoryTextViewNoTrackerHistory, layoutTrackerHistoryTextViewTitle,
          linearHistoryContainer, linearUnitContainer);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, a
    // failed divider lookup reports the entry history_divider, so the message names the view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException whenever a required view is absent, so no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
