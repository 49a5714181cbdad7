/*
 * Wraps the root of R.layout.skeleton_coach_messaging, which must be a LinearLayout. inflate hands
 * the root to bind, which only null-checks and casts it, so the binding holds no child references
 * and exposes just getRoot.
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

public final class SkeletonCoachMessagingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonCoachMessagingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonCoachMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonCoachMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params; false keeps the returned view the layout's own
    // root.
    View root = inflater.inflate(R.layout.skeleton_coach_messaging, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonCoachMessagingBinding bind(@NonNull View rootView) {
    // Needed because nothing else dereferences rootView before it is stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with ClassCastException for any root that is not a LinearLayout.
    return new SkeletonCoachMessagingBinding((LinearLayout) rootView);
  }
}
