/*
 * Binds the otp_phone_number_list_item view tree: a LinearLayout root holding an EditText, the
 * TextInputLayout with id otp_number_layout, a TextView and a RadioButton. inflate builds the tree
 * and hands its root to bind. bind resolves the four ids in order and builds an instance only if
 * all are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.drasatia.alwayson.R;

public final class OtpPhoneNumberListItemBinding implements ViewBinding {
  /**
   * The LinearLayout root, cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtxtEnterPhoneNumber;

  @NonNull
  public final TextInputLayout otpNumberLayout;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final RadioButton selectionRadioButton;

  /**
   * Private, so every instance comes from bind with four non-null views.
   */
  private OtpPhoneNumberListItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtxtEnterPhoneNumber, @NonNull TextInputLayout otpNumberLayout,
      @NonNull TextView phoneNumber, @NonNull RadioButton selectionRadioButton) {
    this.rootView = rootView;
    this.edtxtEnterPhoneNumber = edtxtEnterPhoneNumber;
    this.otpNumberLayout = otpNumberLayout;
    this.phoneNumber = phoneNumber;
    this.selectionRadioButton = selectionRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpPhoneNumberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpPhoneNumberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout parameters without
    // adding it yet.
    View root = inflater.inflate(R.layout.otp_phone_number_list_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout, but only after all four lookups
   * succeed.
   */
  @NonNull
  public static OtpPhoneNumberListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.edtxt_enter_phone_number;
      EditText edtxtEnterPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtxtEnterPhoneNumber == null) {
        break missingId;
      }

      id = R.id.otp_number_layout;
      TextInputLayout otpNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpNumberLayout == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // The last lookup; once it passes, every view has been found and the constructor runs.
      id = R.id.selection_radio_button;
      RadioButton selectionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (selectionRadioButton == null) {
        break missingId;
      }

      return new OtpPhoneNumberListItemBinding((LinearLayout) rootView, edtxtEnterPhoneNumber,
          otpNumberLayout, phoneNumber, selectionRadioButton);
    }
    // id still holds the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
