/*
 * Binds the forgot-password confirmation layout to nineteen final fields, counting the
 * LinearLayout root: an app bar, image views, three EditTexts with their TextInputLayouts, a
 * ViewNeedHelp view and eight TextViews. Either inflate method inflates the layout and passes the
 * root to bind, the only path to the private constructor. bind resolves all eighteen child views
 * in a fixed order and throws NullPointerException naming the first ID it cannot find. A binding
 * therefore exists only with every view present.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.ViewNeedHelp;

public final class ActivityForgotConfirmPasswordBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, whose return type is narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView bannerLogin;

  @NonNull
  public final EditText edtxtConfirmNewPassword;

  @NonNull
  public final EditText edtxtNewPassword;

  @NonNull
  public final EditText edtxtTemporaryPassword;

  @NonNull
  public final TextInputLayout inputLayoutConfirmNewPassword;

  @NonNull
  public final TextInputLayout inputLayoutNewPassword;

  @NonNull
  public final TextInputLayout inputLayoutTemporaryPassword;

  @NonNull
  public final ViewNeedHelp layoutNeedHelpViewPhoneSelection;

  @NonNull
  public final ImageView passwordInfoIcon;

  @NonNull
  public final TextView resetPasswordCancel;

  @NonNull
  public final TextView resetPasswordSubmit;

  @NonNull
  public final TextView txtConfirmNewPassword;

  @NonNull
  public final TextView txtConfirmPageDescription;

  @NonNull
  public final TextView txtNewPassword;

  @NonNull
  public final TextView txtResendPassword;

  @NonNull
  public final TextView txtTempPassword;

  @NonNull
  public final TextView txtUsername;

  /**
   * Private; every argument comes from bind after its null check, which is what lets the fields be
   * marked NonNull.
   */
  private ActivityForgotConfirmPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView bannerLogin,
      @NonNull EditText edtxtConfirmNewPassword, @NonNull EditText edtxtNewPassword,
      @NonNull EditText edtxtTemporaryPassword,
      @NonNull TextInputLayout inputLayoutConfirmNewPassword,
      @NonNull TextInputLayout inputLayoutNewPassword,
      @NonNull TextInputLayout inputLayoutTemporaryPassword,
      @NonNull ViewNeedHelp layoutNeedHelpViewPhoneSelection, @NonNull ImageView passwordInfoIcon,
      @NonNull TextView resetPasswordCancel, @NonNull TextView resetPasswordSubmit,
      @NonNull TextView txtConfirmNewPassword, @NonNull TextView txtConfirmPageDescription,
      @NonNull TextView txtNewPassword, @NonNull TextView txtResendPassword,
      @NonNull TextView txtTempPassword, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerLogin = bannerLogin;
    this.edtxtConfirmNewPassword = edtxtConfirmNewPassword;
    this.edtxtNewPassword = edtxtNewPassword;
    this.edtxtTemporaryPassword = edtxtTemporaryPassword;
    this.inputLayoutConfirmNewPassword = inputLayoutConfirmNewPassword;
    this.inputLayoutNewPassword = inputLayoutNewPassword;
    this.inputLayoutTemporaryPassword = inputLayoutTemporaryPassword;
    this.layoutNeedHelpViewPhoneSelection = layoutNeedHelpViewPhoneSelection;
    this.passwordInfoIcon = passwordInfoIcon;
    this.resetPasswordCancel = resetPasswordCancel;
    this.resetPasswordSubmit = resetPasswordSubmit;
    this.txtConfirmNewPassword = txtConfirmNewPassword;
    this.txtConfirmPageDescription = txtConfirmPageDescription;
    this.txtNewPassword = txtNewPassword;
    this.txtResendPassword = txtResendPassword;
    this.txtTempPassword = txtTempPassword;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent without
    // adding it; the addView below attaches it only on request and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forgot_confirm_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotConfirmPasswordBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    // The label and the later String can both be named missingId because Java keeps labels in
    // their own namespace; any break skips the return and lands on the exception below.
    missingId: {
      // R.id.appbar and R.id.bannerLogin are also looked up by the OTP-receiver binding; each
      // search runs only under the rootView passed in, so the shared IDs do not interfere.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bannerLogin;
      ImageView bannerLogin = ViewBindings.findChildViewById(rootView, id);
      if (bannerLogin == null) {
        break missingId;
      }

      id = R.id.edtxt_confirm_new_password;
      EditText edtxtConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtxtConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.edtxt_new_password;
      EditText edtxtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtxtNewPassword == null) {
        break missingId;
      }

      id = R.id.edtxt_temporary_password;
      EditText edtxtTemporaryPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtxtTemporaryPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_confirm_new_password;
      TextInputLayout inputLayoutConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_new_password;
      TextInputLayout inputLayoutNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNewPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_temporary_password;
      TextInputLayout inputLayoutTemporaryPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTemporaryPassword == null) {
        break missingId;
      }

      id = R.id.layout_need_help_view_phone_selection;
      // The lookup is generic, so assigning its result here casts to ViewNeedHelp; a different
      // view class under this ID throws ClassCastException before the null check is reached.
      ViewNeedHelp layoutNeedHelpViewPhoneSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeedHelpViewPhoneSelection == null) {
        break missingId;
      }

      id = R.id.password_info_icon;
      ImageView passwordInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordInfoIcon == null) {
        break missingId;
      }

      id = R.id.reset_password_cancel;
      TextView resetPasswordCancel = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordCancel == null) {
        break missingId;
      }

      id = R.id.reset_password_submit;
      TextView resetPasswordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordSubmit == null) {
        break missingId;
      }

      id = R.id.txt_confirm_new_password;
      TextView txtConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.txt_confirm_page_description;
      TextView txtConfirmPageDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmPageDescription == null) {
        break missingId;
      }

      id = R.id.txt_new_password;
      TextView txtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPassword == null) {
        break missingId;
      }

      id = R.id.txt_resend_password;
      TextView txtResendPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtResendPassword == null) {
        break missingId;
      }

      id = R.id.txt_temp_password;
      TextView txtTempPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtTempPassword == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. Argument order must match the
      // constructor's parameter order, because neighbours share types (three EditTexts, three
      // TextInputLayouts, eight TextViews), and a swap would still compile.
      return new ActivityForgotConfirmPasswordBinding((LinearLayout) rootView, appbar, bannerLogin,
          edtxtConfirmNewPassword, edtxtNewPassword, edtxtTemporaryPassword,
          inputLayoutConfirmNewPassword, inputLayoutNewPassword, inputLayoutTemporaryPassword,
          layoutNeedHelpViewPhoneSelection, passwordInfoIcon, resetPasswordCancel,
          resetPasswordSubmit, txtConfirmNewPassword, txtConfirmPageDescription, txtNewPassword,
          txtResendPassword, txtTempPassword, txtUsername);
    }
    // Example: if txt_resend_password is absent, id was last set to R.id.txt_resend_password, and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
