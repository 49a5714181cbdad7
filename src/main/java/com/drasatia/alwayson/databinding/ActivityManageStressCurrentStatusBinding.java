/*
 * Gives typed, non-null access to the views of the activity_manage_stress_current_status layout.
 * Both inflate overloads build the view tree and hand it to bind. bind looks up each required
 * child by id in a fixed order and either returns a binding holding all of them or throws on the
 * first one missing. The root is kept twice: privately as rootView for getRoot, and publicly as
 * relativeLayoutMain, because bind casts the root instead of searching for it. Fields are final
 * and set once in the private constructor, so a binding exists only when every required view was
 * found.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityManageStressCurrentStatusBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as relativeLayoutMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final ImageButton imgHappy;

  @NonNull
  public final ImageButton imgNeutral;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final ImageButton imgSad;

  @NonNull
  public final ImageButton imgVeryHappy;

  @NonNull
  public final ImageButton imgVerySad;

  @NonNull
  public final TextView improveFitnessCurrentStatusDescription;

  @NonNull
  public final RelativeLayout layoutManageSetGoal;

  @NonNull
  public final RelativeLayout relativeBlueGoalLayout;

  /**
   * Not found by id: bind fills it by casting the root view, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final LinearLayout smileyLayout;

  @NonNull
  public final TextView textCurrentStatusImproveFitness;

  @NonNull
  public final TextView textRateYourStress;

  @NonNull
  public final TextView txtPageNumber;

  @NonNull
  public final TextView txtSetTargetDate;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private ActivityManageStressCurrentStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull View blank, @NonNull ImageButton imgHappy, @NonNull ImageButton imgNeutral,
      @NonNull ImageView imgRightArrow, @NonNull ImageButton imgSad,
      @NonNull ImageButton imgVeryHappy, @NonNull ImageButton imgVerySad,
      @NonNull TextView improveFitnessCurrentStatusDescription,
      @NonNull RelativeLayout layoutManageSetGoal, @NonNull RelativeLayout relativeBlueGoalLayout,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull LinearLayout smileyLayout,
      @NonNull TextView textCurrentStatusImproveFitness, @NonNull TextView textRateYourStress,
      @NonNull TextView txtPageNumber, @NonNull TextView txtSetTargetDate) {
    this.rootView = rootView;
    this.blank = blank;
    this.imgHappy = imgHappy;
    this.imgNeutral = imgNeutral;
    this.imgRightArrow = imgRightArrow;
    this.imgSad = imgSad;
    this.imgVeryHappy = imgVeryHappy;
    this.imgVerySad = imgVerySad;
    this.improveFitnessCurrentStatusDescription = improveFitnessCurrentStatusDescription;
    this.layoutManageSetGoal = layoutManageSetGoal;
    this.relativeBlueGoalLayout = relativeBlueGoalLayout;
    this.relativeLayoutMain = relativeLayoutMain;
    this.smileyLayout = smileyLayout;
    this.textCurrentStatusImproveFitness = textCurrentStatusImproveFitness;
    this.textRateYourStress = textRateYourStress;
    this.txtPageNumber = txtPageNumber;
    this.txtSetTargetDate = txtSetTargetDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityManageStressCurrentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageStressCurrentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout
    // parameters to root while leaving attaching to the next lines. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_manage_stress_current_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the fresh tree, so a layout missing any required id fails here rather than at
    // first use of the view.
    return bind(root);
  }

  @NonNull
  public static ActivityManageStressCurrentStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed. For example, if img_happy is absent, the break
    // at the second check leaves id equal to R.id.img_happy and no later view is looked up.
    missingId: {
      id = R.id.blank;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. The result is cast to the declared type, so a view of another class raises
      // ClassCastException instead.
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.img_happy;
      ImageButton imgHappy = ViewBindings.findChildViewById(rootView, id);
      if (imgHappy == null) {
        break missingId;
      }

      id = R.id.img_neutral;
      ImageButton imgNeutral = ViewBindings.findChildViewById(rootView, id);
      if (imgNeutral == null) {
        break missingId;
      }

      id = R.id.img_right_arrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.img_sad;
      ImageButton imgSad = ViewBindings.findChildViewById(rootView, id);
      if (imgSad == null) {
        break missingId;
      }

      id = R.id.img_very_happy;
      ImageButton imgVeryHappy = ViewBindings.findChildViewById(rootView, id);
      if (imgVeryHappy == null) {
        break missingId;
      }

      id = R.id.img_very_sad;
      ImageButton imgVerySad = ViewBindings.findChildViewById(rootView, id);
      if (imgVerySad == null) {
        break missingId;
      }

      id = R.id.improve_fitness_current_status_description;
      TextView improveFitnessCurrentStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (improveFitnessCurrentStatusDescription == null) {
        break missingId;
      }

      id = R.id.layout_manage_set_goal;
      RelativeLayout layoutManageSetGoal = ViewBindings.findChildViewById(rootView, id);
      if (layoutManageSetGoal == null) {
        break missingId;
      }

      id = R.id.relative_blue_goal_layout;
      RelativeLayout relativeBlueGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeBlueGoalLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id is left unchanged. A root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view exception.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.smileyLayout;
      LinearLayout smileyLayout = ViewBindings.findChildViewById(rootView, id);
      if (smileyLayout == null) {
        break missingId;
      }

      id = R.id.text_current_status_improve_fitness;
      TextView textCurrentStatusImproveFitness = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentStatusImproveFitness == null) {
        break missingId;
      }

      id = R.id.text_rate_your_stress;
      TextView textRateYourStress = ViewBindings.findChildViewById(rootView, id);
      if (textRateYourStress == null) {
        break missingId;
      }

      id = R.id.txt_page_number;
      TextView txtPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPageNumber == null) {
        break missingId;
      }

      id = R.id.txt_set_target_date;
      TextView txtSetTargetDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSetTargetDate == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again for the private root
      // field.
      return new ActivityManageStressCurrentStatusBinding((RelativeLayout) rootView, blank,
          imgHappy, imgNeutral, imgRightArrow, imgSad, imgVeryHappy, imgVerySad,
          improveFitnessCurrentStatusDescription, layoutManageSetGoal, relativeBlueGoalLayout,
          relativeLayoutMain, smileyLayout, textCurrentStatusImproveFitness, textRateYourStress,
          txtPageNumber, txtSetTargetDate);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
