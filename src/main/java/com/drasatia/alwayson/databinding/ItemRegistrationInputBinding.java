/*
 * Binds the registration input item layout and exposes its root LinearLayout and a single help
 * icon. Both inflate overloads end in bind, which requires the icon to be present and otherwise
 * throws a NullPointerException carrying the icon's resource name.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemRegistrationInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView registrationInputHelpIcon;

  private ItemRegistrationInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView registrationInputHelpIcon) {
    this.rootView = rootView;
    this.registrationInputHelpIcon = registrationInputHelpIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistrationInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistrationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the inflated item root rather than parent;
    // the separate addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.item_registration_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistrationInputBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the first view that was not found.
    int id;
    missingId: {
      id = R.id.registration_input_help_icon;
      ImageView registrationInputHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (registrationInputHelpIcon == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException at this point.
      return new ItemRegistrationInputBinding((LinearLayout) rootView, registrationInputHelpIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
