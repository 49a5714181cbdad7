/*
 * Binds the registration user detail prompt layout, a ConstraintLayout holding fifteen TextViews:
 * label, value and separator texts for first name, last name, date of birth and zip code, plus an
 * info text and cancel and continue call-to-action texts. Both inflate overloads inflate the
 * layout and hand the root to bind, which looks up every child by resource id in alphabetical
 * order of id name. The object is built only when all fifteen are found; the first missing id ends
 * the search with a NullPointerException naming that resource.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * Holds only references fixed at construction; nothing here sets text or listeners, so callers
 * fill in values and wire the cancel and continue texts themselves after binding.
 */
public final class ItemRegistrationUserDetailPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are declared in alphabetical order of name, the same order as the constructor
   * parameters and the lookups in bind, which makes a missing or extra entry easy to spot when the
   * layout changes.
   */
  @NonNull
  public final TextView dobSeparator;

  @NonNull
  public final TextView firstNameSeparator;

  @NonNull
  public final TextView lastNameSeparator;

  @NonNull
  public final TextView registrationPromptCancelCta;

  @NonNull
  public final TextView registrationPromptContinueCta;

  @NonNull
  public final TextView registrationPromptDobLabel;

  @NonNull
  public final TextView registrationPromptDobValue;

  @NonNull
  public final TextView registrationPromptFirstNameLabel;

  @NonNull
  public final TextView registrationPromptFirstNameValue;

  @NonNull
  public final TextView registrationPromptLastNameLabel;

  @NonNull
  public final TextView registrationPromptLastNameValue;

  @NonNull
  public final TextView registrationPromptZipCodeLabel;

  @NonNull
  public final TextView registrationPromptZipCodeValue;

  @NonNull
  public final TextView textRegistrationPromptInfo;

  @NonNull
  public final TextView zipCodeSeparator;

  /**
   * All fifteen child parameters share the type TextView, so the compiler checks the call in bind
   * only by position; two arguments passed in swapped order would still compile and would bind,
   * say, a label field to a value view.
   */
  private ItemRegistrationUserDetailPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dobSeparator, @NonNull TextView firstNameSeparator,
      @NonNull TextView lastNameSeparator, @NonNull TextView registrationPromptCancelCta,
      @NonNull TextView registrationPromptContinueCta, @NonNull TextView registrationPromptDobLabel,
      @NonNull TextView registrationPromptDobValue,
      @NonNull TextView registrationPromptFirstNameLabel,
      @NonNull TextView registrationPromptFirstNameValue,
      @NonNull TextView registrationPromptLastNameLabel,
      @NonNull TextView registrationPromptLastNameValue,
      @NonNull TextView registrationPromptZipCodeLabel,
      @NonNull TextView registrationPromptZipCodeValue, @NonNull TextView textRegistrationPromptInfo,
      @NonNull TextView zipCodeSeparator) {
    this.rootView = rootView;
    this.dobSeparator = dobSeparator;
    this.firstNameSeparator = firstNameSeparator;
    this.lastNameSeparator = lastNameSeparator;
    this.registrationPromptCancelCta = registrationPromptCancelCta;
    this.registrationPromptContinueCta = registrationPromptContinueCta;
    this.registrationPromptDobLabel = registrationPromptDobLabel;
    this.registrationPromptDobValue = registrationPromptDobValue;
    this.registrationPromptFirstNameLabel = registrationPromptFirstNameLabel;
    this.registrationPromptFirstNameValue = registrationPromptFirstNameValue;
    this.registrationPromptLastNameLabel = registrationPromptLastNameLabel;
    this.registrationPromptLastNameValue = registrationPromptLastNameValue;
    this.registrationPromptZipCodeLabel = registrationPromptZipCodeLabel;
    this.registrationPromptZipCodeValue = registrationPromptZipCodeValue;
    this.textRegistrationPromptInfo = textRegistrationPromptInfo;
    this.zipCodeSeparator = zipCodeSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistrationUserDetailPromptBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistrationUserDetailPromptBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the item root rather than parent, which
    // bind needs to search; parent still supplies layout params, and attaching is done on the next
    // lines when requested.
    View root = inflater.inflate(R.layout.item_registration_user_detail_prompt, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent; the one-argument
      // inflate passes false and never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistrationUserDetailPromptBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the first view that was not found.
    int id;
    // The labeled block gives one exit per missing view: a null lookup breaks out past the return
    // to the throw below, and id keeps the last id tried. For example, if only zip_code_separator
    // is absent, the first fourteen lookups succeed and the exception names zip_code_separator.
    missingId: {
      id = R.id.dob_separator;
      // Each lookup yields null when no view with that id is found, and id already holds that id
      // for the message.
      TextView dobSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dobSeparator == null) {
        break missingId;
      }

      id = R.id.first_name_separator;
      TextView firstNameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstNameSeparator == null) {
        break missingId;
      }

      id = R.id.last_name_separator;
      TextView lastNameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lastNameSeparator == null) {
        break missingId;
      }

      id = R.id.registration_prompt_cancel_cta;
      TextView registrationPromptCancelCta = ViewBindings.findChildViewById(rootView, id);
      if (registrationPromptCancelCta == null) {
        break missingId;
      }

      id = R.id.registration_prompt_continue_cta;
      TextView registrationPromptContinueCta = ViewBindings.findChildViewById(rootView, id);
      if (registrationPromptContinueCta == null) {
        break missingId;
      }

      id = R.id.registration_prompt_dob_label;
      TextView registrationPromptDobLabel = ViewBindings.findChildViewById(rootView, id);
      if (registrationPromptDobLabel == null) {
        break missingId;
      }

      id = R.id.registration_prompt_dob_value;
      TextView registrationPromptDobValue = ViewBindings.findChildViewById(rootView, id);
      if (registrationPromptDobValue == null) {
        break missingId;
      }

      id = R.id.registration_prompt_first_name_label;
      TextView registrationPromptFirstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (registrationPromptFirstNameLabel == null) {
        break missingId;
      }

      id = R.id.registration_prompt_first_name_value;
      TextView registrationPromptFirstNameValue = ViewBindings.findChildViewById(rootView, id);
      if (registrationPromptFirstNameValue == null) {
        break missingId;
      }

      id = R.id.registration_prompt_last_name_label;
      TextView registrationPromptLastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (registrationPromptLastNameLabel == null) {
        break missingId;
      }

      id = R.id.registration_prompt_last_name_value;
      TextView registrationPromptLastNameValue = ViewBindings.findChildViewById(rootView, id);
      if (registrationPromptLastNameValue == null) {
        break missingId;
      }

      id = R.id.registration_prompt_zip_code_label;
      TextView registrationPromptZipCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (registrationPromptZipCodeLabel == null) {
        break missingId;
      }

      id = R.id.registration_prompt_zip_code_value;
      TextView registrationPromptZipCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (registrationPromptZipCodeValue == null) {
        break missingId;
      }

      id = R.id.text_registration_prompt_info;
      TextView textRegistrationPromptInfo = ViewBindings.findChildViewById(rootView, id);
      if (textRegistrationPromptInfo == null) {
        break missingId;
      }

      id = R.id.zip_code_separator;
      TextView zipCodeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeSeparator == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new ItemRegistrationUserDetailPromptBinding((ConstraintLayout) rootView, dobSeparator,
          firstNameSeparator, lastNameSeparator, registrationPromptCancelCta,
          registrationPromptContinueCta, registrationPromptDobLabel, registrationPromptDobValue,
          registrationPromptFirstNameLabel, registrationPromptFirstNameValue,
          registrationPromptLastNameLabel, registrationPromptLastNameValue,
          registrationPromptZipCodeLabel, registrationPromptZipCodeValue, textRegistrationPromptInfo,
          zipCodeSeparator);
    }
    // getResourceName maps the int id to its full package:type/name string, so the exception text
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
