/*
 * Gives typed access to the alwayson_loading_icon_custom_layout layout, which binds no child views
 * and only hands back its RelativeLayout root. Both inflate overloads end in bind, which rejects
 * null and casts the root.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasatia.alwayson.R;

public final class AlwaysonLoadingIconCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AlwaysonLoadingIconCustomLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlwaysonLoadingIconCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlwaysonLoadingIconCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's own root rather than
    // parent. Attaching happens by hand below, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.alwayson_loading_icon_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlwaysonLoadingIconCustomLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails on this cast.
    return new AlwaysonLoadingIconCustomLayoutBinding((RelativeLayout) rootView);
  }
}
