/*
 * Binds R.layout.activity_layout_rewards_details, whose root is a LinearLayout, to typed
 * references for a Spinner, four TextViews and a FrameLayout. Inflate creates the tree and passes
 * its root to bind. Bind finds each child by id in a fixed order and either returns a binding with
 * all six fields set or throws naming the first missing id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityLayoutRewardsDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner activityRewardsSpinnerSubProgram;

  @NonNull
  public final TextView activityRewardsTextViewProgramName;

  @NonNull
  public final TextView activityRewardsTextViewProgramText;

  @NonNull
  public final TextView activityRewardsTextViewRedeem;

  @NonNull
  public final TextView activityRewardsTextViewRewardValue;

  /**
   * Only the container is bound here; nothing in this class places content into it.
   */
  @NonNull
  public final FrameLayout incentiveFragmentPlaceHolder;

  /**
   * Private, so every instance comes from bind with all six views already checked against null.
   */
  private ActivityLayoutRewardsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner activityRewardsSpinnerSubProgram,
      @NonNull TextView activityRewardsTextViewProgramName,
      @NonNull TextView activityRewardsTextViewProgramText,
      @NonNull TextView activityRewardsTextViewRedeem,
      @NonNull TextView activityRewardsTextViewRewardValue,
      @NonNull FrameLayout incentiveFragmentPlaceHolder) {
    this.rootView = rootView;
    this.activityRewardsSpinnerSubProgram = activityRewardsSpinnerSubProgram;
    this.activityRewardsTextViewProgramName = activityRewardsTextViewProgramName;
    this.activityRewardsTextViewProgramText = activityRewardsTextViewProgramText;
    this.activityRewardsTextViewRedeem = activityRewardsTextViewRedeem;
    this.activityRewardsTextViewRewardValue = activityRewardsTextViewRewardValue;
    this.incentiveFragmentPlaceHolder = incentiveFragmentPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutRewardsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutRewardsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so root is the layout's own root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_layout_rewards_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutRewardsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A null lookup breaks out with id still set to the failing lookup, skipping the return below.
    missingId: {
      id = R.id.activity_rewards_spinner_sub_program;
      Spinner activityRewardsSpinnerSubProgram = ViewBindings.findChildViewById(rootView, id);
      if (activityRewardsSpinnerSubProgram == null) {
        break missingId;
      }

      id = R.id.activity_rewards_text_view_program_name;
      TextView activityRewardsTextViewProgramName = ViewBindings.findChildViewById(rootView, id);
      if (activityRewardsTextViewProgramName == null) {
        break missingId;
      }

      id = R.id.activity_rewards_text_view_program_text;
      TextView activityRewardsTextViewProgramText = ViewBindings.findChildViewById(rootView, id);
      if (activityRewardsTextViewProgramText == null) {
        break missingId;
      }

      id = R.id.activity_rewards_text_view_redeem;
      TextView activityRewardsTextViewRedeem = ViewBindings.findChildViewById(rootView, id);
      if (activityRewardsTextViewRedeem == null) {
        break missingId;
      }

      id = R.id.activity_rewards_text_view_reward_value;
      TextView activityRewardsTextViewRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (activityRewardsTextViewRewardValue == null) {
        break missingId;
      }

      id = R.id.incentive_fragment_place_holder;
      FrameLayout incentiveFragmentPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (incentiveFragmentPlaceHolder == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown
      // after all lookups succeed.
      return new ActivityLayoutRewardsDetailsBinding((LinearLayout) rootView,
          activityRewardsSpinnerSubProgram, activityRewardsTextViewProgramName,
          activityRewardsTextViewProgramText, activityRewardsTextViewRedeem,
          activityRewardsTextViewRewardValue, incentiveFragmentPlaceHolder);
    }
    // For example, if the layout lacked activity_rewards_text_view_redeem, the first three lookups
    // pass, id stays at that id, and the message names it by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
