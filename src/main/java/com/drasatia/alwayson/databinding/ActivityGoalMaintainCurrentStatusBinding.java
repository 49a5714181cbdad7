/*
 * Maps the goal maintenance current-status layout onto typed fields: thirteen children found by
 * id, plus the root, which is also exposed as maintainGoalLayoutMain. Either inflate overload
 * produces a tree and passes it to bind. bind looks the children up in order, leaves at the first
 * one that is absent and throws NullPointerException with its resource name. When every lookup
 * succeeds, bind casts the root once and passes that same object as both the private root and the
 * public maintainGoalLayoutMain field, so the two always refer to one view.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityGoalMaintainCurrentStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any kind of view carrying this id satisfies bind.
   */
  @NonNull
  public final View blank;

  @NonNull
  public final TextView maintainGoalCurrentStatusDescription;

  /**
   * Same object as rootView; it is never looked up by id, so it can never be the view reported
   * missing.
   */
  @NonNull
  public final RelativeLayout maintainGoalLayoutMain;

  @NonNull
  public final RelativeLayout maintainGoalLytCreatePlan;

  @NonNull
  public final TextView maintainGoalPageIndicator;

  @NonNull
  public final RelativeLayout maintainGoalSetLayout;

  @NonNull
  public final ImageView maintainGoalSetYourGoalArrow;

  @NonNull
  public final LinearLayout maintainWeightLayout;

  @NonNull
  public final EditText maintainWeightValue;

  @NonNull
  public final TextView textCurrentStatusMaintainGoal;

  @NonNull
  public final EditText tobaccoFreeDays;

  @NonNull
  public final LinearLayout tobaccoFreeStatusLayout;

  @NonNull
  public final TextView tobaccoStatusQuitText;

  @NonNull
  public final TextView txtCreatePlan;

  /**
   * Receives the root twice, as rootView and as maintainGoalLayoutMain, and only stores what bind
   * has already checked.
   */
  private ActivityGoalMaintainCurrentStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull View blank, @NonNull TextView maintainGoalCurrentStatusDescription,
      @NonNull RelativeLayout maintainGoalLayoutMain,
      @NonNull RelativeLayout maintainGoalLytCreatePlan,
      @NonNull TextView maintainGoalPageIndicator, @NonNull RelativeLayout maintainGoalSetLayout,
      @NonNull ImageView maintainGoalSetYourGoalArrow,
      @NonNull LinearLayout maintainWeightLayout, @NonNull EditText maintainWeightValue,
      @NonNull TextView textCurrentStatusMaintainGoal, @NonNull EditText tobaccoFreeDays,
      @NonNull LinearLayout tobaccoFreeStatusLayout, @NonNull TextView tobaccoStatusQuitText,
      @NonNull TextView txtCreatePlan) {
    this.rootView = rootView;
    this.blank = blank;
    this.maintainGoalCurrentStatusDescription = maintainGoalCurrentStatusDescription;
    this.maintainGoalLayoutMain = maintainGoalLayoutMain;
    this.maintainGoalLytCreatePlan = maintainGoalLytCreatePlan;
    this.maintainGoalPageIndicator = maintainGoalPageIndicator;
    this.maintainGoalSetLayout = maintainGoalSetLayout;
    this.maintainGoalSetYourGoalArrow = maintainGoalSetYourGoalArrow;
    this.maintainWeightLayout = maintainWeightLayout;
    this.maintainWeightValue = maintainWeightValue;
    this.textCurrentStatusMaintainGoal = textCurrentStatusMaintainGoal;
    this.tobaccoFreeDays = tobaccoFreeDays;
    this.tobaccoFreeStatusLayout = tobaccoFreeStatusLayout;
    this.tobaccoStatusQuitText = tobaccoStatusQuitText;
    this.txtCreatePlan = txtCreatePlan;
  }

  /**
   * Returns the root, identical to maintainGoalLayoutMain.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityGoalMaintainCurrentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoalMaintainCurrentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true the root is added by addView below, so
    // the parent must then be non-null; a null parent is fine when not attaching.
    View root = inflater.inflate(R.layout.activity_goal_maintain_current_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoalMaintainCurrentStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Thirteen ids are checked in field order; if maintain_weight_layout and txt_create_plan were
    // both absent, id would hold R.id.maintain_weight_layout on leaving.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.maintain_goal_current_status_description;
      TextView maintainGoalCurrentStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (maintainGoalCurrentStatusDescription == null) {
        break missingId;
      }

      // The root view fills this field without a lookup. The cast throws ClassCastException for a
      // root that is not a RelativeLayout, and it runs only after blank and the description have
      // been found.
      RelativeLayout maintainGoalLayoutMain = (RelativeLayout) rootView;

      id = R.id.maintain_goal_lyt_create_plan;
      RelativeLayout maintainGoalLytCreatePlan = ViewBindings.findChildViewById(rootView, id);
      if (maintainGoalLytCreatePlan == null) {
        break missingId;
      }

      id = R.id.maintain_goal_page_indicator;
      TextView maintainGoalPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (maintainGoalPageIndicator == null) {
        break missingId;
      }

      id = R.id.maintain_goal_set_layout;
      RelativeLayout maintainGoalSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (maintainGoalSetLayout == null) {
        break missingId;
      }

      id = R.id.maintain_goal_set_your_goal_arrow;
      ImageView maintainGoalSetYourGoalArrow = ViewBindings.findChildViewById(rootView, id);
      if (maintainGoalSetYourGoalArrow == null) {
        break missingId;
      }

      id = R.id.maintain_weight_layout;
      LinearLayout maintainWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (maintainWeightLayout == null) {
        break missingId;
      }

      id = R.id.maintain_weight_value;
      EditText maintainWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (maintainWeightValue == null) {
        break missingId;
      }

      id = R.id.text_current_status_maintain_goal;
      TextView textCurrentStatusMaintainGoal = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentStatusMaintainGoal == null) {
        break missingId;
      }

      id = R.id.tobacco_free_days;
      EditText tobaccoFreeDays = ViewBindings.findChildViewById(rootView, id);
      if (tobaccoFreeDays == null) {
        break missingId;
      }

      id = R.id.tobacco_free_status_layout;
      LinearLayout tobaccoFreeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (tobaccoFreeStatusLayout == null) {
        break missingId;
      }

      id = R.id.tobacco_status_quit_text;
      TextView tobaccoStatusQuitText = ViewBindings.findChildViewById(rootView, id);
      if (tobaccoStatusQuitText == null) {
        break missingId;
      }

      id = R.id.txt_create_plan;
      TextView txtCreatePlan = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatePlan == null) {
        break missingId;
      }

      // The same cast root fills both the first and the fourth constructor arguments.
      return new ActivityGoalMaintainCurrentStatusBinding(maintainGoalLayoutMain, blank,
          maintainGoalCurrentStatusDescription, maintainGoalLayoutMain, maintainGoalLytCreatePlan,
          maintainGoalPageIndicator, maintainGoalSetLayout, maintainGoalSetYourGoalArrow,
          maintainWeightLayout, maintainWeightValue, textCurrentStatusMaintainGoal,
          tobaccoFreeDays, tobaccoFreeStatusLayout, tobaccoStatusQuitText, txtCreatePlan);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
