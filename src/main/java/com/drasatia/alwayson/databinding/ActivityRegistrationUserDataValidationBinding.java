/*
 * Binds the user data validation layout of registration to eighteen typed view references. The
 * inflate overloads build R.layout.activity_registration_user_data_validation and hand its root to
 * bind. bind looks the ids up one at a time in alphabetical order of their names and stops at the
 * first that yields no view, throwing a NullPointerException that names it. Otherwise it passes
 * all eighteen views to the private constructor. A constructed binding therefore never holds a
 * null field, and it keeps no state besides these final references.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.ViewNeedHelp;

/**
 * Created only by bind through the private constructor; getRoot returns the LinearLayout root, and
 * the public fields give direct access to each bound child.
 */
public final class ActivityRegistrationUserDataValidationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewNeedHelp layoutNeedHelpView;

  @NonNull
  public final TextView registerNewUserAvailableMembers;

  /**
   * Held as a plain EditText; the binding itself sets no input type, listener or formatting on it.
   */
  @NonNull
  public final EditText registerNewUserDateOfBirth;

  @NonNull
  public final EditText registerNewUserFirstName;

  /**
   * Bound as its own LinearLayout, separate from the root; bind finds the EditText fields by their
   * own ids and does not require them to sit inside this container.
   */
  @NonNull
  public final LinearLayout registerNewUserInputFields;

  @NonNull
  public final EditText registerNewUserLastName;

  @NonNull
  public final ImageView registerNewUserLogo;

  @NonNull
  public final EditText registerNewUserZipCode;

  @NonNull
  public final TextInputLayout registrationDobInputLayout;

  @NonNull
  public final TextInputLayout registrationFirstNameInputLayout;

  @NonNull
  public final TextInputLayout registrationLastNameInputLayout;

  @NonNull
  public final TextView registrationUserDataCancel;

  @NonNull
  public final TextView registrationUserDataVerify;

  @NonNull
  public final TextInputLayout registrationZipCodeInputLayout;

  @NonNull
  public final TextView textDobLabel;

  @NonNull
  public final TextView textFirstNameLabel;

  @NonNull
  public final TextView textLastNameLabel;

  @NonNull
  public final TextView textZipCodeLabel;

  /**
   * Receives the views in the exact order bind passes them. With four EditText, four
   * TextInputLayout and seven TextView parameters, swapping two of one type still compiles yet
   * wires the wrong view.
   */
  private ActivityRegistrationUserDataValidationBinding(@NonNull LinearLayout rootView,
      @NonNull ViewNeedHelp layoutNeedHelpView, @NonNull TextView registerNewUserAvailableMembers,
      @NonNull EditText registerNewUserDateOfBirth, @NonNull EditText registerNewUserFirstName,
      @NonNull LinearLayout registerNewUserInputFields, @NonNull EditText registerNewUserLastName,
      @NonNull ImageView registerNewUserLogo, @NonNull EditText registerNewUserZipCode,
      @NonNull TextInputLayout registrationDobInputLayout,
      @NonNull TextInputLayout registrationFirstNameInputLayout,
      @NonNull TextInputLayout registrationLastNameInputLayout,
      @NonNull TextView registrationUserDataCancel, @NonNull TextView registrationUserDataVerify,
      @NonNull TextInputLayout registrationZipCodeInputLayout, @NonNull TextView textDobLabel,
      @NonNull TextView textFirstNameLabel, @NonNull TextView textLastNameLabel,
      @NonNull TextView textZipCodeLabel) {
    this.rootView = rootView;
    this.layoutNeedHelpView = layoutNeedHelpView;
    this.registerNewUserAvailableMembers = registerNewUserAvailableMembers;
    this.registerNewUserDateOfBirth = registerNewUserDateOfBirth;
    this.registerNewUserFirstName = registerNewUserFirstName;
    this.registerNewUserInputFields = registerNewUserInputFields;
    this.registerNewUserLastName = registerNewUserLastName;
    this.registerNewUserLogo = registerNewUserLogo;
    this.registerNewUserZipCode = registerNewUserZipCode;
    this.registrationDobInputLayout = registrationDobInputLayout;
    this.registrationFirstNameInputLayout = registrationFirstNameInputLayout;
    this.registrationLastNameInputLayout = registrationLastNameInputLayout;
    this.registrationUserDataCancel = registrationUserDataCancel;
    this.registrationUserDataVerify = registrationUserDataVerify;
    this.registrationZipCodeInputLayout = registrationZipCodeInputLayout;
    this.textDobLabel = textDobLabel;
    this.textFirstNameLabel = textFirstNameLabel;
    this.textLastNameLabel = textLastNameLabel;
    this.textZipCodeLabel = textZipCodeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's XML layout parameters are not converted into
   * LayoutParams.
   */
  @NonNull
  public static ActivityRegistrationUserDataValidationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationUserDataValidationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets inflate derive LayoutParams from it while still
    // returning the layout's own root, which bind needs; attaching happens by hand just after.
    View root = inflater.inflate(R.layout.activity_registration_user_data_validation, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts only a root that is a LinearLayout, since the final step casts it. Each lookup goes
   * through ViewBindings.findChildViewById, and a null result jumps past the return to the error
   * path.
   */
  @NonNull
  public static ActivityRegistrationUserDataValidationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned ahead of every lookup, so the value left after a break is the failing
      // one. For example, if only register_new_user_first_name is absent, the first three lookups
      // succeed, the fourth returns null, and id stays R.id.register_new_user_first_name.
      id = R.id.layout_need_help_view;
      // Assigning the generic result to ViewNeedHelp checks its class here, so a view with this id
      // but of another type raises ClassCastException instead of reaching the null test.
      ViewNeedHelp layoutNeedHelpView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeedHelpView == null) {
        break missingId;
      }

      id = R.id.register_new_user_available_members;
      TextView registerNewUserAvailableMembers = ViewBindings.findChildViewById(rootView, id);
      if (registerNewUserAvailableMembers == null) {
        break missingId;
      }

      id = R.id.register_new_user_date_of_birth;
      EditText registerNewUserDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (registerNewUserDateOfBirth == null) {
        break missingId;
      }

      id = R.id.register_new_user_first_name;
      EditText registerNewUserFirstName = ViewBindings.findChildViewById(rootView, id);
      if (registerNewUserFirstName == null) {
        break missingId;
      }

      id = R.id.register_new_user_input_fields;
      LinearLayout registerNewUserInputFields = ViewBindings.findChildViewById(rootView, id);
      if (registerNewUserInputFields == null) {
        break missingId;
      }

      id = R.id.register_new_user_last_name;
      EditText registerNewUserLastName = ViewBindings.findChildViewById(rootView, id);
      if (registerNewUserLastName == null) {
        break missingId;
      }

      id = R.id.register_new_user_logo;
      ImageView registerNewUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (registerNewUserLogo == null) {
        break missingId;
      }

      id = R.id.register_new_user_zip_code;
      EditText registerNewUserZipCode = ViewBindings.findChildViewById(rootView, id);
      if (registerNewUserZipCode == null) {
        break missingId;
      }

      id = R.id.registration_dob_input_layout;
      TextInputLayout registrationDobInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationDobInputLayout == null) {
        break missingId;
      }

      id = R.id.registration_first_name_input_layout;
      TextInputLayout registrationFirstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationFirstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.registration_last_name_input_layout;
      TextInputLayout registrationLastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationLastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.registration_user_data_cancel;
      TextView registrationUserDataCancel = ViewBindings.findChildViewById(rootView, id);
      if (registrationUserDataCancel == null) {
        break missingId;
      }

      id = R.id.registration_user_data_verify;
      TextView registrationUserDataVerify = ViewBindings.findChildViewById(rootView, id);
      if (registrationUserDataVerify == null) {
        break missingId;
      }

      id = R.id.registration_zip_code_input_layout;
      TextInputLayout registrationZipCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationZipCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.text_dob_label;
      TextView textDobLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDobLabel == null) {
        break missingId;
      }

      id = R.id.text_first_name_label;
      TextView textFirstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFirstNameLabel == null) {
        break missingId;
      }

      id = R.id.text_last_name_label;
      TextView textLastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLastNameLabel == null) {
        break missingId;
      }

      id = R.id.text_zip_code_label;
      TextView textZipCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textZipCodeLabel == null) {
        break missingId;
      }

      // Runs only when all eighteen views were found; the LinearLayout cast fails with
      // ClassCastException for a root of any other type.
      return new ActivityRegistrationUserDataValidationBinding((LinearLayout) rootView,
          layoutNeedHelpView, registerNewUserAvailableMembers, registerNewUserDateOfBirth,
          registerNewUserFirstName, registerNewUserInputFields, registerNewUserLastName,
          registerNewUserLogo, registerNewUserZipCode, registrationDobInputLayout,
          registrationFirstNameInputLayout, registrationLastNameInputLayout, registrationUserDataCancel,
          registrationUserDataVerify, registrationZipCodeInputLayout, textDobLabel, textFirstNameLabel,
          textLastNameLabel, textZipCodeLabel);
    }
    // getResourceName gives the full package:type/entry name of the failing id, so the message
    // points at the view's id in the layout XML instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
