/*
 * Holds typed references to the nine children of the fragment_dsgp_enroll_device_selection layout,
 * which has a RelativeLayout root: a RecyclerView, two LinearLayouts, a ProgressBar and five
 * TextViews. The inflate methods pass the new view to bind, which resolves each child by id in a
 * fixed order. Bind calls the private constructor only after all nine are found. The first child
 * that cannot be found aborts binding with an exception naming its resource, so a caller never
 * receives an instance with a missing field.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class FragmentDsgpEnrollDeviceSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView compatibleDeviceListRecyclerView;

  @NonNull
  public final LinearLayout connectNowControllerLayout;

  @NonNull
  public final LinearLayout deviceListContainer;

  @NonNull
  public final ProgressBar deviceListLoadingSymbol;

  @NonNull
  public final TextView selectedCategoryIcon;

  @NonNull
  public final TextView txtCompatibleDeviceDetected;

  @NonNull
  public final TextView txtDeviceAlreadyConnected;

  @NonNull
  public final TextView txtNextCta;

  @NonNull
  public final TextView txtStepTitle;

  /**
   * Only bind calls this, with each of the nine views already checked for null.
   */
  private FragmentDsgpEnrollDeviceSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView compatibleDeviceListRecyclerView,
      @NonNull LinearLayout connectNowControllerLayout,
      @NonNull LinearLayout deviceListContainer, @NonNull ProgressBar deviceListLoadingSymbol,
      @NonNull TextView selectedCategoryIcon, @NonNull TextView txtCompatibleDeviceDetected,
      @NonNull TextView txtDeviceAlreadyConnected, @NonNull TextView txtNextCta,
      @NonNull TextView txtStepTitle) {
    this.rootView = rootView;
    this.compatibleDeviceListRecyclerView = compatibleDeviceListRecyclerView;
    this.connectNowControllerLayout = connectNowControllerLayout;
    this.deviceListContainer = deviceListContainer;
    this.deviceListLoadingSymbol = deviceListLoadingSymbol;
    this.selectedCategoryIcon = selectedCategoryIcon;
    this.txtCompatibleDeviceDetected = txtCompatibleDeviceDetected;
    this.txtDeviceAlreadyConnected = txtDeviceAlreadyConnected;
    this.txtNextCta = txtNextCta;
    this.txtStepTitle = txtStepTitle;
  }

  /**
   * Returns the root typed as RelativeLayout, avoiding a cast at call sites.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDsgpEnrollDeviceSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDsgpEnrollDeviceSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachToRoot stays false so the returned view is the
    // layout root, which bind casts, rather than parent.
    View root = inflater.inflate(R.layout.fragment_dsgp_enroll_device_selection, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDsgpEnrollDeviceSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // On a break, id holds the lookup that failed; with the list, controller layout and container
    // present but device_list_loading_symbol absent, the error names device_list_loading_symbol
    // and no later views are checked.
    missingId: {
      id = R.id.compatible_device_list_recycler_view;
      RecyclerView compatibleDeviceListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (compatibleDeviceListRecyclerView == null) {
        break missingId;
      }

      id = R.id.connect_now_controller_layout;
      LinearLayout connectNowControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectNowControllerLayout == null) {
        break missingId;
      }

      id = R.id.device_list_container;
      LinearLayout deviceListContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceListContainer == null) {
        break missingId;
      }

      id = R.id.device_list_loading_symbol;
      // findChildViewById returns its result cast to the declared variable type, so a view of
      // another type under this id would fail here with ClassCastException rather than reach the
      // null check.
      ProgressBar deviceListLoadingSymbol = ViewBindings.findChildViewById(rootView, id);
      if (deviceListLoadingSymbol == null) {
        break missingId;
      }

      id = R.id.selected_category_icon;
      TextView selectedCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedCategoryIcon == null) {
        break missingId;
      }

      id = R.id.txt_compatible_device_detected;
      TextView txtCompatibleDeviceDetected = ViewBindings.findChildViewById(rootView, id);
      if (txtCompatibleDeviceDetected == null) {
        break missingId;
      }

      id = R.id.txt_device_already_connected;
      TextView txtDeviceAlreadyConnected = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceAlreadyConnected == null) {
        break missingId;
      }

      id = R.id.txt_next_cta;
      TextView txtNextCta = ViewBindings.findChildViewById(rootView, id);
      if (txtNextCta == null) {
        break missingId;
      }

      id = R.id.txt_step_title;
      TextView txtStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStepTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentDsgpEnrollDeviceSelectionBinding((RelativeLayout) rootView,
          compatibleDeviceListRecyclerView, connectNowControllerLayout, deviceListContainer,
          deviceListLoadingSymbol, selectedCategoryIcon, txtCompatibleDeviceDetected,
          txtDeviceAlreadyConnected, txtNextCta, txtStepTitle);
    }
    // Translates the failing int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
