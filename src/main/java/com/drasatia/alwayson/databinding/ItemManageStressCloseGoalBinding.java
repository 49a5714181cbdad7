/*
 * Binds the five ImageButtons of the item_manage_stress_close_goal layout to typed fields beside
 * its LinearLayout root. Both inflate overloads build the view tree and pass its root to bind,
 * which looks up each button by id. The private constructor is reached only from there, so a
 * returned binding never holds a null field.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemManageStressCloseGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton manageStressSmiley1;

  @NonNull
  public final ImageButton manageStressSmiley2;

  @NonNull
  public final ImageButton manageStressSmiley3;

  @NonNull
  public final ImageButton manageStressSmiley4;

  @NonNull
  public final ImageButton manageStressSmiley5;

  private ItemManageStressCloseGoalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton manageStressSmiley1, @NonNull ImageButton manageStressSmiley2,
      @NonNull ImageButton manageStressSmiley3, @NonNull ImageButton manageStressSmiley4,
      @NonNull ImageButton manageStressSmiley5) {
    this.rootView = rootView;
    this.manageStressSmiley1 = manageStressSmiley1;
    this.manageStressSmiley2 = manageStressSmiley2;
    this.manageStressSmiley3 = manageStressSmiley3;
    this.manageStressSmiley4 = manageStressSmiley4;
    this.manageStressSmiley5 = manageStressSmiley5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageStressCloseGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageStressCloseGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build LayoutParams for the root.
    // Attaching is forced off here and done below on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_manage_stress_close_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageStressCloseGoalBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run from smiley1 to smiley5, and the first null jumps past the return to the throw.
    // Example: with smiley1 and smiley2 present but smiley3 absent, the block exits with id set to
    // R.id.manage_stress_smiley3, and smiley4 and smiley5 are never searched.
    missingId: {
      id = R.id.manage_stress_smiley1;
      ImageButton manageStressSmiley1 = ViewBindings.findChildViewById(rootView, id);
      if (manageStressSmiley1 == null) {
        break missingId;
      }

      id = R.id.manage_stress_smiley2;
      ImageButton manageStressSmiley2 = ViewBindings.findChildViewById(rootView, id);
      if (manageStressSmiley2 == null) {
        break missingId;
      }

      id = R.id.manage_stress_smiley3;
      ImageButton manageStressSmiley3 = ViewBindings.findChildViewById(rootView, id);
      if (manageStressSmiley3 == null) {
        break missingId;
      }

      id = R.id.manage_stress_smiley4;
      ImageButton manageStressSmiley4 = ViewBindings.findChildViewById(rootView, id);
      if (manageStressSmiley4 == null) {
        break missingId;
      }

      id = R.id.manage_stress_smiley5;
      ImageButton manageStressSmiley5 = ViewBindings.findChildViewById(rootView, id);
      if (manageStressSmiley5 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException, not the missing-view error.
      return new ItemManageStressCloseGoalBinding((LinearLayout) rootView, manageStressSmiley1,
          manageStressSmiley2, manageStressSmiley3, manageStressSmiley4, manageStressSmiley5);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
