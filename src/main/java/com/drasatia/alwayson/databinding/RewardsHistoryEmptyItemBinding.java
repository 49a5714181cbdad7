/*
 * Binds the rewards_history_empty_item layout, rooted in a ConstraintLayout, to a group view, two
 * Guidelines and the message text view. inflate creates the tree, optionally attaches it, and
 * passes the root to bind. bind resolves all four ids in order and throws for the first one
 * absent, before any binding exists.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class RewardsHistoryEmptyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id group and typed as a plain View, so bind accepts any view class there.
   */
  @NonNull
  public final View group;

  /**
   * Guidelines are required like any visible view, so bind throws if the layout lacks either one.
   */
  @NonNull
  public final Guideline rewardsHistoryEmptyEndGuideline;

  @NonNull
  public final Guideline rewardsHistoryEmptyStartGuideline;

  @NonNull
  public final TextView txtEmptyHistoryMessage;

  private RewardsHistoryEmptyItemBinding(@NonNull ConstraintLayout rootView, @NonNull View group,
      @NonNull Guideline rewardsHistoryEmptyEndGuideline,
      @NonNull Guideline rewardsHistoryEmptyStartGuideline,
      @NonNull TextView txtEmptyHistoryMessage) {
    this.rootView = rootView;
    this.group = group;
    this.rewardsHistoryEmptyEndGuideline = rewardsHistoryEmptyEndGuideline;
    this.rewardsHistoryEmptyStartGuideline = rewardsHistoryEmptyStartGuideline;
    this.txtEmptyHistoryMessage = txtEmptyHistoryMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsHistoryEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsHistoryEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The attach step below keeps the result as the inflated root
    // rather than parent.
    View root = inflater.inflate(R.layout.rewards_history_empty_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsHistoryEmptyItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is written before each lookup so a break leaves the missing view's id in it. The
      // earliest missing id in this order is the one reported.
      id = R.id.group;
      View group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.rewards_history_empty_end_guideline;
      Guideline rewardsHistoryEmptyEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHistoryEmptyEndGuideline == null) {
        break missingId;
      }

      id = R.id.rewards_history_empty_start_guideline;
      Guideline rewardsHistoryEmptyStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHistoryEmptyStartGuideline == null) {
        break missingId;
      }

      id = R.id.txt_empty_history_message;
      TextView txtEmptyHistoryMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyHistoryMessage == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root must be a ConstraintLayout for
      // this cast to succeed.
      return new RewardsHistoryEmptyItemBinding((ConstraintLayout) rootView, group,
          rewardsHistoryEmptyEndGuideline, rewardsHistoryEmptyStartGuideline,
          txtEmptyHistoryMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
