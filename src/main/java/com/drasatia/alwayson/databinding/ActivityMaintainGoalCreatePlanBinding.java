/*
 * Gives typed access to the views of the activity_maintain_goal_create_plan layout, rooted at a
 * RelativeLayout, including an ExpandableListView and the text and layout views around it. inflate
 * builds the layout and hands its root to bind; bind resolves each child by id, stopping with an
 * exception at the first one missing, and only a full set reaches the private constructor.
 * relativeLayoutPage4 differs from the other fields: it is the root itself, so it and getRoot
 * return the same object.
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

public final class ActivityMaintainGoalCreatePlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout availableActionStepsLayout;

  @NonNull
  public final TextView createPlanPageIndicator;

  @NonNull
  public final RelativeLayout lytMaintainGoalConfirm;

  @NonNull
  public final ExpandableListView maintainGoalExpandableList;

  @NonNull
  public final RelativeLayout relativeBlueGoalLayout;

  @NonNull
  public final RelativeLayout relativeLayoutPage4;

  @NonNull
  public final TextView textAvailableActionSteps;

  @NonNull
  public final TextView textCreateAPlan;

  @NonNull
  public final TextView textSelectActionSteps;

  private ActivityMaintainGoalCreatePlanBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout availableActionStepsLayout,
      @NonNull TextView createPlanPageIndicator,
      @NonNull RelativeLayout lytMaintainGoalConfirm,
      @NonNull ExpandableListView maintainGoalExpandableList,
      @NonNull RelativeLayout relativeBlueGoalLayout, @NonNull RelativeLayout relativeLayoutPage4,
      @NonNull TextView textAvailableActionSteps, @NonNull TextView textCreateAPlan,
      @NonNull TextView textSelectActionSteps) {
    this.rootView = rootView;
    this.availableActionStepsLayout = availableActionStepsLayout;
    this.createPlanPageIndicator = createPlanPageIndicator;
    this.lytMaintainGoalConfirm = lytMaintainGoalConfirm;
    this.maintainGoalExpandableList = maintainGoalExpandableList;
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
  public static ActivityMaintainGoalCreatePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; passing parent while keeping
   * attachToRoot false lets the inflater set the root's layout params without returning the
   * parent.
   */
  @NonNull
  public static ActivityMaintainGoalCreatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maintain_goal_create_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; besides the final constructor call, it is also cast midway
   * through the lookups.
   */
  @NonNull
  public static ActivityMaintainGoalCreatePlanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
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

      id = R.id.lyt_maintain_goal_confirm;
      RelativeLayout lytMaintainGoalConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lytMaintainGoalConfirm == null) {
        break missingId;
      }

      id = R.id.maintain_goal_expandable_list;
      ExpandableListView maintainGoalExpandableList = ViewBindings.findChildViewById(rootView, id);
      if (maintainGoalExpandableList == null) {
        break missingId;
      }

      id = R.id.relative_blue_goal_layout;
      RelativeLayout relativeBlueGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeBlueGoalLayout == null) {
        break missingId;
      }

      // No lookup and no id change: the root itself is used, so a missing view is never reported
      // under this field. The cast runs before the three text lookups, so for a root of another
      // type a ClassCastException is thrown here, even if one of those text views is also absent.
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

      // Reached only when every lookup found its view, so no constructor argument is null.
      return new ActivityMaintainGoalCreatePlanBinding((RelativeLayout) rootView,
          availableActionStepsLayout, createPlanPageIndicator, lytMaintainGoalConfirm,
          maintainGoalExpandableList, relativeBlueGoalLayout, relativeLayoutPage4,
          textAvailableActionSteps, textCreateAPlan, textSelectActionSteps);
    }
    // id still holds the constant set just before the failed lookup, since the relativeLayoutPage4
    // step never assigns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
