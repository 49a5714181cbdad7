/*
 * Wraps the views of one layout resource in typed fields, so callers can use them without repeated
 * id lookups. The two inflate overloads and a direct call to bind all end in bind. bind checks
 * each required child by id, hands the layout_detail_container subtree to
 * EmployerFundedEligibleActivityUnitBinding.bind, and returns a binding that holds the
 * RelativeLayout root and every child. If any required child is absent, bind throws rather than
 * return a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class EmployerFundedEligibleActivityNestedTileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutActivityTitleContainer;

  /**
   * This is a nested binding over a subtree, not a raw View, so the subtree's own views are
   * reached through this object's fields.
   */
  @NonNull
  public final EmployerFundedEligibleActivityUnitBinding layoutDetailContainer;

  @NonNull
  public final LinearLayout layoutParentForRow;

  @NonNull
  public final RecyclerView recyclerViewQualifyingActivities;

  @NonNull
  public final TextView textTitleActivity;

  @NonNull
  public final TextView txtDescriptionNestedActivity;

  private EmployerFundedEligibleActivityNestedTileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutActivityTitleContainer,
      @NonNull EmployerFundedEligibleActivityUnitBinding layoutDetailContainer,
      @NonNull LinearLayout layoutParentForRow,
      @NonNull RecyclerView recyclerViewQualifyingActivities, @NonNull TextView textTitleActivity,
      @NonNull TextView txtDescriptionNestedActivity) {
    this.rootView = rootView;
    this.layoutActivityTitleContainer = layoutActivityTitleContainer;
    this.layoutDetailContainer = layoutDetailContainer;
    this.layoutParentForRow = layoutParentForRow;
    this.recyclerViewQualifyingActivities = recyclerViewQualifyingActivities;
    this.textTitleActivity = textTitleActivity;
    this.txtDescriptionNestedActivity = txtDescriptionNestedActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployerFundedEligibleActivityNestedTileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployerFundedEligibleActivityNestedTileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. The parent, when given, only supplies layout params. Attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.employer_funded_eligible_activity_nested_tile, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here, despite
      // the @Nullable parameter.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployerFundedEligibleActivityNestedTileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that failed. Reaching the return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.layout_activity_title_container;
      LinearLayout layoutActivityTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityTitleContainer == null) {
        break missingId;
      }

      id = R.id.layout_detail_container;
      View layoutDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailContainer == null) {
        break missingId;
      }
      // The nested bind runs its own checks. If the subtree lacks one of its views, the
      // NullPointerException it throws names that inner id, not layout_detail_container.
      EmployerFundedEligibleActivityUnitBinding binding_layoutDetailContainer = EmployerFundedEligibleActivityUnitBinding.bind(layoutDetailContainer);

      id = R.id.layout_parent_for_row;
      LinearLayout layoutParentForRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentForRow == null) {
        break missingId;
      }

      id = R.id.recycler_view_qualifying_activities;
      RecyclerView recyclerViewQualifyingActivities = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQualifyingActivities == null) {
        break missingId;
      }

      id = R.id.text_title_activity;
      TextView textTitleActivity = ViewBindings.findChildViewById(rootView, id);
      if (textTitleActivity == null) {
        break missingId;
      }

      id = R.id.txt_description_nested_activity;
      TextView txtDescriptionNestedActivity = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionNestedActivity == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout. Any other root type
      // throws ClassCastException.
      return new EmployerFundedEligibleActivityNestedTileBinding((RelativeLayout) rootView,
          layoutActivityTitleContainer, binding_layoutDetailContainer, layoutParentForRow,
          recyclerViewQualifyingActivities, textTitleActivity, txtDescriptionNestedActivity);
    }
    // getResourceName turns the int id into its "package:id/entry" form. For example, a missing
    // text_title_activity gives a message ending in "id/text_title_activity".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
