/*
 * Keeps typed references to the views of the activity_close_goal layout, so callers reach them
 * without repeated lookups. inflate builds the view tree from that layout and passes its root to
 * bind. bind finds each required child by id and stops at the first one that is absent, throwing
 * with that view's resource name. Otherwise it hands every view to the private constructor, so
 * each public field is set once and is non-null.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityCloseGoalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout closeGoalRelativeLayout;

  @NonNull
  public final ListView lvCloseGoal;

  @NonNull
  public final RelativeLayout relativeBlueGoalLayout;

  /**
   * Not a separate child: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView textCloseGoal;

  @NonNull
  public final TextView textCongratulationsImproveFitnessDescription;

  @NonNull
  public final TextView textTellUsHowYouDidIt;

  @NonNull
  public final TextView txtCloseCurrentStatus;

  /**
   * Private, so instances come only from bind, either directly or through inflate, after every
   * argument has been checked for null.
   */
  private ActivityCloseGoalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout closeGoalRelativeLayout, @NonNull ListView lvCloseGoal,
      @NonNull RelativeLayout relativeBlueGoalLayout, @NonNull RelativeLayout relativeLayoutMain,
      @NonNull TextView textCloseGoal,
      @NonNull TextView textCongratulationsImproveFitnessDescription,
      @NonNull TextView textTellUsHowYouDidIt, @NonNull TextView txtCloseCurrentStatus) {
    this.rootView = rootView;
    this.closeGoalRelativeLayout = closeGoalRelativeLayout;
    this.lvCloseGoal = lvCloseGoal;
    this.relativeBlueGoalLayout = relativeBlueGoalLayout;
    this.relativeLayoutMain = relativeLayoutMain;
    this.textCloseGoal = textCloseGoal;
    this.textCongratulationsImproveFitnessDescription = textCongratulationsImproveFitnessDescription;
    this.textTellUsHowYouDidIt = textTellUsHowYouDidIt;
    this.txtCloseCurrentStatus = txtCloseCurrentStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloseGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false stops the
    // inflater from attaching the view. Attaching happens just below, so the root is bound the
    // same way in both cases. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_close_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloseGoalBinding bind(@NonNull View rootView) {
    // Each step stores the id it is about to look up in this variable first, so after a break it
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.close_goal_relative_layout;
      RelativeLayout closeGoalRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeGoalRelativeLayout == null) {
        break missingId;
      }

      id = R.id.lv_close_goal;
      ListView lvCloseGoal = ViewBindings.findChildViewById(rootView, id);
      if (lvCloseGoal == null) {
        break missingId;
      }

      id = R.id.relative_blue_goal_layout;
      RelativeLayout relativeBlueGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeBlueGoalLayout == null) {
        break missingId;
      }

      // Cast rather than looked up, so no id check applies. A root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.text_close_goal;
      TextView textCloseGoal = ViewBindings.findChildViewById(rootView, id);
      if (textCloseGoal == null) {
        break missingId;
      }

      id = R.id.text_congratulations_improve_fitness_description;
      TextView textCongratulationsImproveFitnessDescription = ViewBindings.findChildViewById(rootView, id);
      if (textCongratulationsImproveFitnessDescription == null) {
        break missingId;
      }

      id = R.id.text_tell_us_how_you_did_it;
      TextView textTellUsHowYouDidIt = ViewBindings.findChildViewById(rootView, id);
      if (textTellUsHowYouDidIt == null) {
        break missingId;
      }

      id = R.id.txt_close_current_status;
      TextView txtCloseCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseCurrentStatus == null) {
        break missingId;
      }

      return new ActivityCloseGoalBinding((RelativeLayout) rootView, closeGoalRelativeLayout,
          lvCloseGoal, relativeBlueGoalLayout, relativeLayoutMain, textCloseGoal,
          textCongratulationsImproveFitnessDescription, textTellUsHowYouDidIt, txtCloseCurrentStatus);
    }
    // Example: if lv_close_goal is absent, id still holds R.id.lv_close_goal and the message reads
    // "Missing required view with ID: <package>:id/lv_close_goal". Only the first missing view, in
    // lookup order, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
