/*
 * Binds the rewards-history list placeholder, whose root view is a SkeletonLayout. bind checks the
 * root for null and casts it, with no child lookups. It stores the same object as both rootView
 * and rewardsHistorySkeleton, and both inflate overloads end there.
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

public final class SkeletonRewardsHistoryListBinding implements ViewBinding {
  @NonNull
  private final SkeletonLayout rootView;

  @NonNull
  public final SkeletonLayout rewardsHistorySkeleton;

  private SkeletonRewardsHistoryListBinding(@NonNull SkeletonLayout rootView,
      @NonNull SkeletonLayout rewardsHistorySkeleton) {
    this.rootView = rootView;
    this.rewardsHistorySkeleton = rewardsHistorySkeleton;
  }

  @Override
  @NonNull
  public SkeletonLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonRewardsHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonRewardsHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so bind receives this layout's root; a parent given with
    // attachToParent true is attached by hand and must not be null.
    View root = inflater.inflate(R.layout.skeleton_rewards_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonRewardsHistoryListBinding bind(@NonNull View rootView) {
    // Guards at run time, since @NonNull alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root of another type throws ClassCastException.
    SkeletonLayout rewardsHistorySkeleton = (SkeletonLayout) rootView;

    return new SkeletonRewardsHistoryListBinding((SkeletonLayout) rootView, rewardsHistorySkeleton);
  }
}
