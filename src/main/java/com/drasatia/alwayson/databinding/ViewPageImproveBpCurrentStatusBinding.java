/*
 * Turns the view_page_improve_bp_current_status resource into typed references, including a nested
 * binding for an included child layout. inflate builds the tree and passes its root to bind. bind
 * looks up nine children in a fixed order, wraps one of them with
 * ItemGoalImproveBloodPressureBinding.bind, and takes relativeLayoutMain from the root itself. It
 * then builds the binding with all references, or stops at the first missing id and throws.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ViewPageImproveBpCurrentStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any widget with this id is accepted without a cast.
   */
  @NonNull
  public final View blank;

  @NonNull
  public final TextView currentStatusDescription;

  @NonNull
  public final ImageView imgRightArrowBp;

  /**
   * Holds a binding object rather than a view; its children are reached through that binding's own
   * fields.
   */
  @NonNull
  public final ItemGoalImproveBloodPressureBinding lytBloodPressureCurrentStatus;

  @NonNull
  public final RelativeLayout lytSetYourGoal;

  @NonNull
  public final RelativeLayout relativeBlueGoalLayout;

  /**
   * The same object as rootView, found by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView textCurrentStatus;

  @NonNull
  public final TextView textViewPageIndicator;

  @NonNull
  public final TextView txtSetYourGoal;

  private ViewPageImproveBpCurrentStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull View blank, @NonNull TextView currentStatusDescription,
      @NonNull ImageView imgRightArrowBp,
      @NonNull ItemGoalImproveBloodPressureBinding lytBloodPressureCurrentStatus,
      @NonNull RelativeLayout lytSetYourGoal, @NonNull RelativeLayout relativeBlueGoalLayout,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull TextView textCurrentStatus,
      @NonNull TextView textViewPageIndicator, @NonNull TextView txtSetYourGoal) {
    this.rootView = rootView;
    this.blank = blank;
    this.currentStatusDescription = currentStatusDescription;
    this.imgRightArrowBp = imgRightArrowBp;
    this.lytBloodPressureCurrentStatus = lytBloodPressureCurrentStatus;
    this.lytSetYourGoal = lytSetYourGoal;
    this.relativeBlueGoalLayout = relativeBlueGoalLayout;
    this.relativeLayoutMain = relativeLayoutMain;
    this.textCurrentStatus = textCurrentStatus;
    this.textViewPageIndicator = textViewPageIndicator;
    this.txtSetYourGoal = txtSetYourGoal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageImproveBpCurrentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageImproveBpCurrentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it affects only layout params; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_page_improve_bp_current_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageImproveBpCurrentStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // If blank is missing, this assignment is the id the exception reports.
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.current_status_description;
      TextView currentStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusDescription == null) {
        break missingId;
      }

      id = R.id.img_right_arrow_bp;
      ImageView imgRightArrowBp = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrowBp == null) {
        break missingId;
      }

      id = R.id.lyt_blood_pressure_current_status;
      // The child is fetched as a plain View so it can be handed to the nested binding's bind
      // instead of being cast here.
      View lytBloodPressureCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (lytBloodPressureCurrentStatus == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws comes before the
      // checks for lyt_set_your_goal and later ids.
      ItemGoalImproveBloodPressureBinding binding_lytBloodPressureCurrentStatus = ItemGoalImproveBloodPressureBinding.bind(lytBloodPressureCurrentStatus);

      id = R.id.lyt_set_your_goal;
      RelativeLayout lytSetYourGoal = ViewBindings.findChildViewById(rootView, id);
      if (lytSetYourGoal == null) {
        break missingId;
      }

      id = R.id.relative_blue_goal_layout;
      RelativeLayout relativeBlueGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeBlueGoalLayout == null) {
        break missingId;
      }

      // No id is set here, so if text_current_status is missing next, id already names it, because
      // that lookup assigns it first.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.text_current_status;
      TextView textCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentStatus == null) {
        break missingId;
      }

      id = R.id.text_view_page_indicator;
      TextView textViewPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textViewPageIndicator == null) {
        break missingId;
      }

      id = R.id.txt_set_your_goal;
      TextView txtSetYourGoal = ViewBindings.findChildViewById(rootView, id);
      if (txtSetYourGoal == null) {
        break missingId;
      }

      // The root is cast twice, once above for relativeLayoutMain and once here for rootView, so
      // both fields end up referring to the same RelativeLayout.
      return new ViewPageImproveBpCurrentStatusBinding((RelativeLayout) rootView, blank,
          currentStatusDescription, imgRightArrowBp, binding_lytBloodPressureCurrentStatus,
          lytSetYourGoal, relativeBlueGoalLayout, relativeLayoutMain, textCurrentStatus,
          textViewPageIndicator, txtSetYourGoal);
    }
    // id holds the first lookup that came back null; for example, if img_right_arrow_bp is absent,
    // the message names it even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
