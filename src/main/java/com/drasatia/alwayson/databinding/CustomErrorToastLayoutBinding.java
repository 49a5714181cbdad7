/*
 * Binds the close icon and the title and description text views of the custom error toast layout.
 * inflate builds the tree from R.layout.custom_error_toast_layout and passes it to bind. bind
 * resolves the three required children and throws naming the first absent id. Otherwise it returns
 * a binding whose root is the RelativeLayout that the layout inflates to.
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

public final class CustomErrorToastLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtErrorDesc;

  @NonNull
  public final TextView txtErrorTitle;

  private CustomErrorToastLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView txtErrorDesc, @NonNull TextView txtErrorTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.txtErrorDesc = txtErrorDesc;
    this.txtErrorTitle = txtErrorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomErrorToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomErrorToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; attachment happens solely through the
    // addView below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_error_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomErrorToastLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If txt_error_desc is missing, id is R.id.txt_error_desc at
    // the break and txt_error_title is never looked up.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txt_error_desc;
      TextView txtErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorDesc == null) {
        break missingId;
      }

      id = R.id.txt_error_title;
      TextView txtErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorTitle == null) {
        break missingId;
      }

      // The cast fails unless the layout's root is a RelativeLayout.
      return new CustomErrorToastLayoutBinding((RelativeLayout) rootView, imgClose, txtErrorDesc,
          txtErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
