/*
 * Binds the rewards home-page placeholder: a ConstraintLayout root holding two nested
 * coaching-program placeholders and five text views. bind looks each child up by id in a fixed
 * order. The two nested views are wrapped by calling SkeletonCoachingProgramsLayoutBinding.bind on
 * the found view, so callers reach their inner views through skeletonActivity1 and
 * skeletonActivity2. A missing id stops the lookups and ends in a NullPointerException naming that
 * id.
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

public final class SkeletonRewardsHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View; its root is the view found under
   * skeleton_activity1.
   */
  @NonNull
  public final SkeletonCoachingProgramsLayoutBinding skeletonActivity1;

  @NonNull
  public final SkeletonCoachingProgramsLayoutBinding skeletonActivity2;

  @NonNull
  public final TextView skeletonTab;

  @NonNull
  public final TextView skeletonTab1;

  @NonNull
  public final TextView skeletonTab2;

  @NonNull
  public final TextView skeletonTitle;

  @NonNull
  public final TextView skeletonWallet;

  /**
   * Private, so only bind creates instances, after all seven children are found.
   */
  private SkeletonRewardsHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkeletonCoachingProgramsLayoutBinding skeletonActivity1,
      @NonNull SkeletonCoachingProgramsLayoutBinding skeletonActivity2,
      @NonNull TextView skeletonTab, @NonNull TextView skeletonTab1, @NonNull TextView skeletonTab2,
      @NonNull TextView skeletonTitle, @NonNull TextView skeletonWallet) {
    this.rootView = rootView;
    this.skeletonActivity1 = skeletonActivity1;
    this.skeletonActivity2 = skeletonActivity2;
    this.skeletonTab = skeletonTab;
    this.skeletonTab1 = skeletonTab1;
    this.skeletonTab2 = skeletonTab2;
    this.skeletonTitle = skeletonTitle;
    this.skeletonWallet = skeletonWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonRewardsHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonRewardsHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is this layout's top view; a parent passed with
    // attachToParent true must be non-null for the addView below.
    View root = inflater.inflate(R.layout.skeleton_rewards_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonRewardsHomePageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run activity1, activity2, tab, tab1, tab2, title, then wallet. If skeleton_tab and
    // skeleton_title are both missing, only skeleton_tab is reported.
    missingId: {
      id = R.id.skeleton_activity1;
      View skeletonActivity1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonActivity1 == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any exception it throws leaves this
      // method before the remaining ids are checked.
      SkeletonCoachingProgramsLayoutBinding binding_skeletonActivity1 = SkeletonCoachingProgramsLayoutBinding.bind(skeletonActivity1);

      id = R.id.skeleton_activity2;
      View skeletonActivity2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonActivity2 == null) {
        break missingId;
      }
      SkeletonCoachingProgramsLayoutBinding binding_skeletonActivity2 = SkeletonCoachingProgramsLayoutBinding.bind(skeletonActivity2);

      id = R.id.skeleton_tab;
      TextView skeletonTab = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTab == null) {
        break missingId;
      }

      id = R.id.skeleton_tab1;
      TextView skeletonTab1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTab1 == null) {
        break missingId;
      }

      id = R.id.skeleton_tab2;
      TextView skeletonTab2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTab2 == null) {
        break missingId;
      }

      id = R.id.skeleton_title;
      TextView skeletonTitle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTitle == null) {
        break missingId;
      }

      id = R.id.skeleton_wallet;
      TextView skeletonWallet = ViewBindings.findChildViewById(rootView, id);
      if (skeletonWallet == null) {
        break missingId;
      }

      // Reached only after all seven children are found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SkeletonRewardsHomePageBinding((ConstraintLayout) rootView,
          binding_skeletonActivity1, binding_skeletonActivity2, skeletonTab, skeletonTab1,
          skeletonTab2, skeletonTitle, skeletonWallet);
    }
    // Builds the message from the full resource name of the failed id, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
