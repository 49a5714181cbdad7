/*
 * Wraps the root of R.layout.skeleton_coaching_programs_layout, which must be a LinearLayout. bind
 * performs no child lookups; it only rejects a null root and casts it, so getRoot is the sole
 * access to the inflated views.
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

public final class SkeletonCoachingProgramsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonCoachingProgramsLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonCoachingProgramsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonCoachingProgramsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.skeleton_coaching_programs_layout, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonCoachingProgramsLayoutBinding bind(@NonNull View rootView) {
    // Without child lookups, this check alone prevents a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new SkeletonCoachingProgramsLayoutBinding((LinearLayout) rootView);
  }
}
