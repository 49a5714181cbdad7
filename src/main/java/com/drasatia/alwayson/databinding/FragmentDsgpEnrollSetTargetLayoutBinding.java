/*
 * Binds one layout, a RelativeLayout root with six required child views, to typed final fields.
 * Callers either inflate the layout through one of the two inflate overloads or pass an existing
 * view to bind. Both paths end in bind, which looks up every required child by id. It then either
 * builds the instance or throws, naming the first id it did not find. The fields are set once in
 * the private constructor and never change, so each instance stays tied to the one view tree it
 * was bound to.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class FragmentDsgpEnrollSetTargetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lytTargetValues;

  @NonNull
  public final ImageView selectedCategoryIcon;

  @NonNull
  public final ScrollView targetSetLayout;

  @NonNull
  public final TextView textSetTargetTip;

  @NonNull
  public final TextView txtNextCta;

  @NonNull
  public final TextView txtSetMeasurementGoal;

  private FragmentDsgpEnrollSetTargetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lytTargetValues, @NonNull ImageView selectedCategoryIcon,
      @NonNull ScrollView targetSetLayout, @NonNull TextView textSetTargetTip,
      @NonNull TextView txtNextCta, @NonNull TextView txtSetMeasurementGoal) {
    this.rootView = rootView;
    this.lytTargetValues = lytTargetValues;
    this.selectedCategoryIcon = selectedCategoryIcon;
    this.targetSetLayout = targetSetLayout;
    this.textSetTargetTip = textSetTargetTip;
    this.txtNextCta = txtNextCta;
    this.txtSetMeasurementGoal = txtSetMeasurementGoal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDsgpEnrollSetTargetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDsgpEnrollSetTargetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout
    // parameters. Attaching is done by addView below, and the value handed to bind is the inflated
    // root itself, never the parent.
    View root = inflater.inflate(R.layout.fragment_dsgp_enroll_set_target_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDsgpEnrollSetTargetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor call, leaving
    // id set to the id that was not found. Lookups run in a fixed order, so only the first missing
    // view is reported even if several are absent.
    missingId: {
      id = R.id.lyt_target_values;
      LinearLayout lytTargetValues = ViewBindings.findChildViewById(rootView, id);
      if (lytTargetValues == null) {
        break missingId;
      }

      id = R.id.selected_category_icon;
      ImageView selectedCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedCategoryIcon == null) {
        break missingId;
      }

      id = R.id.target_set_layout;
      ScrollView targetSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetSetLayout == null) {
        break missingId;
      }

      id = R.id.text_set_target_tip;
      TextView textSetTargetTip = ViewBindings.findChildViewById(rootView, id);
      if (textSetTargetTip == null) {
        break missingId;
      }

      id = R.id.txt_next_cta;
      TextView txtNextCta = ViewBindings.findChildViewById(rootView, id);
      if (txtNextCta == null) {
        break missingId;
      }

      id = R.id.txt_set_measurement_goal;
      TextView txtSetMeasurementGoal = ViewBindings.findChildViewById(rootView, id);
      if (txtSetMeasurementGoal == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout. A tree with another root
      // type fails here with ClassCastException rather than with the missing-id exception below.
      return new FragmentDsgpEnrollSetTargetLayoutBinding((RelativeLayout) rootView,
          lytTargetValues, selectedCategoryIcon, targetSetLayout, textSetTargetTip, txtNextCta,
          txtSetMeasurementGoal);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
