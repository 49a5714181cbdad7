/*
 * Binds the confirm text view and the device list RecyclerView of the connected device list popup
 * layout. inflate creates the tree from R.layout.connected_device_list_popup and delegates to
 * bind. bind resolves both children in order, then either returns a binding with both set or
 * throws, naming the first id it failed to find. The binding sets no adapter or layout manager on
 * the RecyclerView.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ConnectedDeviceListPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final RecyclerView connectedDeviceListRecyclerView;

  private ConnectedDeviceListPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmTextView, @NonNull RecyclerView connectedDeviceListRecyclerView) {
    this.rootView = rootView;
    this.confirmTextView = confirmTextView;
    this.connectedDeviceListRecyclerView = connectedDeviceListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectedDeviceListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectedDeviceListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout parameters only. Attachment happens through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.connected_device_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectedDeviceListPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Failed lookups break here to the throw. A layout lacking the recycler view leaves id as
    // R.id.connected_device_list_recycler_view, so the message names that id.
    missingId: {
      id = R.id.confirm_text_view;
      TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.connected_device_list_recycler_view;
      RecyclerView connectedDeviceListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (connectedDeviceListRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ConnectedDeviceListPopupBinding((LinearLayout) rootView, confirmTextView,
          connectedDeviceListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
