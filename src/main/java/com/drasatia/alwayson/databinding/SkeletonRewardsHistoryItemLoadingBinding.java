/*
 * Binds the rewards-history item loading placeholder, whose root is itself a SkeletonLayout, so
 * bind performs no child lookup. It only checks for null and casts. Both inflate overloads end in
 * bind, and both fields refer to the same root object.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.skeletonview.SkeletonLayout;

public final class SkeletonRewardsHistoryItemLoadingBinding implements ViewBinding {
  @NonNull
  private final SkeletonLayout rootView;

  @NonNull
  public final SkeletonLayout rewardsHistoryItemSkeleton;

  private SkeletonRewardsHistoryItemLoadingBinding(@NonNull SkeletonLayout rootView,
      @NonNull SkeletonLayout rewardsHistoryItemSkeleton) {
    this.rootView = rootView;
    this.rewardsHistoryItemSkeleton = rewardsHistoryItemSkeleton;
  }

  @Override
  @NonNull
  public SkeletonLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonRewardsHistoryItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonRewardsHistoryItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout's own top view; attachToParent true then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_rewards_history_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonRewardsHistoryItemLoadingBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is caught here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any other view type; no id lookup can fail here.
    SkeletonLayout rewardsHistoryItemSkeleton = (SkeletonLayout) rootView;

    return new SkeletonRewardsHistoryItemLoadingBinding((SkeletonLayout) rootView,
        rewardsHistoryItemSkeleton);
  }
}
