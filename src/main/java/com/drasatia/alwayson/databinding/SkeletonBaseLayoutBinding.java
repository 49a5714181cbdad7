/*
 * Wraps the root of R.layout.skeleton_base_layout, which must be a LinearLayout. No child views
 * are looked up, so getRoot is the only view the binding gives access to.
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

public final class SkeletonBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonBaseLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.skeleton_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonBaseLayoutBinding bind(@NonNull View rootView) {
    // Explicit check because no lookup would otherwise touch rootView before the cast, so a null
    // would pass silently into the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException here.
    return new SkeletonBaseLayoutBinding((LinearLayout) rootView);
  }
}
