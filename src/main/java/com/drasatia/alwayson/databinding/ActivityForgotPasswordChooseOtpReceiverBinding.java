/*
 * Binds the OTP-receiver choice layout to typed fields: a RelativeLayout root, an app bar, a
 * banner image, a radio group with email and SMS radio buttons and their description texts,
 * continue and cancel texts, an error text and a ViewNeedHelp view. Either inflate method ends in
 * bind, which looks up the eleven child views in declaration order. bind returns a binding only
 * when all of them exist; otherwise the first missing one stops the lookup and throws
 * NullPointerException naming its resource.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.ViewNeedHelp;

public final class ActivityForgotPasswordChooseOtpReceiverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView bannerLogin;

  @NonNull
  public final TextView chooseOtpCancel;

  @NonNull
  public final TextView chooseOtpContinue;

  @NonNull
  public final RadioGroup chooseOtpReceivierRadioGroup;

  @NonNull
  public final TextView chooseOtpSendSmsDescription;

  @NonNull
  public final TextView chooseOtpViaEmailDescription;

  @NonNull
  public final RadioButton chooseOtpViaEmailRadioButton;

  @NonNull
  public final RadioButton chooseOtpViaSmsRadioButton;

  @NonNull
  public final ViewNeedHelp layoutNeedHelpView;

  @NonNull
  public final TextView txtErrorMessage;

  /**
   * Private and called only by bind once every lookup is non-null; its twelve parameters are in a
   * fixed order that bind's call must match.
   */
  private ActivityForgotPasswordChooseOtpReceiverBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView bannerLogin,
      @NonNull TextView chooseOtpCancel, @NonNull TextView chooseOtpContinue,
      @NonNull RadioGroup chooseOtpReceivierRadioGroup,
      @NonNull TextView chooseOtpSendSmsDescription,
      @NonNull TextView chooseOtpViaEmailDescription,
      @NonNull RadioButton chooseOtpViaEmailRadioButton,
      @NonNull RadioButton chooseOtpViaSmsRadioButton,
      @NonNull ViewNeedHelp layoutNeedHelpView, @NonNull TextView txtErrorMessage) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerLogin = bannerLogin;
    this.chooseOtpCancel = chooseOtpCancel;
    this.chooseOtpContinue = chooseOtpContinue;
    this.chooseOtpReceivierRadioGroup = chooseOtpReceivierRadioGroup;
    this.chooseOtpSendSmsDescription = chooseOtpSendSmsDescription;
    this.chooseOtpViaEmailDescription = chooseOtpViaEmailDescription;
    this.chooseOtpViaEmailRadioButton = chooseOtpViaEmailRadioButton;
    this.chooseOtpViaSmsRadioButton = chooseOtpViaSmsRadioButton;
    this.layoutNeedHelpView = layoutNeedHelpView;
    this.txtErrorMessage = txtErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordChooseOtpReceiverBinding inflate(
      @NonNull LayoutInflater inflater) {
    // One-argument form: no parent, so no layout params from a container, and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordChooseOtpReceiverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching fits the root's layout params to parent;
    // attachment happens only through the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_forgot_password_choose_otp_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordChooseOtpReceiverBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    // Lookups follow the fields' alphabetical ID order, from appbar to txt_error_message; a layout
    // lacking only choose_otp_via_sms_radio_button passes eight checks and breaks on the ninth.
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

      id = R.id.choose_otp_cancel;
      TextView chooseOtpCancel = ViewBindings.findChildViewById(rootView, id);
      if (chooseOtpCancel == null) {
        break missingId;
      }

      id = R.id.choose_otp_continue;
      TextView chooseOtpContinue = ViewBindings.findChildViewById(rootView, id);
      if (chooseOtpContinue == null) {
        break missingId;
      }

      id = R.id.choose_otp_receivier_radio_group;
      RadioGroup chooseOtpReceivierRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (chooseOtpReceivierRadioGroup == null) {
        break missingId;
      }

      id = R.id.choose_otp_send_sms_description;
      TextView chooseOtpSendSmsDescription = ViewBindings.findChildViewById(rootView, id);
      if (chooseOtpSendSmsDescription == null) {
        break missingId;
      }

      id = R.id.choose_otp_via_email_description;
      TextView chooseOtpViaEmailDescription = ViewBindings.findChildViewById(rootView, id);
      if (chooseOtpViaEmailDescription == null) {
        break missingId;
      }

      id = R.id.choose_otp_via_email_radio_button;
      RadioButton chooseOtpViaEmailRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseOtpViaEmailRadioButton == null) {
        break missingId;
      }

      id = R.id.choose_otp_via_sms_radio_button;
      RadioButton chooseOtpViaSmsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseOtpViaSmsRadioButton == null) {
        break missingId;
      }

      id = R.id.layout_need_help_view;
      // The lookup's generic return is cast to ViewNeedHelp on assignment, so a different view
      // class under this ID throws ClassCastException rather than reaching the null check.
      ViewNeedHelp layoutNeedHelpView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeedHelpView == null) {
        break missingId;
      }

      id = R.id.txt_error_message;
      TextView txtErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout whose root is another ViewGroup
      // throws ClassCastException even after every child was found.
      return new ActivityForgotPasswordChooseOtpReceiverBinding((RelativeLayout) rootView, appbar,
          bannerLogin, chooseOtpCancel, chooseOtpContinue, chooseOtpReceivierRadioGroup,
          chooseOtpSendSmsDescription, chooseOtpViaEmailDescription, chooseOtpViaEmailRadioButton,
          chooseOtpViaSmsRadioButton, layoutNeedHelpView, txtErrorMessage);
    }
    // Only breaks reach this line, so id always holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
