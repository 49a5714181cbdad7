/*
 * Binds the item_dsgp_add_habit_layout resource, which exposes only its LinearLayout root and no
 * child views, through the same inflate-then-bind path as the other bindings.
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

public final class ItemDsgpAddHabitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDsgpAddHabitLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsgpAddHabitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDsgpAddHabitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dsgp_add_habit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDsgpAddHabitLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups here, nothing else would reject a null root, so it is checked
    // explicitly and the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemDsgpAddHabitLayoutBinding((LinearLayout) rootView);
  }
}
