/*
 * Binds the registration confirmation layout to typed view references. Both inflate methods build
 * the tree from R.layout.activity_registration_confirmation and pass its root to bind. bind looks
 * up twenty-five child views by id, one after another in alphabetical order of their id names. The
 * first id that yields no view stops the search and becomes a NullPointerException naming that id.
 * When every view is found, bind passes them all to the private constructor, so a constructed
 * binding holds no null field. Callers then read the public final fields and use getRoot as the
 * screen's view.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * The constructor is private and its one caller is bind, so every instance wraps views taken from
 * a single inflated tree; the fields are final and never reassigned after construction.
 */
public final class ActivityRegistrationConfirmationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the view it
   * receives to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First view bind checks, so when several ids are absent at once and check_tos is one of them,
   * the error names check_tos.
   */
  @NonNull
  public final CheckBox checkTos;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmailId;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView groupLogo;

  @NonNull
  public final ImageView imgPasswordInfo;

  @NonNull
  public final ImageView imgUsernameInfo;

  /**
   * Typed as the app's ViewNeedHelp class rather than a framework widget, so the view found under
   * layout_need_help_view must be an instance of that class.
   */
  @NonNull
  public final ViewNeedHelp layoutNeedHelpView;

  @NonNull
  public final LinearLayout lytTos;

  @NonNull
  public final TextView registerNewUserAvailableMembers;

  @NonNull
  public final TextView registrationConfirmationCancel;

  /**
   * Five TextInputLayout fields sit beside the five EditText fields; bind looks each one up by its
   * own id and does not check how they are nested.
   */
  @NonNull
  public final TextInputLayout registrationConfirmationConfirmPasswordLayout;

  @NonNull
  public final TextInputLayout registrationConfirmationEmailLayout;

  @NonNull
  public final TextInputLayout registrationConfirmationMobileNumberLayout;

  @NonNull
  public final TextInputLayout registrationConfirmationPasswordLayout;

  @NonNull
  public final TextInputLayout registrationConfirmationUsernameLayout;

  @NonNull
  public final TextView registrationConfirmationVerify;

  @NonNull
  public final TextView textConfirmPasswordLabel;

  @NonNull
  public final TextView textEmailLabel;

  @NonNull
  public final TextView textMobileLabel;

  @NonNull
  public final TextView textPasswordLabel;

  @NonNull
  public final TextView textTos;

  @NonNull
  public final TextView textUsernameLabel;

  /**
   * Takes one argument per field, in the same order bind passes them. Many parameters share a type
   * (five EditText, nine TextView, five TextInputLayout), so swapping two of one type here or in
   * bind still compiles but stores a view in the wrong field.
   */
  private ActivityRegistrationConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkTos, @NonNull EditText etConfirmPassword, @NonNull EditText etEmailId,
      @NonNull EditText etMobileNumber, @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull ImageView groupLogo, @NonNull ImageView imgPasswordInfo,
      @NonNull ImageView imgUsernameInfo, @NonNull ViewNeedHelp layoutNeedHelpView,
      @NonNull LinearLayout lytTos, @NonNull TextView registerNewUserAvailableMembers,
      @NonNull TextView registrationConfirmationCancel,
      @NonNull TextInputLayout registrationConfirmationConfirmPasswordLayout,
      @NonNull TextInputLayout registrationConfirmationEmailLayout,
      @NonNull TextInputLayout registrationConfirmationMobileNumberLayout,
      @NonNull TextInputLayout registrationConfirmationPasswordLayout,
      @NonNull TextInputLayout registrationConfirmationUsernameLayout,
      @NonNull TextView registrationConfirmationVerify,
      @NonNull TextView textConfirmPasswordLabel, @NonNull TextView textEmailLabel,
      @NonNull TextView textMobileLabel, @NonNull TextView textPasswordLabel,
      @NonNull TextView textTos, @NonNull TextView textUsernameLabel) {
    this.rootView = rootView;
    this.checkTos = checkTos;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmailId = etEmailId;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.groupLogo = groupLogo;
    this.imgPasswordInfo = imgPasswordInfo;
    this.imgUsernameInfo = imgUsernameInfo;
    this.layoutNeedHelpView = layoutNeedHelpView;
    this.lytTos = lytTos;
    this.registerNewUserAvailableMembers = registerNewUserAvailableMembers;
    this.registrationConfirmationCancel = registrationConfirmationCancel;
    this.registrationConfirmationConfirmPasswordLayout = registrationConfirmationConfirmPasswordLayout;
    this.registrationConfirmationEmailLayout = registrationConfirmationEmailLayout;
    this.registrationConfirmationMobileNumberLayout = registrationConfirmationMobileNumberLayout;
    this.registrationConfirmationPasswordLayout = registrationConfirmationPasswordLayout;
    this.registrationConfirmationUsernameLayout = registrationConfirmationUsernameLayout;
    this.registrationConfirmationVerify = registrationConfirmationVerify;
    this.textConfirmPasswordLabel = textConfirmPasswordLabel;
    this.textEmailLabel = textEmailLabel;
    this.textMobileLabel = textMobileLabel;
    this.textPasswordLabel = textPasswordLabel;
    this.textTos = textTos;
    this.textUsernameLabel = textUsernameLabel;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater does not turn the XML layout parameters of the root
   * element into LayoutParams.
   */
  @NonNull
  public static ActivityRegistrationConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but with attach set to false, so parent only supplies LayoutParams
    // and inflate returns the layout's own root instead of parent; attaching is done by hand below
    // so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_registration_confirmation, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called directly; the
    // one-argument overload passes false, so this branch never runs from there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView with ViewBindings.findChildViewById, which returns
   * null for an id it cannot find; rootView must itself be a LinearLayout, since the final step
   * casts it.
   */
  @NonNull
  public static ActivityRegistrationConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding the failing id. For
      // example, if check_tos and et_confirm_password are present but et_email_id is absent, the
      // third lookup returns null, id still equals R.id.et_email_id, and that name is reported.
      id = R.id.check_tos;
      // The lookup's generic result is checked against the declared type at this assignment, so a
      // view with this id but of another class raises ClassCastException here rather than taking
      // the null break.
      CheckBox checkTos = ViewBindings.findChildViewById(rootView, id);
      if (checkTos == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_email_id;
      EditText etEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.group_logo;
      ImageView groupLogo = ViewBindings.findChildViewById(rootView, id);
      if (groupLogo == null) {
        break missingId;
      }

      id = R.id.img_password_info;
      ImageView imgPasswordInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgPasswordInfo == null) {
        break missingId;
      }

      id = R.id.img_username_info;
      ImageView imgUsernameInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgUsernameInfo == null) {
        break missingId;
      }

      // The same type check applies to the custom class: a view with this id that is not a
      // ViewNeedHelp fails the cast rather than the null test.
      id = R.id.layout_need_help_view;
      ViewNeedHelp layoutNeedHelpView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeedHelpView == null) {
        break missingId;
      }

      id = R.id.lyt_tos;
      LinearLayout lytTos = ViewBindings.findChildViewById(rootView, id);
      if (lytTos == null) {
        break missingId;
      }

      id = R.id.register_new_user_available_members;
      TextView registerNewUserAvailableMembers = ViewBindings.findChildViewById(rootView, id);
      if (registerNewUserAvailableMembers == null) {
        break missingId;
      }

      id = R.id.registration_confirmation_cancel;
      TextView registrationConfirmationCancel = ViewBindings.findChildViewById(rootView, id);
      if (registrationConfirmationCancel == null) {
        break missingId;
      }

      id = R.id.registration_confirmation_confirm_password_layout;
      TextInputLayout registrationConfirmationConfirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationConfirmationConfirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.registration_confirmation_email_layout;
      TextInputLayout registrationConfirmationEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationConfirmationEmailLayout == null) {
        break missingId;
      }

      id = R.id.registration_confirmation_mobile_number_layout;
      TextInputLayout registrationConfirmationMobileNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationConfirmationMobileNumberLayout == null) {
        break missingId;
      }

      id = R.id.registration_confirmation_password_layout;
      TextInputLayout registrationConfirmationPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationConfirmationPasswordLayout == null) {
        break missingId;
      }

      id = R.id.registration_confirmation_username_layout;
      TextInputLayout registrationConfirmationUsernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationConfirmationUsernameLayout == null) {
        break missingId;
      }

      id = R.id.registration_confirmation_verify;
      TextView registrationConfirmationVerify = ViewBindings.findChildViewById(rootView, id);
      if (registrationConfirmationVerify == null) {
        break missingId;
      }

      id = R.id.text_confirm_password_label;
      TextView textConfirmPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmPasswordLabel == null) {
        break missingId;
      }

      id = R.id.text_email_label;
      TextView textEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (textEmailLabel == null) {
        break missingId;
      }

      id = R.id.text_mobile_label;
      TextView textMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (textMobileLabel == null) {
        break missingId;
      }

      id = R.id.text_password_label;
      TextView textPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (textPasswordLabel == null) {
        break missingId;
      }

      id = R.id.text_tos;
      TextView textTos = ViewBindings.findChildViewById(rootView, id);
      if (textTos == null) {
        break missingId;
      }

      id = R.id.text_username_label;
      TextView textUsernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (textUsernameLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The cast of rootView throws
      // ClassCastException if the layout's root is not a LinearLayout, and the argument order must
      // match the constructor's parameter list.
      return new ActivityRegistrationConfirmationBinding((LinearLayout) rootView, checkTos,
          etConfirmPassword, etEmailId, etMobileNumber, etPassword, etUsername, groupLogo,
          imgPasswordInfo, imgUsernameInfo, layoutNeedHelpView, lytTos, registerNewUserAvailableMembers,
          registrationConfirmationCancel, registrationConfirmationConfirmPasswordLayout,
          registrationConfirmationEmailLayout, registrationConfirmationMobileNumberLayout,
          registrationConfirmationPasswordLayout, registrationConfirmationUsernameLayout,
          registrationConfirmationVerify, textConfirmPasswordLabel, textEmailLabel, textMobileLabel,
          textPasswordLabel, textTos, textUsernameLabel);
    }
    // Only reached through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the view's id as written in the layout rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
