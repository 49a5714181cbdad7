/*
 * Wraps an inflated login help skeleton layout whose root is a LinearLayout, with no child fields.
 * inflate inflates the layout, optionally attaches it, and hands the root to bind, which
 * null-checks and casts it.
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

public final class SkeletonLoginHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonLoginHelpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonLoginHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonLoginHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done manually on the next line. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.skeleton_login_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonLoginHelpBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check bind makes; a null root fails with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException here.
    return new SkeletonLoginHelpBinding((LinearLayout) rootView);
  }
}
