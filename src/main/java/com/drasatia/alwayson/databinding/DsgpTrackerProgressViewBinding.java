/*
 * Binds the tracker progress layout, rooted in a LinearLayout, to a LineChart from the
 * MPAndroidChart library and to three text views. inflate creates the view from the layout
 * resource and passes it to bind. bind resolves the four ids in order and either constructs the
 * binding with all of them or throws naming the first one that is absent.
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

import com.github.mikephil.charting.charts.LineChart;
import com.drasatia.alwayson.R;

public final class DsgpTrackerProgressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the chart library's LineChart, so the layout must declare this id on a LineChart or a
   * subclass of it; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LineChart layoutProgressLineGraph;

  @NonNull
  public final TextView textGoalValue;

  @NonNull
  public final TextView textTrackerLatestValue;

  @NonNull
  public final TextView textTrackerViewHistory;

  private DsgpTrackerProgressViewBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart layoutProgressLineGraph, @NonNull TextView textGoalValue,
      @NonNull TextView textTrackerLatestValue, @NonNull TextView textTrackerViewHistory) {
    this.rootView = rootView;
    this.layoutProgressLineGraph = layoutProgressLineGraph;
    this.textGoalValue = textGoalValue;
    this.textTrackerLatestValue = textTrackerLatestValue;
    this.textTrackerViewHistory = textTrackerViewHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsgpTrackerProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsgpTrackerProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout parameters but never attached by the inflater, so the
    // returned root is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dsgp_tracker_progress_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsgpTrackerProgressViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in the order chart, goal value, latest value, view history. When several views
    // are absent, the earliest in this list is reported; for example, the chart id is named when
    // both the chart and the history text are missing.
    missingId: {
      id = R.id.layout_progress_line_graph;
      LineChart layoutProgressLineGraph = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressLineGraph == null) {
        break missingId;
      }

      id = R.id.text_goal_value;
      TextView textGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (textGoalValue == null) {
        break missingId;
      }

      id = R.id.text_tracker_latest_value;
      TextView textTrackerLatestValue = ViewBindings.findChildViewById(rootView, id);
      if (textTrackerLatestValue == null) {
        break missingId;
      }

      id = R.id.text_tracker_view_history;
      TextView textTrackerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (textTrackerViewHistory == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown
      // here.
      return new DsgpTrackerProgressViewBinding((LinearLayout) rootView, layoutProgressLineGraph,
          textGoalValue, textTrackerLatestValue, textTrackerViewHistory);
    }
    // id holds the id of the failed lookup; getResourceName makes it readable for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
