/*
 * Binds a LinearLayout row holding two status TextViews and four nested value containers, arranged
 * as current and target values for a first and a second metric. Callers get an instance from
 * inflate, which builds the layout and passes its root to bind, or call bind directly on a view
 * that already exists. bind looks each child up by id in a fixed order and wraps every container
 * in its own ItemProgramSetValueLayoutBinding. The returned object therefore exposes both plain
 * views and sub-bindings, and no field changes after construction.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemDsgpEnrollmentDoubleMetricEditTextViewBinding implements ViewBinding {
  /**
   * Layout root, kept private and reached only through getRoot, which returns the same view that
   * bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doubleMetricCurrentStatusText;

  @NonNull
  public final TextView doubleMetricTargetStatusText;

  /**
   * Holds a sub-binding over the included container rather than the raw View, and the other three
   * container fields follow the same pattern, so inner widgets are reached through the
   * sub-binding's own fields.
   */
  @NonNull
  public final ItemProgramSetValueLayoutBinding lytFirstMetricCurrentValueContainer;

  @NonNull
  public final ItemProgramSetValueLayoutBinding lytFirstMetricTargetValueContainer;

  @NonNull
  public final ItemProgramSetValueLayoutBinding lytSecondMetricCurrentValueContainer;

  @NonNull
  public final ItemProgramSetValueLayoutBinding lytSecondMetricTargetValueContainer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemDsgpEnrollmentDoubleMetricEditTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView doubleMetricCurrentStatusText, @NonNull TextView doubleMetricTargetStatusText,
      @NonNull ItemProgramSetValueLayoutBinding lytFirstMetricCurrentValueContainer,
      @NonNull ItemProgramSetValueLayoutBinding lytFirstMetricTargetValueContainer,
      @NonNull ItemProgramSetValueLayoutBinding lytSecondMetricCurrentValueContainer,
      @NonNull ItemProgramSetValueLayoutBinding lytSecondMetricTargetValueContainer) {
    this.rootView = rootView;
    this.doubleMetricCurrentStatusText = doubleMetricCurrentStatusText;
    this.doubleMetricTargetStatusText = doubleMetricTargetStatusText;
    this.lytFirstMetricCurrentValueContainer = lytFirstMetricCurrentValueContainer;
    this.lytFirstMetricTargetValueContainer = lytFirstMetricTargetValueContainer;
    this.lytSecondMetricCurrentValueContainer = lytSecondMetricCurrentValueContainer;
    this.lytSecondMetricTargetValueContainer = lytSecondMetricTargetValueContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsgpEnrollmentDoubleMetricEditTextViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ItemDsgpEnrollmentDoubleMetricEditTextViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets LayoutInflater build layout params
    // from the parent. The call then returns the inflated root itself rather than the parent, and
    // that root is what bind needs.
    View root = inflater.inflate(R.layout.item_dsgp_enrollment_double_metric_edit_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id, in lookup order, that has no matching child.
   * For example, if both target containers are missing, only
   * lyt_first_metric_target_value_container is reported. The root must be a LinearLayout, or the
   * cast at construction fails with ClassCastException.
   */
  @NonNull
  public static ItemDsgpEnrollmentDoubleMetricEditTextViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.double_metric_current_status_text;
      TextView doubleMetricCurrentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (doubleMetricCurrentStatusText == null) {
        break missingId;
      }

      id = R.id.double_metric_target_status_text;
      TextView doubleMetricTargetStatusText = ViewBindings.findChildViewById(rootView, id);
      if (doubleMetricTargetStatusText == null) {
        break missingId;
      }

      id = R.id.lyt_first_metric_current_value_container;
      View lytFirstMetricCurrentValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytFirstMetricCurrentValueContainer == null) {
        break missingId;
      }
      // The container is bound as soon as it is found, before later ids are checked, so its bind
      // runs even when a later lookup then fails and the sub-binding is discarded.
      ItemProgramSetValueLayoutBinding binding_lytFirstMetricCurrentValueContainer = ItemProgramSetValueLayoutBinding.bind(lytFirstMetricCurrentValueContainer);

      id = R.id.lyt_first_metric_target_value_container;
      View lytFirstMetricTargetValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytFirstMetricTargetValueContainer == null) {
        break missingId;
      }
      ItemProgramSetValueLayoutBinding binding_lytFirstMetricTargetValueContainer = ItemProgramSetValueLayoutBinding.bind(lytFirstMetricTargetValueContainer);

      id = R.id.lyt_second_metric_current_value_container;
      View lytSecondMetricCurrentValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytSecondMetricCurrentValueContainer == null) {
        break missingId;
      }
      ItemProgramSetValueLayoutBinding binding_lytSecondMetricCurrentValueContainer = ItemProgramSetValueLayoutBinding.bind(lytSecondMetricCurrentValueContainer);

      id = R.id.lyt_second_metric_target_value_container;
      View lytSecondMetricTargetValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytSecondMetricTargetValueContainer == null) {
        break missingId;
      }
      ItemProgramSetValueLayoutBinding binding_lytSecondMetricTargetValueContainer = ItemProgramSetValueLayoutBinding.bind(lytSecondMetricTargetValueContainer);

      // This is reached only when all six lookups succeeded, so every constructor argument is
      // non-null as its annotation requires.
      return new ItemDsgpEnrollmentDoubleMetricEditTextViewBinding((LinearLayout) rootView,
          doubleMetricCurrentStatusText, doubleMetricTargetStatusText,
          binding_lytFirstMetricCurrentValueContainer, binding_lytFirstMetricTargetValueContainer,
          binding_lytSecondMetricCurrentValueContainer, binding_lytSecondMetricTargetValueContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message identifies which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
