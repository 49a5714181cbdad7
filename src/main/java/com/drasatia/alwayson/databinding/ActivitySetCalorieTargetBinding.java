/*
 * Inflates the calorie-target layout, rooted in a RelativeLayout, and exposes eleven of its
 * children as typed final fields: a button, a linear layout, two radio buttons, six text views and
 * one edit text. Both inflate overloads end in bind, which looks each child up by resource ID in a
 * fixed order and either returns a fully populated instance or throws for the first missing one.
 * The instance holds no other state; getRoot returns the same root that bind received, so a caller
 * can attach it after binding.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivitySetCalorieTargetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSetCalorieTarget;

  @NonNull
  public final LinearLayout lytCustom;

  @NonNull
  public final RadioButton radioCustom;

  @NonNull
  public final RadioButton radioRecommended;

  @NonNull
  public final TextView txtCalorieTargetIntimation;

  @NonNull
  public final TextView txtChooseCalore;

  @NonNull
  public final TextView txtCurrentCalorieTarget;

  @NonNull
  public final TextView txtCustomCalorieUnit;

  /**
   * The only editable field here; it is typed EditText, so its lookup in bind fails with a
   * ClassCastException, not a missing-view error, if the layout declares a plain TextView under
   * that ID.
   */
  @NonNull
  public final EditText txtCustomCalorieValue;

  @NonNull
  public final TextView txtRecommendedCalorieUnit;

  @NonNull
  public final TextView txtRecommendedCalorieValue;

  private ActivitySetCalorieTargetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSetCalorieTarget, @NonNull LinearLayout lytCustom,
      @NonNull RadioButton radioCustom, @NonNull RadioButton radioRecommended,
      @NonNull TextView txtCalorieTargetIntimation, @NonNull TextView txtChooseCalore,
      @NonNull TextView txtCurrentCalorieTarget, @NonNull TextView txtCustomCalorieUnit,
      @NonNull EditText txtCustomCalorieValue, @NonNull TextView txtRecommendedCalorieUnit,
      @NonNull TextView txtRecommendedCalorieValue) {
    this.rootView = rootView;
    this.btnSetCalorieTarget = btnSetCalorieTarget;
    this.lytCustom = lytCustom;
    this.radioCustom = radioCustom;
    this.radioRecommended = radioRecommended;
    this.txtCalorieTargetIntimation = txtCalorieTargetIntimation;
    this.txtChooseCalore = txtChooseCalore;
    this.txtCurrentCalorieTarget = txtCurrentCalorieTarget;
    this.txtCustomCalorieUnit = txtCustomCalorieUnit;
    this.txtCustomCalorieValue = txtCustomCalorieValue;
    this.txtRecommendedCalorieUnit = txtRecommendedCalorieUnit;
    this.txtRecommendedCalorieValue = txtRecommendedCalorieValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetCalorieTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which yields a detached root with
    // default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetCalorieTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; the parent, if any, only supplies layout params for the
    // root. The manual addView keeps the attach step separate from binding.
    View root = inflater.inflate(R.layout.activity_set_calorie_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetCalorieTargetBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven lookups stores its ID in id before searching, and the first null result
    // leaves the block with that ID. For example, if radio_recommended is absent, the button,
    // lyt_custom and radio_custom lookups succeed, then the break fires with id equal to
    // R.id.radio_recommended, and the remaining seven are never searched.
    missingId: {
      id = R.id.btn_set_calorie_target;
      Button btnSetCalorieTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnSetCalorieTarget == null) {
        break missingId;
      }

      id = R.id.lyt_custom;
      LinearLayout lytCustom = ViewBindings.findChildViewById(rootView, id);
      if (lytCustom == null) {
        break missingId;
      }

      id = R.id.radio_custom;
      RadioButton radioCustom = ViewBindings.findChildViewById(rootView, id);
      if (radioCustom == null) {
        break missingId;
      }

      id = R.id.radio_recommended;
      RadioButton radioRecommended = ViewBindings.findChildViewById(rootView, id);
      if (radioRecommended == null) {
        break missingId;
      }

      id = R.id.txt_calorie_target_intimation;
      TextView txtCalorieTargetIntimation = ViewBindings.findChildViewById(rootView, id);
      if (txtCalorieTargetIntimation == null) {
        break missingId;
      }

      id = R.id.txt_choose_calore;
      TextView txtChooseCalore = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseCalore == null) {
        break missingId;
      }

      id = R.id.txt_current_calorie_target;
      TextView txtCurrentCalorieTarget = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentCalorieTarget == null) {
        break missingId;
      }

      id = R.id.txt_custom_calorie_unit;
      TextView txtCustomCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomCalorieUnit == null) {
        break missingId;
      }

      id = R.id.txt_custom_calorie_value;
      EditText txtCustomCalorieValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomCalorieValue == null) {
        break missingId;
      }

      id = R.id.txt_recommended_calorie_unit;
      TextView txtRecommendedCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommendedCalorieUnit == null) {
        break missingId;
      }

      id = R.id.txt_recommended_calorie_value;
      TextView txtRecommendedCalorieValue = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommendedCalorieValue == null) {
        break missingId;
      }

      // Runs only after all eleven views were found. The cast requires the layout's root element
      // to be a RelativeLayout; a different root type throws ClassCastException here.
      return new ActivitySetCalorieTargetBinding((RelativeLayout) rootView, btnSetCalorieTarget,
          lytCustom, radioCustom, radioRecommended, txtCalorieTargetIntimation, txtChooseCalore,
          txtCurrentCalorieTarget, txtCustomCalorieUnit, txtCustomCalorieValue,
          txtRecommendedCalorieUnit, txtRecommendedCalorieValue);
    }
    // The failed ID is resolved to its package:type/entry resource name for the message; the
    // thrown exception is a NullPointerException so callers see a null-style failure naming the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
