/*
 * Collects the twenty required child views of the activity_health_assessment_snapshot layout into
 * public final fields: eight ProgressBars, eight ImageViews numbered 1 to 8, one LinearLayout and
 * three TextViews, plus the RelativeLayout root returned by getRoot. Both inflate overloads
 * inflate the layout and pass its root to bind, and bind may also be called on a tree built
 * another way. bind searches for the children one after another and hands them to the private
 * constructor only if none is missing. A single absent view makes it throw, so a caller never gets
 * a partly filled binding.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityHealthAssessmentSnapshotBinding implements ViewBinding {
  /**
   * Filled by casting the argument of bind, so it is the very view that was passed in, not a copy
   * or a lookup result.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field below, this is non-null once the object exists, because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final ProgressBar PBarBp;

  @NonNull
  public final ProgressBar PBarCholHdl;

  @NonNull
  public final ProgressBar PBarCholesterol;

  @NonNull
  public final ProgressBar PBarManagingStress;

  @NonNull
  public final ProgressBar PBarNutrition;

  @NonNull
  public final ProgressBar PBarPhysicalActivity;

  @NonNull
  public final ProgressBar PBarSmoking;

  @NonNull
  public final ProgressBar PBarWeightManagement;

  @NonNull
  public final LinearLayout lytSmiley;

  @NonNull
  public final ImageView snapshot1;

  @NonNull
  public final ImageView snapshot2;

  @NonNull
  public final ImageView snapshot3;

  @NonNull
  public final ImageView snapshot4;

  @NonNull
  public final ImageView snapshot5;

  @NonNull
  public final ImageView snapshot6;

  @NonNull
  public final ImageView snapshot7;

  @NonNull
  public final ImageView snapshot8;

  @NonNull
  public final TextView txtCongratulations;

  @NonNull
  public final TextView txtHealthy;

  @NonNull
  public final TextView txtUnhealthy;

  /**
   * Parameters follow the field order. Eight ProgressBars and eight ImageViews sit side by side,
   * so a swapped argument in bind's call would still compile but would bind the wrong view to a
   * field.
   */
  private ActivityHealthAssessmentSnapshotBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar PBarBp, @NonNull ProgressBar PBarCholHdl,
      @NonNull ProgressBar PBarCholesterol, @NonNull ProgressBar PBarManagingStress,
      @NonNull ProgressBar PBarNutrition, @NonNull ProgressBar PBarPhysicalActivity,
      @NonNull ProgressBar PBarSmoking, @NonNull ProgressBar PBarWeightManagement,
      @NonNull LinearLayout lytSmiley, @NonNull ImageView snapshot1, @NonNull ImageView snapshot2,
      @NonNull ImageView snapshot3, @NonNull ImageView snapshot4, @NonNull ImageView snapshot5,
      @NonNull ImageView snapshot6, @NonNull ImageView snapshot7, @NonNull ImageView snapshot8,
      @NonNull TextView txtCongratulations, @NonNull TextView txtHealthy,
      @NonNull TextView txtUnhealthy) {
    this.rootView = rootView;
    this.PBarBp = PBarBp;
    this.PBarCholHdl = PBarCholHdl;
    this.PBarCholesterol = PBarCholesterol;
    this.PBarManagingStress = PBarManagingStress;
    this.PBarNutrition = PBarNutrition;
    this.PBarPhysicalActivity = PBarPhysicalActivity;
    this.PBarSmoking = PBarSmoking;
    this.PBarWeightManagement = PBarWeightManagement;
    this.lytSmiley = lytSmiley;
    this.snapshot1 = snapshot1;
    this.snapshot2 = snapshot2;
    this.snapshot3 = snapshot3;
    this.snapshot4 = snapshot4;
    this.snapshot5 = snapshot5;
    this.snapshot6 = snapshot6;
    this.snapshot7 = snapshot7;
    this.snapshot8 = snapshot8;
    this.txtCongratulations = txtCongratulations;
    this.txtHealthy = txtHealthy;
    this.txtUnhealthy = txtUnhealthy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the root gets no parent-derived layout params and stays
   * detached.
   */
  @NonNull
  public static ActivityHealthAssessmentSnapshotBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthAssessmentSnapshotBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root and not parent. That
    // root is what bind must receive.
    View root = inflater.inflate(R.layout.activity_health_assessment_snapshot, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthAssessmentSnapshotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores its id before searching, and a failed search leaves the block through
    // break. This keeps id pointing at the view that was not found.
    missingId: {
      // The first failing lookup decides the error. If both snapshot3 and txt_healthy are absent,
      // only snapshot3 is reported, because the search stops there.
      id = R.id.PBar_bp;
      ProgressBar PBarBp = ViewBindings.findChildViewById(rootView, id);
      if (PBarBp == null) {
        break missingId;
      }

      id = R.id.PBar_chol_hdl;
      ProgressBar PBarCholHdl = ViewBindings.findChildViewById(rootView, id);
      if (PBarCholHdl == null) {
        break missingId;
      }

      id = R.id.PBar_cholesterol;
      ProgressBar PBarCholesterol = ViewBindings.findChildViewById(rootView, id);
      if (PBarCholesterol == null) {
        break missingId;
      }

      id = R.id.PBar_managing_stress;
      ProgressBar PBarManagingStress = ViewBindings.findChildViewById(rootView, id);
      if (PBarManagingStress == null) {
        break missingId;
      }

      id = R.id.PBar_nutrition;
      ProgressBar PBarNutrition = ViewBindings.findChildViewById(rootView, id);
      if (PBarNutrition == null) {
        break missingId;
      }

      id = R.id.PBar_physical_activity;
      ProgressBar PBarPhysicalActivity = ViewBindings.findChildViewById(rootView, id);
      if (PBarPhysicalActivity == null) {
        break missingId;
      }

      id = R.id.PBar_smoking;
      ProgressBar PBarSmoking = ViewBindings.findChildViewById(rootView, id);
      if (PBarSmoking == null) {
        break missingId;
      }

      id = R.id.PBar_weight_management;
      ProgressBar PBarWeightManagement = ViewBindings.findChildViewById(rootView, id);
      if (PBarWeightManagement == null) {
        break missingId;
      }

      id = R.id.lyt_smiley;
      LinearLayout lytSmiley = ViewBindings.findChildViewById(rootView, id);
      if (lytSmiley == null) {
        break missingId;
      }

      // The eight snapshot views are separate ids, each searched and checked on its own rather
      // than in a loop, so each one can be the reported missing view.
      id = R.id.snapshot1;
      ImageView snapshot1 = ViewBindings.findChildViewById(rootView, id);
      if (snapshot1 == null) {
        break missingId;
      }

      id = R.id.snapshot2;
      ImageView snapshot2 = ViewBindings.findChildViewById(rootView, id);
      if (snapshot2 == null) {
        break missingId;
      }

      id = R.id.snapshot3;
      ImageView snapshot3 = ViewBindings.findChildViewById(rootView, id);
      if (snapshot3 == null) {
        break missingId;
      }

      id = R.id.snapshot4;
      ImageView snapshot4 = ViewBindings.findChildViewById(rootView, id);
      if (snapshot4 == null) {
        break missingId;
      }

      id = R.id.snapshot5;
      ImageView snapshot5 = ViewBindings.findChildViewById(rootView, id);
      if (snapshot5 == null) {
        break missingId;
      }

      id = R.id.snapshot6;
      ImageView snapshot6 = ViewBindings.findChildViewById(rootView, id);
      if (snapshot6 == null) {
        break missingId;
      }

      id = R.id.snapshot7;
      ImageView snapshot7 = ViewBindings.findChildViewById(rootView, id);
      if (snapshot7 == null) {
        break missingId;
      }

      id = R.id.snapshot8;
      ImageView snapshot8 = ViewBindings.findChildViewById(rootView, id);
      if (snapshot8 == null) {
        break missingId;
      }

      id = R.id.txt_congratulations;
      TextView txtCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (txtCongratulations == null) {
        break missingId;
      }

      id = R.id.txt_healthy;
      TextView txtHealthy = ViewBindings.findChildViewById(rootView, id);
      if (txtHealthy == null) {
        break missingId;
      }

      id = R.id.txt_unhealthy;
      TextView txtUnhealthy = ViewBindings.findChildViewById(rootView, id);
      if (txtUnhealthy == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded. The cast of rootView throws
      // ClassCastException if the root is not a RelativeLayout, so that check comes after every
      // missing-view check.
      return new ActivityHealthAssessmentSnapshotBinding((RelativeLayout) rootView, PBarBp,
          PBarCholHdl, PBarCholesterol, PBarManagingStress, PBarNutrition, PBarPhysicalActivity,
          PBarSmoking, PBarWeightManagement, lytSmiley, snapshot1, snapshot2, snapshot3, snapshot4,
          snapshot5, snapshot6, snapshot7, snapshot8, txtCongratulations, txtHealthy, txtUnhealthy);
    }
    // The block is left only through a break, so id here is always the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // If inflate was called with attachToParent true, the root is already a child of parent when
    // this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
