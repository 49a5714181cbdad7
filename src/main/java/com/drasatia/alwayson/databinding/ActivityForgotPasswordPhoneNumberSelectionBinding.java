/*
 * Binds the phone-number selection step of the forgot-password flow to typed fields: eight
 * children plus the root. Callers either inflate the layout through one of the inflate overloads
 * or hand an existing tree to bind. Both routes end in bind, which checks each required child in
 * turn and throws NullPointerException naming the first one it cannot find. The private
 * constructor is reached only after every check passes, so each public field holds a view that was
 * found.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.ViewNeedHelp;

/**
 * Instances come only from bind, reached directly or through inflate.
 */
public final class ActivityForgotPasswordPhoneNumberSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView bannerLogin;

  @NonNull
  public final ViewNeedHelp layoutNeedHelpViewPhoneSelection;

  @NonNull
  public final TextView otpDialogTitle;

  @NonNull
  public final TextView phoneNumberCancel;

  @NonNull
  public final ListView phoneNumberList;

  @NonNull
  public final TextView phoneNumberSendOtp;

  @NonNull
  public final TextView txtErrorMessage;

  /**
   * Plain assignment of the views bind has already found; nothing here is checked again.
   */
  private ActivityForgotPasswordPhoneNumberSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView bannerLogin,
      @NonNull ViewNeedHelp layoutNeedHelpViewPhoneSelection, @NonNull TextView otpDialogTitle,
      @NonNull TextView phoneNumberCancel, @NonNull ListView phoneNumberList,
      @NonNull TextView phoneNumberSendOtp, @NonNull TextView txtErrorMessage) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerLogin = bannerLogin;
    this.layoutNeedHelpViewPhoneSelection = layoutNeedHelpViewPhoneSelection;
    this.otpDialogTitle = otpDialogTitle;
    this.phoneNumberCancel = phoneNumberCancel;
    this.phoneNumberList = phoneNumberList;
    this.phoneNumberSendOtp = phoneNumberSendOtp;
    this.txtErrorMessage = txtErrorMessage;
  }

  /**
   * Returns the same view that bind was given, as the RelativeLayout it was cast to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): a standalone tree without parent layout params.
   */
  @NonNull
  public static ActivityForgotPasswordPhoneNumberSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordPhoneNumberSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A true attachToParent adds the root explicitly
    // below, which needs a non-null parent; otherwise the parent is used only for the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_forgot_password_phone_number_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordPhoneNumberSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, a layout that lacks phone_number_list but holds the three views checked before
    // it leaves the block with id equal to R.id.phone_number_list, even if txt_error_message is
    // missing too.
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

      id = R.id.layout_need_help_view_phone_selection;
      ViewNeedHelp layoutNeedHelpViewPhoneSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeedHelpViewPhoneSelection == null) {
        break missingId;
      }

      id = R.id.otp_dialog_title;
      TextView otpDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (otpDialogTitle == null) {
        break missingId;
      }

      id = R.id.phone_number_cancel;
      TextView phoneNumberCancel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberCancel == null) {
        break missingId;
      }

      id = R.id.phone_number_list;
      ListView phoneNumberList = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberList == null) {
        break missingId;
      }

      id = R.id.phone_number_send_otp;
      TextView phoneNumberSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberSendOtp == null) {
        break missingId;
      }

      id = R.id.txt_error_message;
      TextView txtErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a RelativeLayout fails here
      // with ClassCastException.
      return new ActivityForgotPasswordPhoneNumberSelectionBinding((RelativeLayout) rootView, appbar,
          bannerLogin, layoutNeedHelpViewPhoneSelection, otpDialogTitle, phoneNumberCancel,
          phoneNumberList, phoneNumberSendOtp, txtErrorMessage);
    }
    // Resolved through the root's Resources, so the message carries the id's resource name in its
    // package, type and entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
