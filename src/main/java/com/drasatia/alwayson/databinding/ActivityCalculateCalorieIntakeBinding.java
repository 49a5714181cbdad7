/*
 * Binds the calorie intake calculator screen. Its RelativeLayout root holds a personal-info form
 * (gender, goal and activity level spinners, feet and inch spinners, a weight field), two buttons
 * and a success section with result labels. Each inflate overload ends in bind, which fetches all
 * 22 required children in field order and returns a binding only when every one is present. The
 * first absent view ends the search, and its resource name is thrown in a NullPointerException.
 * The private constructor only stores the views, so bind is the only way an instance is made and
 * every public field is non-null.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityCalculateCalorieIntakeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBackToMyNutrition;

  @NonNull
  public final Button btnCalculateSetTarget;

  @NonNull
  public final EditText editTextWeight;

  @NonNull
  public final LinearLayout lytActivityLevel;

  @NonNull
  public final FrameLayout lytFeetFrame;

  @NonNull
  public final LinearLayout lytGender;

  @NonNull
  public final LinearLayout lytGoal;

  @NonNull
  public final LinearLayout lytHeight;

  @NonNull
  public final FrameLayout lytInchFrame;

  @NonNull
  public final RelativeLayout lytPersonalInfo;

  /**
   * bind requires this section as well as lytPersonalInfo, so neither id can be dropped from the
   * layout without bind throwing.
   */
  @NonNull
  public final RelativeLayout lytSuccessCalorieLayout;

  @NonNull
  public final LinearLayout lytWeight;

  @NonNull
  public final Spinner spinnerActivityLevel;

  @NonNull
  public final Spinner spinnerFeet;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final Spinner spinnerGoal;

  @NonNull
  public final Spinner spinnerInch;

  @NonNull
  public final TextView txtCaloriePerDay;

  @NonNull
  public final TextView txtEnterInfoBelow;

  @NonNull
  public final TextView txtFinalCalorieValue;

  @NonNull
  public final TextView txtSetCalorieTarget;

  @NonNull
  public final TextView txtYouHaveSet;

  private ActivityCalculateCalorieIntakeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBackToMyNutrition, @NonNull Button btnCalculateSetTarget,
      @NonNull EditText editTextWeight, @NonNull LinearLayout lytActivityLevel,
      @NonNull FrameLayout lytFeetFrame, @NonNull LinearLayout lytGender,
      @NonNull LinearLayout lytGoal, @NonNull LinearLayout lytHeight,
      @NonNull FrameLayout lytInchFrame, @NonNull RelativeLayout lytPersonalInfo,
      @NonNull RelativeLayout lytSuccessCalorieLayout, @NonNull LinearLayout lytWeight,
      @NonNull Spinner spinnerActivityLevel, @NonNull Spinner spinnerFeet,
      @NonNull Spinner spinnerGender, @NonNull Spinner spinnerGoal, @NonNull Spinner spinnerInch,
      @NonNull TextView txtCaloriePerDay, @NonNull TextView txtEnterInfoBelow,
      @NonNull TextView txtFinalCalorieValue, @NonNull TextView txtSetCalorieTarget,
      @NonNull TextView txtYouHaveSet) {
    this.rootView = rootView;
    this.btnBackToMyNutrition = btnBackToMyNutrition;
    this.btnCalculateSetTarget = btnCalculateSetTarget;
    this.editTextWeight = editTextWeight;
    this.lytActivityLevel = lytActivityLevel;
    this.lytFeetFrame = lytFeetFrame;
    this.lytGender = lytGender;
    this.lytGoal = lytGoal;
    this.lytHeight = lytHeight;
    this.lytInchFrame = lytInchFrame;
    this.lytPersonalInfo = lytPersonalInfo;
    this.lytSuccessCalorieLayout = lytSuccessCalorieLayout;
    this.lytWeight = lytWeight;
    this.spinnerActivityLevel = spinnerActivityLevel;
    this.spinnerFeet = spinnerFeet;
    this.spinnerGender = spinnerGender;
    this.spinnerGoal = spinnerGoal;
    this.spinnerInch = spinnerInch;
    this.txtCaloriePerDay = txtCaloriePerDay;
    this.txtEnterInfoBelow = txtEnterInfoBelow;
    this.txtFinalCalorieValue = txtFinalCalorieValue;
    this.txtSetCalorieTarget = txtSetCalorieTarget;
    this.txtYouHaveSet = txtYouHaveSet;
  }

  /**
   * Returns the same view that was passed to bind, narrowing ViewBinding's View return type to
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculateCalorieIntakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculateCalorieIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If the inflater attached the view, it would return the parent instead of the inflated view,
    // and bind would search and cast the wrong tree. Attaching is therefore done by hand below,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_calculate_calorie_intake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculateCalorieIntakeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Lookups follow field order, not screen order, and stop at the first null: with
      // spinner_feet and txt_you_have_set both absent, the error names spinner_feet.
      id = R.id.btn_back_to_my_nutrition;
      Button btnBackToMyNutrition = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToMyNutrition == null) {
        break missingId;
      }

      id = R.id.btn_calculate_set_target;
      Button btnCalculateSetTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculateSetTarget == null) {
        break missingId;
      }

      id = R.id.edit_text_weight;
      EditText editTextWeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextWeight == null) {
        break missingId;
      }

      id = R.id.lyt_activity_level;
      LinearLayout lytActivityLevel = ViewBindings.findChildViewById(rootView, id);
      if (lytActivityLevel == null) {
        break missingId;
      }

      // The frames and their spinners (lyt_feet_frame with spinner_feet, lyt_inch_frame with
      // spinner_inch) are looked up independently. Each id only has to exist somewhere below the
      // root, with no check on how they nest.
      id = R.id.lyt_feet_frame;
      FrameLayout lytFeetFrame = ViewBindings.findChildViewById(rootView, id);
      if (lytFeetFrame == null) {
        break missingId;
      }

      id = R.id.lyt_gender;
      LinearLayout lytGender = ViewBindings.findChildViewById(rootView, id);
      if (lytGender == null) {
        break missingId;
      }

      id = R.id.lyt_goal;
      LinearLayout lytGoal = ViewBindings.findChildViewById(rootView, id);
      if (lytGoal == null) {
        break missingId;
      }

      id = R.id.lyt_height;
      LinearLayout lytHeight = ViewBindings.findChildViewById(rootView, id);
      if (lytHeight == null) {
        break missingId;
      }

      id = R.id.lyt_inch_frame;
      FrameLayout lytInchFrame = ViewBindings.findChildViewById(rootView, id);
      if (lytInchFrame == null) {
        break missingId;
      }

      id = R.id.lyt_personal_info;
      RelativeLayout lytPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytPersonalInfo == null) {
        break missingId;
      }

      id = R.id.lyt_success_calorie_layout;
      RelativeLayout lytSuccessCalorieLayout = ViewBindings.findChildViewById(rootView, id);
      if (lytSuccessCalorieLayout == null) {
        break missingId;
      }

      id = R.id.lyt_weight;
      LinearLayout lytWeight = ViewBindings.findChildViewById(rootView, id);
      if (lytWeight == null) {
        break missingId;
      }

      // The five spinners are checked after the buttons, the weight field and the layouts, so a
      // layout missing both a container and a spinner reports the container.
      id = R.id.spinner_activity_level;
      Spinner spinnerActivityLevel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerActivityLevel == null) {
        break missingId;
      }

      id = R.id.spinner_feet;
      Spinner spinnerFeet = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFeet == null) {
        break missingId;
      }

      id = R.id.spinner_gender;
      Spinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.spinner_goal;
      Spinner spinnerGoal = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGoal == null) {
        break missingId;
      }

      id = R.id.spinner_inch;
      Spinner spinnerInch = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInch == null) {
        break missingId;
      }

      // The five text views come last, so an error naming one of them means every earlier child
      // was found.
      id = R.id.txt_calorie_per_day;
      TextView txtCaloriePerDay = ViewBindings.findChildViewById(rootView, id);
      if (txtCaloriePerDay == null) {
        break missingId;
      }

      id = R.id.txt_enter_info_below;
      TextView txtEnterInfoBelow = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterInfoBelow == null) {
        break missingId;
      }

      id = R.id.txt_final_calorie_value;
      TextView txtFinalCalorieValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFinalCalorieValue == null) {
        break missingId;
      }

      id = R.id.txt_setCalorie_target;
      TextView txtSetCalorieTarget = ViewBindings.findChildViewById(rootView, id);
      if (txtSetCalorieTarget == null) {
        break missingId;
      }

      id = R.id.txt_you_have_set;
      TextView txtYouHaveSet = ViewBindings.findChildViewById(rootView, id);
      if (txtYouHaveSet == null) {
        break missingId;
      }

      // Every lookup has passed, so all 22 views are non-null. The cast to RelativeLayout fails
      // with ClassCastException if the layout root is another type.
      return new ActivityCalculateCalorieIntakeBinding((RelativeLayout) rootView,
          btnBackToMyNutrition, btnCalculateSetTarget, editTextWeight, lytActivityLevel, lytFeetFrame,
          lytGender, lytGoal, lytHeight, lytInchFrame, lytPersonalInfo, lytSuccessCalorieLayout,
          lytWeight, spinnerActivityLevel, spinnerFeet, spinnerGender, spinnerGoal, spinnerInch,
          txtCaloriePerDay, txtEnterInfoBelow, txtFinalCalorieValue, txtSetCalorieTarget,
          txtYouHaveSet);
    }
    // id is the last value assigned above, which is the lookup that failed. For example, a missing
    // spinner_goal yields a message ending in :id/spinner_goal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
