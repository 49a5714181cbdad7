/*
 * Binds a dynamic registration input row. The row holds a label, a Material TextInputLayout
 * wrapping an EditText, an info icon and a note text, all inside a ConstraintLayout. Inflating
 * always leads to bind, which checks five child ids and then builds the object.
 * registrationDynamicView is not looked up: it is the root itself, so it and getRoot refer to the
 * same view.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.drasatia.alwayson.R;

public final class ItemTextInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageInfoIcon;

  @NonNull
  public final EditText registerDynamicEditText;

  @NonNull
  public final TextView registrationAdditionalInfoNoteInfo;

  @NonNull
  public final TextInputLayout registrationDynamicInputLayout;

  @NonNull
  public final TextView registrationDynamicLabel;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout registrationDynamicView;

  private ItemTextInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageInfoIcon, @NonNull EditText registerDynamicEditText,
      @NonNull TextView registrationAdditionalInfoNoteInfo,
      @NonNull TextInputLayout registrationDynamicInputLayout,
      @NonNull TextView registrationDynamicLabel,
      @NonNull ConstraintLayout registrationDynamicView) {
    this.rootView = rootView;
    this.imageInfoIcon = imageInfoIcon;
    this.registerDynamicEditText = registerDynamicEditText;
    this.registrationAdditionalInfoNoteInfo = registrationAdditionalInfoNoteInfo;
    this.registrationDynamicInputLayout = registrationDynamicInputLayout;
    this.registrationDynamicLabel = registrationDynamicLabel;
    this.registrationDynamicView = registrationDynamicView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the binding's root is always the inflated row and
    // never the parent.
    View root = inflater.inflate(R.layout.item_text_input_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextInputLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // On a break, id still holds the id just tried, so the exception names the first absent view
    // in this order.
    missingId: {
      id = R.id.image_info_icon;
      ImageView imageInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoIcon == null) {
        break missingId;
      }

      id = R.id.register_dynamic_edit_text;
      EditText registerDynamicEditText = ViewBindings.findChildViewById(rootView, id);
      if (registerDynamicEditText == null) {
        break missingId;
      }

      id = R.id.registration_additional_info_note_info;
      TextView registrationAdditionalInfoNoteInfo = ViewBindings.findChildViewById(rootView, id);
      if (registrationAdditionalInfoNoteInfo == null) {
        break missingId;
      }

      id = R.id.registration_dynamic_input_layout;
      // The found view must really be a TextInputLayout, because the generic result is cast when
      // assigned and throws ClassCastException otherwise.
      TextInputLayout registrationDynamicInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationDynamicInputLayout == null) {
        break missingId;
      }

      id = R.id.registration_dynamic_label;
      TextView registrationDynamicLabel = ViewBindings.findChildViewById(rootView, id);
      if (registrationDynamicLabel == null) {
        break missingId;
      }

      // There is no lookup here because this view is the root. The cast fails with
      // ClassCastException if bind is given a view that is not a ConstraintLayout.
      ConstraintLayout registrationDynamicView = (ConstraintLayout) rootView;

      return new ItemTextInputLayoutBinding((ConstraintLayout) rootView, imageInfoIcon,
          registerDynamicEditText, registrationAdditionalInfoNoteInfo,
          registrationDynamicInputLayout, registrationDynamicLabel, registrationDynamicView);
    }
    // Reached only by a break from the block above. The message carries the resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
