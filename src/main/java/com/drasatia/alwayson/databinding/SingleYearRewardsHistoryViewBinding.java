/*
 * Binds the single-year rewards history layout, exposing a RecyclerView and a text view. inflate
 * builds R.layout.single_year_rewards_history_view and hands the root to bind. bind requires both
 * ids to be present under the root and casts the root to ConstraintLayout. A missing view produces
 * a NullPointerException naming it.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class SingleYearRewardsHistoryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rewardsHistoryRecyclerView;

  @NonNull
  public final TextView txtViewRedeemed;

  /**
   * Private; bind is the only path in, so both view arguments are already known to be non-null.
   */
  private SingleYearRewardsHistoryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rewardsHistoryRecyclerView, @NonNull TextView txtViewRedeemed) {
    this.rootView = rootView;
    this.rewardsHistoryRecyclerView = rewardsHistoryRecyclerView;
    this.txtViewRedeemed = txtViewRedeemed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleYearRewardsHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleYearRewardsHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root, not the parent, is why attaching is done separately below.
    View root = inflater.inflate(R.layout.single_year_rewards_history_view, parent, false);
    // true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleYearRewardsHistoryViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.rewards_history_recycler_view;
      // Checked first, so if both views are absent the error names this id rather than
      // txt_view_redeemed.
      RecyclerView rewardsHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_view_redeemed;
      TextView txtViewRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (txtViewRedeemed == null) {
        break missingId;
      }

      // A root of any other type than ConstraintLayout throws ClassCastException at this cast.
      return new SingleYearRewardsHistoryViewBinding((ConstraintLayout) rootView,
          rewardsHistoryRecyclerView, txtViewRedeemed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
