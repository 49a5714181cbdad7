/*
 * Gives typed access to the views of the forgot-password OTP screen layout, so callers need no id
 * lookups of their own. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up the nine required children one by one, stops at the first that is absent and throws
 * with its resource name. Only when every lookup succeeds does bind call the private constructor,
 * so an instance always holds non-null references to the root and to each child.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.ViewNeedHelp;

/**
 * There is no public constructor, so the only ways to get an instance are inflate and bind.
 */
public final class ActivityForgotPasswordOtpBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind casts the given root to RelativeLayout
   * before it is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView bannerLogin;

  @NonNull
  public final EditText etxtForgotUsername;

  @NonNull
  public final TextView forgotPasswordCancel;

  @NonNull
  public final TextView forgotPasswordSubmit;

  @NonNull
  public final TextInputLayout forgotPasswordUsernameInputLayout;

  @NonNull
  public final ViewNeedHelp layoutNeedHelpView;

  @NonNull
  public final TextView textForgotYourUsername;

  @NonNull
  public final TextView txtUsernameLabel;

  /**
   * Only stores the references; it checks nothing itself and relies on bind having found every
   * view beforehand.
   */
  private ActivityForgotPasswordOtpBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView bannerLogin,
      @NonNull EditText etxtForgotUsername, @NonNull TextView forgotPasswordCancel,
      @NonNull TextView forgotPasswordSubmit,
      @NonNull TextInputLayout forgotPasswordUsernameInputLayout,
      @NonNull ViewNeedHelp layoutNeedHelpView, @NonNull TextView textForgotYourUsername,
      @NonNull TextView txtUsernameLabel) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerLogin = bannerLogin;
    this.etxtForgotUsername = etxtForgotUsername;
    this.forgotPasswordCancel = forgotPasswordCancel;
    this.forgotPasswordSubmit = forgotPasswordSubmit;
    this.forgotPasswordUsernameInputLayout = forgotPasswordUsernameInputLayout;
    this.layoutNeedHelpView = layoutNeedHelpView;
    this.textForgotYourUsername = textForgotYourUsername;
    this.txtUsernameLabel = txtUsernameLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: with a null parent the root gets no layout params from any
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivityForgotPasswordOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can create fitting layout params for the
    // root, while attaching is always left to the addView below; with attachToParent true the
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_forgot_password_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order and the first failure wins: if both appbar and txt_username_label
    // were missing, id would still hold R.id.appbar when the block is left.
    missingId: {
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

      id = R.id.etxt_forgot_username;
      EditText etxtForgotUsername = ViewBindings.findChildViewById(rootView, id);
      if (etxtForgotUsername == null) {
        break missingId;
      }

      id = R.id.forgot_password_cancel;
      TextView forgotPasswordCancel = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordCancel == null) {
        break missingId;
      }

      id = R.id.forgot_password_submit;
      TextView forgotPasswordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordSubmit == null) {
        break missingId;
      }

      id = R.id.forgot_password_username_input_layout;
      TextInputLayout forgotPasswordUsernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordUsernameInputLayout == null) {
        break missingId;
      }

      id = R.id.layout_need_help_view;
      ViewNeedHelp layoutNeedHelpView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeedHelpView == null) {
        break missingId;
      }

      id = R.id.text_forgot_your_username;
      TextView textForgotYourUsername = ViewBindings.findChildViewById(rootView, id);
      if (textForgotYourUsername == null) {
        break missingId;
      }

      id = R.id.txt_username_label;
      TextView txtUsernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtUsernameLabel == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityForgotPasswordOtpBinding((RelativeLayout) rootView, appbar, bannerLogin,
          etxtForgotUsername, forgotPasswordCancel, forgotPasswordSubmit,
          forgotPasswordUsernameInputLayout, layoutNeedHelpView, textForgotYourUsername,
          txtUsernameLabel);
    }
    // Turns the numeric id into its full resource name so the exception message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
