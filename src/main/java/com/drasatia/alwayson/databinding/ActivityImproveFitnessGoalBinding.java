/*
 * Connects the views of the activity_improve_fitness_goal layout to typed fields, so callers can
 * reach them without their own lookups. Either inflate method builds the view tree from that
 * layout and hands its root to bind. bind looks up each of 47 child ids under that root in a fixed
 * order and stops at the first one it cannot find. When every lookup succeeds, bind passes the
 * root and all found views to the private constructor, which stores them in final fields, and
 * getRoot later returns that root. A missing view ends binding with a NullPointerException naming
 * the resource of the first absent id, so a half-filled binding is never returned.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.ViewGoalProgress;

/**
 * Holds one reference per bound view from a single inflated tree. The references are final and set
 * once by the constructor, so they keep pointing at the same view objects for the life of the
 * binding. Implementing ViewBinding lets generic code reach the root through getRoot without
 * knowing this concrete type.
 */
public final class ActivityImproveFitnessGoalBinding implements ViewBinding {
  /**
   * Root of the bound tree: the View handed to bind, cast to RelativeLayout. It is what getRoot
   * returns and what the three-argument inflate adds to a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView bpOpenGoalTextViewOver;

  @NonNull
  public final ExpandableListView expandableListViewActionSteps;

  @NonNull
  public final ImageView imgCholesterolIndicator;

  @NonNull
  public final ImageView imgHdlIndicator;

  @NonNull
  public final ImageView imgLdlIndicator;

  @NonNull
  public final ImageView imgTriglyceridesIndicator;

  @NonNull
  public final LinearLayout layoutConfirmData;

  /**
   * Typed as Button although its name and id begin with layout. bind looks it up by
   * R.id.layoutImproveFitnessEnterStatus, and the value is cast to Button on assignment. If the
   * layout holds a view of another type under that id, bind fails with a ClassCastException rather
   * than a NullPointerException.
   */
  @NonNull
  public final Button layoutImproveFitnessEnterStatus;

  @NonNull
  public final RelativeLayout layoutListview;

  @NonNull
  public final RelativeLayout layoutProgressbar;

  @NonNull
  public final LinearLayout listActionSteps;

  @NonNull
  public final RelativeLayout lytHdl;

  @NonNull
  public final LinearLayout lytImproveCholesterol;

  @NonNull
  public final LinearLayout lytImproveDietary;

  @NonNull
  public final LinearLayout lytImproveFitnessDetails;

  @NonNull
  public final RelativeLayout lytLdl;

  @NonNull
  public final LinearLayout lytMaintainTobacco;

  @NonNull
  public final RelativeLayout lytMaintainWeight;

  @NonNull
  public final LinearLayout lytQuitTobacco;

  @NonNull
  public final RelativeLayout lytTotalCholesterol;

  @NonNull
  public final RelativeLayout lytTriglycerides;

  @NonNull
  public final TextView maintainWeightValue;

  @NonNull
  public final ProgressBar progressBarDaysRemaining;

  @NonNull
  public final ScrollView scrollOpenGoal;

  @NonNull
  public final TextView textMyPlan;

  @NonNull
  public final TextView textViewDaysRemaining;

  @NonNull
  public final TextView textViewProgressThisWeek;

  @NonNull
  public final TextView textWeightUnits;

  /**
   * The field name mirrors the id R.id.toolbarLaout, spelled the same way, which bind uses to find
   * it; changing one without the other breaks that lookup.
   */
  @NonNull
  public final RelativeLayout toolbarLaout;

  @NonNull
  public final TextView txtMaintainTobaccoValue;

  @NonNull
  public final TextView txtWeight;

  /**
   * First of 15 fields of the app's own ViewGoalProgress type, all set from bind. The layout must
   * declare that class, or a subclass, for each matching id.
   */
  @NonNull
  public final ViewGoalProgress viewBottomLeft;

  @NonNull
  public final ViewGoalProgress viewBottomRight;

  @NonNull
  public final ViewGoalProgress viewCenterLeft;

  @NonNull
  public final ViewGoalProgress viewCenterRight;

  @NonNull
  public final ViewGoalProgress viewProgressHdl;

  @NonNull
  public final ViewGoalProgress viewProgressLdl;

  @NonNull
  public final ViewGoalProgress viewProgressModerateCardio;

  @NonNull
  public final ViewGoalProgress viewProgressStrengthTraining;

  @NonNull
  public final ViewGoalProgress viewProgressStretching;

  @NonNull
  public final ViewGoalProgress viewProgressTobaccoType;

  @NonNull
  public final ViewGoalProgress viewProgressTotalCholesterol;

  @NonNull
  public final ViewGoalProgress viewProgressTriglycerides;

  @NonNull
  public final ViewGoalProgress viewProgressVigorousCardio;

  @NonNull
  public final ViewGoalProgress viewTopLeft;

  @NonNull
  public final ViewGoalProgress viewTopRight;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all 47
   * lookups have returned non-null. The arguments follow field order; swapping two of the same
   * type would still compile but would store the wrong views.
   */
  private ActivityImproveFitnessGoalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView bpOpenGoalTextViewOver,
      @NonNull ExpandableListView expandableListViewActionSteps,
      @NonNull ImageView imgCholesterolIndicator, @NonNull ImageView imgHdlIndicator,
      @NonNull ImageView imgLdlIndicator, @NonNull ImageView imgTriglyceridesIndicator,
      @NonNull LinearLayout layoutConfirmData,
      @NonNull Button layoutImproveFitnessEnterStatus, @NonNull RelativeLayout layoutListview,
      @NonNull RelativeLayout layoutProgressbar, @NonNull LinearLayout listActionSteps,
      @NonNull RelativeLayout lytHdl, @NonNull LinearLayout lytImproveCholesterol,
      @NonNull LinearLayout lytImproveDietary, @NonNull LinearLayout lytImproveFitnessDetails,
      @NonNull RelativeLayout lytLdl, @NonNull LinearLayout lytMaintainTobacco,
      @NonNull RelativeLayout lytMaintainWeight, @NonNull LinearLayout lytQuitTobacco,
      @NonNull RelativeLayout lytTotalCholesterol, @NonNull RelativeLayout lytTriglycerides,
      @NonNull TextView maintainWeightValue, @NonNull ProgressBar progressBarDaysRemaining,
      @NonNull ScrollView scrollOpenGoal, @NonNull TextView textMyPlan,
      @NonNull TextView textViewDaysRemaining, @NonNull TextView textViewProgressThisWeek,
      @NonNull TextView textWeightUnits, @NonNull RelativeLayout toolbarLaout,
      @NonNull TextView txtMaintainTobaccoValue, @NonNull TextView txtWeight,
      @NonNull ViewGoalProgress viewBottomLeft, @NonNull ViewGoalProgress viewBottomRight,
      @NonNull ViewGoalProgress viewCenterLeft, @NonNull ViewGoalProgress viewCenterRight,
      @NonNull ViewGoalProgress viewProgressHdl, @NonNull ViewGoalProgress viewProgressLdl,
      @NonNull ViewGoalProgress viewProgressModerateCardio,
      @NonNull ViewGoalProgress viewProgressStrengthTraining,
      @NonNull ViewGoalProgress viewProgressStretching,
      @NonNull ViewGoalProgress viewProgressTobaccoType,
      @NonNull ViewGoalProgress viewProgressTotalCholesterol,
      @NonNull ViewGoalProgress viewProgressTriglycerides,
      @NonNull ViewGoalProgress viewProgressVigorousCardio,
      @NonNull ViewGoalProgress viewTopLeft, @NonNull ViewGoalProgress viewTopRight) {
    // Plain assignments with no checks: the non-null guarantee comes from bind, not from here.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bpOpenGoalTextViewOver = bpOpenGoalTextViewOver;
    this.expandableListViewActionSteps = expandableListViewActionSteps;
    this.imgCholesterolIndicator = imgCholesterolIndicator;
    this.imgHdlIndicator = imgHdlIndicator;
    this.imgLdlIndicator = imgLdlIndicator;
    this.imgTriglyceridesIndicator = imgTriglyceridesIndicator;
    this.layoutConfirmData = layoutConfirmData;
    this.layoutImproveFitnessEnterStatus = layoutImproveFitnessEnterStatus;
    this.layoutListview = layoutListview;
    this.layoutProgressbar = layoutProgressbar;
    this.listActionSteps = listActionSteps;
    this.lytHdl = lytHdl;
    this.lytImproveCholesterol = lytImproveCholesterol;
    this.lytImproveDietary = lytImproveDietary;
    this.lytImproveFitnessDetails = lytImproveFitnessDetails;
    this.lytLdl = lytLdl;
    this.lytMaintainTobacco = lytMaintainTobacco;
    this.lytMaintainWeight = lytMaintainWeight;
    this.lytQuitTobacco = lytQuitTobacco;
    this.lytTotalCholesterol = lytTotalCholesterol;
    this.lytTriglycerides = lytTriglycerides;
    this.maintainWeightValue = maintainWeightValue;
    this.progressBarDaysRemaining = progressBarDaysRemaining;
    this.scrollOpenGoal = scrollOpenGoal;
    this.textMyPlan = textMyPlan;
    this.textViewDaysRemaining = textViewDaysRemaining;
    this.textViewProgressThisWeek = textViewProgressThisWeek;
    this.textWeightUnits = textWeightUnits;
    this.toolbarLaout = toolbarLaout;
    this.txtMaintainTobaccoValue = txtMaintainTobaccoValue;
    this.txtWeight = txtWeight;
    this.viewBottomLeft = viewBottomLeft;
    this.viewBottomRight = viewBottomRight;
    this.viewCenterLeft = viewCenterLeft;
    this.viewCenterRight = viewCenterRight;
    this.viewProgressHdl = viewProgressHdl;
    this.viewProgressLdl = viewProgressLdl;
    this.viewProgressModerateCardio = viewProgressModerateCardio;
    this.viewProgressStrengthTraining = viewProgressStrengthTraining;
    this.viewProgressStretching = viewProgressStretching;
    this.viewProgressTobaccoType = viewProgressTobaccoType;
    this.viewProgressTotalCholesterol = viewProgressTotalCholesterol;
    this.viewProgressTriglycerides = viewProgressTriglycerides;
    this.viewProgressVigorousCardio = viewProgressVigorousCardio;
    this.viewTopLeft = viewTopLeft;
    this.viewTopRight = viewTopRight;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind. The return type is narrowed from View
   * to RelativeLayout, so callers can use layout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching. The root then gets no layout
   * params from a parent, and the caller must place it, for instance with setContentView.
   */
  @NonNull
  public static ActivityImproveFitnessGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the null parent is never dereferenced on
    // this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_improve_fitness_goal and binds it. When attachToParent is true,
   * parent must be non-null because the method calls parent.addView. Passing true with a null
   * parent throws a NullPointerException after inflation.
   */
  @NonNull
  public static ActivityImproveFitnessGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach. With false the
    // inflater returns the layout's own root instead of parent, and bind needs that root. A
    // non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_improve_fitness_goal, parent, false);
    // Attaching is done here by hand after inflation, adding the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child view surfaces here as the exception thrown by bind. On the attach path, the
    // root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated. The view must be a RelativeLayout and must contain each
   * of the 47 ids, each holding a view of the matching field type. The first missing id throws
   * NullPointerException; a view of the wrong type throws ClassCastException on assignment.
   */
  @NonNull
  public static ActivityImproveFitnessGoalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight past the return with a break. A full
    // success leaves through the return at its end, so the code after the block runs only on
    // failure.
    missingId: {
      // id is assigned before each lookup, not after, so after a break it still holds the id that
      // was just not found. For example, with bottom_layout missing, id equals R.id.bottom_layout
      // and the message names that resource.
      id = R.id.bottom_layout;
      // findChildViewById returns null when no view under rootView carries the id, and that null
      // is what each check below tests.
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Lookups run one at a time in this order, so when several views are missing only the first
      // in this sequence is reported. With both bp_open_goal_text_view_over and txt_weight absent,
      // the message names bp_open_goal_text_view_over.
      id = R.id.bp_open_goal_text_view_over;
      TextView bpOpenGoalTextViewOver = ViewBindings.findChildViewById(rootView, id);
      if (bpOpenGoalTextViewOver == null) {
        break missingId;
      }

      id = R.id.expandable_list_view_action_steps;
      ExpandableListView expandableListViewActionSteps = ViewBindings.findChildViewById(rootView, id);
      if (expandableListViewActionSteps == null) {
        break missingId;
      }

      id = R.id.img_cholesterol_indicator;
      ImageView imgCholesterolIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgCholesterolIndicator == null) {
        break missingId;
      }

      id = R.id.img_hdl_indicator;
      ImageView imgHdlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgHdlIndicator == null) {
        break missingId;
      }

      id = R.id.img_ldl_indicator;
      ImageView imgLdlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgLdlIndicator == null) {
        break missingId;
      }

      id = R.id.img_triglycerides_indicator;
      ImageView imgTriglyceridesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgTriglyceridesIndicator == null) {
        break missingId;
      }

      id = R.id.layout_confirm_data;
      LinearLayout layoutConfirmData = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmData == null) {
        break missingId;
      }

      id = R.id.layoutImproveFitnessEnterStatus;
      Button layoutImproveFitnessEnterStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutImproveFitnessEnterStatus == null) {
        break missingId;
      }

      id = R.id.layout_listview;
      RelativeLayout layoutListview = ViewBindings.findChildViewById(rootView, id);
      if (layoutListview == null) {
        break missingId;
      }

      id = R.id.layout_progressbar;
      RelativeLayout layoutProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressbar == null) {
        break missingId;
      }

      id = R.id.listActionSteps;
      LinearLayout listActionSteps = ViewBindings.findChildViewById(rootView, id);
      if (listActionSteps == null) {
        break missingId;
      }

      id = R.id.lyt_hdl;
      RelativeLayout lytHdl = ViewBindings.findChildViewById(rootView, id);
      if (lytHdl == null) {
        break missingId;
      }

      id = R.id.lyt_improve_cholesterol;
      LinearLayout lytImproveCholesterol = ViewBindings.findChildViewById(rootView, id);
      if (lytImproveCholesterol == null) {
        break missingId;
      }

      id = R.id.lyt_improve_dietary;
      LinearLayout lytImproveDietary = ViewBindings.findChildViewById(rootView, id);
      if (lytImproveDietary == null) {
        break missingId;
      }

      id = R.id.lyt_improve_fitness_details;
      LinearLayout lytImproveFitnessDetails = ViewBindings.findChildViewById(rootView, id);
      if (lytImproveFitnessDetails == null) {
        break missingId;
      }

      id = R.id.lyt_ldl;
      RelativeLayout lytLdl = ViewBindings.findChildViewById(rootView, id);
      if (lytLdl == null) {
        break missingId;
      }

      id = R.id.lyt_maintain_tobacco;
      LinearLayout lytMaintainTobacco = ViewBindings.findChildViewById(rootView, id);
      if (lytMaintainTobacco == null) {
        break missingId;
      }

      id = R.id.lyt_maintain_weight;
      RelativeLayout lytMaintainWeight = ViewBindings.findChildViewById(rootView, id);
      if (lytMaintainWeight == null) {
        break missingId;
      }

      id = R.id.lyt_quit_tobacco;
      LinearLayout lytQuitTobacco = ViewBindings.findChildViewById(rootView, id);
      if (lytQuitTobacco == null) {
        break missingId;
      }

      id = R.id.lyt_total_cholesterol;
      RelativeLayout lytTotalCholesterol = ViewBindings.findChildViewById(rootView, id);
      if (lytTotalCholesterol == null) {
        break missingId;
      }

      id = R.id.lyt_triglycerides;
      RelativeLayout lytTriglycerides = ViewBindings.findChildViewById(rootView, id);
      if (lytTriglycerides == null) {
        break missingId;
      }

      id = R.id.maintain_weight_value;
      TextView maintainWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (maintainWeightValue == null) {
        break missingId;
      }

      id = R.id.progress_bar_days_remaining;
      ProgressBar progressBarDaysRemaining = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDaysRemaining == null) {
        break missingId;
      }

      id = R.id.scroll_open_goal;
      ScrollView scrollOpenGoal = ViewBindings.findChildViewById(rootView, id);
      if (scrollOpenGoal == null) {
        break missingId;
      }

      id = R.id.text_my_plan;
      TextView textMyPlan = ViewBindings.findChildViewById(rootView, id);
      if (textMyPlan == null) {
        break missingId;
      }

      id = R.id.text_view_days_remaining;
      TextView textViewDaysRemaining = ViewBindings.findChildViewById(rootView, id);
      if (textViewDaysRemaining == null) {
        break missingId;
      }

      id = R.id.text_view_progress_this_week;
      TextView textViewProgressThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgressThisWeek == null) {
        break missingId;
      }

      id = R.id.text_weight_units;
      TextView textWeightUnits = ViewBindings.findChildViewById(rootView, id);
      if (textWeightUnits == null) {
        break missingId;
      }

      id = R.id.toolbarLaout;
      RelativeLayout toolbarLaout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLaout == null) {
        break missingId;
      }

      id = R.id.txt_maintain_tobacco_value;
      TextView txtMaintainTobaccoValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMaintainTobaccoValue == null) {
        break missingId;
      }

      id = R.id.txt_weight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      // The remaining 15 lookups all expect ViewGoalProgress views. The cast to that type happens
      // on assignment to each local, so a plain View under one of these ids fails here with
      // ClassCastException.
      id = R.id.view_bottom_left;
      ViewGoalProgress viewBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLeft == null) {
        break missingId;
      }

      id = R.id.view_bottom_right;
      ViewGoalProgress viewBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomRight == null) {
        break missingId;
      }

      id = R.id.view_center_left;
      ViewGoalProgress viewCenterLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLeft == null) {
        break missingId;
      }

      id = R.id.view_center_right;
      ViewGoalProgress viewCenterRight = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterRight == null) {
        break missingId;
      }

      id = R.id.view_progress_hdl;
      ViewGoalProgress viewProgressHdl = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressHdl == null) {
        break missingId;
      }

      id = R.id.view_progress_ldl;
      ViewGoalProgress viewProgressLdl = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressLdl == null) {
        break missingId;
      }

      id = R.id.view_progress_moderate_cardio;
      ViewGoalProgress viewProgressModerateCardio = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressModerateCardio == null) {
        break missingId;
      }

      id = R.id.view_progress_strength_training;
      ViewGoalProgress viewProgressStrengthTraining = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressStrengthTraining == null) {
        break missingId;
      }

      id = R.id.view_progress_stretching;
      ViewGoalProgress viewProgressStretching = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressStretching == null) {
        break missingId;
      }

      id = R.id.view_progress_tobacco_type;
      ViewGoalProgress viewProgressTobaccoType = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressTobaccoType == null) {
        break missingId;
      }

      id = R.id.view_progress_total_cholesterol;
      ViewGoalProgress viewProgressTotalCholesterol = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressTotalCholesterol == null) {
        break missingId;
      }

      id = R.id.view_progress_triglycerides;
      ViewGoalProgress viewProgressTriglycerides = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressTriglycerides == null) {
        break missingId;
      }

      id = R.id.view_progress_vigorous_cardio;
      ViewGoalProgress viewProgressVigorousCardio = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressVigorousCardio == null) {
        break missingId;
      }

      id = R.id.view_top_left;
      ViewGoalProgress viewTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLeft == null) {
        break missingId;
      }

      // Last required lookup; getting past this check means all 47 views exist and the binding can
      // be built.
      id = R.id.view_top_right;
      ViewGoalProgress viewTopRight = ViewBindings.findChildViewById(rootView, id);
      if (viewTopRight == null) {
        break missingId;
      }

      // The root's own type is checked only here. A root that is not a RelativeLayout passes every
      // child lookup and then fails with ClassCastException at this cast.
      return new ActivityImproveFitnessGoalBinding((RelativeLayout) rootView, bottomLayout,
          bpOpenGoalTextViewOver, expandableListViewActionSteps, imgCholesterolIndicator,
          imgHdlIndicator, imgLdlIndicator, imgTriglyceridesIndicator, layoutConfirmData,
          layoutImproveFitnessEnterStatus, layoutListview, layoutProgressbar, listActionSteps,
          lytHdl, lytImproveCholesterol, lytImproveDietary, lytImproveFitnessDetails, lytLdl,
          lytMaintainTobacco, lytMaintainWeight, lytQuitTobacco, lytTotalCholesterol,
          lytTriglycerides, maintainWeightValue, progressBarDaysRemaining, scrollOpenGoal,
          textMyPlan, textViewDaysRemaining, textViewProgressThisWeek, textWeightUnits,
          toolbarLaout, txtMaintainTobaccoValue, txtWeight, viewBottomLeft, viewBottomRight,
          viewCenterLeft, viewCenterRight, viewProgressHdl, viewProgressLdl,
          viewProgressModerateCardio, viewProgressStrengthTraining, viewProgressStretching,
          viewProgressTobaccoType, viewProgressTotalCholesterol, viewProgressTriglycerides,
          viewProgressVigorousCardio, viewTopLeft, viewTopRight);
    }
    // Reached only through a break, so id is the first missing id. getResourceName turns the
    // integer into the full resource name of package, type and entry, which keeps the message
    // readable. If these resources do not know the id, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. Callers that catch
    // NullPointerException will therefore also catch a missing layout view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
