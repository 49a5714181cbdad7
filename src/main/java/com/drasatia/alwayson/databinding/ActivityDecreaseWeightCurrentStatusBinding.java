/*
 * Binds the activity_decrease_weight_current_status layout, whose root is a RelativeLayout with
 * eleven further views including an EditText, an ImageView and nested layouts. inflate produces
 * the tree and passes its root to bind. bind resolves ten children by id, stopping at the first
 * one that is absent. It reuses the root itself for one more field and then builds the instance
 * through the private constructor. The object holds only final references and does no work beyond
 * returning them.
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

public final class ActivityDecreaseWeightCurrentStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View blank;

  @NonNull
  public final TextView decreaseWeightCurrentStatusDescription;

  @NonNull
  public final LinearLayout decreaseWeightItemsLayout;

  @NonNull
  public final RelativeLayout decreaseWeightLytSetTargetDate;

  @NonNull
  public final TextView decreaseWeightPageIndicator;

  @NonNull
  public final EditText etCurrentWeight;

  @NonNull
  public final ImageView imgRightArrowDecWeight;

  /**
   * Not looked up: bind assigns the root here, so this field and getRoot refer to the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout quitTobaccoLayoutMain;

  @NonNull
  public final RelativeLayout relativeBlueGoalLayout;

  @NonNull
  public final TextView textCurrentStatusDecreaseWeight;

  @NonNull
  public final TextView txtSetYourTargetDate;

  /**
   * Private; bind calls it only after confirming that every looked-up view is non-null.
   */
  private ActivityDecreaseWeightCurrentStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull View blank, @NonNull TextView decreaseWeightCurrentStatusDescription,
      @NonNull LinearLayout decreaseWeightItemsLayout,
      @NonNull RelativeLayout decreaseWeightLytSetTargetDate,
      @NonNull TextView decreaseWeightPageIndicator, @NonNull EditText etCurrentWeight,
      @NonNull ImageView imgRightArrowDecWeight, @NonNull RelativeLayout quitTobaccoLayoutMain,
      @NonNull RelativeLayout relativeBlueGoalLayout,
      @NonNull TextView textCurrentStatusDecreaseWeight, @NonNull TextView txtSetYourTargetDate) {
    this.rootView = rootView;
    this.blank = blank;
    this.decreaseWeightCurrentStatusDescription = decreaseWeightCurrentStatusDescription;
    this.decreaseWeightItemsLayout = decreaseWeightItemsLayout;
    this.decreaseWeightLytSetTargetDate = decreaseWeightLytSetTargetDate;
    this.decreaseWeightPageIndicator = decreaseWeightPageIndicator;
    this.etCurrentWeight = etCurrentWeight;
    this.imgRightArrowDecWeight = imgRightArrowDecWeight;
    this.quitTobaccoLayoutMain = quitTobaccoLayoutMain;
    this.relativeBlueGoalLayout = relativeBlueGoalLayout;
    this.textCurrentStatusDecreaseWeight = textCurrentStatusDecreaseWeight;
    this.txtSetYourTargetDate = txtSetYourTargetDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecreaseWeightCurrentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: the root is not added to any parent and gets no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecreaseWeightCurrentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens in the next step. Passing true
    // with a null parent makes parent.addView throw.
    View root = inflater.inflate(R.layout.activity_decrease_weight_current_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecreaseWeightCurrentStatusBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break happens it still names the id that failed.
    int id;
    // A break anywhere in this block skips the return at its end and falls through to the throw
    // after it.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.decrease_weight_current_status_description;
      TextView decreaseWeightCurrentStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (decreaseWeightCurrentStatusDescription == null) {
        break missingId;
      }

      id = R.id.decrease_weight_items_layout;
      LinearLayout decreaseWeightItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (decreaseWeightItemsLayout == null) {
        break missingId;
      }

      id = R.id.decrease_weight_lyt_set_target_date;
      RelativeLayout decreaseWeightLytSetTargetDate = ViewBindings.findChildViewById(rootView, id);
      if (decreaseWeightLytSetTargetDate == null) {
        break missingId;
      }

      id = R.id.decrease_weight_page_indicator;
      TextView decreaseWeightPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (decreaseWeightPageIndicator == null) {
        break missingId;
      }

      id = R.id.et_current_weight;
      EditText etCurrentWeight = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentWeight == null) {
        break missingId;
      }

      id = R.id.img_right_arrow_dec_weight;
      ImageView imgRightArrowDecWeight = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrowDecWeight == null) {
        break missingId;
      }

      // Read from the root rather than searched for, so it is absent from the id checks. A root of
      // another class throws ClassCastException here, before the later lookups run.
      RelativeLayout quitTobaccoLayoutMain = (RelativeLayout) rootView;

      id = R.id.relative_blue_goal_layout;
      RelativeLayout relativeBlueGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeBlueGoalLayout == null) {
        break missingId;
      }

      id = R.id.text_current_status_decrease_weight;
      TextView textCurrentStatusDecreaseWeight = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentStatusDecreaseWeight == null) {
        break missingId;
      }

      id = R.id.txt_set_your_target_date;
      TextView txtSetYourTargetDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSetYourTargetDate == null) {
        break missingId;
      }

      // The root is cast twice, once above for the field and once here, and both results are the
      // same object.
      return new ActivityDecreaseWeightCurrentStatusBinding((RelativeLayout) rootView, blank,
          decreaseWeightCurrentStatusDescription, decreaseWeightItemsLayout,
          decreaseWeightLytSetTargetDate, decreaseWeightPageIndicator, etCurrentWeight,
          imgRightArrowDecWeight, quitTobaccoLayoutMain, relativeBlueGoalLayout,
          textCurrentStatusDecreaseWeight, txtSetYourTargetDate);
    }
    // Example: if only txt_set_your_target_date is missing, all nine earlier lookups pass and id
    // holds its id. The message then ends in ":id/txt_set_your_target_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
