/*
 * Holds typed references to seven views of the my_doctor_fragment layout, whose root must be a
 * LinearLayout. inflate builds the view tree and hands it to bind. bind resolves every id in a
 * fixed order and throws at the first one not found, so a returned binding has every field set.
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

public final class MyDoctorFragmentBinding implements ViewBinding {
  /**
   * The view handed to bind, exposed only through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactViewLayout;

  @NonNull
  public final TextView doctorAddressText;

  @NonNull
  public final TextView doctorContactNumber;

  @NonNull
  public final TextView doctorNameText;

  /**
   * findChildViewById searches only beneath the root, so this field is never the root itself, even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutParentView;

  @NonNull
  public final RelativeLayout noContentLayout;

  @NonNull
  public final TextView noContentText;

  private MyDoctorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactViewLayout, @NonNull TextView doctorAddressText,
      @NonNull TextView doctorContactNumber, @NonNull TextView doctorNameText,
      @NonNull LinearLayout layoutParentView, @NonNull RelativeLayout noContentLayout,
      @NonNull TextView noContentText) {
    this.rootView = rootView;
    this.contactViewLayout = contactViewLayout;
    this.doctorAddressText = doctorAddressText;
    this.doctorContactNumber = doctorContactNumber;
    this.doctorNameText = doctorNameText;
    this.layoutParentView = layoutParentView;
    this.noContentLayout = noContentLayout;
    this.noContentText = noContentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDoctorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDoctorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root, which bind casts.
    // Attaching, when asked, is done separately with addView.
    View root = inflater.inflate(R.layout.my_doctor_fragment, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDoctorFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the alphabetical order of the field names, and the first miss skips the
    // rest.
    missingId: {
      id = R.id.contact_view_layout;
      LinearLayout contactViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactViewLayout == null) {
        break missingId;
      }

      id = R.id.doctor_address_text;
      TextView doctorAddressText = ViewBindings.findChildViewById(rootView, id);
      if (doctorAddressText == null) {
        break missingId;
      }

      id = R.id.doctor_contact_number;
      TextView doctorContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (doctorContactNumber == null) {
        break missingId;
      }

      id = R.id.doctor_name_text;
      TextView doctorNameText = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameText == null) {
        break missingId;
      }

      id = R.id.layout_parent_view;
      LinearLayout layoutParentView = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentView == null) {
        break missingId;
      }

      id = R.id.no_content_layout;
      RelativeLayout noContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noContentLayout == null) {
        break missingId;
      }

      id = R.id.no_content_text;
      TextView noContentText = ViewBindings.findChildViewById(rootView, id);
      if (noContentText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new MyDoctorFragmentBinding((LinearLayout) rootView, contactViewLayout,
          doctorAddressText, doctorContactNumber, doctorNameText, layoutParentView, noContentLayout,
          noContentText);
    }
    // Example: if the first four views exist but layout_parent_view does not, id equals
    // R.id.layout_parent_view here, and the message ends with that resource's
    // package:id/layout_parent_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
