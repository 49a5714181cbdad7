/*
 * Exposes the views of an expandable row layout as typed fields: an arrow image, a text view, and
 * a subtree bound through EmployerFundedEligibleActivityUnitBinding. Inflation and binding both go
 * through bind. bind looks up the required children in a fixed order and throws, naming the first
 * missing id, if any is absent. The root itself fills two fields.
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

public final class EmployerFundedEligibleActivityNestedUnitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewExpandCollapseArrow;

  @NonNull
  public final EmployerFundedEligibleActivityUnitBinding layoutNestedActivity;

  /**
   * This field holds the same object as the private rootView, because bind assigns the root to it
   * instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout relativeLayoutNestedItem;

  @NonNull
  public final TextView txtExpandableQualifyingActivity;

  private EmployerFundedEligibleActivityNestedUnitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewExpandCollapseArrow,
      @NonNull EmployerFundedEligibleActivityUnitBinding layoutNestedActivity,
      @NonNull RelativeLayout relativeLayoutNestedItem,
      @NonNull TextView txtExpandableQualifyingActivity) {
    this.rootView = rootView;
    this.imageViewExpandCollapseArrow = imageViewExpandCollapseArrow;
    this.layoutNestedActivity = layoutNestedActivity;
    this.relativeLayoutNestedItem = relativeLayoutNestedItem;
    this.txtExpandableQualifyingActivity = txtExpandableQualifyingActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployerFundedEligibleActivityNestedUnitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without parent layout params. The caller must attach
    // getRoot() before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployerFundedEligibleActivityNestedUnitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root. The addView
    // below attaches it only when asked to.
    View root = inflater.inflate(R.layout.employer_funded_eligible_activity_nested_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployerFundedEligibleActivityNestedUnitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so when several views are missing, the first one checked
    // is the one named in the exception.
    missingId: {
      id = R.id.image_view_expand_collapse_arrow;
      ImageView imageViewExpandCollapseArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExpandCollapseArrow == null) {
        break missingId;
      }

      id = R.id.layout_nested_activity;
      View layoutNestedActivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutNestedActivity == null) {
        break missingId;
      }
      // This call throws on its own if the subtree under layout_nested_activity lacks any of the
      // eight views that binding requires.
      EmployerFundedEligibleActivityUnitBinding binding_layoutNestedActivity = EmployerFundedEligibleActivityUnitBinding.bind(layoutNestedActivity);

      // This step needs no lookup and cannot fail. The cast throws ClassCastException if the view
      // passed to bind is not a RelativeLayout.
      RelativeLayout relativeLayoutNestedItem = (RelativeLayout) rootView;

      id = R.id.txt_expandable_qualifying_activity;
      TextView txtExpandableQualifyingActivity = ViewBindings.findChildViewById(rootView, id);
      if (txtExpandableQualifyingActivity == null) {
        break missingId;
      }

      return new EmployerFundedEligibleActivityNestedUnitBinding((RelativeLayout) rootView,
          imageViewExpandCollapseArrow, binding_layoutNestedActivity, relativeLayoutNestedItem,
          txtExpandableQualifyingActivity);
    }
    // Only runs after a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
