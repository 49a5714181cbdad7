/*
 * Binds one history row container layout, with a LinearLayout root, to three children: a list
 * container and date and month text views. Both inflate overloads feed the inflated root into
 * bind. bind looks up the three ids in order and either returns the filled binding or throws
 * naming the id it could not find.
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
 * Three final child references plus the root; the set never changes after bind creates it.
 */
public final class IncentiveHistoryRowContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout incentiveHistoryListView;

  @NonNull
  public final TextView incentiveHistoryRowDateView;

  @NonNull
  public final TextView incentiveHistoryRowMonthView;

  private IncentiveHistoryRowContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout incentiveHistoryListView,
      @NonNull TextView incentiveHistoryRowDateView, @NonNull TextView incentiveHistoryRowMonthView) {
    this.rootView = rootView;
    this.incentiveHistoryListView = incentiveHistoryListView;
    this.incentiveHistoryRowDateView = incentiveHistoryRowDateView;
    this.incentiveHistoryRowMonthView = incentiveHistoryRowMonthView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncentiveHistoryRowContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach, so the caller adds the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncentiveHistoryRowContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that root is the row itself and can be bound below; the manual
    // addView handles attaching.
    View root = inflater.inflate(R.layout.incentive_history_row_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncentiveHistoryRowContainerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // If all three children are found, the return inside this block runs; any null jumps past it
    // with id set to the child that was not found.
    missingId: {
      id = R.id.incentive_history_list_view;
      LinearLayout incentiveHistoryListView = ViewBindings.findChildViewById(rootView, id);
      if (incentiveHistoryListView == null) {
        break missingId;
      }

      id = R.id.incentive_history_row_date_view;
      TextView incentiveHistoryRowDateView = ViewBindings.findChildViewById(rootView, id);
      if (incentiveHistoryRowDateView == null) {
        break missingId;
      }

      id = R.id.incentive_history_row_month_view;
      TextView incentiveHistoryRowMonthView = ViewBindings.findChildViewById(rootView, id);
      if (incentiveHistoryRowMonthView == null) {
        break missingId;
      }

      // The cast assumes the row's root is a LinearLayout; a different root class throws a
      // ClassCastException here.
      return new IncentiveHistoryRowContainerBinding((LinearLayout) rootView,
          incentiveHistoryListView, incentiveHistoryRowDateView, incentiveHistoryRowMonthView);
    }
    // Turns the failing id into a readable name, such as
    // com.drasatia.alwayson:id/incentive_history_row_month_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
