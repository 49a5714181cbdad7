/*
 * Binds the weight goal confirmation layout, whose root LinearLayout is itself exposed as
 * lytDecreaseWeight alongside two text views. inflate creates R.layout.lyt_decrease_weight_confirm
 * and hands its root to bind, which looks up the two text views and throws naming the first
 * missing id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class LytDecreaseWeightConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns it from the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout lytDecreaseWeight;

  @NonNull
  public final TextView txtWeightGoalValue;

  @NonNull
  public final TextView txtWeightTargetDate;

  private LytDecreaseWeightConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lytDecreaseWeight, @NonNull TextView txtWeightGoalValue,
      @NonNull TextView txtWeightTargetDate) {
    this.rootView = rootView;
    this.lytDecreaseWeight = lytDecreaseWeight;
    this.txtWeightGoalValue = txtWeightGoalValue;
    this.txtWeightTargetDate = txtWeightTargetDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytDecreaseWeightConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytDecreaseWeightConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lyt_decrease_weight_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytDecreaseWeightConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly instead of being searched for, so this step cannot yield null. A
      // root that is not a LinearLayout throws ClassCastException here, before id is first
      // assigned.
      LinearLayout lytDecreaseWeight = (LinearLayout) rootView;

      id = R.id.txt_weight_goal_value;
      TextView txtWeightGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (txtWeightGoalValue == null) {
        break missingId;
      }

      id = R.id.txt_weight_target_date;
      TextView txtWeightTargetDate = ViewBindings.findChildViewById(rootView, id);
      if (txtWeightTargetDate == null) {
        break missingId;
      }

      return new LytDecreaseWeightConfirmBinding((LinearLayout) rootView, lytDecreaseWeight,
          txtWeightGoalValue, txtWeightTargetDate);
    }
    // Reached only from a failed text view lookup, since the root cast cannot break out of the
    // block, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
