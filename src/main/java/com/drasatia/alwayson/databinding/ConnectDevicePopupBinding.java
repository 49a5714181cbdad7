/*
 * Binds the yes and no text views of the connect device popup layout to typed fields. inflate
 * builds the tree from R.layout.connect_device_popup and passes its root to bind. bind looks up
 * both required children and throws if either is absent, so a returned binding always has both
 * fields set.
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

public final class ConnectDevicePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noTextView;

  @NonNull
  public final TextView yesTextView;

  private ConnectDevicePopupBinding(@NonNull LinearLayout rootView, @NonNull TextView noTextView,
      @NonNull TextView yesTextView) {
    this.rootView = rootView;
    this.noTextView = noTextView;
    this.yesTextView = yesTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectDevicePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectDevicePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, not by the inflater, so parent serves only for
    // layout parameters. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.connect_device_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectDevicePopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A missing view breaks to the throw with id left at that view's id. If no_text_view is
    // absent, yes_text_view is never looked up.
    missingId: {
      id = R.id.no_text_view;
      TextView noTextView = ViewBindings.findChildViewById(rootView, id);
      if (noTextView == null) {
        break missingId;
      }

      id = R.id.yes_text_view;
      TextView yesTextView = ViewBindings.findChildViewById(rootView, id);
      if (yesTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ConnectDevicePopupBinding((LinearLayout) rootView, noTextView, yesTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
