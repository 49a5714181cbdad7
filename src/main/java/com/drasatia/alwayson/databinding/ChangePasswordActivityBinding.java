/*
 * Binds the change_password_activity layout, whose ConstraintLayout root holds an app bar, two
 * guidelines, two divider views, and a save TextView. For the current and for the new password it
 * also holds a TextView, a TextInputLayout and an EditText. The inflate overloads build the tree
 * and defer to bind, which finds all twelve children by id and only then builds the instance; a
 * missing id ends in an exception naming it.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.drasatia.alwayson.R;

public final class ChangePasswordActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout changePasswordAppbar;

  @NonNull
  public final Guideline changePasswordScreenEndGuideline;

  @NonNull
  public final Guideline changePasswordScreenStartGuideline;

  /**
   * Typed as plain View since only its id is looked up, so any view class under
   * current_password_divider is accepted.
   */
  @NonNull
  public final View currentPasswordDivider;

  @NonNull
  public final TextInputLayout currentPasswordInputLayout;

  /**
   * The EditText fields are separate from the TextInputLayout fields. Each is looked up by its own
   * id, so both must carry an id in the layout even when one sits inside the other.
   */
  @NonNull
  public final EditText edtxtCurrentPassword;

  @NonNull
  public final EditText edtxtNewPassword;

  @NonNull
  public final View newPasswordDivider;

  @NonNull
  public final TextInputLayout newPasswordInputLayout;

  @NonNull
  public final TextView savePassword;

  @NonNull
  public final TextView txtCurrentPassword;

  @NonNull
  public final TextView txtNewPassword;

  /**
   * Several arguments share types (two Guidelines, two Views, two TextInputLayouts, two EditTexts,
   * three TextViews), so a reorder here would still compile; the argument order must match the
   * call in bind.
   */
  private ChangePasswordActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout changePasswordAppbar,
      @NonNull Guideline changePasswordScreenEndGuideline,
      @NonNull Guideline changePasswordScreenStartGuideline, @NonNull View currentPasswordDivider,
      @NonNull TextInputLayout currentPasswordInputLayout, @NonNull EditText edtxtCurrentPassword,
      @NonNull EditText edtxtNewPassword, @NonNull View newPasswordDivider,
      @NonNull TextInputLayout newPasswordInputLayout, @NonNull TextView savePassword,
      @NonNull TextView txtCurrentPassword, @NonNull TextView txtNewPassword) {
    this.rootView = rootView;
    this.changePasswordAppbar = changePasswordAppbar;
    this.changePasswordScreenEndGuideline = changePasswordScreenEndGuideline;
    this.changePasswordScreenStartGuideline = changePasswordScreenStartGuideline;
    this.currentPasswordDivider = currentPasswordDivider;
    this.currentPasswordInputLayout = currentPasswordInputLayout;
    this.edtxtCurrentPassword = edtxtCurrentPassword;
    this.edtxtNewPassword = edtxtNewPassword;
    this.newPasswordDivider = newPasswordDivider;
    this.newPasswordInputLayout = newPasswordInputLayout;
    this.savePassword = savePassword;
    this.txtCurrentPassword = txtCurrentPassword;
    this.txtNewPassword = txtNewPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflated with no parent, so the root's layout_ attributes have no parent to build layout
   * params from; the caller attaches getRoot itself.
   */
  @NonNull
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the ConstraintLayout root that bind
    // casts. When attachToParent is true the parent is added to by hand and must be non-null.
    View root = inflater.inflate(R.layout.change_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in field order and stop at the first null; for example, if everything up to
    // save_password is present but txt_current_password is missing, id holds txt_current_password
    // when the block is left.
    missingId: {
      id = R.id.change_password_appbar;
      AppBarLayout changePasswordAppbar = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordAppbar == null) {
        break missingId;
      }

      id = R.id.change_password_screen_end_guideline;
      Guideline changePasswordScreenEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordScreenEndGuideline == null) {
        break missingId;
      }

      id = R.id.change_password_screen_start_guideline;
      Guideline changePasswordScreenStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordScreenStartGuideline == null) {
        break missingId;
      }

      id = R.id.current_password_divider;
      // Each findChildViewById result is cast to the declared type on assignment, so a view of the
      // wrong class under an id throws ClassCastException here rather than being reported as
      // missing.
      View currentPasswordDivider = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordDivider == null) {
        break missingId;
      }

      id = R.id.current_password_input_layout;
      TextInputLayout currentPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.edtxt_current_password;
      EditText edtxtCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtxtCurrentPassword == null) {
        break missingId;
      }

      id = R.id.edtxt_new_password;
      EditText edtxtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtxtNewPassword == null) {
        break missingId;
      }

      id = R.id.new_password_divider;
      View newPasswordDivider = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordDivider == null) {
        break missingId;
      }

      id = R.id.new_password_input_layout;
      TextInputLayout newPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.save_password;
      TextView savePassword = ViewBindings.findChildViewById(rootView, id);
      if (savePassword == null) {
        break missingId;
      }

      id = R.id.txt_current_password;
      TextView txtCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentPassword == null) {
        break missingId;
      }

      id = R.id.txt_new_password;
      TextView txtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPassword == null) {
        break missingId;
      }

      // Runs only once all twelve views are found; the cast requires the root itself to be a
      // ConstraintLayout.
      return new ChangePasswordActivityBinding((ConstraintLayout) rootView, changePasswordAppbar,
          changePasswordScreenEndGuideline, changePasswordScreenStartGuideline,
          currentPasswordDivider, currentPasswordInputLayout, edtxtCurrentPassword,
          edtxtNewPassword, newPasswordDivider, newPasswordInputLayout, savePassword,
          txtCurrentPassword, txtNewPassword);
    }
    // The resource name of the missing id goes into the NullPointerException message, so a layout
    // that drifts from this binding fails at bind time with the absent view named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
