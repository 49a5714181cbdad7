/*
 * Wraps the item_efi_detail_child_activity_view layout in typed references to its expand/collapse
 * arrow, its qualifying-activity text, its root LinearLayout and a nested activity-unit binding.
 * Both inflate overloads end in bind, and bind can also be called on a view that was inflated
 * elsewhere. bind looks up each child by id in a fixed order and either returns a fully populated
 * instance or throws an exception that names the first id it could not find.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemEfiDetailChildActivityViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewExpandCollapseArrow;

  @NonNull
  public final EmployerFundedEligibleActivityUnitBinding layoutNestedActivity;

  /**
   * Same object as rootView: bind fills this field with the root cast to LinearLayout instead of
   * looking it up by id.
   */
  @NonNull
  public final LinearLayout relativeLayoutNestedItem;

  @NonNull
  public final TextView txtExpandableQualifyingActivity;

  private ItemEfiDetailChildActivityViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewExpandCollapseArrow,
      @NonNull EmployerFundedEligibleActivityUnitBinding layoutNestedActivity,
      @NonNull LinearLayout relativeLayoutNestedItem,
      @NonNull TextView txtExpandableQualifyingActivity) {
    this.rootView = rootView;
    this.imageViewExpandCollapseArrow = imageViewExpandCollapseArrow;
    this.layoutNestedActivity = layoutNestedActivity;
    this.relativeLayoutNestedItem = relativeLayoutNestedItem;
    this.txtExpandableQualifyingActivity = txtExpandableQualifyingActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEfiDetailChildActivityViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEfiDetailChildActivityViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because LayoutInflater would otherwise return the
    // parent instead of the inflated view. The parent still supplies layout params, and addView
    // attaches the view afterwards, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.item_efi_detail_child_activity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEfiDetailChildActivityViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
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
      // The nested layout's view gets its own binding, so its children are reached through
      // layoutNestedActivity rather than through fields on this class.
      EmployerFundedEligibleActivityUnitBinding binding_layoutNestedActivity = EmployerFundedEligibleActivityUnitBinding.bind(layoutNestedActivity);

      // If rootView is not a LinearLayout, this cast throws ClassCastException before the text
      // view lookup runs.
      LinearLayout relativeLayoutNestedItem = (LinearLayout) rootView;

      id = R.id.txt_expandable_qualifying_activity;
      TextView txtExpandableQualifyingActivity = ViewBindings.findChildViewById(rootView, id);
      if (txtExpandableQualifyingActivity == null) {
        break missingId;
      }

      return new ItemEfiDetailChildActivityViewBinding((LinearLayout) rootView,
          imageViewExpandCollapseArrow, binding_layoutNestedActivity, relativeLayoutNestedItem,
          txtExpandableQualifyingActivity);
    }
    // Reached only by a break, with id still holding the lookup that returned null. If the arrow
    // is present but layout_nested_activity is not, the message names layout_nested_activity and
    // the later lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
