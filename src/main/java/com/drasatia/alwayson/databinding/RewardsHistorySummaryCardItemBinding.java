/*
 * Binds the rewards history summary card layout, exposing its two text views and a divider view as
 * final fields. inflate builds R.layout.rewards_history_summary_card_item and passes the root to
 * bind, which finds the three children by id. Only then does it build the binding around the root,
 * which it casts to ConstraintLayout.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class RewardsHistorySummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView summaryCardTotal;

  @NonNull
  public final TextView summaryCardYear;

  @NonNull
  public final View summaryTopDivider;

  /**
   * Private, so every instance comes from bind after all three views were found.
   */
  private RewardsHistorySummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView summaryCardTotal, @NonNull TextView summaryCardYear,
      @NonNull View summaryTopDivider) {
    this.rootView = rootView;
    this.summaryCardTotal = summaryCardTotal;
    this.summaryCardYear = summaryCardYear;
    this.summaryTopDivider = summaryTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsHistorySummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsHistorySummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the card's own root rather than the parent, while the parent
    // still supplies the layout params type.
    View root = inflater.inflate(R.layout.rewards_history_summary_card_item, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsHistorySummaryCardItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.summary_card_total;
      TextView summaryCardTotal = ViewBindings.findChildViewById(rootView, id);
      if (summaryCardTotal == null) {
        break missingId;
      }

      id = R.id.summary_card_year;
      TextView summaryCardYear = ViewBindings.findChildViewById(rootView, id);
      if (summaryCardYear == null) {
        break missingId;
      }

      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      id = R.id.summary_top_divider;
      View summaryTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (summaryTopDivider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new RewardsHistorySummaryCardItemBinding((ConstraintLayout) rootView,
          summaryCardTotal, summaryCardYear, summaryTopDivider);
    }
    // Names the first missing view in lookup order: total, then year, then divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
