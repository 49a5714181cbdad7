/*
 * Gives typed access to the views of the activity_maintain_goal_confirm_page layout, rooted at a
 * RelativeLayout. Either inflate overload builds the layout and passes its root to bind; bind
 * resolves every required child by id and only then calls the private constructor, which stores
 * them in final fields. A missing child stops bind at that id and raises an exception naming it,
 * so a partly filled binding is never returned. ViewGoalProgress, from the app's common package,
 * is looked up the same way as the platform widgets.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.ViewGoalProgress;

public final class ActivityMaintainGoalConfirmPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout layoutListview;

  @NonNull
  public final LinearLayout listActionSteps;

  @NonNull
  public final LinearLayout lytConfirmPage;

  @NonNull
  public final RelativeLayout lytFinishGoal;

  @NonNull
  public final RelativeLayout lytPageNumber;

  @NonNull
  public final TextView txtMaintainGoalConfirmPage;

  @NonNull
  public final TextView txtMaintainTobacco;

  @NonNull
  public final TextView txtMyPlan;

  @NonNull
  public final TextView txtPageNumber;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final ViewGoalProgress viewProgressMaintainWeight;

  private ActivityMaintainGoalConfirmPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout layoutListview,
      @NonNull LinearLayout listActionSteps, @NonNull LinearLayout lytConfirmPage,
      @NonNull RelativeLayout lytFinishGoal, @NonNull RelativeLayout lytPageNumber,
      @NonNull TextView txtMaintainGoalConfirmPage, @NonNull TextView txtMaintainTobacco,
      @NonNull TextView txtMyPlan, @NonNull TextView txtPageNumber, @NonNull TextView txtValue,
      @NonNull ViewGoalProgress viewProgressMaintainWeight) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.layoutListview = layoutListview;
    this.listActionSteps = listActionSteps;
    this.lytConfirmPage = lytConfirmPage;
    this.lytFinishGoal = lytFinishGoal;
    this.lytPageNumber = lytPageNumber;
    this.txtMaintainGoalConfirmPage = txtMaintainGoalConfirmPage;
    this.txtMaintainTobacco = txtMaintainTobacco;
    this.txtMyPlan = txtMyPlan;
    this.txtPageNumber = txtPageNumber;
    this.txtValue = txtValue;
    this.viewProgressMaintainWeight = viewProgressMaintainWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintainGoalConfirmPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches through addView rather than through the inflater, so the value handed to bind is
   * always the layout root; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityMaintainGoalConfirmPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maintain_goal_confirm_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are missing: with both
   * txt_my_plan and txt_value absent, the break happens at txt_my_plan and txt_value is never
   * searched for.
   */
  @NonNull
  public static ActivityMaintainGoalConfirmPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.layout_listview;
      RelativeLayout layoutListview = ViewBindings.findChildViewById(rootView, id);
      if (layoutListview == null) {
        break missingId;
      }

      // An id that exists in the app but belongs to a view outside this tree still counts as
      // missing, since the search covers only rootView's own tree.
      id = R.id.listActionSteps;
      LinearLayout listActionSteps = ViewBindings.findChildViewById(rootView, id);
      if (listActionSteps == null) {
        break missingId;
      }

      id = R.id.lyt_confirm_page;
      LinearLayout lytConfirmPage = ViewBindings.findChildViewById(rootView, id);
      if (lytConfirmPage == null) {
        break missingId;
      }

      id = R.id.lyt_finish_goal;
      RelativeLayout lytFinishGoal = ViewBindings.findChildViewById(rootView, id);
      if (lytFinishGoal == null) {
        break missingId;
      }

      id = R.id.lyt_page_number;
      RelativeLayout lytPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (lytPageNumber == null) {
        break missingId;
      }

      id = R.id.txt_maintain_goal_confirm_page;
      TextView txtMaintainGoalConfirmPage = ViewBindings.findChildViewById(rootView, id);
      if (txtMaintainGoalConfirmPage == null) {
        break missingId;
      }

      id = R.id.txt_maintain_tobacco;
      TextView txtMaintainTobacco = ViewBindings.findChildViewById(rootView, id);
      if (txtMaintainTobacco == null) {
        break missingId;
      }

      id = R.id.txt_my_plan;
      TextView txtMyPlan = ViewBindings.findChildViewById(rootView, id);
      if (txtMyPlan == null) {
        break missingId;
      }

      id = R.id.txt_page_number;
      TextView txtPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPageNumber == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.view_progress_maintain_weight;
      // A view that has this id but is not a ViewGoalProgress is not treated as missing: the typed
      // assignment of the generic result fails with ClassCastException before the null check.
      ViewGoalProgress viewProgressMaintainWeight = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressMaintainWeight == null) {
        break missingId;
      }

      // Reached only after all lookups returned a view; the cast requires the root to be a
      // RelativeLayout, matching getRoot's return type.
      return new ActivityMaintainGoalConfirmPageBinding((RelativeLayout) rootView, bottomLayout,
          layoutListview, listActionSteps, lytConfirmPage, lytFinishGoal, lytPageNumber,
          txtMaintainGoalConfirmPage, txtMaintainTobacco, txtMyPlan, txtPageNumber, txtValue,
          viewProgressMaintainWeight);
    }
    // Runs only after a break, so id holds the constant of the view that was not found, and the
    // exception carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
