/*
 * Binds the create-plan screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_improve_fitness_create_plan and hands it to bind, which looks up each required
 * child by id and fails fast if one is absent. The resulting object holds the root RelativeLayout
 * plus direct references to its nested layouts, text views and the expandable goal list, so
 * callers read fields instead of searching the tree themselves.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityImproveFitnessCreatePlanBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same object is also exposed as relativeLayoutPage4 and returned
   * by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout availableActionStepsLayout;

  @NonNull
  public final TextView createPlanPageIndicator;

  @NonNull
  public final ExpandableListView expandableListViewGoal;

  @NonNull
  public final RelativeLayout layoutImproveFitnessConfirmGoal;

  @NonNull
  public final RelativeLayout relativeBlueGoalLayout;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot refer
   * to one view.
   */
  @NonNull
  public final RelativeLayout relativeLayoutPage4;

  @NonNull
  public final TextView textAvailableActionSteps;

  @NonNull
  public final TextView textCreateAPlan;

  @NonNull
  public final TextView textSelectActionSteps;

  /**
   * Private, so instances come only from bind, after every required view has been found non-null.
   */
  private ActivityImproveFitnessCreatePlanBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout availableActionStepsLayout,
      @NonNull TextView createPlanPageIndicator, @NonNull ExpandableListView expandableListViewGoal,
      @NonNull RelativeLayout layoutImproveFitnessConfirmGoal,
      @NonNull RelativeLayout relativeBlueGoalLayout,
      @NonNull RelativeLayout relativeLayoutPage4, @NonNull TextView textAvailableActionSteps,
      @NonNull TextView textCreateAPlan, @NonNull TextView textSelectActionSteps) {
    this.rootView = rootView;
    this.availableActionStepsLayout = availableActionStepsLayout;
    this.createPlanPageIndicator = createPlanPageIndicator;
    this.expandableListViewGoal = expandableListViewGoal;
    this.layoutImproveFitnessConfirmGoal = layoutImproveFitnessConfirmGoal;
    this.relativeBlueGoalLayout = relativeBlueGoalLayout;
    this.relativeLayoutPage4 = relativeLayoutPage4;
    this.textAvailableActionSteps = textAvailableActionSteps;
    this.textCreateAPlan = textCreateAPlan;
    this.textSelectActionSteps = textSelectActionSteps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImproveFitnessCreatePlanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the tree is created detached; the caller must place getRoot() where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImproveFitnessCreatePlanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than parent, which is what
    // bind expects; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_improve_fitness_create_plan, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImproveFitnessCreatePlanBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was missing.
    int id;
    // A null from any lookup breaks out of this block and skips the return; lookups run in order,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.available_action_steps_layout;
      RelativeLayout availableActionStepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableActionStepsLayout == null) {
        break missingId;
      }

      id = R.id.create_plan_page_indicator;
      TextView createPlanPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (createPlanPageIndicator == null) {
        break missingId;
      }

      id = R.id.expandableListView_goal;
      ExpandableListView expandableListViewGoal = ViewBindings.findChildViewById(rootView, id);
      if (expandableListViewGoal == null) {
        break missingId;
      }

      id = R.id.layoutImproveFitnessConfirmGoal;
      RelativeLayout layoutImproveFitnessConfirmGoal = ViewBindings.findChildViewById(rootView, id);
      if (layoutImproveFitnessConfirmGoal == null) {
        break missingId;
      }

      id = R.id.relative_blue_goal_layout;
      RelativeLayout relativeBlueGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeBlueGoalLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout relativeLayoutPage4 = (RelativeLayout) rootView;

      id = R.id.text_available_action_steps;
      TextView textAvailableActionSteps = ViewBindings.findChildViewById(rootView, id);
      if (textAvailableActionSteps == null) {
        break missingId;
      }

      id = R.id.text_create_a_plan;
      TextView textCreateAPlan = ViewBindings.findChildViewById(rootView, id);
      if (textCreateAPlan == null) {
        break missingId;
      }

      id = R.id.text_select_action_steps;
      TextView textSelectActionSteps = ViewBindings.findChildViewById(rootView, id);
      if (textSelectActionSteps == null) {
        break missingId;
      }

      return new ActivityImproveFitnessCreatePlanBinding((RelativeLayout) rootView,
          availableActionStepsLayout, createPlanPageIndicator, expandableListViewGoal,
          layoutImproveFitnessConfirmGoal, relativeBlueGoalLayout, relativeLayoutPage4,
          textAvailableActionSteps, textCreateAPlan, textSelectActionSteps);
    }
    // Reached only via break. getResourceName turns the int id into its full resource name, e.g. a
    // missing text_create_a_plan gives a message ending in ":id/text_create_a_plan".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
