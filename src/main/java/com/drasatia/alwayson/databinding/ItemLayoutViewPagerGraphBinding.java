/*
 * Binds the item_layout_view_pager_graph layout, whose root is a LinearLayout, to typed fields for
 * a bar chart, a line chart and two text views. Both inflate overloads end in bind, and bind can
 * also be called directly on a view that is already inflated. bind looks up each child by id in a
 * fixed order and either returns an instance with all four fields set or throws, naming the first
 * id it could not find.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.drasatia.alwayson.R;

public final class ItemLayoutViewPagerGraphBinding implements ViewBinding {
  /**
   * Private and typed as the concrete LinearLayout, so getRoot can return it to callers without a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart itemLayoutViewPagerBarGraph;

  @NonNull
  public final TextView itemLayoutViewPagerGraphTextViewSwitch;

  @NonNull
  public final TextView itemLayoutViewPagerGraphTextViewZoomToTap;

  @NonNull
  public final LineChart itemLayoutViewPagerLineGraph;

  /**
   * Private, so instances only come from bind, which has already null-checked each looked-up view
   * before calling this.
   */
  private ItemLayoutViewPagerGraphBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart itemLayoutViewPagerBarGraph,
      @NonNull TextView itemLayoutViewPagerGraphTextViewSwitch,
      @NonNull TextView itemLayoutViewPagerGraphTextViewZoomToTap,
      @NonNull LineChart itemLayoutViewPagerLineGraph) {
    this.rootView = rootView;
    this.itemLayoutViewPagerBarGraph = itemLayoutViewPagerBarGraph;
    this.itemLayoutViewPagerGraphTextViewSwitch = itemLayoutViewPagerGraphTextViewSwitch;
    this.itemLayoutViewPagerGraphTextViewZoomToTap = itemLayoutViewPagerGraphTextViewZoomToTap;
    this.itemLayoutViewPagerLineGraph = itemLayoutViewPagerLineGraph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutViewPagerGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutViewPagerGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it; attachToRoot stays
    // false because inflating with true would return the parent, not the new root that bind needs.
    // If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_layout_view_pager_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutViewPagerGraphBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and leaving id
    // set to the id that failed. For example, if the bar graph and the switch text are found but
    // the zoom text is not, id still holds the zoom text's id when control reaches the throw.
    missingId: {
      id = R.id.item_layout_view_pager_bar_graph;
      BarChart itemLayoutViewPagerBarGraph = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutViewPagerBarGraph == null) {
        break missingId;
      }

      id = R.id.item_layout_view_pager_graph_text_view_switch;
      TextView itemLayoutViewPagerGraphTextViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutViewPagerGraphTextViewSwitch == null) {
        break missingId;
      }

      id = R.id.item_layout_view_pager_graph_text_view_zoom_to_tap;
      TextView itemLayoutViewPagerGraphTextViewZoomToTap = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutViewPagerGraphTextViewZoomToTap == null) {
        break missingId;
      }

      id = R.id.item_layout_view_pager_line_graph;
      LineChart itemLayoutViewPagerLineGraph = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutViewPagerLineGraph == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemLayoutViewPagerGraphBinding((LinearLayout) rootView,
          itemLayoutViewPagerBarGraph, itemLayoutViewPagerGraphTextViewSwitch,
          itemLayoutViewPagerGraphTextViewZoomToTap, itemLayoutViewPagerLineGraph);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/item_layout_view_pager_line_graph". Only the first
    // missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
