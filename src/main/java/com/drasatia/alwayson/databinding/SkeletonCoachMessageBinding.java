/*
 * Wraps the root of R.layout.skeleton_coach_message, which must be a LinearLayout. bind checks no
 * children, so any LinearLayout root is accepted and exposed only through getRoot.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasatia.alwayson.R;

public final class SkeletonCoachMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonCoachMessageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonCoachMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonCoachMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's root instead of the parent; attaching, if requested, follows.
    View root = inflater.inflate(R.layout.skeleton_coach_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonCoachMessageBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only thing that stops a null root from being wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root throws ClassCastException.
    return new SkeletonCoachMessageBinding((LinearLayout) rootView);
  }
}
